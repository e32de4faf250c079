// Stand-in for one of Android-Bootstrap's bundled icon sets (shrunk name q2.e_2).
package q2;

public class e_2 {
    public e_2() {
    }
}
