/*
 * Checks CallBlockDatabase under Robolectric. Logging a blocked call stores a call_log row and
 * posts a notification whose text depends on the call type. onUpgrade keeps the rows when the two
 * versions match and empties all three tables for version 1 to 2.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.CallRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 25: the database behind the lists and the call log. */
@RunWith(RobolectricTestRunner.class)
public class CallBlockDatabaseTest {
    Application app = RuntimeEnvironment.getApplication();
    CallBlockDatabase db = new CallBlockDatabase(app);

    /**
     * Logs a call with business flag 1 and time 99, then reads the text of notification id 1,
     * which each logged call replaces.
     */
    String log(int type, String title) {
        db.logBlockedCall(app, new CallRecord(type, 1, 99L, title));
        return shadowOf((NotificationManager) app.getSystemService("notification"))
                .getNotification(1).extras.getCharSequence("android.text").toString();
    }

    int count(SQLiteDatabase w, String table) {
        // try-with-resources closes the cursor after its single count row is read.
        try (Cursor c = w.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void logsCallsWithTheirText() {
        // Types 11 and 12 produce the "Call to" text, while 21 and 22 produce "Call from".
        assertEquals("Call to Bob blocked", log(11, "Bob"));
        assertEquals("Call to Bob blocked", log(12, "Bob"));
        assertEquals("Call from Ann blocked", log(21, "Ann"));
        assertEquals("Call from Ann blocked", log(22, "Ann"));
        try (Cursor c = db.getReadableDatabase().rawQuery("select title, time, is_group, is_business from call_log", null)) {
            assertEquals(4, c.getCount());
            c.moveToLast();
            assertEquals("Ann", c.getString(0));
            assertEquals(99L, c.getLong(1));
            // The call type code is stored in is_group.
            assertEquals(22, c.getInt(2));
            assertEquals(1, c.getInt(3));
        }
    }

    @Test
    public void upgradeRecreatesTheThreeTablesEmpty() {
        SQLiteDatabase w = db.getWritableDatabase();
        String[] tables = {"blocked_list", "unblocked_list", "call_log"};
        for (String t : tables) {
            // Only title is given, so the other columns take their defaults.
            w.execSQL("insert into " + t + "(title) values ('Bob')");
        }
        // With equal old and new versions the rows are kept, as the reads below show.
        db.onUpgrade(w, 1, 1);
        assertEquals("Bob", db.getBlockedContacts().get(0).title);
        assertEquals("Bob", db.getUnblockedContacts().get(0).title);
        w = db.getWritableDatabase();
        assertEquals(1, count(w, "call_log"));
        db.onUpgrade(w, 1, 2);
        for (String t : tables) {
            assertEquals(t, 0, count(w, t));
        }
    }
}
