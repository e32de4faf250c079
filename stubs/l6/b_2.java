// Stand-in for the multi-contact picker's builder (shrunk name l6.b_2).
package l6;

import android.app.Activity;
import android.content.Intent;

public class b_2 {
    private final Activity activity;

    /** Theme resource id applied to the picker (0 = the manifest's theme). */
    public int j;
    /** Colours; kept for the callers, not used by this picker. */
    public int s, m, k, l;
    public boolean t, u;
    public int v, w, r;
    /** Animation ids; kept for the callers, not used by this picker. */
    public Integer n, o, p, q;
    /** Title of the picker screen. */
    public String y;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a(int requestCode) {
        Intent intent = new Intent(activity, ContactPickerActivity.class);
        intent.putExtra(ContactPickerActivity.EXTRA_TITLE, y);
        intent.putExtra(ContactPickerActivity.EXTRA_THEME, j);
        activity.startActivityForResult(intent, requestCode);
    }
}
