/*
 * Shows and stores the call-blocking settings in the "sharedPreferenceAppBlock" preferences, then
 * writes each user change straight back to them. onCreate first restores every switch and radio
 * button from stored keys, and only then attaches the listeners. The two service switches control
 * the five mode radios: the radios are enabled only while either service flag is on and
 * permissionHelper reports the permission. onActivityResult applies that rule again when the
 * permission flow returns with code 1 or 2. Contacts picked through startContactPicker return with
 * code 5 or 6 and become rows in blocked_list or unblocked_list of CallBlockDatabase.
 */
package com.ixberel.blockcall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.rallevo.imageradiobutton.RadioImageButton;
import com.rallevo.imageradiobutton.RadioImageGroup;
import com.beardedhen.androidbootstrap.BootstrapButton;

import app.ads.AdManager;
import app.ads.CallBlockDatabase;
import ads.ITelephonyStub;
import app.ads.NewActivityAdCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import permissions.PermissionHelper;

import preferences.PrefsUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import listeners.ExceptViewClickListener;
import listeners.SpecificViewClickListener;

public class ActivityNew extends AppCompatActivity {

    /**
     * Created again in each onCreate; its interstitialAd and adShown fields are read by onResume,
     * the call-log menu item and showAdThenProceed to decide whether an interstitial is involved.
     */
    public AdManager adHelper;

    public SwitchCompat serviceSwitch, businessServiceSwitch, incomingSwitch,outgoingSwitch, voiceCallSwitch , videoCallSwitch;
    /**
     * radioGroup holds the everyone, contacts and unknown buttons and radioGroup2 holds specific
     * and except, so the two groups must clear each other to act as one five-way choice.
     */
    public RadioImageGroup radioGroup, radioGroup2;
    public RadioImageButton everyoneRadio, contactsRadio, unknownRadio, specificRadio, exceptRadio;
    public LinearLayout specificLayout, exceptLayout, allCallsLayout;
    public BootstrapButton exceptViewButton, specificViewButton;
    public CallBlockDatabase blockDbHelper;

    public TextView resultText;

    /**
     * Lowered only while one group's listener is clearing the other group, so a listener that
     * fires during that clearing skips its own clearing step and the two groups do not keep
     * clearing each other.
     */
    public boolean radioUpdating = true;

    /**
     * Holds every key this activity reads or writes; assigned in onCreate before any of it is
     * read, and no listener can run before that.
     */
    public SharedPreferences prefs ;

    public static final int DEFAULT_VALUE = 0;

    public PermissionHelper permissionHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // hasPermission and requestPermission on this helper decide every enable/disable of the
        // mode radios below.
        permissionHelper = new PermissionHelper();

        adHelper = new AdManager();

        adHelper.styleActionBar(this);

        prefs = getSharedPreferences("sharedPreferenceAppBlock", MODE_PRIVATE);

        blockDbHelper = new CallBlockDatabase(this);

        // Each ad load has its own catch, so a failure in either one still lets onCreate go on to
        // bind views and restore state.
        try {
            adHelper.loadSmallNativeAd(this);
        }catch (Exception e){}
        try {
            adHelper.loadNativeAd(this);
        }catch (Exception e){}

        serviceSwitch = findViewById(R.id.switch_service);
        businessServiceSwitch = findViewById(R.id.switch_service_business);
        videoCallSwitch = findViewById(R.id.switch_video_call);
        voiceCallSwitch = findViewById(R.id.switch_voice_call);
        incomingSwitch = findViewById(R.id.switch_incoming);
        outgoingSwitch = findViewById(R.id.switch_outgoing);
        radioGroup = findViewById(R.id.Radio_group);
        radioGroup2 = findViewById(R.id.Radio_group2);
        everyoneRadio = findViewById(R.id.Radio_every_one);
        contactsRadio = findViewById(R.id.Radio_contacts);
        unknownRadio = findViewById(R.id.Radio_unknown);
        specificRadio = findViewById(R.id.Radio_specific);
        exceptRadio = findViewById(R.id.Radio_except);
        specificLayout = findViewById(R.id.linear_specific_blocking);
        exceptLayout = findViewById(R.id.linear_except_blocking);
        allCallsLayout = findViewById(R.id.linear_all_linear);
        exceptViewButton = findViewById(R.id.bt_except_view);
        specificViewButton = findViewById(R.id.bt_spec_view);
        resultText = findViewById(R.id.text_result);


