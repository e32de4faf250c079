// Stand-in for a Google Mobile Ads SDK type (not the real SDK).
package g4;

public interface wv {
}
