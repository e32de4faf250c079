// Stand-in for Google's consent SDK entry point (not the real SDK).
package l4;

import android.content.Context;

public class u_2 {
    public final Context context;

    public u_2(Context context) {
        this.context = context;
    }

    public static u_2 a(Context context) {
        return new u_2(context.getApplicationContext());
    }

    // The consent information.
    public d1_2 b() {
        return new d1_2(context);
    }
}