        prefs.getBoolean("block_every_one", true);
        prefs.getBoolean("block_contacts", false);
        prefs.getBoolean("block_unknown", false);

        // The default true means a fresh install shows both incoming and outgoing blocking
        // switched on.
        boolean incoming = prefs.getBoolean("block_in", true);

        if (incoming)
            incomingSwitch.setChecked(true);
        else
            incomingSwitch.setChecked(false);

        boolean outgoing = prefs.getBoolean("block_ou", true);

        if (outgoing)
            outgoingSwitch.setChecked(true);
        else
            outgoingSwitch.setChecked(false);

        // The first true key wins, and block_every_one defaults to true, so empty preferences
        // select "everyone". The radio listeners always write all five keys, for example after
        // choosing except the stored values are false, false, false, false, true, so only the last
        // branch matches and it also shows exceptLayout.
        if (prefs.getBoolean("block_every_one", true)) {
            String text = "All calls will be blocked.";
            everyoneRadio.setChecked(true);
            resultText.setText(text);
        }
        else if (prefs.getBoolean("block_contacts", true)) {
            String text = "Only your contacts calls will be blocked.";
            contactsRadio.setChecked(true);
            resultText.setText(text);
        }
        else if (prefs.getBoolean("block_unknown", true)) {
            String text = "Only unknown calls will be blocked.";
            unknownRadio.setChecked(true);
            resultText.setText(text);
        }
        else if (prefs.getBoolean("block_specific", true)) {
            String text = "Only black list calls will be blocked.";
            specificRadio.setChecked(true);
            // Only the specific and except modes reveal their list layout; every other branch
            // leaves both layouts as the XML defines them.
            specificLayout.setVisibility(View.VISIBLE);
            resultText.setText(text);
        }
        else if (prefs.getBoolean("block_except", true)) {
            String text = "All calls will be blocked, Except your white list.";
            exceptRadio.setChecked(true);
            exceptLayout.setVisibility(View.VISIBLE);
            resultText.setText(text);
        }

        boolean block_just_voice = prefs.getBoolean("block_just_voice_new", true);

        if (block_just_voice)
            voiceCallSwitch.setChecked(true);
        else
            voiceCallSwitch.setChecked(false);

        boolean block_just_video = prefs.getBoolean("block_just_video_new", true);

        if (block_just_video)
            videoCallSwitch.setChecked(true);
        else
            videoCallSwitch.setChecked(false);



        // These setChecked calls, like the others above, run before any listener is attached, so
        // restoring state writes nothing back and triggers no ad.
        if (prefs.getBoolean("enable_service", false))
            serviceSwitch.setChecked(true);
        else
            serviceSwitch.setChecked(false);

        if (prefs.getBoolean( "enable_service_business", false))
            businessServiceSwitch.setChecked(true);
        else
            businessServiceSwitch.setChecked(false);


        // Both conditions are needed: with enable_service stored true but the permission since
        // revoked, the radios are disabled and allCallsLayout is hidden. INVISIBLE keeps the
        // layout's space, so the screen does not shift when it reappears.
        if ((prefs.getBoolean("enable_service", false) || prefs.getBoolean("enable_service_business", false)) && permissionHelper.hasPermission(this)) {

            everyoneRadio.setEnabled(true);
            contactsRadio.setEnabled(true);
            unknownRadio.setEnabled(true);
            specificRadio.setEnabled(true);
            exceptRadio.setEnabled(true);
            allCallsLayout.setVisibility(View.VISIBLE);
        }
        else {
            everyoneRadio.setEnabled(false);
            contactsRadio.setEnabled(false);
            unknownRadio.setEnabled(false);
            specificRadio.setEnabled(false);
            exceptRadio.setEnabled(false);
            allCallsLayout.setVisibility(View.INVISIBLE);
        }

         // Listeners are attached only now, after restoring, so each later change in a switch
         // comes from the user or from an explicit setChecked in this class.
         incomingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // showAdThenProceed returns at once without waiting for the ad, so the preference
                // below is always written whether or not an ad appears. commit() writes
                // synchronously.
                showAdThenProceed();

