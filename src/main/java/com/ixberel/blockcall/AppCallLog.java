/*
 * Screen that lists the rows of the call_log table in reverse query order and lets the user wipe
 * the table. onCreate sets up the layout and action bar and triggers interstitial and small native
 * ad loads through AdManager's static state. It then reads every row into a CallRecord, reverses
 * the list and hands it, with the database helper, to CallLogAdapter. When the list is empty, the
 * RecyclerView is hidden and the no-data text is shown. The options menu's delete-all item asks
 * for confirmation in a dialog, then drops and recreates call_log.
 */
package com.ixberel.blockcall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.CallBlockDatabase;
import app.ads.CallLogAdapter;
import model.CallRecord;

import java.util.ArrayList;
import java.util.Collections;

public class AppCallLog extends AppCompatActivity {
    public ArrayList<CallRecord> callLogs = new ArrayList();
    public CallLogAdapter adapter;
    public TextView emptyView;
    public RecyclerView callLogList;
    public CallBlockDatabase dbHelper;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_call_log);

        adManager = new AdManager();

        AdManager.styleActionBar(this);

        getSharedPreferences("sharedPreferenceApplic", MODE_PRIVATE);

        // An interstitial load is attempted only when none is held and AdManager.loadState is 2;
        // any exception is printed and the screen carries on.
        if (AdManager.interstitialAd == null && AdManager.loadState == 2) {
            try {
                AdManager.loadInterstitial(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {

            AdManager.loadSmallNativeAd(this);
        } catch (Exception e) {
            // The native ad is optional
        }

        dbHelper = new CallBlockDatabase(this);
        ArrayList<CallRecord> records = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // Columns are read by position, so the column order in the create statement used by
        // delete-all (id, title, time, is_group, is_business) must match the CallRecord
        // constructor arguments.
        Cursor cursor = readableDatabase.rawQuery("select * from call_log", null);
        try {
            // moveToFirst returns false for an empty table, which leaves records empty and the
            // no-data text shown later.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String title = cursor.getString(1);
                    long time = cursor.getLong(2);
                    int isGroup = cursor.getInt(3);
                    int isBusiness = cursor.getInt(4);
                    records.add(new CallRecord(id, title, time, isGroup, isBusiness));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // A failed read leaves the list with what was read so far
        } finally {
            // The database is closed whether or not the read succeeded.
            readableDatabase.close();
        }
        callLogs = records;
        // Reverses in place; for example, rows returned as ids 1, 2, 3 display as 3, 2, 1.
        Collections.reverse(callLogs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new CallLogAdapter(this, callLogs, dbHelper);
        emptyView = findViewById(R.id.textViewNoData);
        callLogList = findViewById(R.id.recyclerView1);

        // Exactly one of the list and the no-data text is made visible, chosen by whether any row
        // was read.
        if (callLogs != null && callLogs.size() > 0) {
            callLogList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            callLogList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        callLogList.setLayoutManager(llm);
        callLogList.setItemAnimator(new DefaultItemAnimator());
        callLogList.setAdapter(adapter);
    }

   
    @Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_app_list_contacts, menu);
		return true;
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
	    // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
	    if (itemId == android.R.id.home) {
	        finish();
	        return true;
	    } else if (itemId == R.id.menu_delete_all) {
	        // With setCancelable(false), the dialog closes only through one of its two buttons.
	        new AlertDialog.Builder(this).setMessage("Remove all ?").setCancelable(false).setPositiveButton("remove", new DialogInterface.OnClickListener() {
		        @Override
		        public final void onClick(DialogInterface dialog, int which) {
		            try {
		                // Empties the table by dropping it and recreating it with the same schema
		                // the row reads in onCreate expect.
		                dbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS call_log");
		                
                        dbHelper.getWritableDatabase().execSQL("create table call_log(id integer primary key autoincrement, title text,time long, is_group int, is_business int)");
                        
		                emptyView.setVisibility(View.VISIBLE);
		                callLogList.setVisibility(View.GONE);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        }
		    }).setNegativeButton("cancel", new CancelClickListener()).show();
	        return true;
	    }
	     // Any other menu item falls through to the default handling.
	     return super.onOptionsItemSelected(item);
	}

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


}
