// Stand-in for the Google Mobile Ads SDK's flag store access (not the real SDK).
package f3;

public class r_2 {
    public static final r_2 d = new r_2();
    public final a_3 c = new a_3();

    // Stand-in for the flag reader.
    public static class a_3 {
        public Object a(g4.kk.a_3 flag) {
            return flag.a;
        }
    }
}
