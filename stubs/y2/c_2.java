// Stand-in for the Google Mobile Ads SDK's ad listener (not the real SDK).
package y2;

public abstract class c_2 {
    // Clicked.
    public void C() {
    }

    // Closed.
    public void a() {
    }

    // Failed to load.
    public void b(j_2 error) {
    }

    // Impression.
    public void c() {
    }

    // Loaded.
    public void d() {
    }

    // Opened.
    public void e() {
    }
}
