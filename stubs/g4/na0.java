// Stand-in for a Google Mobile Ads SDK callback interface (not the real SDK).
package g4;

public interface na0 {
    void w(wv target, int value);
}
