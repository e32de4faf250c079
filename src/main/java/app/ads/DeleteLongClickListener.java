/*
 * Keeps the adapter and entry captured when the row was bound. The dialog's yes handler chooses
 * the table from the adapter's listMode and writes through the adapter's database helper, while
 * cancel only dismisses the dialog.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import model.BlockedEntry;

/**
 * A long press on a contact row asks for confirmation, then removes the entry from its table and
 * from the shared shown list and the adapter's full list.
 */
public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final ContactsAdapter adapter;

    public final BlockedEntry contact;

    public DeleteLongClickListener(ContactsAdapter adapter, BlockedEntry contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(adapter.context).setMessage("Remove ?").setCancelable(true).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Mode 0 deletes from blocked_list, and any other mode deletes from
                // unblocked_list.
                if (adapter.listMode == 0) {
                    SQLiteDatabase db = adapter.database.getWritableDatabase();
                    if (db != null)
                        try {
                            // The delete matches on title, so every row in the table with that
                            // title is removed, not only this entry's row.
                            db.delete("blocked_list", " title= ?", new String[]{contact.title});
                        } catch (Exception exception) {

                        } finally {
                            db.close();
                        }
                } else {
                    SQLiteDatabase db = adapter.database.getWritableDatabase();
                    if (db != null)
                        try {
                            db.delete("unblocked_list", " title= ?", new String[]{contact.title});
                        } catch (Exception exception) {

                        } finally {
                            db.close();
                        }
                }
                // The lists change even if the delete failed, since errors are swallowed; remove
                // drops only the first element equal to the entry.
                ContactsAdapter.contacts.remove(contact);
                adapter.allContacts.remove(contact);


                adapter.notifyDataSetChanged();

            }
        }).setNegativeButton("cancel", new CancelClickListener()).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
