// Stand-in for the Google native ad template style (not the real library).
package x2;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    // Background.
    public ColorDrawable a;
}
