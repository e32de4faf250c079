/*
 * Drives SerNoti without binding it: each test writes switches into the sharedPreferenceAppBlock
 * preferences and rows into CallBlockDatabase, then hands a built call notification straight to
 * onNotificationPosted. The post helper is the one check point: a call counts as blocked when it
 * both adds a call_log row and fires the notification's first action, and the tests compare that
 * row as a string. The three tests cover the on/off switches with package, category and id
 * filters, then the voice/video and direction switches, then the five block modes.
 */
package com.ixberel.blockcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.ads.CallBlockDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 25: SerNoti's blocking decisions, with the hidden strings as "" (every call counts as outgoing). */
@RunWith(RobolectricTestRunner.class)
public class SerNotiTest {
    static final String WA = "com.whatsapp", W4B = "com.whatsapp.w4b";
    /**
     * Character.toChars gives the surrogate pair for 0x1F4F9, which lies above the 16-bit char
     * range, so the text starts with one code point made of two chars; the tests expect this text
     * to be logged as a video call (third field 12).
     */
    static final String VIDEO = new String(Character.toChars(0x1F4F9)) + " Video call";

    /**
     * JUnit makes a new instance for each test and Robolectric a new application, so these prefs
     * and the database start empty in every test.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("sharedPreferenceAppBlock", 0);
    CallBlockDatabase db = new CallBlockDatabase(app);
    SerNoti service;

    @Before
    public void setUp() {
        // create() runs the service's onCreate; the tests then call onNotificationPosted on it
        // directly instead of through a notification listener binding.
        service = Robolectric.buildService(SerNoti.class).create().get();
    }

    void set(String key, boolean on) {
        // commit() writes synchronously, so the value is in place before the next post reads it.
        prefs.edit().putBoolean(key, on).commit();
    }

    /** Writes the five block mode keys as the mode radios do. */
    void mode(String key) {
        // Every key is written, the unselected ones as false, so a mode set by an earlier call in
        // the same test cannot stay on.
        for (String k : new String[]{"block_every_one", "block_contacts", "block_unknown", "block_specific", "block_except"}) {
            set(k, k.equals(key));
        }
    }

    /**
     * Adds one row to blocked_list or unblocked_list; only title varies, and blockModes shows it
     * is matched with surrounding spaces ignored (row "Ann " matches caller " Ann").
     */
    void list(String table, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("id_contacts", "7");
        values.put("number", "null");
        values.put("is_group", 0);
        values.put("is_business", -1);
        db.getWritableDatabase().insert(table, null, values);
    }

