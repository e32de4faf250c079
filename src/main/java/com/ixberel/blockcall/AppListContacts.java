/*
 * Shows and edits one of two stored call lists: the blacklist in the blocked_list table when the
 * intent extra "type" is 0, otherwise the whitelist in unblocked_list. The field listType holds
 * that choice for the whole screen, and every add path writes one row to the matching table and
 * then calls reloadList, which reads the table again and rebuilds the RecyclerView. Three floating
 * buttons add a picked contact, a WhatsApp group name or an unsaved number. Picking contacts first
 * needs READ_CONTACTS: a denied check asks for it with request code 1 or 2, and
 * onRequestPermissionsResult turns that into the picker's request code 5 or 6, which
 * onActivityResult uses to pick the table. The options menu can empty the current table by
 * dropping and recreating it.
 */
package com.ixberel.blockcall;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.CallBlockDatabase;
import app.ads.ContactsAdapter;
import model.BlockedEntry;
import l6.a_2;
import l6.b_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Rows in both tables use the same columns: title, id_contacts, number, is_group and is_business.
 * The insert paths here mark a row's kind by these values: a picked contact stores its id in
 * id_contacts, a group has is_group 1, and an unsaved number has id_contacts "unsaved" with the
 * number itself kept in title.
 */
public class AppListContacts extends AppCompatActivity {

    public TextView noDataView;
    /**
     * Starts empty and is replaced, not filled, by onCreate and reloadList, so any reference to
     * the old list taken by an earlier adapter is not updated.
     */
    public ArrayList<BlockedEntry> entries = new ArrayList<BlockedEntry>();

    public ContactsAdapter adapter;

    public RecyclerView recyclerView;

    public CallBlockDatabase dbHelper;

    public AdManager adHelper;

    public FloatingActionButton blockContactButton, blockGroupButton, blockUnsavedButton;

