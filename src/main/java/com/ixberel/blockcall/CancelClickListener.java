/*
 * Dialog button listener that only dismisses the dialog, used as AppCallLog's cancel button.
 */
package com.ixberel.blockcall;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
