/*
 * Handles a long press on a call-log row by showing a cancelable "Remove ?" dialog. On yes, it
 * deletes the row whose id matches entry.id from the call_log table, removes the same CallRecord
 * from the adapter's filtered and full lists, and refreshes the adapter. Cancel only dismisses the
 * dialog through DismissDialogListener.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import model.CallRecord;

public class CallLogLongClickListener implements View.OnLongClickListener {
    public final CallLogAdapter adapter;
    public final CallRecord entry;

    public CallLogLongClickListener(CallLogAdapter adapter, CallRecord entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context).setMessage(
                "Remove ?")
                .setCancelable(true)
                .setPositiveButton(
                        "yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SQLiteDatabase db = adapter.database.getWritableDatabase();
                                if (db != null) {
                                    try{
                                        // The id is bound as a string argument to the single
                                        // placeholder. Any exception from delete is swallowed, and
                                        // the database is closed in finally either way.
                                        db.delete("call_log"," id= ?", new String[]{""+entry.id});
                                    }catch (Exception e) {

                                    }finally {
                                        db.close();
                                    }
                                }

                                // The lists are updated even when db is null or the delete threw,
                                // so the row leaves the list whether or not the table changed.
                                adapter.filteredCalls.remove(entry);
                                adapter.allCalls.remove(entry);
                                adapter.notifyDataSetChanged();
                            }
                        })
                .setNegativeButton(
                        "cancel",
                        new DismissDialogListener()).show();
        return true;
    }
}
