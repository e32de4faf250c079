// Stand-in for one of Android-Bootstrap's bundled icon sets (shrunk name q2.d_2).
package q2;

public class d_2 {
    public d_2() {
    }
}