                if (isChecked)
                    prefs.edit().putBoolean("block_in", true).commit();
                else
                    prefs.edit().putBoolean("block_in", false).commit();
            }
        });

         outgoingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showAdThenProceed();

                if (isChecked)
                    prefs.edit().putBoolean("block_ou", true).commit();
                else
                    prefs.edit().putBoolean("block_ou", false).commit();
            }
        });

        videoCallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showAdThenProceed();

                if (isChecked)
                    prefs.edit().putBoolean("block_just_video_new", true).commit();
                else
                    prefs.edit().putBoolean("block_just_video_new", false).commit();
            }
        });

        voiceCallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showAdThenProceed();

                if (isChecked)
                    prefs.edit().putBoolean("block_just_voice_new", true).commit();
                else
                    prefs.edit().putBoolean("block_just_voice_new", false).commit();

            }
        });


        serviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showAdThenProceed();

                // Turning the service on without the permission starts the request with code 1,
                // and onActivityResult finishes that flow.
                if (isChecked) {
                    if (permissionHelper.hasPermission(ActivityNew.this)) {
                        PrefsUtil.putBoolean(prefs, "enable_service", true);

                        everyoneRadio.setEnabled(true);
                        contactsRadio.setEnabled(true);
                        unknownRadio.setEnabled(true);
                        specificRadio.setEnabled(true);
                        exceptRadio.setEnabled(true);
                        allCallsLayout.setVisibility(View.VISIBLE);
                    } else {
                        permissionHelper.requestPermission(ActivityNew.this, 1);
                        // setChecked(false) fires this listener again with isChecked false, which
                        // stores enable_service as false and disables the radios unless the
                        // business service is still on.
                        serviceSwitch.setChecked(false);
                    }
                } else {
                    PrefsUtil.putBoolean(prefs, "enable_service", false);

                    // The radios stay enabled while the other service flag is still true; they are
                    // locked only when both services are off.
                    if (!prefs.getBoolean("enable_service_business", false)) {
                        everyoneRadio.setEnabled(false);
                        contactsRadio.setEnabled(false);
                        unknownRadio.setEnabled(false);
                        specificRadio.setEnabled(false);
                        exceptRadio.setEnabled(false);
                        allCallsLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        businessServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showAdThenProceed();

                if (isChecked) {
                    if (permissionHelper.hasPermission(ActivityNew.this)) {
                        PrefsUtil.putBoolean(prefs, "enable_service_business", true);

                        everyoneRadio.setEnabled(true);
                        contactsRadio.setEnabled(true);
                        unknownRadio.setEnabled(true);
                        specificRadio.setEnabled(true);
                        exceptRadio.setEnabled(true);
                        allCallsLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Code 2 sends the result to the business branch of onActivityResult,
                        // keeping it apart from the code 1 used by serviceSwitch.
                        permissionHelper.requestPermission(ActivityNew.this, 2);
                        // As with serviceSwitch, this re-enters the listener with isChecked false,
                        // which stores the business flag as false.
                        businessServiceSwitch.setChecked(false);
                    }
                } else {
                    PrefsUtil.putBoolean(prefs, "enable_service_business", false);

                    if (!prefs.getBoolean("enable_service", false)) {
                        everyoneRadio.setEnabled(false);
                        contactsRadio.setEnabled(false);
                        unknownRadio.setEnabled(false);
                        specificRadio.setEnabled(false);
                        exceptRadio.setEnabled(false);
                        allCallsLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioImageGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int viewId) {

                // Clear the selection in the other group
                if (viewId != View.NO_ID && radioUpdating) {
                    // The flag is lowered before the other group is touched, so that group's
                    // listener, if it fires, does not clear this group in return.
                    radioUpdating = false;
                    RadioImageGroup otherGroup = radioGroup2;
                    int checkedId = otherGroup.checkedId;
                    if (checkedId != View.NO_ID) {
                        // The view's checked state is cleared before checkedId is reset to NO_ID,
                        // so the old button no longer shows as selected.
                        otherGroup.setCheckedStateForView(checkedId, false);
                    }
                    otherGroup.setCheckedId(View.NO_ID);
                }

                // Reset on every call, including the NO_ID call made while the other group is
                // being cleared, so the next real selection clears again.
                radioUpdating = true;

                String text = "";

                // Every mode writes all five keys, so onCreate's first-true chain sees exactly one
                // true. Any other id, including View.NO_ID, returns before preferences or text change.
                if (viewId == R.id.Radio_every_one) {

                    PrefsUtil.putBoolean(prefs, "block_every_one", true);
                    PrefsUtil.putBoolean(prefs, "block_contacts", false);
                    PrefsUtil.putBoolean(prefs, "block_unknown", false);
                    PrefsUtil.putBoolean(prefs, "block_specific", false);
                    PrefsUtil.putBoolean(prefs, "block_except", false);

                    // These three modes use no contact list, so both list panels are hidden with
                    // GONE and give up their space.
                    specificLayout.setVisibility(View.GONE);
                    exceptLayout.setVisibility(View.GONE);

                    text = "All calls will be blocked.";

                }
                else if (viewId == R.id.Radio_contacts) {

                    PrefsUtil.putBoolean(prefs, "block_every_one", false);
                    PrefsUtil.putBoolean(prefs, "block_contacts", true);
                    PrefsUtil.putBoolean(prefs, "block_unknown", false);
                    PrefsUtil.putBoolean(prefs, "block_specific", false);
                    PrefsUtil.putBoolean(prefs, "block_except", false);

                    specificLayout.setVisibility(View.GONE);
                    exceptLayout.setVisibility(View.GONE);

                    text =  "Only your contacts calls will be blocked.";
                }
                else if (viewId == R.id.Radio_unknown) {

                    PrefsUtil.putBoolean(prefs, "block_every_one", false);
                    PrefsUtil.putBoolean(prefs, "block_contacts", false);
                    PrefsUtil.putBoolean(prefs, "block_unknown", true);
                    PrefsUtil.putBoolean(prefs, "block_specific", false);
                    PrefsUtil.putBoolean(prefs, "block_except", false);

                    specificLayout.setVisibility(View.GONE);
                    exceptLayout.setVisibility(View.GONE);

                    text = "Only unknown calls will be blocked.";
                }
                else
                    return;

                resultText.setText(text);
            }
        });


        radioGroup2.setOnCheckedChangeListener(new RadioImageGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int viewId) {

                // Clear the selection in the other group
                if (viewId != View.NO_ID && radioUpdating) {
                    // Mirrors the first group's listener: it clears radioGroup under the same
                    // flag, so a pick here removes any everyone, contacts or unknown selection.
                    radioUpdating = false;
                    RadioImageGroup otherGroup = radioGroup;
                    int checkedId = otherGroup.checkedId;
                    if (checkedId != View.NO_ID) {
                        otherGroup.setCheckedStateForView(checkedId, false);
                    }
                    otherGroup.setCheckedId(View.NO_ID);
                }

                radioUpdating = true;

                String text = "";

                // Like the first group, each branch writes all five keys with exactly one true,
                // and any other id returns before the preferences or the text change.
                if (viewId == R.id.Radio_specific) {

                    PrefsUtil.putBoolean(prefs, "block_every_one", false);
                    PrefsUtil.putBoolean(prefs, "block_contacts", false);
                    PrefsUtil.putBoolean(prefs, "block_unknown", false);
                    PrefsUtil.putBoolean(prefs, "block_specific", true);
                    PrefsUtil.putBoolean(prefs, "block_except", false);

                    // The specific mode shows its list panel, which holds the button that opens
                    // the blocked list, and hides the except panel.
                    specificLayout.setVisibility(View.VISIBLE);
                    exceptLayout.setVisibility(View.GONE);

                    text = "Only black list calls will be blocked.";
                }
                else if (viewId == R.id.Radio_except) {

                    PrefsUtil.putBoolean(prefs, "block_every_one", false);
                    PrefsUtil.putBoolean(prefs, "block_contacts", false);
                    PrefsUtil.putBoolean(prefs, "block_unknown", false);
                    PrefsUtil.putBoolean(prefs, "block_specific", false);
                    PrefsUtil.putBoolean(prefs, "block_except", true);

                    specificLayout.setVisibility(View.GONE);
                    exceptLayout.setVisibility(View.VISIBLE);
                    text = "All calls will be blocked, Except your white list.";
                }
                else
                    return;

                resultText.setText(text);

            }
        });


        specificViewButton.setOnClickListener(new SpecificViewClickListener(1, this));
        exceptViewButton.setOnClickListener(new ExceptViewClickListener(1, this));

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from serviceSwitch's permission request. resultCode is not read here; the
        // outcome rests only on hasPermission.
        if (requestCode == 1) {
            if (!permissionHelper.hasPermission(this))  {

                // If the switch was still checked, this fires its listener, which stores
                // enable_service as false.
                serviceSwitch.setChecked(false);

                // The radios stay usable while the business service is on, so only the service
                // switch is reset.
                if (prefs.getBoolean("enable_service_business", false))
                    return;
                else {
                    everyoneRadio.setEnabled(false);
                    contactsRadio.setEnabled(false);
                    unknownRadio.setEnabled(false);
                    specificRadio.setEnabled(false);
                    exceptRadio.setEnabled(false);
                    allCallsLayout.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // setChecked(true) below also fires the listener, which now passes the permission
            // check, stores the flag again and may show an interstitial.
            PrefsUtil.putBoolean(prefs, "enable_service", true);

            serviceSwitch.setChecked(true);
            everyoneRadio.setEnabled(true);
            contactsRadio.setEnabled(true);
            unknownRadio.setEnabled(true);
            specificRadio.setEnabled(true);
            exceptRadio.setEnabled(true);
            allCallsLayout.setVisibility(View.VISIBLE);
        }
        // Code 2 comes from businessServiceSwitch and mirrors the code 1 branch, with the two
        // service flags swapped.
        if (requestCode == 2){
            if (!permissionHelper.hasPermission(this))  {

                businessServiceSwitch.setChecked(false);

                if (prefs.getBoolean("enable_service", false))
                    return;
                else {
                    everyoneRadio.setEnabled(false);
                    contactsRadio.setEnabled(false);
                    unknownRadio.setEnabled(false);
                    specificRadio.setEnabled(false);
                    exceptRadio.setEnabled(false);
                    allCallsLayout.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            PrefsUtil.putBoolean(prefs, "enable_service_business", true);

            businessServiceSwitch.setChecked(true);
            everyoneRadio.setEnabled(true);
            contactsRadio.setEnabled(true);
            unknownRadio.setEnabled(true);
            specificRadio.setEnabled(true);
            exceptRadio.setEnabled(true);
            allCallsLayout.setVisibility(View.VISIBLE);
        }

        // Code 6 is the picker started when permission request 2 is granted; its picks go to
        // unblocked_list.
        if (requestCode == 6) {

            if (resultCode == Activity.RESULT_OK){
                // On RESULT_OK, data and its "extra_result_selection" list are used as given. Each
                // picked item's j and i values fill the title and id_contacts columns.
                List<l6.a_2> pickedContacts =  data.getParcelableArrayListExtra("extra_result_selection");
                for (int i=0; i<pickedContacts.size(); i++) {
                    // A writable database is opened and closed in finally for each contact. For
                    // three picks this gives three open, insert and close cycles and three rows. A
                    // failed insert is swallowed and the loop goes on.
                    SQLiteDatabase db = blockDbHelper.getWritableDatabase();
                    if (db != null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("title", pickedContacts.get(i).j);
                            values.put("id_contacts", pickedContacts.get(i).i);
                            // Stores the literal text "null", not SQL NULL, in number. Contact
                            // rows are identified by id_contacts instead, with is_group 0 and
                            // is_business -1.
                            values.put("number", "null");
                            values.put("is_group", 0);
                            values.put("is_business", -1);
                            db.insert("unblocked_list", null, values);
                        } catch (Exception e) {
                        } finally {
                            db.close();
                        }
                    }
                }
                // Returns once the rows are stored, so a cancelled result is the only case that
                // falls through to the message below.
                return;
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        }

        // Code 5 is the picker started when permission request 1 is granted. Its handling matches
        // code 6, except that rows go to blocked_list.
        if (requestCode == 5){

            if (resultCode == Activity.RESULT_OK){
                List<l6.a_2> pickedContacts =  data.getParcelableArrayListExtra("extra_result_selection");
                for (int i=0; i<pickedContacts.size(); i++) {
                    SQLiteDatabase db = blockDbHelper.getWritableDatabase();
                    if (db != null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("title", pickedContacts.get(i).j);
                            values.put("id_contacts", pickedContacts.get(i).i);
                            values.put("number", "null");
                            values.put("is_group", 0);
                            values.put("is_business", -1);
                            db.insert("blocked_list", null, values);
                        } catch (Exception e) {
                        } finally {
                            db.close();
                        }
                    }
                }
                return;
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }


    // Opens the contact picker; the picked contacts come back in onActivityResult with the given request code
    public final void startContactPicker(int request) {

        // All fields are set before a(request), the only call that receives the request code.
        l6.b_2 cpb = new l6.b_2(this);
        cpb.j = R.style.MyCustomPickerTheme;
        cpb.s = ContextCompat.getColor(this, R.color.colorTitle);
        cpb.t = false;
        cpb.u = true;
        cpb.v = 0;
        cpb.m = ContextCompat.getColor(this, R.color.colorPrimary);
        cpb.k = ContextCompat.getColor(this, R.color.colorPrimary);
        cpb.l = Color.WHITE;
        cpb.y = "Select Contacts";
        cpb.w = 0;
        cpb.r = 3;
        Integer animIn = android.R.anim.fade_in;
        Integer animOut = android.R.anim.fade_out;
        cpb.n = animIn;
        cpb.o = animOut;
        cpb.p = animIn;
        cpb.q = animOut;

        cpb.a(request);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 here come through the runtime-permission callback, not onActivityResult. A
        // grant on 1 opens the picker for blocked_list (5) and a grant on 2 opens it for
        // unblocked_list (6).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults makes grantResults[0] throw. The catch below swallows that, so
        // nothing happens and no toast appears.
        try {
            if (requestCode == 1) {

                boolean granted = true;

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startContactPicker(5);
                else
                    granted = false;

                // A denied permission only shows a toast; the picker is not opened and nothing is
                // stored.
                if (!granted) {
                    Toast.makeText(this, "Please allow the permission to add contacts", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (requestCode == 2) {

                boolean granted = true;

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startContactPicker(6);
                else
                    granted = false;

                if (!granted) {
                    Toast.makeText(this, "Please allow the permission to add contacts", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (Exception e) {}
    }


    public void ggg(View view) {
        ContentValues blockedValues = new ContentValues();
        blockedValues.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, blockedValues);
        }

        String displayName = "Sample Contact";

        ContentResolver resolver = getApplicationContext().getContentResolver();
        Cursor contactLookup = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.DISPLAY_NAME +" = '"+displayName+"'", null, null);

        if (contactLookup.moveToFirst()) {
            String id = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Contacts._ID));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id)));
            startActivity(intent);
        }

        contactLookup.close();

        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        String number = "";

        number = number.replace("-", "").replace(" ","");

        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel:" + number));

        startActivity(call);

        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> c = Class.forName(tm.getClass().getName());
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            ITelephonyStub telephonyService = (ITelephonyStub) m.invoke(tm); // Get the internal ITelephony object

            telephonyService.endCall(); // Ends call
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentResolver = getApplicationContext().getContentResolver();

        displayName = "Dddd";
        String singlePhoneNumber = null;
        List<String> allPhoneNumbers = new ArrayList<String>();
        try {
            Cursor phones = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.DISPLAY_NAME + " = '" + displayName + "'", null, null);
            if (phones.moveToFirst()) {
                String contactId = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor emails = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                while (emails.moveToNext()) {
                    allPhoneNumbers.add(emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                }
                emails.close();
            }
            phones.close();
        } catch (Exception e) {
        }
        if (allPhoneNumbers.size() == 1) {
            singlePhoneNumber = allPhoneNumbers.get(0);
        }

        if (allPhoneNumbers.size() == 0) {
            return;
        } else if (allPhoneNumbers.size() == 1) {
            number = singlePhoneNumber;
        } else {
            displayName = "Dddd";

            resolver = getApplicationContext().getContentResolver();
            contactLookup = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.DISPLAY_NAME +" = '"+displayName+"'", null, null);

            if (contactLookup.moveToFirst()) {
                String id = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = " + id,
                        null,
                        null);

                phones.moveToNext();
                number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phones.moveToPrevious();
                while (phones.moveToNext()) {
                    String phn =phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    int type = phones.
                            getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE){
                        number = phn;
                        break;
                    }
                }
                phones.close();
            }
            else {
                number = null;
            }
            contactLookup.close();
        }
        if (number == null)
            return;

        number = number.replace("-", "").replace(" ", "");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + number));
            startActivity(call);
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
        // A new interstitial is requested on each resume when none is held and loadState is 2. A
        // failed load is only printed, so the screen still resumes.
        if (adHelper.interstitialAd == null && adHelper.loadState==2)
        {
            try {
                adHelper.loadInterstitial(this);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Returning true below lets the inflated menu be displayed.
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home arrow enabled in onCreate closes this activity instead of going to a parent.
        if (id == android.R.id.home){
            finish();
            return true;
        }

        if (id == R.id.menu_restart_service){

            // setCancelable(false) means the dialog can be closed only through one of its two
            // buttons.
            new AlertDialog.Builder(this)
                    .setTitle("Stop Working?")
                    .setMessage("If the Block Calls stop working, Please press RESTART SERVICE button and then uncheck and check back the Block Calls in the Notification Access screen.")
                    .setCancelable(false)
                    .setIcon(R.drawable.baseline_notification_important_black_48dp)
                    .setPositiveButton("RESTART SERVICE",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                                        // These Settings extras carry this app's SerNoti component
                                        // name, pointing the notification-access screen at that
                                        // entry.
                                        final String fragArgKey = ":settings:fragment_args_key";
                                        final String showFragArgKey = ":settings:show_fragment_args";
                                        String serviceName = getPackageName() + "/" + SerNoti.class.getName();
                                        intent.putExtra(fragArgKey, serviceName);
                                        Bundle args = new Bundle();
                                        args.putString(fragArgKey, serviceName);
                                        intent.putExtra(showFragArgKey, args);
                                        startActivityForResult(intent, 4);
                                        Toast.makeText(ActivityNew.this,"uncheck and check back the Block Calls" , Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        // If building the detailed intent throws, the plain
                                        // notification-access screen is opened with the same
                                        // request code, 4.
                                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                                        startActivityForResult(intent, 4);
                                    }
                                }
                            })
                    .setNegativeButton("Cancel", new DismissListener()).show();
        }
        else if (id == R.id.menu_call_log){
            try {
                Intent inInternal = new Intent(this, AppCallLog.class);

                // While an interstitial is held and none has been shown, startActivity is skipped
                // here and the AppCallLog intent is handed to NewActivityAdCallback instead.
                if (adHelper.interstitialAd != null && !adHelper.adShown) {
                    adHelper.interstitialAd.e(this);
                    adHelper.interstitialAd.c(new NewActivityAdCallback(ActivityNew.this, inInternal));
                    // Returns early so the startActivity below does not also run.
                    return super.onOptionsItemSelected(item);
                }

                startActivity(inInternal);

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }


        else if (id == R.id.menu_schedule){
            try {
                Intent inInternal = new Intent(this, AppSchedule.class);
                // The schedule screen opens directly, with no ad check.
                startActivity(inInternal);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // Reached by every item except home and the ad path, and returns the superclass result
        // even for items handled above.
        return super.onOptionsItemSelected(item);
    }



    public final void showAdThenProceed() {

        // After the callback's l() has run once, adShown stays true for this adHelper in the shown
        // code, so later toggles return here without any ad work.
        if (adHelper.adShown)
            return;
        // No interstitial loaded means nothing is done; callers continue at once in every case.
        if (adHelper.interstitialAd == null)
            return;

        adHelper.interstitialAd.e(this);

        adHelper.interstitialAd.c(new androidx.activity.result.c_2() {
            @Override
            public void l() {
                // Marks the ad as shown before loading a fresh interstitial, so the first check
                // above stops any repeat.
                adHelper.adShown = true;
                try {
                    adHelper.loadInterstitial(ActivityNew.this);}
                catch (Exception e){
                    try{
                        e.printStackTrace();}catch (Exception ee){}
                }
            }

            @Override
            public void t(y2.a_2 adError) {
                // On t(), a new interstitial is loaded but adShown is left unchanged, so a later
                // toggle can try again.
                try {
                    adHelper.loadInterstitial(ActivityNew.this);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {}
                }
            }

            // w() and y() are left empty, so those callbacks change no state here.
            @Override
            public void w() { }

            @Override
            public void y() { }
        });
    }

}
