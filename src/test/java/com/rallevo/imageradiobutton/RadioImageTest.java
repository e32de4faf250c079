/*
 * Exercises RadioImageGroup and RadioImageButton through ActivityNew's real layout, using the
 * activity's radioGroup and radio fields. The first test clicks radios and checks that the group
 * keeps exactly one checked, records checkedId, ignores a click on the checked radio and tells its
 * listener once per real change. The second lets the check animation run out and compares card
 * background, text, icon tint, stroke colour and card elevation against the colour resources for
 * the checked and unchecked looks.
 */
package com.rallevo.imageradiobutton;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.ixberel.blockcall.ActivityNew;
import com.ixberel.blockcall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The radios as ActivityNew's layout holds them (Radio_group: everyone, contacts, unknown). */
@RunWith(RobolectricTestRunner.class)
public class RadioImageTest {

    @Test
    public void oneCheckedPerGroupListenerToldAndClickNeverUnchecks() {
        ActivityNew a = Robolectric.buildActivity(ActivityNew.class).setup().get();
        RadioImageGroup g = a.radioGroup;
        List<Integer> told = new ArrayList<>();
        // The listener is added after setup, so the restore that checks everyone happens before it
        // and is not recorded.
        g.setOnCheckedChangeListener(told::add);

        a.contactsRadio.performClick();
        assertTrue(a.contactsRadio.isChecked());
        assertFalse(a.everyoneRadio.isChecked() || a.unknownRadio.isChecked());
        assertEquals(R.id.Radio_contacts, g.checkedId);

        // A second click on the checked radio leaves it checked and, as the final list shows,
        // tells the listener nothing.
        a.contactsRadio.performClick();
        assertTrue(a.contactsRadio.isChecked());

        a.unknownRadio.performClick();
        assertFalse(a.contactsRadio.isChecked() || a.everyoneRadio.isChecked());
        assertTrue(a.unknownRadio.isChecked());
        assertEquals(R.id.Radio_unknown, g.checkedId);
        assertEquals(Arrays.asList(R.id.Radio_contacts, R.id.Radio_unknown), told);
    }

    @Test
    public void coloursAnimateToTheCheckedAndUncheckedLook() {
        ActivityNew a = Robolectric.buildActivity(ActivityNew.class).setup().get();
        a.contactsRadio.performClick();
        // Advancing the main looper one second lets the colour and elevation animations finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int checkedBg = ContextCompat.getColor(a, R.color.radioCheckedBackground);
        int uncheckedBg = ContextCompat.getColor(a, R.color.radioUncheckedBackground);
        int checkedText = ContextCompat.getColor(a, R.color.radioCheckedText);
        int uncheckedText = ContextCompat.getColor(a, R.color.radioUncheckedText);
        assertLook(a.contactsRadio, checkedBg, checkedText);
        // Checked cards rise to 6 dp and unchecked ones sit at 2 dp; the 0.01 delta absorbs float
        // rounding.
        assertEquals(a.contactsRadio.dp(6), a.contactsRadio.getCardElevation(), 0.01f);
        // everyone was checked by the screen's restore and now animates back.
        assertLook(a.everyoneRadio, uncheckedBg, uncheckedText);
        assertEquals(a.everyoneRadio.dp(2), a.everyoneRadio.getCardElevation(), 0.01f);
    }

    /**
     * The same text colour must appear on the label, the icon tint and the card stroke.
     */
    static void assertLook(RadioImageButton b, int background, int text) {
        assertEquals(background, b.getCardBackgroundColor().getDefaultColor());
        assertEquals(text, b.getTextView().getCurrentTextColor());
        assertEquals(text, ImageViewCompat.getImageTintList(b.getImageView()).getDefaultColor());
        assertEquals(text, b.getStrokeColorStateList().getDefaultColor());
    }
}
