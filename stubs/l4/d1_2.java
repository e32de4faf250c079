// Stand-in for Google's consent SDK consent information (not the real SDK).
package l4;

import android.content.Context;
import android.content.SharedPreferences;

public class d1_2 {
    public final a_3 a;
    public final i1_2 b;
    // Lock for e.
    public final Object d = new Object();
    // An update was requested.
    public boolean e;

    public d1_2(Context context) {
        this.a = new a_3(context.getSharedPreferences("consent_info", Context.MODE_PRIVATE));
        this.b = new i1_2(a);
    }

    // Stand-in for the consent store.
    public static class a_3 {
        public final SharedPreferences b;

        public a_3(SharedPreferences b) {
            this.b = b;
        }
    }
}
