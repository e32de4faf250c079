/*
 * Robolectric tests for the contact list screen. A type extra of 0 opens the blacklist, backed by
 * blocked_list, and 1 opens the whitelist, backed by unblocked_list. Tests seed rows straight into
 * those tables with SQL and open AppListContacts. They then drive its floating buttons, alert
 * dialogs, contact picker results, menu and long presses. Afterwards they compare the rows the
 * RecyclerView renders with what CallBlockDatabase returns. The static helpers layOut, press and
 * filter are shared with AppCallLogTest.
 */
package com.ixberel.blockcall;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filterable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdManagerTest;
import app.ads.CallBlockDatabase;
import l6.ContactPickerActivity;
import l6.a_2;

@RunWith(RobolectricTestRunner.class)
public class AppListContactsTest {

    @Before
    public void resetAds() {
        AdManagerTest.resetAds();
    }

    /**
     * Inserts straight into a table, bypassing the screen, with number stored as the text null and
     * is_business as -1 for every row. The table name is joined into the SQL text, so only the two
     * fixed table names are ever passed.
     */
    static void add(String table, String idContacts, String title, int isGroup) {
        new CallBlockDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into " + table + "(id_contacts,title,number,is_group,is_business) values(?,?,'null',?,-1)",
                new Object[]{idContacts, title, isGroup});
    }

    /**
     * The type extra picks the list: 0 shows blocked_list under the title Blacklist, and 1 shows
     * unblocked_list under Whitelist.
     */
    static AppListContacts open(int type) {
        return Robolectric.buildActivity(AppListContacts.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Lays the list out and reads each row as "title|type". */
    static List<String> rows(AppListContacts a) {
        RecyclerView rv = a.recyclerView;
        layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.title)).getText() + "|" + ((TextView) row.findViewById(R.id.type)).getText());
        }
        return out;
    }

    /** Measures and lays the list out so that its rows exist as child views. */
    static void layOut(RecyclerView rv) {
        // Forces a measure and layout pass so the adapter binds rows into child views before they
        // are read or clicked. The exact 1000 by 5000 pixel size is tall enough for every row
        // these tests add.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
    }

    static boolean showsEmpty(AppListContacts a) {
        return a.noDataView.getVisibility() == View.VISIBLE && a.recyclerView.getVisibility() == View.GONE;
    }

    /**
     * Clicks a floating button and hands back the dialog it opened, for press or enter to act on.
     */
    static AlertDialog click(Activity a, int fab) {
        a.findViewById(fab).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The dialog's custom view is the text field itself; filling it and pressing the positive
     * button stands in for a user submitting the entry.
     */
    static void enter(AlertDialog d, String text) {
        ((EditText) shadowOf(d).getView()).setText(text);
        press(d, DialogInterface.BUTTON_POSITIVE);
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Runs everything the click queued on the main looper, so its effects are in place before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsListNewestFirstWithTypeOrEmptyText() {
        // Three kinds of row, expected to show as Contact, Group and Unsaved number respectively.
        add("blocked_list", "12", "Ann", 0);
        add("blocked_list", "null", "Family", 1);
        add("blocked_list", "unsaved", "+15550001", 0);
        AppListContacts black = open(0);
        assertEquals("Blacklist", black.getSupportActionBar().getTitle().toString());
        assertFalse(showsEmpty(black));
        // Newest first: the last row inserted tops the list.
        assertEquals(Arrays.asList("+15550001|Unsaved number", "Family|Group", "Ann|Contact"), rows(black));

        AppListContacts white = open(1);
        assertEquals("Whitelist", white.getSupportActionBar().getTitle().toString());
        assertTrue(showsEmpty(white));
    }

    @Test
    public void addContactsAsksPermissionThenOpensPickerAndAddsEachPick() {
        AppListContacts white = open(1);
        white.findViewById(R.id.float_block_contact).performClick();
        ShadowActivity s = shadowOf(white);
        // Without READ_CONTACTS the button requests it with code 2 instead of opening the picker.
        assertEquals(2, s.getLastRequestedPermission().requestCode);
        // Pops any start recorded so far, so the assertNull below sees only what the denial
        // caused.
        s.getNextStartedActivityForResult();
        String[] perm = {Manifest.permission.READ_CONTACTS};
        white.onRequestPermissionsResult(2, perm, new int[]{PERMISSION_DENIED});
        assertEquals("Please allow the permission to add contacts", ShadowToast.getTextOfLatestToast());
        assertNull(s.getNextStartedActivityForResult());

        // The grant is applied app-wide as well as reported in the callback, so the permission
        // also counts as held for the black-list step further down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        white.onRequestPermissionsResult(2, perm, new int[]{PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = s.getNextStartedActivityForResult();
        assertEquals(ContactPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Code 6 is expected for the whitelist picker, and 5 for the black list.
        assertEquals(6, picker.requestCode);
        ArrayList<a_2> picked = new ArrayList<>(Arrays.asList(new a_2("7", "Ann"), new a_2("9", "Bob")));
        // The picker returns its selection under extra_result_selection. Both picks are added, and
        // Bob, added last, shows first.
        s.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        assertFalse(showsEmpty(white));
        assertEquals(Arrays.asList("Bob|Contact", "Ann|Contact"), rows(white));
        // The table keeps insertion order, so its first row is Ann with contact id 7 even though
        // the screen lists Ann second.
        assertEquals("7", new CallBlockDatabase(white).getUnblockedContacts().get(0).idContacts);

        // Permission already held: the black list opens the picker at once with code 5.
        AppListContacts black = open(0);
        black.findViewById(R.id.float_block_contact).performClick();
        picker = shadowOf(black).getNextStartedActivityForResult();
        assertEquals(5, picker.requestCode);
        // A cancelled picker adds nothing, so the list stays empty.
        shadowOf(black).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(showsEmpty(black));
    }

    @Test
    public void addGroupAndUnsavedNumberRefusingEmpty() {
        AppListContacts black = open(0);
        AlertDialog d = click(black, R.id.float_block_group);
        EditText input = (EditText) shadowOf(d).getView();
        // An empty entry is refused with an error set on the field, and nothing is stored.
        enter(d, "");
        assertEquals("Can't add empty", String.valueOf(input.getError()));
        assertTrue(showsEmpty(black));

        // A title containing a surrogate-pair emoji must be stored and shown unchanged.
        enter(click(black, R.id.float_block_group), "Family \uD83D\uDC6A");
        input = (EditText) shadowOf(click(black, R.id.float_block_unsaved_number)).getView();
        // The latest dialog is the one just opened, whose field was captured above so that its
        // error can be read.
        enter(ShadowAlertDialog.getLatestAlertDialog(), "");
        assertEquals("Can't add empty", String.valueOf(input.getError()));
        enter(click(black, R.id.float_block_unsaved_number), "+15550001");
        assertFalse(showsEmpty(black));
        assertEquals(Arrays.asList("+15550001|Unsaved number", "Family \uD83D\uDC6A|Group"), rows(black));
        // Groups and unsaved numbers added from the black list never touch unblocked_list.
        assertTrue(new CallBlockDatabase(black).getUnblockedContacts().isEmpty());
    }

    @Test
    public void deleteAllRecreatesTheTableEmpty() {
        add("blocked_list", "1", "Ann", 0);
        add("blocked_list", "2", "Bob", 0);
        add("unblocked_list", "3", "Cid", 0);
        AppListContacts black = open(0);
        shadowOf(black).clickMenuItem(R.id.menu_delete_all);
        // Cancelling leaves both blocked rows in place.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, new CallBlockDatabase(black).getBlockedContacts().size());
        assertFalse(showsEmpty(black));

        shadowOf(black).clickMenuItem(R.id.menu_delete_all);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(showsEmpty(black));
        CallBlockDatabase db = new CallBlockDatabase(black);
        assertTrue(db.getBlockedContacts().isEmpty());
        // Only blocked_list is cleared, and the whitelist row survives.
        assertEquals(1, db.getUnblockedContacts().size());
        add("blocked_list", "4", "Dan", 0);
        // After the clear, the next insert gets id 1 rather than 3.
        assertEquals(1, db.getBlockedContacts().get(0).id);
    }

    @Test
    public void longPressConfirmedDeletesRowsWithThatTitle() {
        add("unblocked_list", "1", "Bob", 0);
        add("unblocked_list", "2", "Ann", 0);
        add("unblocked_list", "3", "Bob", 0);
        AppListContacts white = open(1);
        rows(white);
        // Row 0 is the newest Bob, id 3.
        white.recyclerView.getChildAt(0).performLongClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, rows(white).size());

        white.recyclerView.getChildAt(0).performLongClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The table loses every row titled Bob, ids 1 and 3, while the list drops only the pressed
        // row, leaving Ann above the older Bob.
        assertEquals(Arrays.asList("Ann|Contact", "Bob|Contact"), rows(white));
        List<String> left = new ArrayList<>();
        new CallBlockDatabase(white).getUnblockedContacts().forEach(e -> left.add(e.title));
        assertEquals(Arrays.asList("Ann"), left);
    }

    static void filter(Filterable adapter, String query) throws InterruptedException {
        // A one-element array lets the lambda set the flag.
        final boolean[] done = {false};
        // Filter does its matching off the main thread and reports through the main looper, hence
        // the polling below.
        adapter.getFilter().filter(query, n -> done[0] = true);
        // Polls at most 500 times with 5 ms sleeps, about 2.5 s in all, idling the main looper
        // each time so the result can be delivered. The assert below fails the test if the result
        // never arrives.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
    }

    @Test
    public void filterByTitleThenDeleteKeepsTheOtherRows() throws Exception {
        add("blocked_list", "1", "Ann", 0);
        add("blocked_list", "2", "BOBBY", 0);
        add("blocked_list", "3", "Bob", 0);
        AppListContacts black = open(0);
        // bo matches Bob and BOBBY regardless of case; Ann drops out and the order stays newest
        // first.
        filter(black.adapter, "bo");
        assertEquals(Arrays.asList("Bob|Contact", "BOBBY|Contact"), rows(black));

        black.recyclerView.getChildAt(0).performLongClick();
        // Deleting the top filtered row, Bob, leaves BOBBY; clearing the filter then brings Ann
        // back below it.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("BOBBY|Contact"), rows(black));
        filter(black.adapter, "");
        assertEquals(Arrays.asList("BOBBY|Contact", "Ann|Contact"), rows(black));
    }
}
