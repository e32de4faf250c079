/*
 * Runs the app's start path in Robolectric and prints each screen's visible text: the splash
 * activity is set up and printed, the main looper is advanced four seconds so the splash's delayed
 * start fires, and the intent it started is used to build AppMain.
 */
package com.ixberel.blockcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a user would (README): App from the manifest, the launcher
 * activity, the splash's timers, then the screen it opens, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(AppSplash.class).setup().get();
        show(splash);
        // Idling runs the splash's posted work due within four seconds, which is expected to start
        // the next activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // getNextStartedActivity returns the intent the splash passed to startActivity; building
        // AppMain from it carries its extras over.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AppMain.class, next).setup().get();
        // AppMain can finish itself during setup; the toast it showed then gives the reason.
        if (screen.isFinishing()) {
            System.out.println("The installer check closed AppMain: " + ShadowToast.getTextOfLatestToast());
        } else {
            show(screen);
        }
    }

    static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped with all its children, and
     * any TextView subclass, buttons included, with non-empty text is printed.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