    /**
     * 0 selects the blacklist and any other value the whitelist for the title and the loaded data,
     * but the three add buttons act only on 0 or 1, so taps do nothing for other values.
     */
    public int listType = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_list_contacts);

        adHelper = new AdManager();

        getSharedPreferences("sharedPreferenceApplic", MODE_PRIVATE);

        //stat Interstitial Ads if not show or not available
        if(AdManager.interstitialAd == null && AdManager.loadState == 2){
            try {
                adHelper.loadInterstitial(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            //start NativeAds
            AdManager.loadSmallNativeAd(this);
        }catch (Exception e){}

        dbHelper = new CallBlockDatabase(this);

        //get list type from intent
        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent that has no extras, so callers must always put at
        // least one extra; a missing "type" key falls back to 0, the blacklist.
        listType = extras.getInt("type",0);

        if(listType == 0){
            getSupportActionBar().setTitle("Blacklist");
            entries = dbHelper.getBlockedContacts();
        }
        else{
            getSupportActionBar().setTitle("Whitelist");
            entries = dbHelper.getUnblockedContacts();
        }

        //style actionBar
        adHelper.styleActionBar(this);

        // reverse order of the stored list
        Collections.reverse(entries);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ContactsAdapter(AppListContacts.this, entries, dbHelper, listType);

        noDataView = findViewById(R.id.textViewNoData);
        recyclerView = findViewById(R.id.recyclerView1);

        // The null check lets a helper that returns null show the empty-state text instead of the
        // list; Collections.reverse above would already have thrown on null, though.
        if (entries != null && entries.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        // vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        FloatingActionMenu actionMenu = findViewById(R.id.float_page_menu);
        actionMenu.setClosedOnTouchOutside(true);

        blockContactButton = findViewById(R.id.float_block_contact);
        blockGroupButton = findViewById(R.id.float_block_group);
        blockUnsavedButton = findViewById(R.id.float_block_unsaved_number);

        blockContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches do the same thing with different codes: 1 or 5 for the blacklist,
                // 2 or 6 for the whitelist. From Android M on, a missing READ_CONTACTS grant stops
                // here and waits for onRequestPermissionsResult; older versions grant at install
                // time and go straight to the picker.
                if(listType == 0){
                    // At return from permission popup onRequestPermissionsResult called
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions( new String[]{Manifest.permission.READ_CONTACTS}, 1);
                            return;
                        }
                    }

                    launchContactPicker(5);
                }
                else if(listType == 1){
                    // At return from permission popup onRequestPermissionsResult called
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions( new String[]{Manifest.permission.READ_CONTACTS}, 2);
                            return;
                        }
                    }

                    launchContactPicker(6);
                }

            }
        });

        blockGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group dialog has no title for the blacklist, while the whitelist version
                // below sets one; apart from that and the target table, the two branches match.
                if(listType == 0){
                    final EditText input = new EditText(AppListContacts.this);
                    input.setHint("case sensitive");
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(15, 15, 15, 15);
                    input.setLayoutParams(lp);
                    input.requestFocus();

                    AlertDialog.Builder builder = new AlertDialog.Builder(AppListContacts.this)
                            .setMessage("Write WhatsApp group name with emoji if founded.")
                            .setCancelable(false)
                            .setView(input)
                            .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    // Empty text stores nothing and only marks the field with an
                                    // error. Any non-empty text is stored exactly as typed, with
                                    // emoji and letter case kept, because the hint tells the user
                                    // that names are case sensitive.
                                    if (input != null && input.getText().length() != 0) {
                                        //add a group to db
                                        String title = input.getText().toString();
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        if (db != null) {
                                            try {
                                                ContentValues values = new ContentValues();
                                                values.put("title", title);
                                                // The string "null" is stored as text here, not as
                                                // SQL NULL, in both id_contacts and number; code
                                                // that reads group rows must test for that string.
                                                values.put("id_contacts", "null");
                                                values.put("number", "null");
                                                values.put("is_group", 1);
                                                values.put("is_business", -1);
                                                db.insert("blocked_list", null, values);
                                            } catch (Exception e) {
                                            } finally {
                                                // The database is closed in finally so it is
                                                // released even when the insert throws, and the
                                                // exception is dropped, so a failed insert just
                                                // means no new row shows up after reloadList.
                                                db.close();
                                            }
                                        }
                                        // The literal 0 rebuilds the blacklist view, which matches
                                        // this branch because it only runs when listType is 0.
                                        reloadList(0);

                                    }
                                    else{
                                        input.setError("Can't add empty");
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if(listType == 1){
                       final EditText input = new EditText(AppListContacts.this);
                    input.setHint("case sensitive");
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(15, 15, 15, 15);
                    input.setLayoutParams(lp);
                    input.requestFocus();

                    AlertDialog.Builder builder = new AlertDialog.Builder(AppListContacts.this)
                            .setTitle("Add group to Unblocked list")
                            .setMessage("Write WhatsApp group name with emoji if founded.")
                            .setCancelable(false)
                            .setView(input)
                            .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    if (input != null && input.getText().length() != 0) {
                                        //add a group to db
                                        String title = input.getText().toString();
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        if (db != null) {
                                            try {
                                                ContentValues values = new ContentValues();
                                                values.put("title", title);
                                                values.put("id_contacts", "null");
                                                values.put("number", "null");
                                                values.put("is_group", 1);
                                                values.put("is_business", -1);
                                                // Same row shape as a blacklist group, but written
                                                // to unblocked_list, and reloadList(1) then shows
                                                // the whitelist.
                                                db.insert("unblocked_list", null, values);
                                            } catch (Exception e) {
                                            } finally {
                                                db.close();
                                            }
                                        }
                                        reloadList(1);

                                    }
                                    else{
                                        input.setError("Can't add empty");
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        blockUnsavedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listType == 0){
                    final EditText input = new EditText(AppListContacts.this);
                    input.setHint("example:+157254444");
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(15, 15, 15, 15);
                    input.setLayoutParams(lp);
                    // TYPE_CLASS_PHONE only brings up the phone keypad; the text is stored as
                    // typed, with no check of its format or country code.
                    input.setInputType(InputType.TYPE_CLASS_PHONE);
                    input.requestFocus();

                    AlertDialog.Builder builder = new AlertDialog.Builder(AppListContacts.this)
                            .setMessage("Write unsaved number with country code.")
                            .setCancelable(false)
                            .setView(input)
                            .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    if (input != null && input.getText().length() != 0) {
                                        //add a number to db
                                        String title = input.getText().toString();
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        if (db != null) {
                                            try {
                                                ContentValues values = new ContentValues();
                                                values.put("title", title);
                                                // "unsaved" in id_contacts marks a number that has
                                                // no contact entry; the number itself goes into
                                                // title while the number column holds the text
                                                // "null".
                                                values.put("id_contacts", "unsaved");
                                                values.put("number", "null");
                                                values.put("is_group", 0);
                                                values.put("is_business", -1);
                                                db.insert("blocked_list", null, values);
                                            } catch (Exception e) {
                                            } finally {
                                                db.close();
                                            }
                                        }
                                        reloadList(0);

                                    }
                                    else{
                                        input.setError("Can't add empty");
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if(listType == 1){
                      final EditText input = new EditText(AppListContacts.this);
                    input.setHint("example:+157254444");
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(15, 15, 15, 15);
                    input.setLayoutParams(lp);
                    input.setInputType(InputType.TYPE_CLASS_PHONE);
                    input.requestFocus();

                    AlertDialog.Builder builder = new AlertDialog.Builder(AppListContacts.this)
                            .setTitle("Add unsaved number to Unblocked list")
                            .setMessage("Write unsaved number with country code.")
                            .setCancelable(false)
                            .setView(input)
                            .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    if (input != null && input.getText().length() != 0) {
                                        //add a number to db
                                        String title = input.getText().toString();
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        if (db != null) {
                                            try {
                                                ContentValues values = new ContentValues();
                                                values.put("title", title);
                                                // Same unsaved-number row as the blacklist branch,
                                                // written to unblocked_list instead.
                                                values.put("id_contacts", "unsaved");
                                                values.put("number", "null");
                                                values.put("is_group", 0);
                                                values.put("is_business", -1);
                                                db.insert("unblocked_list", null, values);
                                            } catch (Exception e) {
                                            } finally {
                                                db.close();
                                            }
                                        }
                                        reloadList(1);
                                    }
                                    else{
                                        input.setError("Can't add empty");
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_app_list_contacts, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow enabled in onCreate arrives as android.R.id.home and simply closes this
        // activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        else if (id == R.id.menu_delete_all)  {
            // setCancelable(false) means the confirmation can only be closed with one of its two
            // buttons, not with back or an outside tap.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("Remove all ?")
                    .setCancelable(false)
                    .setPositiveButton("remove", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // recreate the table empty
                                if (listType == 0) {
                                    // Empties the table by dropping it and running a CREATE with
                                    // the same columns as the inserts above use, so rows added
                                    // later still fit; if this schema changes, every insert in
                                    // this class must change with it.
                                    dbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS blocked_list");
                                    dbHelper.getWritableDatabase().execSQL("create table blocked_list"
                                            + "(id integer primary key autoincrement,"
                                            + "id_contacts text, title text, number text, is_group int, is_business int)");
                                } else {
                                    dbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS unblocked_list");
                                    dbHelper.getWritableDatabase().execSQL("create table unblocked_list"
                                            + "(id integer primary key autoincrement,"
                                            + "id_contacts text, title text, number text, is_group int, is_business int)");
                                }
                                // Only the views are switched to the empty state; entries and the
                                // adapter keep the old rows until the next reloadList.
                                noDataView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 5 comes from a blacklist picker launch and code 6 from a whitelist one; any other
        // request code is ignored here after the super call.
        if (requestCode == 5) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                // Получаем список выделенных контактов
                ArrayList<a_2> selectedContacts =
                        data.getParcelableArrayListExtra("extra_result_selection");

                // Each picked item becomes its own row, with .j stored as title and .i as
                // id_contacts. The database is opened and closed once per item, and after the loop
                // one reloadList call shows all new rows. An empty selection adds nothing but
                // still reloads.
                for (int i = 0; i < selectedContacts.size(); i++) {
                    String title = selectedContacts.get(i).j;
                    String contactId = selectedContacts.get(i).i;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db != null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("title", title);
                            values.put("id_contacts", contactId);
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
                reloadList(0);

            } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
                // Выбор был отменён пользователем
                System.out.println("User closed the picker without selecting items.");
            }
        }
        else if (requestCode == 6) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                // Получаем список выделенных контактов
                ArrayList<a_2> selectedContacts =
                        data.getParcelableArrayListExtra("extra_result_selection");

                // Same per-item insert as code 5, but into unblocked_list, followed by
                // reloadList(1).
                for (int i = 0; i < selectedContacts.size(); i++) {
                    String title = selectedContacts.get(i).j;
                    String contactId = selectedContacts.get(i).i;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db != null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("title", title);
                            values.put("id_contacts", contactId);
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
                reloadList(1);

            } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
                // Выбор был отменён пользователем
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }

    // permission for accessing contacts
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Maps the permission request codes from the add-contact button to picker codes: 1 opens
        // the picker with 5 (blacklist) and 2 with 6 (whitelist). A denial shows a toast and
        // leaves the screen unchanged.
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        // If grantResults comes back empty, reading index 0 throws, and the empty catch makes the
        // callback do nothing.
        try {
            switch (requestCode) {
                case 1:
                    if (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) {
                        launchContactPicker(5);
                        return;
                    }
                    else{
                        Toast.makeText(this, "Please allow the permission to add contacts", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) {
                        launchContactPicker(6);
                        return;
                    }
                    else{
                        Toast.makeText(this, "Please allow the permission to add contacts", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }


        }catch (Exception e){}
    }

    /**
     * These three lifecycle overrides only call through to the superclass and add no behaviour of
     * their own.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }



    /**
     * Sets up the contact picker with this activity, the app's picker style and colours, a title
     * and the platform fade animations, then starts it with requestCode. Callers pass 5 for the
     * blacklist and 6 for the whitelist, the only codes that onActivityResult handles.
     */
    public final void launchContactPicker(int requestCode) {
        b_2 contactPicker = new b_2(this);

        contactPicker.j = R.style.MyCustomPickerTheme;
        contactPicker.s = ContextCompat.getColor(this, R.color.colorTitle);
        contactPicker.t = false;
        contactPicker.u = true;
        contactPicker.v = 0;
        contactPicker.m = ContextCompat.getColor(this, R.color.colorPrimary);
        contactPicker.k = ContextCompat.getColor(this, R.color.colorPrimary);
        contactPicker.l = Color.WHITE;
        contactPicker.y = "Select Contacts";
        contactPicker.w = 0;
        contactPicker.r = 3;

        // Анимации
        Integer openAnim = android.R.anim.fade_in;
        Integer closeAnim = android.R.anim.fade_out;

        contactPicker.n = openAnim;
        contactPicker.o = closeAnim;
        contactPicker.p = openAnim;
        contactPicker.q = closeAnim;

        // result arrives in onActivityResult with this request code
        contactPicker.a(requestCode);
    }

    /**
     * type picks the table on its own, apart from listType: 0 loads the blacklist and anything
     * else the whitelist. It is also handed to the new adapter. Callers in this class pass the
     * same value as the current listType, so the screen never switches lists.
     */
    public final void reloadList(int type){

        if(type == 0){
            entries = dbHelper.getBlockedContacts();
        }
        else{
            entries = dbHelper.getUnblockedContacts();
        }

        // reverse order of the stored list
        Collections.reverse(entries);

        // A fresh adapter is built on the new list each time instead of notifying the old one, so
        // the RecyclerView shows the rows just read from the database.
        adapter = new ContactsAdapter(AppListContacts.this, entries, dbHelper, type);

        // Looking up the views again gives the same objects as in onCreate, since the layout is
        // set only once.
        noDataView = findViewById(R.id.textViewNoData);
        recyclerView = findViewById(R.id.recyclerView1);

        if (entries != null && entries.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        // vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
