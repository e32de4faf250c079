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

/**
 * SQLite helper for the database file "data", schema version 1. It holds the blocked and unblocked
 * contact lists and the blocked-call log.
 */
public final  class CallBlockDatabase extends SQLiteOpenHelper {
    public CallBlockDatabase(Context paramContext) {
        super(paramContext, "data", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        // Both contact tables share one layout. The column order id, id_contacts, title, number,
        // is_group, is_business must match the cursor indexes 0 to 5 read below.
        paramSQLiteDatabase.execSQL("create table blocked_list(id integer primary key autoincrement,id_contacts text, title text, number text, is_group int, is_business int)");
        paramSQLiteDatabase.execSQL("create table unblocked_list(id integer primary key autoincrement,id_contacts text, title text, number text, is_group int, is_business int)");

        // The call type code is written into the is_group column.
        paramSQLiteDatabase.execSQL("create table call_log(id integer primary key autoincrement, title text,time long, is_group int, is_business int)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        // Any version increase drops all three tables and recreates them, so all stored lists and
        // the log are lost.
        if (paramInt2 > paramInt1) {
            paramSQLiteDatabase.execSQL("Drop table if exists blocked_list");
            paramSQLiteDatabase.execSQL("Drop table if exists unblocked_list");
            paramSQLiteDatabase.execSQL("Drop table if exists call_log");
            onCreate(paramSQLiteDatabase);
        }
    }


    public final ArrayList<BlockedEntry> getBlockedContacts() {
        ArrayList<BlockedEntry> entries = new ArrayList<>();
        SQLiteDatabase sQLiteDatabase = getReadableDatabase();
        // "select *" depends on the column order from onCreate.
        Cursor cursor = sQLiteDatabase.rawQuery("select * from blocked_list", null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst())
                    do {
                        entries.add(new BlockedEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
                    } while (cursor.moveToNext());
            }
            // The cursor is closed only when no exception occurs first.
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception exception) {

        } finally {
            // The database is closed after every read and reopened on the next call.
            sQLiteDatabase.close();
        }
        return entries;
    }

    public final ArrayList<BlockedEntry> getUnblockedContacts() {
        ArrayList<BlockedEntry> entries = new ArrayList<>();
        SQLiteDatabase sQLiteDatabase = getReadableDatabase();
        Cursor cursor = sQLiteDatabase.rawQuery("select * from unblocked_list", null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst())
                    do {
                        entries.add(new BlockedEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
                    } while (cursor.moveToNext());
            }
            // The cursor is closed only when no exception occurs first.
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception exception) {

        } finally {
            // The database is closed after every read and reopened on the next call.
            sQLiteDatabase.close();
        }
        return entries;
    }


    /**
     * Inserts the call into call_log, then posts a "Call blocked" notification. If the writable
     * database is null, neither happens.
     */
    public final void logBlockedCall(Context paramContext, CallRecord paramEntry) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        if (sQLiteDatabase != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", paramEntry.title);


                contentValues.put("time", Long.valueOf(paramEntry.time));
                // callType goes into the is_group column.
                contentValues.put("is_group", Integer.valueOf(paramEntry.callType));
                contentValues.put("is_business", Integer.valueOf(paramEntry.isBusiness));
                sQLiteDatabase.insert("call_log", null, contentValues);
            } catch (Exception exception) {

            } finally {
                // The database is closed before the notification is built, so notification errors
                // cannot leave it open.
                sQLiteDatabase.close();
            }
            String str = "";
            // Codes 21 and 22 read "from", and 11 and 12 read "to". For example, type 21 with
            // title "X" gives "Call from X blocked". Other codes leave a double space.
            if (paramEntry.callType == 22 || paramEntry.callType == 21){
                str = "from";
            }
            else if (paramEntry.callType == 12 || paramEntry.callType == 11){
                str = "to";
            }


            String text = "Call " + str + " " + paramEntry.title + " blocked";
            // Notification channels exist only from API 26, so older versions take this path.
            if (Build.VERSION.SDK_INT < 26) {
                NotificationCompat.Builder redirectedBuilder = new NotificationCompat.Builder(paramContext, (String) null);
                redirectedBuilder.setSmallIcon(R.mipmap.ic_launcher);
                redirectedBuilder.setContentTitle("Call blocked");
                redirectedBuilder.setContentText(text);
                redirectedBuilder.setAutoCancel(true);
                Intent intent1 = new Intent(paramContext, AppSplash.class);
                intent1.putExtra("notification", true);
                // Back stack: parent activities of the splash screen, then the splash intent itself
                ArrayList<Intent> intentList = new ArrayList<>();
                ComponentName component = new ComponentName(paramContext, AppSplash.class);
                // The insertion index stays fixed at the starting size, so each newly found parent
                // goes before the earlier ones. The list ends up root first.
                int size = intentList.size();
                try {
                    while (true) {
                        Intent parentIntent = NavUtils.getParentActivityIntent(paramContext, component);
                        if (parentIntent == null) {
                            break;
                        }
                        intentList.add(size, parentIntent);
                        component = parentIntent.getComponent();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // An unresolvable parent is rethrown out of logBlockedCall, after the call row
                    // has already been inserted.
                    throw new IllegalArgumentException(e);
                }
                intentList.add(intent1);
                if (intentList.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                }
                Intent[] intents = intentList.toArray(new Intent[0]);
                // Only the root intent of the stack gets the extra flags.
                intents[0] = new Intent(intents[0]).addFlags(268484608);
                redirectedBuilder.setContentIntent(PendingIntent.getActivities(paramContext, 0, intents, 33, null));
                ((NotificationManager) paramContext.getSystemService("notification")).notify(1, redirectedBuilder.build());
            } else {
                Intent intent = new Intent(paramContext, AppSplash.class);
                intent.putExtra("notification", true);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(paramContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) paramContext.getSystemService("notification");
                // Recreating a channel with an existing ID keeps the user's settings for that
                // channel.
                NotificationChannel  mChannel = new NotificationChannel("default", "Channel", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setLightColor(Color.GREEN);
                try {
                    // The channel has no sound but has vibration enabled. Exceptions from these
                    // setters are ignored.
                    mChannel.setSound(null, null);
                    mChannel.setVibrationPattern(null);
                    mChannel.enableVibration(true);
                } catch (Exception ex) {

                }

                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
                Notification notification = (new Notification.Builder(paramContext, "default")
                        .setContentTitle("Call blocked")
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)).build();
                // Notification ID 1 is fixed, so each blocked call replaces the previous
                // notification.
                notificationManager.notify(1, notification);
            }
        }
    }
}
