// Stand-in for a Google Mobile Ads SDK callback interface (not the real SDK).
package g4;

public interface rd1 {
    void b(int value, String text);
}
