/*
 * Dismisses the dialog whose button was clicked; ActivityNew uses it for the restart dialog's
 * Cancel button.
 */
package com.ixberel.blockcall;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
