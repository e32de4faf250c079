// Stand-in for the Google Mobile Ads SDK's initialization listener (not the real SDK).
package d3;

public interface c_2 {
    // Initialization is over.
    void a();
}
