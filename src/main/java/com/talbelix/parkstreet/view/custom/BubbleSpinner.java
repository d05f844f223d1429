/*
 * Wraps a spinner with a label and an error line, and checks its selection against validators
 * picked by a bit flag in the layout attributes. The constructor inflates a fixed layout, applies
 * prompt, prompt mode and label from SECONDARY_ATTRS, then registers itself as the spinner's
 * selection listener and attaches a SpinnerTouchListener built around this view. Selection events
 * reach the outside listener first; once an error is showing, every new selection re-validates, so
 * the error goes away as soon as a valid item is picked. Error state and prompt mode are kept
 * across configuration changes.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import app.listener.SpinnerTouchListener;
import app.ui.AttributeIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BubbleSpinner extends ConstraintLayout implements AdapterView.OnItemSelectedListener {
    public TextView labelView;
    public CustomSpinner spinner;
    public TextView errorView;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    /**
     * Checked in order by validate(), and the first failing validator's message is the one shown.
     */
    public List<SpinnerValidator> validators = new ArrayList<>();

    public BubbleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.SECONDARY_ATTRS, 0,
                0);
        try {
            inflate(getContext(), R.layout.view_bubble_spinner, this);
            labelView = findViewById(R.id.labelTextView);
            spinner = findViewById(R.id.spinner);
            errorView = findViewById(R.id.errorTextView);
            if (typedArray.hasValue(0)) {
                String prompt = typedArray.getString(0);
                spinner.setPrompt(prompt);
            }
            if (typedArray.hasValue(1)) {
                boolean hasPrompt = typedArray.getBoolean(1, false);
                spinner.setHasPrompt(hasPrompt);
            }
            if (typedArray.hasValue(2)) {
                String label = typedArray.getString(2);
                labelView.setText(label);
            }
            if (typedArray.hasValue(3)) {
                // Bit 1 marks the selection as mandatory
                int validationFlags = typedArray.getInt(3, 1);
                if ((validationFlags & 1) == 1) {
                    validators.add(new SpinnerSelectionValidator( getContext()));
                }
            }
        } finally {
            typedArray.recycle();
        }
        // Callers should use setOnItemSelectedListener on this view; setting a listener on the
        // spinner itself would replace this routing, and errors would no longer clear on
        // selection.
        spinner.setOnItemSelectedListener(this);
        spinner.setOnTouchListener(new SpinnerTouchListener(this));
    }

    /**
     * Returns the outside listener, not this view, which is what the spinner actually holds.
     */
    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return itemSelectedListener;
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    public static class SpinnerSelectionValidator implements SpinnerValidator {

        public WeakReference<Context> contextRef;

        public SpinnerSelectionValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public boolean isValidSelection(int selectedItemPosition) {
            // INVALID_POSITION is -1, the spinner's value when nothing is selected; any real
            // position, including 0, passes.
            return selectedItemPosition != AdapterView.INVALID_POSITION;
        }

        @Override
        public String getErrorMessage() {
            return contextRef != null ? contextRef.get().getString(R.string.msg_mandatory_field) : "Mandatory Field*";
        }
    }

    /**
     * Same first-failure rule as the text field, but there is no checked flag: with no validators
     * it returns true and leaves the error as it was.
     */
    public boolean validate() {
        boolean valid = true;
        SpinnerValidator[] validatorList = validators.toArray(new SpinnerValidator[validators.size()]);
        int selected = spinner.getSelectedItemPosition();
        for (SpinnerValidator validator : validatorList) {
            if (!validator.isValidSelection(selected)) {
                setErrorEnabled(true);
                setError(validator.getErrorMessage());
                valid = false;
                return valid;
            }
        }
        if (validatorList.length > 0) {
            setErrorEnabled(false);
        }
        return valid;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(parent, view, position, id);
        }
        // Re-checks only while an error is visible, so a fresh form shows nothing until validate()
        // is called, and a later valid pick hides the error.
        if (errorView.getVisibility() == VISIBLE) {
            validate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onNothingSelected(parent);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        // Error visibility is applied before the message, and both return whatever the current
        // selection is.
        super.onRestoreInstanceState(savedState.getSuperState());
        setErrorEnabled(savedState.errorVisible);
        setError(savedState.errorText);
        spinner.setHasPrompt(savedState.hasPrompt);
    }

    @Override public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.errorVisible = errorView.getVisibility() == VISIBLE;
        ss.errorText = errorView.getText().toString();
        // Reads the prompt mode straight from CustomSpinner's hasPrompt field.
        ss.hasPrompt = spinner.hasPrompt;
        return ss;
    }

    public BaseAdapter getAdapter() {
        // Casts, so an adapter set on the spinner that is not a BaseAdapter throws
        // ClassCastException here.
        return (BaseAdapter) spinner.getAdapter();
    }

    public void setAdapter(BaseAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        // Disabling hides any error and restores the normal dropdown background; enabling does not
        // bring the error back.
        if (!enabled) {
            setErrorEnabled(false);
        }
    }

    public void setError(int error) {
        setError(getResources().getString(error));
    }

    public void setError(String error) {
        errorView.setText(error);
    }

    public void setErrorEnabled(boolean enabled) {
        errorView.setVisibility(enabled ? VISIBLE : GONE);
        // Swaps the dropdown background to its error variant in step with the error line.
        spinner.setBackground(getContext().getDrawable(enabled ? R.drawable.ic_dropdown_bg_error : R.drawable.ic_dropdown_bg));
    }

    public void setHasPrompt(boolean hasPrompt) {
        spinner.setHasPrompt(hasPrompt);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setPrompt(String prompt) {
        spinner.setPrompt(prompt);
        // invalidate schedules a redraw, so the new prompt shows without waiting for another
        // change.
        spinner.invalidate();
    }

    public void setSelection(int position) {
        // A new position reaches onItemSelected, which forwards to the outside listener and
        // re-validates if an error is showing.
        spinner.setSelection(position, true);
    }

    public void setSpinnerLabel(String label) {
        labelView.setText(label);
    }

    public static class SavedState extends BaseSavedState {

        public boolean errorVisible;
        public String errorText;
        public int selectedPosition;
        public boolean hasPrompt;

        public SavedState(Parcelable state) {
            super(state);
        }

        /**
         * Must mirror writeToParcel's order: visibility, error text, position, prompt flag.
         */
        private SavedState(Parcel in) {
            super(in);
            errorVisible = in.readInt() > 0;
            errorText = in.readString();
            selectedPosition = in.readInt();
            hasPrompt = in.readInt() > 0;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(errorVisible ? 1 : 0);
            dest.writeString(errorText);
            dest.writeInt(selectedPosition);
            dest.writeInt(hasPrompt ? 1 : 0);
        }
    }

    public interface SpinnerValidator {

        /**
         * @return true, if the spinner selection is valid
         */
        boolean isValidSelection(int selectedItemPosition);
        /**
         * Takes no argument, so the message cannot vary with the selection.
         */
        String getErrorMessage();
    }
}
