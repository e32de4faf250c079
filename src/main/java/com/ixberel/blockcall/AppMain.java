/*
 * Main screen: on create it applies the saved dark-mode flag, inflates the layout, requests a Play
 * review flow, runs AppChecker and switches the SerNoti listener component off and on again. Its
 * two buttons open the call log or ActivityNew, and hand the intent to an ad callback instead when
 * AdManager holds an interstitial. The menu opens the disclaimer, the Play listing or a share
 * sheet. The dark switch stores is_dark in the sharedPreferenceApplic file and restarts through
 * AppSplash. AdManager's static fields are the state this screen shares with the splash screen.
 */
package com.ixberel.blockcall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.MainActivityAdCallback;

import check.AppChecker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.view.ReviewRequestListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Arrays;

public class AppMain extends AppCompatActivity {

    public AdManager adManager;
    public AppChecker appChecker;

    public ReviewManager reviewManager;
    /**
     * Same sharedPreferenceApplic file as the dark-mode read in onCreate, kept so the menu switch
     * can show the stored flag.
     */
    public SharedPreferences prefs;


    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Night mode is chosen before setContentView so the layout inflates with the stored theme;
        // a missing is_dark key means light mode.
        SharedPreferences getPrefs = getSharedPreferences("sharedPreferenceApplic", Context.MODE_PRIVATE);
        boolean isDarkModeOn = getPrefs.getBoolean("is_dark", false);

        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.app_main);
        appChecker = new AppChecker();
        adManager = new AdManager();

        AdManager.styleActionBar(this);
        prefs = getSharedPreferences(
                "sharedPreferenceApplic", Context.MODE_PRIVATE);


        try {
            // Any exception while setting up the review flow is only printed, so startup continues
            // without it.
            reviewManager = ReviewManagerFactory.create(this.getApplicationContext());
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ArrayList<String> validInstallers = new ArrayList<>(
                    Arrays.asList("com.android.vending", "com.google.android.feedback",
                            "com.google.android"));
            String appStore = this.getPackageManager().getInstallerPackageName(this.getPackageName());

            try {
                // Check failures are printed and do not stop the activity from starting.
                appChecker.runCheck(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        PackageManager packageManager = this.getPackageManager();
        // Disabling and at once re-enabling the SerNoti listener component is the usual way to
        // make the system rebind a notification listener; DONT_KILL_APP keeps this process running
        // through both calls.
        packageManager.setComponentEnabledSetting(new ComponentName(this, SerNoti.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(this, SerNoti.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();
        // Only the disclaimer branch returns true; the rate and share branches start their intent
        // and then fall through to super.onOptionsItemSelected.
        if (itemId == R.id.menu_disclaimer) {
            Intent intent = new Intent(AppMain.this, AppDisclaimer.class);
            startActivity(intent);
            return true;
        }

          else if (itemId == R.id.menu_rate) {
            // If no app can open the Play web link, startActivity throws and the user only sees a
            // toast.
            try {
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(AppMain.this, "please try later", Toast.LENGTH_LONG).show();
            }
        }


         else if
          (itemId == R.id.menu_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // NEW_DOCUMENT lets the chosen share target open as its own entry in recents.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String sAux = "Hello there am using  application its pretty. Try it https://play.google.com/store/apps/details?id=";
            sAux = sAux + this.getPackageName();

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(sendIntent);
        }

        return super.onOptionsItemSelected(item);
    }


    public void callLogs(View view) {

        // adShown is cleared on every tap, whether or not an ad is held.
        AdManager.adShown = false;
        // With no interstitial loaded the call log opens at once; otherwise the intent is not
        // started here but passed inside a MainActivityAdCallback to the ad object.
        if (AdManager.interstitialAd == null) {
            Intent intent = new Intent(AppMain.this, AppCallLog.class);
            startActivity(intent);
        } else {
            Intent intent;
            intent = new Intent(AppMain.this, AppCallLog.class);

            AdManager.interstitialAd.e(AppMain.this);
            AdManager.interstitialAd.c(new MainActivityAdCallback(
                    this,
                    intent));
        }
    }


    public void go(View view) {

        AdManager.adShown = false;

        // Same routing as callLogs, with ActivityNew as the target.
        if (AdManager.interstitialAd == null) {

            Intent intent = new Intent(AppMain.this, ActivityNew.class);
            startActivity(intent);

        } else {

            Intent intent;
            intent = new Intent(AppMain.this, ActivityNew.class);


            AdManager.interstitialAd.e(AppMain.this);
            AdManager.interstitialAd.c(new MainActivityAdCallback(
                    this,
                    intent));

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_main, menu);

        MenuItem dark = menu.findItem(R.id.myswitch);
        // The switch sits inside the action view of the myswitch item, so it can only be found
        // after the menu is inflated.
        Switch Switch1 = dark.getActionView().findViewById(R.id.Switch1);
        // The checked state is set before the listener is attached, so syncing it to the stored
        // flag does not trigger the restart below.
        if ((prefs.getBoolean("is_dark", false))) {
            Switch1.setChecked(true);
        } else {
            Switch1.setChecked(false);
        }

        Switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


                // Each branch writes is_dark, then restarts through AppSplash with NEW_TASK and
                // CLEAR_TOP and finishes this screen, so the next onCreate reads the new flag
                // before inflating.
                if (isChecked) {
                    SharedPreferences getPrefs = getSharedPreferences(
                            "sharedPreferenceApplic", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = getPrefs.edit();

                    editor.putBoolean("is_dark", true);
                    // apply updates the in-memory preferences at once, so the restarted activity
                    // reads the new value even while the disk write is pending.
                    editor.apply();

                    try {
                        Intent splash = new Intent(AppMain.this,
                                AppSplash.class);
                        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(splash);
                            finish();
                        } catch (Exception e) {
                            // restart failures are ignored
                        }

                    } catch (Exception e) {
                        // restart failures are ignored
                    }
                } else {
                    SharedPreferences getPrefs = getSharedPreferences(
                            "sharedPreferenceApplic", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = getPrefs.edit();

                    editor.putBoolean("is_dark", false);
                    editor.apply();

                    try {
                        Intent splash = new Intent(AppMain.this,
                                AppSplash.class);
                        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(splash);
                        finish();


                    } catch (Exception e) {
                        // restart failures are ignored
                    }
                }
            }
        });
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Loading is retried only when no interstitial is held and loadState equals 2; any other
        // loadState leaves it alone.
        if (AdManager.interstitialAd == null &&
                AdManager.loadState == 2) {
            try {
                adManager.loadInterstitial(AppMain.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
