/*
 * Finds RadioButtons at any depth by walking child ViewGroups, and gives each one the same inner
 * listener. When a button turns checked, check(id) walks the tree again, checks exactly the
 * buttons with that id and unchecks the rest. It then stores the id and tells the listener if the
 * id changed.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit at any depth inside it (in rows, cards...): checking one
 * unchecks the others, and the listener hears the id of the button checked.
 */
public class RadioGroupPlus extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPlus group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    /**
     * True while check() is setting buttons, so the changes it makes don't call check() again.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking events are ignored; only a button becoming checked drives the group.
            if (!updating && isChecked) {
                check(button.getId());
            }
        }
    };

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attach(this);
    }

    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /** Checks the button with this id and unchecks every other one; the listener hears a change. */
    public void check(int id) {
        // Attaching again here also reaches buttons added after inflation.
        attach(this);
        updating = true;
        setChecked(this, id);
        updating = false;
        // Checking the id already stored re-applies the button states but reports nothing. An id
        // that matches no button unchecks them all and is still stored and reported.
        if (id != checkedId) {
            checkedId = id;
            if (listener != null) {
                listener.onCheckedChanged(this, id);
            }
        }
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }
}
