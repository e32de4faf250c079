/*
 * Drives ActivityNew under Robolectric through its saved mode, the notification-access switches,
 * the direction and kind switches, the list buttons, the menu, and the permission and picker
 * results. It checks the sharedPreferenceAppBlock preferences and the intents the activity starts.
 * grant() fakes notification access through the secure setting, and loadAd holds an interstitial
 * so the paths that wait for an ad can be tried.
 */
package com.ixberel.blockcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdManager;
import app.ads.AdManagerTest;
import app.ads.CallBlockDatabase;
import l6.ContactPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityNewTest {
    /**
     * The five mode keys; assertMode expects exactly the named one to be true and the other four
     * false.
     */
    static final String[] MODES = {"block_every_one", "block_contacts", "block_unknown", "block_specific", "block_except"};
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, but static fields survive between
        // tests, so AdManager's ad state is cleared first.
        AdManagerTest.resetAds();
        // Uses the same preference file as the activity, with mode 0 (private).
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferenceAppBlock", 0);
    }

    static void grant() {
        // Putting this package's listener into enabled_notification_listeners makes
        // PermissionHelper.hasPermission true, because it only checks that the string contains the
        // package name.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", "com.ixberel.blockcall/com.ixberel.blockcall.SerNoti");
    }

    static ActivityNew open() {
        // setup runs create, start and resume, so the restore and the listeners are in place
        // before the test acts.
        return Robolectric.buildActivity(ActivityNew.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void loadAd(Activity a) {
        AdManager.loadInterstitial(a);
        // The load finishes only when the main looper runs.
        idle();
        assertNotNull(AdManager.interstitialAd);
    }

    static Intent next(Activity a) {
        // Removes and returns the next started intent, or null when none is queued, so each check
        // consumes one.
        return shadowOf(a).getNextStartedActivity();
    }

    void assertMode(String key) {
        for (String k : MODES) assertEquals(k, k.equals(key), prefs.getBoolean(k, false));
    }

    @Test
    public void freshInstallRestoresDefaultsWithoutWriting() {
        ActivityNew a = open();
        // With empty preferences the everyone mode is checked and all four direction and kind
        // switches are on, while both service switches are off.
        assertTrue(a.everyoneRadio.isChecked());
        assertEquals("All calls will be blocked.", a.resultText.getText().toString());
        assertTrue(a.incomingSwitch.isChecked() && a.outgoingSwitch.isChecked());
        assertTrue(a.voiceCallSwitch.isChecked() && a.videoCallSwitch.isChecked());
        assertFalse(a.serviceSwitch.isChecked() || a.businessServiceSwitch.isChecked());
        // Without notification access and with both services off, the mode radios are disabled and
        // the all-calls layout is hidden.
        assertFalse(a.everyoneRadio.isEnabled() || a.exceptRadio.isEnabled());
        assertEquals(View.INVISIBLE, a.allCallsLayout.getVisibility());
        // Restoring only reads: nothing was written.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void restoreFollowsFirstTrueChainAndEnablement() {
        // Mode keys are read in order and the first true one wins; a missing key counts as true,
        // so with block_every_one false the contacts radio is checked.
        prefs.edit().putBoolean("block_every_one", false).commit();
        assertTrue(open().contactsRadio.isChecked());

        // Everyone, contacts and unknown are now false, so the missing block_specific key wins.
        prefs.edit().putBoolean("block_contacts", false).putBoolean("block_unknown", false).commit();
        ActivityNew a = open();
        assertTrue(a.specificRadio.isChecked());
        assertFalse(a.everyoneRadio.isChecked());
        assertEquals(View.VISIBLE, a.specificLayout.getVisibility());
        assertEquals("Only black list calls will be blocked.", a.resultText.getText().toString());

        prefs.edit().putBoolean("block_specific", false).commit();
        a = open();
        assertTrue(a.exceptRadio.isChecked());
        assertEquals(View.VISIBLE, a.exceptLayout.getVisibility());
        assertEquals(View.GONE, a.specificLayout.getVisibility());

        // All five false: nothing checked, the layout's text stays; switches stored off; a service
        // flag without notification access leaves the radios disabled.
        prefs.edit().putBoolean("block_except", false).putBoolean("block_in", false).putBoolean("block_ou", false)
                .putBoolean("block_just_voice_new", false).putBoolean("block_just_video_new", false)
                .putBoolean("enable_service_business", true).commit();
        a = open();
        for (View r : Arrays.asList(a.everyoneRadio, a.contactsRadio, a.unknownRadio, a.specificRadio, a.exceptRadio))
            assertFalse(((android.widget.Checkable) r).isChecked());
        assertEquals(a.getString(R.string.result_default), a.resultText.getText().toString());
        assertFalse(a.incomingSwitch.isChecked() || a.outgoingSwitch.isChecked());
        assertFalse(a.voiceCallSwitch.isChecked() || a.videoCallSwitch.isChecked());
        assertTrue(a.businessServiceSwitch.isChecked());
        assertFalse(a.contactsRadio.isEnabled());

        // With access granted, the same stored business flag enables the radios and shows the
        // all-calls layout.
        grant();
        a = open();
        assertTrue(a.contactsRadio.isEnabled());
        assertEquals(View.VISIBLE, a.allCallsLayout.getVisibility());
    }

    @Test
    public void serviceSwitchesAskForAccessAndCheckAgain() {
        ActivityNew a = open();
        // Without access, the click opens the settings screen with request code 1 and leaves both
        // the switch and its key off.
        a.serviceSwitch.performClick();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, req.intent.getAction());
        assertEquals(1, req.requestCode);
        assertFalse(a.serviceSwitch.isChecked());
        assertFalse(prefs.getBoolean("enable_service", false));
        // Back without access: stays off.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.serviceSwitch.isChecked() || a.everyoneRadio.isEnabled());

        // The business switch asks with request code 2.
        a.businessServiceSwitch.performClick();
        IntentForResult req2 = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, req2.requestCode);
        assertFalse(a.businessServiceSwitch.isChecked());

        grant();
        // The request code is checked, not the result code: once access exists, even a cancelled
        // result turns each switch on and stores its key.
        a.onActivityResult(1, Activity.RESULT_CANCELED, null);
        a.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertTrue(a.serviceSwitch.isChecked() && a.businessServiceSwitch.isChecked());
        assertTrue(prefs.getBoolean("enable_service", false) && prefs.getBoolean("enable_service_business", false));
        assertTrue(a.everyoneRadio.isEnabled() && a.exceptRadio.isEnabled());
        assertEquals(View.VISIBLE, a.allCallsLayout.getVisibility());

        // One service off: the other keeps the radios enabled; both off: disabled.
        a.serviceSwitch.performClick();
        assertFalse(prefs.getBoolean("enable_service", true));
        assertTrue(a.everyoneRadio.isEnabled());
        a.businessServiceSwitch.performClick();
        assertFalse(prefs.getBoolean("enable_service_business", true));
        assertFalse(a.everyoneRadio.isEnabled() || a.unknownRadio.isEnabled());
        assertEquals(View.INVISIBLE, a.allCallsLayout.getVisibility());
        // With access a switch stores at once, no settings screen.
        a.businessServiceSwitch.performClick();
        assertTrue(prefs.getBoolean("enable_service_business", false));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void directionAndKindSwitchesStoreAndTryTheAd() {
        ActivityNew a = open();
        // An interstitial is held first so the click on the incoming switch can show it.
        loadAd(a);
        a.incomingSwitch.performClick();
        // Turning the switch off stores false at once; the ad is shown only after the looper runs.
        assertFalse(prefs.getBoolean("block_in", true));
        idle();
        assertTrue(AdManager.adShown);
        // The interstitial reference is still set after it has been shown.
        assertNotNull(AdManager.interstitialAd);
        a.outgoingSwitch.performClick();
        a.voiceCallSwitch.performClick();
        a.videoCallSwitch.performClick();
        assertFalse(prefs.getBoolean("block_ou", true));
        assertFalse(prefs.getBoolean("block_just_voice_new", true));
        assertFalse(prefs.getBoolean("block_just_video_new", true));
        // A second click on the incoming switch stores true again.
        a.incomingSwitch.performClick();
        assertTrue(prefs.getBoolean("block_in", false));
    }

    @Test
    public void modeRadiosWriteAllKeysAndClearTheOtherGroup() {
        // Access plus the stored service flag enable the radios so they can be clicked.
        grant();
        prefs.edit().putBoolean("enable_service", true).commit();
        ActivityNew a = open();
        // One click writes all five mode keys, not only the chosen one.
        a.contactsRadio.performClick();
        assertMode("block_contacts");
        assertFalse(a.everyoneRadio.isChecked());
        assertEquals("Only your contacts calls will be blocked.", a.resultText.getText().toString());

        a.specificRadio.performClick();
        assertMode("block_specific");
        // Checking specific leaves none of contacts, everyone or unknown checked and shows the
        // black list layout.
        assertFalse(a.contactsRadio.isChecked() || a.everyoneRadio.isChecked() || a.unknownRadio.isChecked());
        assertEquals(View.VISIBLE, a.specificLayout.getVisibility());
        assertEquals("Only black list calls will be blocked.", a.resultText.getText().toString());

        a.exceptRadio.performClick();
        assertMode("block_except");
        assertFalse(a.specificRadio.isChecked());
        // Switching to except hides the black list layout and shows the white list one.
        assertEquals(View.GONE, a.specificLayout.getVisibility());
        assertEquals(View.VISIBLE, a.exceptLayout.getVisibility());
        assertEquals("All calls will be blocked, Except your white list.", a.resultText.getText().toString());

        a.unknownRadio.performClick();
        assertMode("block_unknown");
        assertFalse(a.exceptRadio.isChecked() || a.specificRadio.isChecked());
        assertEquals(View.GONE, a.exceptLayout.getVisibility());
        assertEquals("Only unknown calls will be blocked.", a.resultText.getText().toString());

        a.everyoneRadio.performClick();
        assertMode("block_every_one");
        // The choice survives a restart of the screen.
        a.unknownRadio.performClick();
        ActivityNew b = open();
        assertTrue(b.unknownRadio.isChecked());
        assertFalse(b.everyoneRadio.isChecked());
    }

    @Test
    public void listButtonsOpenListsAfterHeldAd() {
        ActivityNew a = open();
        // With no interstitial held, the black list button opens AppListContacts at once with type
        // 0.
        a.findViewById(R.id.bt_spec_view).performClick();
        Intent i = next(a);
        assertEquals(AppListContacts.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("type", -1));
        a.findViewById(R.id.bt_except_view).performClick();
        assertEquals(1, next(a).getIntExtra("type", -1));

        // With an interstitial held and not yet shown, the click starts nothing until the looper
        // runs; then the white list opens with type 1.
        loadAd(a);
        a.findViewById(R.id.bt_except_view).performClick();
        assertNull(next(a));
        idle();
        i = next(a);
        assertEquals(AppListContacts.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", -1));
    }

    @Test
    public void menuItems() {
        ActivityNew a = open();
        // Restarting the service first asks in a dialog, then opens the notification listener
        // settings with request code 4, pointing at the SerNoti component through the fragment
        // args key.
        shadowOf(a).clickMenuItem(R.id.menu_restart_service);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4, req.requestCode);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, req.intent.getAction());
        assertEquals("com.ixberel.blockcall/com.ixberel.blockcall.SerNoti",
                req.intent.getStringExtra(":settings:fragment_args_key"));
        // Clears the queued intents so the next() calls below see only the menu's own intents.
        shadowOf(a).clearNextStartedActivities();

        shadowOf(a).clickMenuItem(R.id.menu_schedule);
        assertEquals(AppSchedule.class.getName(), next(a).getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.menu_call_log);
        assertEquals(AppCallLog.class.getName(), next(a).getComponent().getClassName());

        // Like the list buttons, the call log entry waits for a held interstitial before it opens.
        loadAd(a);
        shadowOf(a).clickMenuItem(R.id.menu_call_log);
        assertNull(next(a));
        idle();
        assertEquals(AppCallLog.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void permissionResultsOpenPickerWhoseResultsAreStored() {
        ActivityNew a = open();
        String[] perm = {"android.permission.READ_CONTACTS"};
        // -1 is PERMISSION_DENIED: a toast asks the user to allow the permission and no picker
        // opens.
        a.onRequestPermissionsResult(1, perm, new int[]{-1});
        assertEquals("Please allow the permission to add contacts", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // An empty grant array, as a cancelled request gives, must not throw.
        a.onRequestPermissionsResult(1, perm, new int[0]);

        // Permission code 1 opens the picker with request code 5 and fills blocked_list; code 2
        // uses request code 6 and unblocked_list.
        String[][] expect = {{"blocked_list", "5"}, {"unblocked_list", "6"}};
        for (int code = 1; code <= 2; code++) {
            a.onRequestPermissionsResult(code, perm, new int[]{0});
            IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(ContactPickerActivity.class.getName(), req.intent.getComponent().getClassName());
            assertEquals(expect[code - 1][1], "" + req.requestCode);
            // The picker's result carries two items under extra_result_selection, and each becomes
            // one row in pick order.
            ArrayList<l6.a_2> picked = new ArrayList<>(Arrays.asList(new l6.a_2("7", "Ann"), new l6.a_2("9", "Bob")));
            shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
            Cursor c = new CallBlockDatabase(a).getReadableDatabase().rawQuery(
                    "select title, id_contacts, number, is_group, is_business from " + expect[code - 1][0] + " order by id", null);
            assertEquals(2, c.getCount());
            c.moveToFirst();
            // A picked row keeps the given id and title, with number null, is_group 0 and
            // is_business -1.
            assertEquals("Ann|7|null|0|-1", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getInt(3) + "|" + c.getInt(4));
            c.moveToNext();
            assertEquals("Bob", c.getString(0));
            c.close();
        }
    }

    @Test
    public void gggRunsWhenLookupsFindNothing() {
        // The host has no contacts provider (a device's answers an empty cursor): an empty one stands in.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] sa, String o) { return new MatrixCursor(new String[]{"_id"}); }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] sa) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] sa) { return 0; }
        });
        ActivityNew a = open();
        // When the contact lookups find nothing, ggg with the result text view starts one
        // ACTION_CALL intent with bare tel: data, starts no second activity and leaves the screen
        // open.
        a.ggg(a.resultText);
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:", call.getDataString());
        assertNull(next(a));
        assertFalse(a.isFinishing());
    }
}
