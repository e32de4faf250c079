/*
 * Dismisses the dialog whichever button it is attached to.
 */
package app.ads;

import android.content.DialogInterface;

public final  class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
