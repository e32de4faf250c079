/*
 * Launch screen that creates the call_log table on first launch, starts mobile ads initialization,
 * requests an interstitial and then chooses where to go. A launch whose intent carries
 * notification=true posts SplashShowAdTask or SplashAdRunnable, depending on whether an
 * interstitial is already held. A normal launch first queues a consent-info update, and both of
 * its listeners end by opening AppMain. The first-run flag lives in the sharedPreferenceAppBlock
 * file.
 */
package com.ixberel.blockcall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AdManager;
import app.ads.CallBlockDatabase;
import app.ads.SplashAdRunnable;
import app.ads.SplashShowAdTask;

import ads.c_2;
import ads.d_2;
import ads.e_2;

import preferences.PrefsUtil;
import f3.r2_2;
import f3.r_2;
import f3.s2_2;
import f3.t2_2;
import f3.u2_2;

import androidx.appcompat.app.AppCompatActivity;

import g4.a30;
import g4.kk;
import g4.rt;
import g4.s20;
import g4.ul;

import l4.d1_2;
import l4.h1_2;
import l4.i1_2;
import l4.n_2;
import l4.u_2;

public class AppSplash extends AppCompatActivity {
    
    /**
     * Fetched in onCreate; its d lock and e flag are set before the update request is queued.
     */
    public d1_2 consentInfo;


    public SharedPreferences prefs;
    public AdManager adManager;


    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.app_splash);


        prefs = getSharedPreferences("sharedPreferenceAppBlock", MODE_PRIVATE);
        // A missing key counts as a first launch, so a fresh install creates the table.
        boolean isOpenedFirstTime = prefs.getBoolean("create_table_first_time", true);

        if (isOpenedFirstTime) {
            CallBlockDatabase myDb = new CallBlockDatabase(this);
            SQLiteDatabase db = myDb.getWritableDatabase();

            if (db != null) {
                // IF NOT EXISTS makes the statement harmless when the table already exists.
                db.execSQL("create table IF NOT EXISTS " + "call_log" +
                        "(id integer primary key autoincrement, title text," +
                        "time long, is_group int, is_business int)");
            }
            myDb.close();
            // The flag is written only after the table step, so a crash before this point repeats
            // creation on the next launch.
            PrefsUtil.putBoolean(prefs, "create_table_first_time", false);
        }


        // Mobile ads initialization
        InitListener initListener = new InitListener();
        u2_2 adsSettings = u2_2.c();
        boolean startInit = false;
        // Under this lock only the caller that finds neither c nor d set claims initialization by
        // setting c. A caller that finds c set only queues its listener, and one that finds d set
        // calls b().
        synchronized (adsSettings.a) {
            if (adsSettings.c) {
                adsSettings.b.add(initListener);
            } else if (adsSettings.d) {
                adsSettings.b();
            } else {
                adsSettings.c = true;
                adsSettings.b.add(initListener);
                startInit = true;
            }
        }
        if (startInit) {
            // Setup runs outside the first lock, so callers taking that lock are not held up; a
            // RemoteException from the setup calls is logged and initialization continues.
            synchronized (adsSettings.e) {
                try {
                    adsSettings.a(this);
                    adsSettings.f.B0(new t2_2(adsSettings));
                    adsSettings.f.t1(new rt());
                } catch (RemoteException e) {
                    a30.h("MobileAdsSettingManager initialization failed", e);
                }
                kk.a(this);
                // Depending on two runtime flags, the last step runs on one of two background
                // executors or on this thread.
                if (ul.a.d() && (Boolean) r_2.d.c.a(kk.w9)) {
                    a30.b("Initializing on bg thread");
                    s20.a.execute(new r2_2(adsSettings, this));
                } else if (ul.b.d() && (Boolean) r_2.d.c.a(kk.w9)) {
                    s20.b.execute(new s2_2(adsSettings, this));
                } else {
                    a30.b("Initializing on calling thread");
                    adsSettings.e(this);
                }
            }
        }

        // hide the action bar
        getSupportActionBar().hide();


        adManager = new AdManager();


        try {
            // Loads only when no interstitial is held, so coming back to the splash does not
            // replace a ready ad.
            if (AdManager.interstitialAd == null) {
                adManager.loadInterstitial(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isFromNotification = false;
        try {
            // Any failure reading the extra leaves the flag false, which sends the launch down the
            // consent path.
            isFromNotification = getIntent().getBooleanExtra("notification", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isFromNotification) {
            // Without a held ad the splash waits 3000 ms before SplashShowAdTask; with one already
            // held it waits 500 ms and runs SplashAdRunnable.
            if (AdManager.interstitialAd == null) {
                AdManager.adShown = false;
                Handler handler = new Handler();
                try {
                    handler.postDelayed(new SplashShowAdTask(this), 3000);
                } catch (Exception e) {
                    // If posting throws, the call log opens directly so the user is not left on
                    // the splash.
                    Intent intent = new Intent(AppSplash.this, AppCallLog.class);
                    startActivity(intent);
                    this.finish();
                }

            } else {
                try {

                    new Handler().postDelayed(new SplashAdRunnable(this), 500);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {


            e_2.a_2 paramsBuilder = new e_2.a_2();


             paramsBuilder.a = false;

            e_2 params = new e_2(paramsBuilder);

            consentInfo = u_2.a(this).b();
            // A consent error still continues to AppMain, so a failed update does not leave the
            // app on the splash.
            d_2 errorListener = new d_2() {
                @Override
                public final void onError(n_2 error) {
                    startActivity(new Intent(AppSplash.this, AppMain.class));
                    finish();
                }
            };
            c_2 dismissListener = new c_2() {
                @Override
                public final void a() {
                    // No held ad means a 3000 ms wait through SplashToMainDelayTask; a held ad
                    // means AppMain opens at once, as it also does if posting fails.
                    if (AdManager.interstitialAd == null) {
                        Handler handler = new Handler();

                        try {
                            handler.postDelayed(new SplashToMainDelayTask(AppSplash.this), 3000);
                        } catch (Exception e) {
                            startActivity(new Intent(AppSplash.this, AppMain.class));
                            finish();
                        }

                    } else {
                        startActivity(new Intent(AppSplash.this, AppMain.class));
                        finish();
                    }

                    Log.w("ddddddd","======================");
                }
            };

            synchronized (consentInfo.d) {
                consentInfo.e = true;
            }
            i1_2 updateRequester = consentInfo.b;
            // The update runs on updateRequester's executor c, and both listeners are handed to
            // that request.
            updateRequester.c.execute(new h1_2(updateRequester, this, params, errorListener, dismissListener));
        }

    }


}