    /** Posts a call notification; returns the call_log row it added ("title|time|type|business") or null. */
    String post(String pkg, String category, int id, String title, String text) {
        // Both use request code 0; their different actions keep them from being the same
        // PendingIntent, so the assert below can tell which one fired.
        PendingIntent end = PendingIntent.getBroadcast(app, 0, new Intent("end"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent other = PendingIntent.getBroadcast(app, 0, new Intent("other"), PendingIntent.FLAG_IMMUTABLE);
        // setWhen(1234L) comes back as the time field of the log row; End is added first because
        // the blocking path is expected to fire the first action.
        Notification n = new Notification.Builder(app, "calls").setSmallIcon(R.mipmap.ic_launcher)
                .setCategory(category).setContentTitle(title).setContentText(text).setWhen(1234L)
                .addAction(new Notification.Action.Builder(null, "End", end).build())
                .addAction(new Notification.Action.Builder(null, "Other", other).build()).build();
        // Clears earlier broadcasts so sent holds only what this post fires.
        shadowOf(app).clearBroadcastIntents();
        int before = rows();
        // The id argument becomes the notification id; with id 4 instead of 9 nothing is blocked,
        // as the first test shows.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0));
        boolean logged = rows() > before;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // A logged call must fire exactly one broadcast and an unlogged one none, so logging and
        // ending are checked together.
        assertEquals("first action fired with the log row", logged ? 1 : 0, sent.size());
        if (!logged) {
            return null;
        }
        assertEquals("end", sent.get(0).getAction());
        // Newest row first, so the cursor lands on the row this post added.
        try (Cursor c = db.getReadableDatabase().rawQuery("select title, time, is_group, is_business from call_log order by id desc", null)) {
            c.moveToFirst();
            return c.getString(0) + "|" + c.getLong(1) + "|" + c.getInt(2) + "|" + c.getInt(3);
        }
    }

    /**
     * Category "" and id 9 are the values that get blocked; the first test shows that "call", null
     * or id 4 are not.
     */
    String call(String pkg, String title, String text) {
        return post(pkg, "", 9, title, text);
    }

    int rows() {
        try (Cursor c = db.getReadableDatabase().rawQuery("select count(*) from call_log", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void blocksEnabledAppsCallLogsItNotifiesAndEndsIt() {
        // enable_service is not set yet, so WhatsApp calls pass.
        assertNull(call(WA, "Bob", "Voice call"));
        set("enable_service", true);
        // The title is trimmed before logging; 11 marks a voice call and the last field 0 a
        // non-business app.
        assertEquals("Bob|1234|11|0", call(WA, " Bob ", "Voice call"));
        // Id 1 is where the blocked-call notice is expected; "notification" is the value of
        // Context.NOTIFICATION_SERVICE.
        Notification shown = shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(1);
        assertEquals("Call blocked", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Call to Bob blocked", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notice should open AppSplash with the boolean extra notification set.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AppSplash.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("notification", false));

        // The business app has its own switch, enable_service_business, so enable_service alone
        // does not block it.
        assertNull(call(W4B, "Ann", VIDEO));
        set("enable_service_business", true);
        assertEquals("Ann|1234|12|1", call(W4B, "Ann", VIDEO));
        set("enable_service", false);
        // Turning enable_service off stops WhatsApp blocking while the business switch stays on;
        // the lines after check that other packages, categories and ids pass even for the business
        // app.
        assertNull(call(WA, "Bob", "Voice call"));
        assertNull(call("org.other", "Bob", "Voice call"));
        assertNull(post(W4B, "call", 9, "Bob", "Voice call"));
        assertNull(post(W4B, null, 9, "Bob", "Voice call"));
        assertNull(post(W4B, "", 4, "Bob", "Voice call"));
    }

    @Test
    public void callKindAndDirectionSwitches() {
        set("enable_service", true);
        set("block_just_voice_new", false);
        // With block_just_voice_new off, voice calls pass but video calls are still blocked.
        assertNull(call(WA, "Bob", "Voice call"));
        assertEquals("Bob|1234|12|0", call(WA, "Bob", VIDEO));
        set("block_just_voice_new", true);
        set("block_just_video_new", false);
        // Video off and voice back on: now only voice calls are blocked.
        assertNull(call(WA, "Bob", VIDEO));
        assertEquals("Bob|1234|11|0", call(WA, "Bob", "Voice call"));
        set("block_in", false);
        // block_in off changes nothing, as these calls count as outgoing; turning block_ou off
        // then lets them pass.
        assertEquals("Bob|1234|11|0", call(WA, "Bob", "Voice call"));
        set("block_ou", false);
        assertNull(call(WA, "Bob", "Voice call"));
    }

    @Test
    public void blockModes() {
        set("enable_service", true);
        mode("block_every_one");
        // Everyone mode blocks any caller.
        assertNotNull(call(WA, "Bob", "Voice call"));
        mode("block_contacts");
        // Bob is treated as not a contact: contacts mode lets him through and unknown mode blocks
        // him.
        assertNull(call(WA, "Bob", "Voice call"));
        mode("block_unknown");
        assertNotNull(call(WA, "Bob", "Voice call"));

        mode("block_specific");
        // Specific mode blocks only titles in blocked_list, so Ann passes until her row is added.
        assertNull(call(WA, "Ann", "Voice call"));
        list("blocked_list", "Ann ");
        assertEquals("Ann|1234|11|0", call(WA, " Ann", "Voice call"));
        assertNull(call(WA, "Bob", "Voice call"));

        mode("block_except");
        // Except mode blocks every caller not in unblocked_list.
        assertNotNull(call(WA, "Ann", "Voice call"));
        list("unblocked_list", "Ann");
        assertNull(call(WA, "Ann ", "Voice call"));
        assertNotNull(call(WA, "Bob", "Voice call"));
    }
}
