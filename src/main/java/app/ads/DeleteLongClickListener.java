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

    public DeleteLongClickListener(ContactsAdapter param1ContactsAdapter, BlockedEntry param1Entry) {
        this.adapter = param1ContactsAdapter;
        this.contact = param1Entry;
    }

    @Override
    public final boolean onLongClick(View param1View) {
        (new AlertDialog.Builder(this.adapter.context)).setMessage("Remove ?").setCancelable(true).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface param2DialogInterface, int param2Int) {
                // listMode 0 deletes from blocked_list. Any other mode deletes from
                // unblocked_list.
                if (DeleteLongClickListener.this.adapter.listMode == 0) {
                    String str = contact.title;
                    SQLiteDatabase sQLiteDatabase = adapter.database.getWritableDatabase();
                    if (sQLiteDatabase != null)
                        try {
                            // The delete matches by title, so every row with the same title is
                            // removed.
                            sQLiteDatabase.delete("blocked_list", " title= ?", new String[]{str});
                        } catch (Exception exception) {

                        } finally {
                            // The database is closed even if the delete throws. Delete errors are
                            // ignored.
                            sQLiteDatabase.close();
                        }
                } else {
                    String str = contact.title;
                    SQLiteDatabase sQLiteDatabase = adapter.database.getWritableDatabase();
                    if (sQLiteDatabase != null)
                        try {
                            sQLiteDatabase.delete("unblocked_list", " title= ?", new String[]{str});
                        } catch (Exception exception) {

                        } finally {
                            sQLiteDatabase.close();
                        }
                }
                // The entry leaves the shown list even when the database was null or the delete
                // failed.
                ContactsAdapter.contacts.remove(contact);
                adapter.allContacts.remove(contact);


                adapter.notifyDataSetChanged();

            }
        }).setNegativeButton("cancel", new CancelClickListener()).show();
        // Returning true consumes the long press.
        return true;
    }
}
