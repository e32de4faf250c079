// Stand-in for one of Android-Bootstrap's bundled icon sets (shrunk name q2.b_2).
package q2;

public class b_2 {
    public b_2() {
    }
}
