/*
 * A compound widget for entering a whole-number quantity of at least 1, with increase and decrease
 * buttons and a label that switches between singular and plural case text. It is its own text
 * watcher, focus listener and editor-action listener for the inner EditText: each text change
 * refreshes the label and reports getQuantity, and losing focus or pressing Done rewrites the text
 * to a valid quantity. External focus and editor-action listeners run after that handling. An
 * input filter rejects edits leaving an unparsable, non-positive or leading-zero value, and text
 * and error border are saved and restored.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.parkstreet.R;

import app.common.EditTextUtils;
import androidx.core.content.ContextCompat;
import app.listener.QuantityClickListener;
import app.listener.QuantityRunnable;
import app.listener.TextInputHelper;
import app.ui.AttributeIds;
import app.usecase.UiHelper;
import app.util2.Logger;

/**
 * Get a quantity with info controls. Consists of a titled EditText and buttons to control the
 * quantity. Also get a type of unit of measurement.
 */
public class QuantityEditText extends ConstraintLayout implements TextWatcher,
        View.OnFocusChangeListener, TextView.OnEditorActionListener {

    public EditText quantityEditText;
    public TextView typeTextView;

    public TextView.OnEditorActionListener externalEditorActionListener;
    public OnFocusChangeListener externalFocusListener;
    public QuantityChangeListener quantityChangeListener;
    /**
     * Mirrors the last setErrorEnabled call so the border choice can be saved and restored.
     */
    private boolean errorEnabled;

    public QuantityEditText(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Setup styling for provided attributes from attributeSet.
        TypedArray styledAttributes = getContext()
                .obtainStyledAttributes(attributeSet, AttributeIds.QUATERNARY_ATTRS, 0, 0);
        // Attributes are read by position in AttributeIds.QUATERNARY_ATTRS; the finally block
        // recycles the TypedArray even if inflation or a lookup throws.
        try {
            inflate(getContext(), R.layout.view_quantity_handler, this);
            quantityEditText = findViewById(R.id.quantityTextField);
            typeTextView = findViewById(R.id.typeTextView);

            if (styledAttributes.hasValue(2)) {
                styledAttributes.getString(2);
            }

            if (styledAttributes.hasValue(3)) {
                int defaultColor = ContextCompat.getColor(getContext(), R.color.grayShade2);
                int labelColor = styledAttributes.getColor(3, defaultColor);
                typeTextView.setTextColor(labelColor);
            }

            if (styledAttributes.hasValue(4)) {
                int defaultSize = 12;
                // The fallback 12 is already in pixels and is applied with COMPLEX_UNIT_PX, so it
                // is not scaled by density.
                int labelSize = styledAttributes.getDimensionPixelSize(4, defaultSize);
                typeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
            }

            if (styledAttributes.hasValue(0)) {
                int defaultSize = 12;
                int textSize = styledAttributes.getDimensionPixelSize(0, defaultSize);
                quantityEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if (styledAttributes.hasValue(1)) {
                int defaultColor = ContextCompat.getColor(getContext(), R.color.grayShade2);
                int textColor = styledAttributes.getColor(1, defaultColor);
                quantityEditText.setTextColor(textColor);
            }
        } finally {
            styledAttributes.recycle();
        }

        // Setup the increase and decrease buttons.
        ImageButton decreaseButton = findViewById(R.id.decreaseButton);
        ImageButton increaseButton = findViewById(R.id.increaseButton);
        // Both buttons share QuantityClickListener, each given this widget and its own code.
        increaseButton.setOnClickListener(new QuantityClickListener(this, 0));
        decreaseButton.setOnClickListener(new QuantityClickListener(this, 1));
        // Setup quantity watcher and allow only positive values.
        quantityEditText.addTextChangedListener(this);
        quantityEditText.setOnFocusChangeListener(this);
        quantityEditText.setOnEditorActionListener(this);
        // setFilters replaces the field's whole filter array, so a later setFilters call drops
        // this range filter.
        setFilters(new InputFilter[]{new QuantityRangeFilter(1, Integer.MAX_VALUE)});
        String value = quantityEditText.getText().toString().trim();
        // Sets the label for the text the layout starts with; empty text parses as 0 and gives the
        // singular label.
        updateTypeLabel(value);
    }

    private int getValue() {
        int quantity = 0;
        // Empty or unparsable text is logged and leaves the result at 0.
        String value = TextInputHelper.getTrimmedText(quantityEditText);
        try {
            quantity = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return quantity;
    }

    public int getQuantity() {
        int quantity = getValue();
        // Only 0 is mapped, so an empty field reports 1 while any other parsed value is returned
        // as it is.
        return quantity == 0 ? 1 : quantity;
    }

    public Editable getText() {
        return quantityEditText.getText();
    }

    public void moveFocusToLabel() {
        quantityEditText.clearFocus();
        typeTextView.requestFocus();
    }

    public void setDrawableEnd(int resId) {
        // getCompoundDrawables returns left, top, right and bottom, so only slot 2, the right
        // side, is replaced.
        Drawable[] drawables = quantityEditText.getCompoundDrawables();
        quantityEditText.setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                getContext().getDrawable(resId),
                drawables[3]
        );
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        externalEditorActionListener = listener;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        quantityEditText.setEnabled(enabled);
        // Disabling also resets the border to gray.
        if (!enabled) {
            setErrorEnabled(false);
        }
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        int backgroundDrawable = enabled
                ? R.drawable.gray_with_red_border
                : R.drawable.gray_with_gray_border;
        quantityEditText.setBackground(getContext().getDrawable(backgroundDrawable));
    }

    public void setFilters(InputFilter[] filters) {
        quantityEditText.setFilters(filters);
    }

    public void setHint(String hint) {
        quantityEditText.setHint(hint);
    }

    public void setIMEIOption(int imeOptions) {
        quantityEditText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        quantityEditText.setInputType(inputType);
    }

    public void setLabel(String label) {
        typeTextView.setText(label);
    }

    /**
     * Overrides View's method: the listener is not attached to this layout but called from
     * onFocusChange for focus changes of the inner field.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        externalFocusListener = listener;
    }

    public void setType(String type) {
        String value = quantityEditText.getText().toString().trim();
        updateTypeLabel(value);
    }

    public final void updateTypeLabel(String value) {
        int quantity = 0;
        try {
            quantity = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only values above 1 get the plural string; 0, 1 and unparsable text get the singular,
        // e.g. "3" gives cases and "" gives case_.
        int resId = quantity > 1 ? R.string.cases : R.string.case_;
        String text = getContext().getString(resId);
        typeTextView.setText(text);
        Logger.debug(getClass().getSimpleName(), "[onQuantityValueChanged] quantity=".concat(String.valueOf(quantity)));
    }

    public static void decrement(QuantityEditText quantityEditText, View view) {
        // Works from getValue, not getQuantity, so an empty field counts as 0 and takes the first
        // branch.
        int currentQuantity = quantityEditText.getValue() - 1;
        // A result of 0 or less does not write the text here, e.g. "1" stays "1"; only the delayed
        // QuantityRunnable is posted.
        if (currentQuantity <= 0) {
            UiHelper.hideKeyboard(quantityEditText.getContext());
            quantityEditText.quantityEditText.postDelayed(new QuantityRunnable(quantityEditText, 1), 100L);
        } else {
            UiHelper.hideKeyboard(quantityEditText.getContext());
            // e.g. "5" becomes "4"; the cursor is then put at the end of the new text.
            quantityEditText.quantityEditText.setText(String.valueOf(currentQuantity));
            quantityEditText.quantityEditText.setSelection(quantityEditText.quantityEditText.getText().toString().length());
            quantityEditText.quantityEditText.postDelayed(new QuantityRunnable(quantityEditText, 2), 100L);
        }
    }

    public static void increment(QuantityEditText quantityEditText, View view) {
        int currentQuantity = quantityEditText.getValue() + 1;
        // Integer.MAX_VALUE plus 1 overflows to a negative int, which is reset to 1.
        if (currentQuantity < 0) {
            currentQuantity = 1;
        }
        UiHelper.hideKeyboard(quantityEditText.getContext());
        quantityEditText.quantityEditText.setText(String.valueOf(currentQuantity));
        quantityEditText.quantityEditText.setSelection(quantityEditText.quantityEditText.getText().toString().length());
        quantityEditText.quantityEditText.postDelayed(new QuantityRunnable(quantityEditText, 3), 100L);
    }

    /**
     * Replace the text with the current quantity, which falls back to 1 when the input
     * is empty or not a positive number.
     */
    public final void applyQuantity() {
        // Writing the text runs onTextChanged again, so the label and the quantity listener see
        // the corrected value.
        quantityEditText.setText(String.valueOf(getQuantity()));
        quantityEditText.setSelection(quantityEditText.getText().toString().length());
        quantityEditText.postDelayed(new QuantityRunnable(this, 0), 100L);
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done applies a valid quantity first; the external listener then decides whether the
        // action is consumed, and without one false leaves the default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyQuantity();
        }
        if (externalEditorActionListener != null) {
            return externalEditorActionListener.onEditorAction(textView, actionId, keyEvent);
        }
        return false;
    }

    /**
     * Apply a valid quantity when the field loses focus, then notify the external focus listener.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        // This also runs when moveFocusToLabel clears the field's focus.
        if (!hasFocus) {
            applyQuantity();
        }

        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(view, hasFocus);
        }
    }

    /**
     * Handle orientation change or app state restoration.
     */
    public void onRestoreInstanceState(Parcelable savedState) {
        // Any other state type came from a plain view save and is passed up unchanged.
        if (savedState instanceof QuantitySavedState) {
            QuantitySavedState state = (QuantitySavedState) savedState;
            super.onRestoreInstanceState(state.getSuperState());
            // The saved flag brings back the red or gray border.
            setErrorEnabled(state.errorEnabled);
            // Setting the text goes through the filter and the text watcher, so the label is
            // recomputed from it.
            quantityEditText.setText(state.text);
        } else {
            super.onRestoreInstanceState(savedState);
        }
    }

    /**
     * Handle orientation change or app state saving.
     */
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        QuantitySavedState state = new QuantitySavedState(parcelable);
        // Only the text and the error flag are filled; the label comes back from the text on
        // restore.
        state.text = quantityEditText.getText().toString();
        state.errorEnabled = errorEnabled;
        return state;
    }

    public void onTextChanged(final CharSequence value, int start, int count, int after) {
        // This runs on every change, including setText calls made by this class. Clearing the
        // field reports 1, because getQuantity maps 0 to 1.
        String text = value.toString().trim();
        updateTypeLabel(text);
        if (quantityChangeListener != null) {
            quantityChangeListener.onQuantityChanged(getQuantity());
        }
    }

    public void setQuantityChangeListener(
            QuantityChangeListener quantityChangeListener) {
        this.quantityChangeListener = quantityChangeListener;
    }

    public void setText(String value) {
        quantityEditText.setText(value);
        // Unlike writing the inner field directly, this also puts the cursor at the end.
        EditTextUtils.setCursorToEnd(quantityEditText);
    }

    // Don't implement.
    public void afterTextChanged(Editable value) {

    }

    // Don't implement.
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Accept only input that results in a quantity of at least 1.
     */
    public class QuantityRangeFilter implements InputFilter {

        public QuantityRangeFilter(int rangeStart, int rangEnd) {
        }

        /**
         * Judges the text the edit would produce. "-", text past the int range (e.g.
         * "2147483647" + "1"), any value below 1 (e.g. "0") and a leading zero are rejected by
         * returning the replaced part of the old text. Returning null keeps the input; an empty
         * result is allowed.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int value;
            // Splices the new characters into the old text, e.g. dest "12" with "5" typed at
            // position 2 gives "125".
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                // Deleting everything is allowed so the value can be retyped; getQuantity then
                // reports 1.
                return null;
            }
            try {
                value = Integer.parseInt(result);
            } catch (NumberFormatException nfe) {
                // Returning the replaced span undoes the edit; for an insertion dstart equals
                // dend, so the span is empty and nothing is inserted.
                return dest.subSequence(dstart, dend);
            }

            // Keep the input only if the resulting value is within range and has no leading zero.
            return checkRange(value) && !result.startsWith("0") ? null : dest.subSequence(dstart, dend);
        }

        private boolean checkRange(int value) {
            // The upper bound always holds for an int, so only value >= 1 decides.
            return value >= 1 && value <= Integer.MAX_VALUE;
        }
    }

    public interface QuantityChangeListener {
        void onQuantityChanged(int quantity);
    }

    /**
     * Recreate the previous view state.
     */
    public static class QuantitySavedState extends BaseSavedState {

        /**
         * Android finds this field by name to rebuild the state from a parcel.
         */
        public static final Creator<QuantitySavedState> CREATOR = new Creator() {

            public QuantitySavedState createFromParcel(Parcel parcel) {
                return new QuantitySavedState(parcel);
            }

            public QuantitySavedState[] newArray(int size) {
                return new QuantitySavedState[size];
            }
        };

        public boolean errorEnabled;
        public String label;
        public String text;

        public QuantitySavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out as errorEnabled, label, text, and the parcel constructor must read
            // them back in the same order.
            super.writeToParcel(dest, flags);
            // The flag is written as 1 or 0 and read back with readInt, where any value above 0
            // counts as true.
            dest.writeInt(errorEnabled ? 1 : 0);
            dest.writeString(label);
            dest.writeString(text);
        }

        private QuantitySavedState(Parcel savedState) {
            super(savedState);
            errorEnabled = savedState.readInt() > 0;
            label = savedState.readString();
            text = savedState.readString();
        }
    }
}
