/*
 * Stores the app's block lists and its blocked-call history in a local SQLite database named
 * "data", and posts a notification for each blocked call it logs. Blocked and unblocked entries
 * live in two tables with the same columns, and a third table holds the call log. The readers and
 * the logger each open the helper's database, use it and close it before returning, so callers
 * have no cleanup to do. The notification is built one way before Android 8.0 and another way from
 * 8.0 on, where channels are required.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import com.ixberel.blockcall.AppSplash;
import com.ixberel.blockcall.R;

import java.util.ArrayList;

import model.BlockedEntry;
import model.CallRecord;

public final  class CallBlockDatabase extends SQLiteOpenHelper {
    public CallBlockDatabase(Context context) {
        // Version 1; raising this number makes onUpgrade drop and rebuild every table.
        super(context, "data", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Keep the column order: the readers use select * and read columns by position as id,
        // id_contacts, title, number, is_group, is_business.
        db.execSQL("create table blocked_list(id integer primary key autoincrement,id_contacts text, title text, number text, is_group int, is_business int)");
        db.execSQL("create table unblocked_list(id integer primary key autoincrement,id_contacts text, title text, number text, is_group int, is_business int)");

        // The call log has no number column, and is_group here receives the call type code rather
        // than a group flag.
        db.execSQL("create table call_log(id integer primary key autoincrement, title text,time long, is_group int, is_business int)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade rebuilds the schema from scratch, so every stored list entry and logged call
        // is lost.
        if (newVersion > oldVersion) {
            db.execSQL("Drop table if exists blocked_list");
            db.execSQL("Drop table if exists unblocked_list");
            db.execSQL("Drop table if exists call_log");
            onCreate(db);
        }
    }


    /**
     * Returns the blocked_list rows as BlockedEntry objects in the order SQLite gives them; any
     * read error is swallowed, so a failure returns only the rows read so far, possibly none.
     */
    public final ArrayList<BlockedEntry> getBlockedContacts() {
        ArrayList<BlockedEntry> entries = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from blocked_list", null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst())
                    do {
                        entries.add(new BlockedEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
                    } while (cursor.moveToNext());
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception exception) {

        } finally {
            // Closing in finally releases the connection even after an error; the next call
            // reopens it through the helper.
            db.close();
        }
        return entries;
    }

    /**
     * Same as getBlockedContacts but reads unblocked_list.
     */
    public final ArrayList<BlockedEntry> getUnblockedContacts() {
        ArrayList<BlockedEntry> entries = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from unblocked_list", null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst())
                    do {
                        entries.add(new BlockedEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
                    } while (cursor.moveToNext());
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception exception) {

        } finally {
            db.close();
        }
        return entries;
    }


    /**
     * Inserts the call into call_log, then posts a "Call blocked" notification; the notification
     * still appears if the insert threw, since that error is swallowed, but nothing happens when
     * db is null.
     */
    public final void logBlockedCall(Context context, CallRecord call) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", call.title);


                contentValues.put("time", call.time);
                contentValues.put("is_group", call.callType);
                contentValues.put("is_business", call.isBusiness);
                db.insert("call_log", null, contentValues);
            } catch (Exception exception) {

            } finally {
                db.close();
            }
            String direction = "";
            // Example: type 21 with title Sales gives "Call from Sales blocked", type 11 gives
            // "Call to Sales blocked", and any other type leaves direction empty, which puts two
            // spaces before the title.
            if (call.callType == 22 || call.callType == 21){
                direction = "from";
            }
            else if (call.callType == 12 || call.callType == 11){
                direction = "to";
            }


            String text = "Call " + direction + " " + call.title + " blocked";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // There are no channels before Android 8.0, so the compat builder gets a null
                // channel id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle("Call blocked");
                builder.setContentText(text);
                builder.setAutoCancel(true);
                Intent intent1 = new Intent(context, AppSplash.class);
                intent1.putExtra("notification", true);
                // Back stack: parent activities of the splash screen, then the splash intent itself
                ArrayList<Intent> intentList = new ArrayList<>();
                ComponentName component = new ComponentName(context, AppSplash.class);
                int size = intentList.size();
                try {
                    while (true) {
                        // Each parent comes from the parent-activity metadata declared for the
                        // current component; the walk ends at the first component that declares
                        // none.
                        Intent parentIntent = NavUtils.getParentActivityIntent(context, component);
                        if (parentIntent == null) {
                            break;
                        }
                        // size stays 0, so each newly found ancestor goes to the front, which
                        // orders the list from the root ancestor down to the splash screen.
                        intentList.add(size, parentIntent);
                        component = parentIntent.getComponent();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // A component that can't be resolved while walking the parent chain throws an
                    // unchecked exception, after the row has already been inserted.
                    throw new IllegalArgumentException(e);
                }
                intentList.add(intent1);
                if (intentList.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                }
                Intent[] intents = intentList.toArray(new Intent[0]);
                // Only the first intent gets the new-task flags, so opening the notification
                // clears the old task and builds the stack fresh above the home screen; the copy
                // leaves the list's original intent without these flags.
                intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                builder.setContentIntent(PendingIntent.getActivities(context, 0, intents, 33, null));
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
            } else {
                Intent intent = new Intent(context, AppSplash.class);
                intent.putExtra("notification", true);
                // FLAG_UPDATE_CURRENT lets an existing pending intent take this intent's extras,
                // and FLAG_IMMUTABLE stops receivers from changing it.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // This runs for every logged call; registering a channel id that already exists
                // updates that channel rather than adding a second one.
                NotificationChannel  mChannel = new NotificationChannel("default", "Channel", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setLightColor(Color.GREEN);
                try {
                    // The channel plays no sound, and vibration is switched on without a custom
                    // pattern.
                    mChannel.setSound(null, null);
                    mChannel.setVibrationPattern(null);
                    mChannel.enableVibration(true);
                } catch (Exception ex) {

                }

                mChannel.enableLights(true);
                // Public visibility shows the full text, including the caller's title, on the lock
                // screen.
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
                Notification notification = (new Notification.Builder(context, "default")
                        .setContentTitle("Call blocked")
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)).build();
                // Both branches use the fixed id 1, so each new blocked call replaces the previous
                // notification.
                notificationManager.notify(1, notification);
            }
        }
    }
}
