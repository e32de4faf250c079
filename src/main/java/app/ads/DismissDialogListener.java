/*
 * Dialog button handler that dismisses the dialog it belongs to and ignores which button was
 * pressed.
 */
package app.ads;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
