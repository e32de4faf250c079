package listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.ads.NewActivityAdCallback;

import com.ixberel.blockcall.ActivityNew;
import com.ixberel.blockcall.AppListContacts;

/**
 * Opens AppListContacts with the given list type (0 black list, 1 white list). With mode 1 a held,
 * not yet shown interstitial comes first and the list opens when it closes (NewActivityAdCallback).
 */
public class ListButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityNew activity;
    public final int listType;

    public ListButtonClickListener(int mode, ActivityNew activity, int listType) {
        this.mode = mode;
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(activity, AppListContacts.class);
            intent.putExtra("type", listType);

            if (mode == 1 && AdManager.interstitialAd != null && !AdManager.adShown) {
                AdManager.interstitialAd.e(activity);
                AdManager.interstitialAd.c(new NewActivityAdCallback(activity, intent));
                return;
            }

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
