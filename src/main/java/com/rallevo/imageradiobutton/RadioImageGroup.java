package com.rallevo.imageradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixberel.blockcall.R;

import java.util.HashMap;

/**
 * <p>This class is used to create a multiple-exclusion scope for a set of "radio" item views.
 * Use {@link RadioImageGroup.OnCheckedChangeListener} to listen for changes in radio selection</p>
 */
public final class RadioImageGroup extends LinearLayout {
    public int checkedId;
    public OnCheckedChangeListener onCheckedChangeListener;
    public PassThroughHierarchyChangeListener passThroughListener;
    public boolean checkingInternally;
    public final HashMap<Integer, View> childrenById;
    /**
     * Tracks checked state changes on children.
     */
    public CheckedStateTracker checkedStateTracker;

    /**
     * Class constructor using a context with a custom attribute set
     *
     * @param context Context the view runs in
     * @param attrs   AttributeSet holding the id of the initially checked view
     */
    public RadioImageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedId = View.NO_ID;
        childrenById = new HashMap();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RadioImageGroup);

        try {
            checkedId = ta.getResourceId(R.styleable.RadioImageGroup_checkedButton, View.NO_ID);
        } finally {
            ta.recycle();
        }

        setOrientation(HORIZONTAL);
        checkedStateTracker = new CheckedStateTracker();
        this.passThroughListener = new PassThroughHierarchyChangeListener();
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if(checkedId != View.NO_ID) {
            checkingInternally = true;
            setCheckedStateForView(checkedId, true);
            checkingInternally = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        this.passThroughListener.listener = listener;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof RadioCheckable) {
            RadioCheckable radioButton = (RadioCheckable) child;
            if(radioButton.isChecked()) {
                checkingInternally = true;
                if(checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                checkingInternally = false;
                if(child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                setCheckedId(child.getId());
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Sets checked state of the view with the given id, caching the looked up view.
     */
    public final void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = childrenById.get(viewId);
        if(checkedView == null) {
            checkedView = findViewById(viewId);
            if(checkedView != null) {
                childrenById.put(viewId, checkedView);
            }
        }
        if(checkedView != null && checkedView instanceof RadioCheckable) {
            ((RadioCheckable) checkedView).setChecked(checked);
        }
    }

    public final void setCheckedId(int id) {
        checkedId = id;
        if(onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(checkedId);
        }
    }

    public final OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param onCheckedChangeListener the callback to call on checked state change
     */
    public final void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * This listener will be invoked when the checked child radio button
     * in the radio group changes
     */
    public interface OnCheckedChangeListener {

        /**
         * <p>Callback method to be invoked when the checked radio button
         * changed in this group.</p>
         *
         * @param checkedView the unique id of the newly checked radio button
         */
        void onCheckedChanged(int checkedView);
    }

    /**
     * Pass-through listener.
     */
    public final class PassThroughHierarchyChangeListener implements OnHierarchyChangeListener {
        public OnHierarchyChangeListener listener;

        @Override
        public final void onChildViewAdded(View parent, View child) {
            if(parent == RadioImageGroup.this && child instanceof RadioCheckable) {
                int id = child.getId();
// generates an id if it's missing
                if(id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((RadioCheckable) child).addCheckedStateListener(checkedStateTracker);
                childrenById.put(id, child);
            }
            if(listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
            if(parent == RadioImageGroup.this && child instanceof RadioCheckable) {
                RadioCheckable checkableView = (RadioCheckable) child;
                checkableView.removeCheckedStateListener(checkedStateTracker);
            }
            childrenById.remove(child.getId());
            if(listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Tracks and propagates events from checked state listeners. It uses the
     * {@link #checkingInternally} attribute to prevent propagating events when
     * codes update the state.
     */
    public final class CheckedStateTracker implements RadioCheckable.OnCheckedStateListener {

        @Override
        public final void onCheckedStateChanged(View radioGroup) {
            if(checkingInternally) {
                return;
            }

            checkingInternally = true;
            if(checkedId != View.NO_ID) {
                setCheckedStateForView(checkedId, false);
            }
            checkingInternally = false;

            int id = radioGroup.getId();
            setCheckedId(id);
        }
    }
}
