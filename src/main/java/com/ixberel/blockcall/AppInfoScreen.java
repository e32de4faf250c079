package com.ixberel.blockcall;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

/**
 * A screen that only shows its layout under the styled action bar and closes from the home button.
 */
public abstract class AppInfoScreen extends AppCompatActivity {
    public final int layoutId;

    public AppInfoScreen(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        AdManager.styleActionBar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
