/*
 * Lists block-list or allow-list entries and lets the user search them by title, keeping the shown
 * list in a static field. Every instance shares that field, so creating an adapter, publishing a
 * search result or deleting through the long-press listener changes what all instances show.
 * listMode plays no part in display; the delete listener reads it to choose the table.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberel.blockcall.R;

import java.util.ArrayList;

import model.BlockedEntry;

public final class ContactsAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<BlockedEntry> allContacts;
    public Context context;
    public CallBlockDatabase database;
    /**
     * Shared by all instances; each constructor call and each search result overwrites it.
     */
    public static ArrayList<BlockedEntry> contacts =  new ArrayList<> ();

    /**
     * 0 means the entries come from blocked_list and any other value means unblocked_list, as the
     * delete listener applies it.
     */
    public int listMode;


    @Override
    public final Filter getFilter() {
        return (new Filter() {

            @Override
            public final FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<BlockedEntry> all = allContacts;
                if (constraint.length() > 0) {
                    ArrayList<BlockedEntry> arrayList = new ArrayList();
                    for (BlockedEntry entry : all) {
                        if (entry.title.toLowerCase().contains(constraint.toString().toLowerCase()))
                            arrayList.add(entry);
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                } else {
                    filterResults.count = all.size();
                    filterResults.values = all;
                }
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {
                contacts = (ArrayList<BlockedEntry>) results.values;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        if (contacts != null)
            return contacts.size();
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_contacts, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String type;
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        // This reads the static list, which a newer adapter or a search may have replaced.
        BlockedEntry entry = contacts.get(position);
        try {
            contactViewHolder.itemView.setOnClickListener(new NoOpClickListener2());
            if (entry != null) {
                contactViewHolder.titleView.setText(entry.title);
                // Group wins: isGroup 1 gives "Group" even with an "unsaved" id; otherwise an
                // "unsaved" id gives "Unsaved number", and everything else gives "Contact".
                // idContacts must not be null, or the exception is printed and the type is left
                // unset.
                if (entry.idContacts.equals("unsaved") || entry.isGroup != 0) {
                    if (entry.isGroup == 1) {
                        type = "Group";
                    } else if (entry.idContacts.equals("unsaved")) {
                        type = "Unsaved number";
                    } else {
                        type = "Contact";
                    }
                } else {
                    type = "Contact";
                }
                contactViewHolder.typeView.setText(type);
            }
            contactViewHolder.itemView.setOnLongClickListener(new DeleteLongClickListener(this, entry));
            // The delete icon is hidden on every row, so removal goes through the long press.
            contactViewHolder.deleteIcon.setVisibility(View.GONE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ContactsAdapter(Context activity, ArrayList<BlockedEntry> notes, CallBlockDatabase db, int mode) {
        // Overwrites the shared static list for every instance, and both lists start as the same
        // object.
        contacts = notes;
        this.allContacts = notes;
        this.context = activity;
        this.database = db;
        this.listMode = mode;
    }


    /**
     * Caches the title, type and delete-icon views from custom_contacts.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView, typeView;

        public ImageView deleteIcon;



        public ContactViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            typeView = view.findViewById(R.id.type);
            deleteIcon = view.findViewById(R.id.imageView_delete);

        }
    }
}
