// Stand-in for a Google Mobile Ads SDK consumer interface (not the real SDK).
package g4;

public interface v71 {
    void c(Object obj);

    void g(Object obj);
}
