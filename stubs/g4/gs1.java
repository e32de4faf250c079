// Stand-in for a Google Mobile Ads SDK failure callback interface (not the real SDK).
package g4;

public interface gs1 {
    void w(Throwable error);
}
