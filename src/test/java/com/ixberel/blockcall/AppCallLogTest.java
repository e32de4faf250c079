/*
 * Robolectric tests for the blocked-call log screen. Each test writes call records through
 * CallBlockDatabase, opens AppCallLog, then checks the rendered rows, the empty view and the
 * call_log table. Deletions are tried from the menu and by long press, each first cancelled and
 * then confirmed in an alert dialog. Rows are read only after AppListContactsTest.layOut has laid
 * the RecyclerView out. Dialog buttons go through that class's press helper, which also runs the
 * main-looper work the click queued.
 */
package com.ixberel.blockcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ads.AdManagerTest;
import app.ads.CallBlockDatabase;
import model.CallRecord;

@RunWith(RobolectricTestRunner.class)
public class AppCallLogTest {

    /**
     * Runs before every test because AdManager keeps its ad state in static fields, which the
     * other tests set and read directly, so it would otherwise carry from one test to the next.
     */
    @Before
    public void resetAds() {
        AdManagerTest.resetAds();
    }

    /**
     * Stores one record through the same database helper the app uses, so the rows, their order
     * and their formatting come from real stored data.
     */
    static void log(int type, int business, long time, String title) {
        new CallBlockDatabase(RuntimeEnvironment.getApplication())
                .logBlockedCall(RuntimeEnvironment.getApplication(), new CallRecord(type, business, time, title));
    }

    static AppCallLog open() {
        return Robolectric.buildActivity(AppCallLog.class).setup().get();
    }

    /** Lays the list out and reads each row as "title|type|date|time|icon". */
    static List<String> rows(AppCallLog a) {
        RecyclerView rv = a.callLogList;
        AppListContactsTest.layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            String s = "";
            for (int id : new int[]{R.id.title, R.id.type, R.id.date, R.id.time}) {
                s += ((TextView) row.findViewById(id)).getText() + "|";
            }
            ImageView icon = row.findViewById(R.id.imageViewType);
            // A row's icon is identified by the drawable resource it was created from: a hidden
            // icon reads none, and an unrecognised resource reads ?.
            int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
            out.add(s + (icon.getVisibility() != View.VISIBLE ? "none" : res == R.drawable.videocam_24px ? "video" : res == R.drawable.call_24px ? "voice" : "?"));
        }
        return out;
    }

    static boolean showsEmpty(AppCallLog a) {
        return a.emptyView.getVisibility() == View.VISIBLE && a.callLogList.getVisibility() == View.GONE;
    }

    static void press(int button) {
        AppListContactsTest.press(ShadowAlertDialog.getLatestAlertDialog(), button);
    }

    static int count() {
        Cursor c = new CallBlockDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select * from call_log", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void showsBlockedCallsNewestFirstWithKindDayAndTime() {
        Calendar old = Calendar.getInstance();
        old.set(2020, Calendar.MARCH, 5, 14, 7, 9);
        Calendar yesterday = Calendar.getInstance();
        // Adding -1 to DAY_OF_YEAR also rolls the year back on a year's first day, so yesterday is
        // always the previous calendar day.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 9);
        yesterday.set(Calendar.MINUTE, 30);
        yesterday.set(Calendar.SECOND, 0);
        // now is pinned to 00:00:01 so that it falls within today whenever the test runs and
        // renders as 12:00:01 AM; its milliseconds are left unchanged and never appear in the
        // text.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 1);
        // Expected labels follow the codes: tens digit 1 is outgoing and 2 incoming, units digit 1
        // gives the voice icon and 2 the video icon, and business 1 adds Business to the label. An
        // old date shows as day month year, and 14:07:09 shows as 02:07:09 PM.
        log(11, 0, old.getTimeInMillis(), "Ann");
        log(22, 1, yesterday.getTimeInMillis(), "Bob");
        // Cid and Dan share one timestamp, and Dan, written later, is expected above Cid.
        log(21, 0, now.getTimeInMillis(), "Cid");
        log(12, 1, now.getTimeInMillis(), "Dan");
        AppCallLog a = open();
        assertFalse(showsEmpty(a));
        assertEquals(Arrays.asList(
                "Dan|outgoing WA Business call|TODAY|12:00:01 AM|video",
                "Cid|incoming WA call|TODAY|12:00:01 AM|voice",
                "Bob|incoming WA Business call|YESTERDAY|09:30:00 AM|video",
                "Ann|outgoing WA call|05 03 2020|02:07:09 PM|voice"), rows(a));
    }

    @Test
    public void deleteAllConfirmedEmptiesTheLog() {
        log(21, 0, 1000L, "Ann");
        log(11, 0, 2000L, "Bob");
        AppCallLog a = open();
        shadowOf(a).clickMenuItem(R.id.menu_delete_all);
        // Cancelling keeps both rows in the table and both on screen.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, count());
        assertFalse(showsEmpty(a));

        shadowOf(a).clickMenuItem(R.id.menu_delete_all);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(showsEmpty(a));
        assertEquals(0, count());
        // A freshly opened activity is empty too, so the clear reached the database and not only
        // the adapter.
        assertTrue(showsEmpty(open()));
    }

    @Test
    public void longPressConfirmedDeletesOnlyThatCall() {
        log(21, 0, 1000L, "Ann");
        log(21, 0, 2000L, "Bob");
        log(21, 0, 3000L, "Ann");
        AppCallLog a = open();
        // Lays the list out first, because until then the RecyclerView has no child row to
        // long-press.
        rows(a);
        // Row 0 is the newest Ann, id 3, while another row carries the same title.
        a.callLogList.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, count());

        a.callLogList.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, rows(a).size());
        assertTrue(rows(a).get(0).startsWith("Bob|"));
        Cursor c = new CallBlockDatabase(a).getReadableDatabase().rawQuery("select id from call_log", null);
        List<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        // Only id 3 is gone, so this screen deletes the pressed record and not every record titled
        // Ann.
        assertEquals(Arrays.asList(1, 2), ids);
    }

    @Test
    public void filterByTitleThenDeleteKeepsTheOtherCalls() throws Exception {
        log(21, 0, 1000L, "Bob");
        log(21, 0, 2000L, "JOANNA");
        log(21, 0, 3000L, "Ann");
        AppCallLog a = open();
        // Matching ignores case: an matches Ann and JOANNA but not Bob, and the newest-first order
        // holds.
        AppListContactsTest.filter(a.adapter, "an");
        assertEquals(2, rows(a).size());
        assertTrue(rows(a).get(0).startsWith("Ann|") && rows(a).get(1).startsWith("JOANNA|"));

        // Deletes the top filtered row, Ann; once the filter is cleared the two remaining calls
        // show newest first.
        a.callLogList.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        AppListContactsTest.filter(a.adapter, "");
        assertEquals(2, rows(a).size());
        assertTrue(rows(a).get(0).startsWith("JOANNA|") && rows(a).get(1).startsWith("Bob|"));
    }
}
