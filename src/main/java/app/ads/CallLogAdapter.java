/*
 * Shows logged blocked calls in a RecyclerView and lets the user search them by title. The adapter
 * keeps the full list and the list currently shown; a search builds the new shown list on a worker
 * thread and publishes it on the main thread, and from then on the item count and each binding
 * read only the shown list. Each row gets a type icon, a direction and app label, a relative or
 * formatted date, and a 12-hour time, plus a long-press listener that receives this adapter and
 * the row's record.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import model.CallRecord;

public final class CallLogAdapter extends RecyclerView.Adapter implements Filterable {
    public CallBlockDatabase database;
    /**
     * allCalls is the unfiltered source for every search; filteredCalls is what the list shows,
     * and it starts as the same list object.
     */
    public ArrayList<CallRecord> allCalls, filteredCalls;
    public Context context;


    @Override
    public final Filter getFilter() {
        return (new Filter() {

            @Override
            public final FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<CallRecord> calls = allCalls;
                if (constraint.length() > 0) {
                    ArrayList<CallRecord> arrayList = new ArrayList();
                    for (CallRecord entry : calls) {
                        if (entry.title.toLowerCase().contains(constraint.toString().toLowerCase()))
                            arrayList.add(entry);
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                } else {
                    filterResults.count = calls.size();
                    filterResults.values = calls;
                }
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the new shown list and redraws every row, so positions taken before the
                // search no longer apply.
                filteredCalls = (ArrayList<CallRecord>) results.values;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever a search changes the shown list.
        return position;
    }

    @Override
    public final int getItemCount() {
        if (filteredCalls != null)
            return filteredCalls.size();
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallLogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_call_log, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String direction;
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) holder;
        CallRecord entry = filteredCalls.get(position);
        try {
            // Setting the click listener on every bind replaces whatever listener a recycled view
            // still held.
            callLogViewHolder.itemView.setOnClickListener(new NoOpClickListener());
            if (entry != null) {
                // Call types: 11/21 voice, 12/22 video; 1x outgoing, 2x incoming
                callLogViewHolder.typeIcon.setVisibility(View.VISIBLE);
                // Video types 12 and 22 get the camera icon, voice types 11 and 21 get the phone
                // icon, and any other code hides the icon.
                if (entry.callType != 12 && entry.callType != 22) {
                    if (entry.callType == 11 || entry.callType == 21) {
                        callLogViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.call_24px));
                    } else {
                        callLogViewHolder.typeIcon.setVisibility(View.GONE);
                    }
                } else {
                    callLogViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.videocam_24px));
                }
                if (entry.callType == 12 || entry.callType == 11) {
                    direction = "outgoing";
                } else if (entry.callType == 22 || entry.callType == 21) {
                    direction = "incoming";
                } else {
                    direction = "";
                }
                String appName;
                // Example: type 21 with isBusiness 1 reads "incoming WA Business call"; values
                // outside the known codes leave their words empty, but the spaces and "call"
                // remain.
                if (entry.isBusiness == 0){
                    appName = "WA";
                }
                else if (entry.isBusiness == 1){
                    appName = "WA Business";
                }
                else {
                    appName = "";
                }

                callLogViewHolder. titleView.setText(entry.title);


                callLogViewHolder.typeView.setText(direction + " " + appName + " call");


                // Locale.US keeps the AM/PM markers in English whatever the device locale is.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy", Locale.US);
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);


                Calendar callDay = Calendar.getInstance();
                callDay.setTimeInMillis(entry.time);
                Calendar today = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                // Yesterday is found by calendar arithmetic, so on the first day of a year it
                // falls on the last day of the previous year; a label applies only when both the
                // year and the day of year match.
                yesterday.add(Calendar.DAY_OF_YEAR, -1);
                try {
                    if (today.get(Calendar.YEAR) == callDay.get(Calendar.YEAR)
                            && today.get(Calendar.DAY_OF_YEAR) == callDay.get(Calendar.DAY_OF_YEAR)) {
                        callLogViewHolder.dateView.setText("TODAY");
                    } else if (yesterday.get(Calendar.YEAR) == callDay.get(Calendar.YEAR)
                            && yesterday.get(Calendar.DAY_OF_YEAR) == callDay.get(Calendar.DAY_OF_YEAR)) {
                        callLogViewHolder.dateView.setText("YESTERDAY");
                    } else {
                        Date date = callDay.getTime();
                        String formattedDate = dateFormat.format(date);
                        callLogViewHolder.dateView.setText(formattedDate);
                    }
                    // The time of day is shown for every call, whichever date label was chosen.
                    Date date = callDay.getTime();
                    String formattedDate = timeFormat.format(date);
                    callLogViewHolder.timeView.setText(formattedDate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // This is set even when the record is null, in which case the listener receives null.
            callLogViewHolder.itemView.setOnLongClickListener(new CallLogLongClickListener(this, entry));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Both lists start as the caller's own list object, so changes the caller makes to that list
     * show up here.
     */
    public CallLogAdapter(Context activity, ArrayList<CallRecord> calls, CallBlockDatabase db) {
        this.filteredCalls = calls;
        this.allCalls = calls;
        this.context = activity;
        this.database = db;
    }


    /**
     * Looks up the row's views once for each inflated custom_call_log layout, so binding does no
     * id searches.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView, typeView,dateView,timeView;

        public ImageView typeIcon;



        public CallLogViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);


            typeView = view.findViewById(R.id.type);
            timeView = view.findViewById(R.id.time);
            dateView = view.findViewById(R.id.date);

            typeIcon = view.findViewById(R.id.imageViewType);

        }
    }
}
