/*
 * Contract for checkable children of RadioImageGroup, which attaches its CheckedStateTracker
 * through these methods and detaches it when a child is removed.
 */
package com.rallevo.imageradiobutton;

import android.view.View;
import android.widget.Checkable;

public interface RadioCheckable extends Checkable {
    void addCheckedStateListener(RadioImageGroup.CheckedStateTracker listener);

    void removeCheckedStateListener(RadioImageGroup.CheckedStateTracker listener);

    interface OnCheckedStateListener {
        void onCheckedStateChanged(View view);
    }
}
