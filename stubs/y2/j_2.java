// Stand-in for the Google Mobile Ads SDK's ad load error (not the real SDK).
package y2;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
