/*
 * Wraps an EditText with a label above it and an error line below it, and checks the text against
 * validators picked by bit flags in the layout attributes. The constructor inflates the layout,
 * applies the styled attributes, then registers this view as the field's text, focus and
 * editor-action listener, so every event passes through here before any outside listener. Checking
 * is lazy: nothing is validated until validate() first runs, and after that each edit or loss of
 * focus re-validates, except that an empty optional field just hides the error. Error visibility,
 * error text and field text are kept across configuration changes through SavedState.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.parkstreet.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.EditTextUtils;
import app.listener.EditorKeyListener;
import app.ui.AttributeIds;

public class BubbleEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    public static final int DEFAULT_FLAGS = 0;

    public TextView labelView;
    public EditText textField;
    public TextView errorView;
    /**
     * Checked in insertion order by validate(), and the first failing one supplies the message;
     * with flags 3 an empty field reports the mandatory message, never the email one.
     */
    public List<Validator> validators = new ArrayList<>();
    public CustomItemChangeListener customItemChangeListener;
    public View.OnFocusChangeListener focusChangeListener;
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * Stays false until validate() runs or setHasValidationPerformed(true) is called, and while
     * false, typing and blur never show an error.
     */
    public boolean validationPerformed = false;
    /**
     * When true, an empty field hides the error on edit or blur instead of being checked;
     * validate() itself ignores this flag and still runs every validator.
     */
    public boolean optional = false;

    public BubbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indexes read below are positions in AttributeIds.PRIMARY_ATTRS, not attribute ids,
        // and the array has to be recycled, hence the finally.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.PRIMARY_ATTRS, 0,
                0);
        try {
            // An alternative layout may be supplied through the attributes
            int layoutResId = R.layout.view_bubble_edittext;
            // Inflation must come before the findViewById calls, and a replacement layout has to
            // carry the labelTextView, textField and errorTextView ids or these fields end up
            // null.
            if (typedArray.hasValue(8)) {
                layoutResId = typedArray.getResourceId(8, layoutResId);
            }
            inflate(getContext(), layoutResId, this);
            labelView = findViewById(R.id.labelTextView);
            textField = findViewById(R.id.textField);
            errorView = findViewById(R.id.errorTextView);
            if (typedArray.hasValue(0)) {
                int inputType = typedArray.getInt(0, 0);
                textField.setInputType(inputType);
            }
            if (typedArray.hasValue(5)) {
                String hint = typedArray.getString(5);
                textField.setHint(hint);
            }
            if (typedArray.hasValue(7)) {
                String labelKey = typedArray.getString(7);
                labelView.setText(labelKey);
            }
            if (typedArray.hasValue(2)) {
                boolean allCaps = typedArray.getBoolean(2, false);
                if (allCaps) {
                    // Appends AllCaps after any filters the layout already set rather than
                    // replacing them; one existing length filter gives a two-element array with
                    // AllCaps last.
                    InputFilter[] filters = textField.getFilters();
                    InputFilter[] allCapsFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, allCapsFilters, 0, filters.length);
                    allCapsFilters[filters.length] = new InputFilter.AllCaps();
                    textField.setFilters(allCapsFilters);
                }
            }
            if (typedArray.hasValue(1)) {
                int iMEOption = typedArray.getInteger(1, 0);
                textField.setImeOptions(iMEOption);
            }
            if (typedArray.hasValue(3)) {
                // Puts the drawable in the right position only and sets no drawable on the other
                // three sides.
                int id = typedArray.getResourceId(3, 0);
                textField.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            }
            if (typedArray.hasValue(9)) {
                // Bit flags selecting the validators to apply
                int validationFlags = typedArray.getInt(9, 1);
                if ((validationFlags & 1) == 1) {
                    validators.add(new MandatoryValidator(getContext()));
                }
                if ((validationFlags & 2) == 2) {
                    validators.add(new EmailValidator(getContext()));
                }
                if ((validationFlags & 4) == 4) {
                    validators.add(new DigitsValidator(getContext()));
                }
                if ((validationFlags & 8) == 8) {
                    validators.add(new PercentageValidator(getContext()));
                }
                if ((validationFlags & 16) == 16) {
                    validators.add(new NumberValidator( getContext()));
                }
            }
            if (typedArray.hasValue(6)) {
                optional = typedArray.getBoolean(6, false);
            }
            // A non-editable field is shown like a dropdown
            if (typedArray.hasValue(4) && !typedArray.getBoolean(4, true)) {
                textField.setFocusable(false);
                textField.setTextIsSelectable(false);
                textField.setInputType(InputType.TYPE_NULL);
                textField.setOnKeyListener(EditorKeyListener.bubbleEditListener);
                if (!typedArray.hasValue(3)) {
                    textField.setBackgroundResource(R.drawable.ic_dropdown_bg);
                    textField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        } finally {
            typedArray.recycle();
        }
        // Outside code does not attach to the inner field directly; it goes through
        // customItemChangeListener, setOnFocusChangeListener and setEditorActionListener, which
        // these callbacks forward to.
        textField.addTextChangedListener(this);
        textField.setOnFocusChangeListener(this);
        textField.setOnEditorActionListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the first validate() edits never show errors; afterwards an empty optional field
        // hides the error and anything else re-runs the whole chain.
        if (validationPerformed) {
            if (optional && TextUtils.isEmpty(s)) {
                setErrorEnabled(false);
            } else {
                validate();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reports the whole text after every change, including text put in by setText or by state
        // restore.
        if (customItemChangeListener != null) {
            customItemChangeListener.onItemChanged(s.toString());
        }
    }

    public TextView getErrorTextView() {
        return errorView;
    }

    public Editable getText() {
        return textField.getText();
    }

    public EditText getTextInput() {
        return textField;
    }

    /**
     * Returns the field to the unchecked state, so later edits stop validating until validate()
     * runs again.
     */
    public void resetValidation() {
        validationPerformed = false;
        setErrorEnabled(false);
    }

    /**
     * Stops at the first failing validator and shows its message; with Mandatory and Email, empty
     * text fails Mandatory and Email is never asked. Marks the field as checked, so later edits
     * and blurs re-validate.
     */
    public boolean validate() {
        boolean valid = true;
        validationPerformed = true;
        // Iterates over a copy, so changing the list during a check does not throw
        // ConcurrentModificationException.
        Validator[] validatorList = validators.toArray(new Validator[validators.size()]);
        String text = textField.getText().toString();
        for (Validator validator : validatorList) {
            if (!validator.isValid(text)) {
                setErrorEnabled(true);
                setError(validator.getErrorMessage(text));
                valid = false;
                return valid;
            }
        }
        // Clears the error only when at least one validator ran, so with an empty list an error
        // set from outside stays visible and the result is true.
        if (validatorList.length > 0) {
            setErrorEnabled(false);
        }
        return valid;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false when no listener is set, which lets the field apply its default IME
        // action.
        if (editorActionListener != null) {
            return editorActionListener.onEditorAction(v, actionId, event);
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The outside listener is told first, before any re-check on blur.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }
        if (!hasFocus && validationPerformed) {
            // Unlike onTextChanged this trims, so an optional field holding only spaces hides the
            // error on blur, while on edit those spaces go to validate() and Mandatory passes
            // them.
            if (optional && TextUtils.isEmpty(textField.getText().toString().trim())) {
                setErrorEnabled(false);
            } else {
                validate();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not built by onSaveInstanceState goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setErrorEnabled(savedState.errorVisible);
        setError(savedState.errorText);
        // setText fires onTextChanged and afterTextChanged, so the change listener hears the
        // restored text, and if validationPerformed is already true the field re-validates and may
        // replace the restored error.
        textField.setText(savedState.text);
    }

    @Override public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        // Visibility and message are stored separately because setErrorEnabled and setError act on
        // their own; the label, validators and optional flag are not saved.
        ss.errorVisible = errorView.getVisibility() == VISIBLE;
        ss.errorText = errorView.getText().toString();
        ss.text = textField.getText().toString();
        return ss;
    }

    public void setDrawableEnd(int drawableEnd) {
        // Keeps the left, top and bottom drawables (indexes 0, 1 and 3) and replaces only the
        // right one.
        Drawable[] drawables = textField.getCompoundDrawables();
        textField.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getContext().getDrawable(drawableEnd), drawables[3]);
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
        // Disabling hides any error and restores the gray border; enabling does not bring the
        // error back.
        if (!enabled) {
            setErrorEnabled(false);
        }
    }

    public void setError(int error) {
        setError(getResources().getString(error));
    }

    /**
     * Only sets the message, which stays hidden until setErrorEnabled(true).
     */
    public void setError(String error) {
        errorView.setText(error);
    }

    /**
     * Keeps the error line and the border in step: visible error with the red border, GONE with
     * the gray one.
     */
    public void setErrorEnabled(boolean enabled) {
        errorView.setVisibility(enabled ? VISIBLE : GONE);
        textField.setBackground(getContext().getDrawable(enabled ? R.drawable.gray_with_red_border : R.drawable.gray_with_gray_border));
    }

    /**
     * Replaces every filter on the field, including the AllCaps filter added from the attributes.
     */
    public void setFilters(InputFilter[] filters) {
        textField.setFilters(filters);
    }

    public boolean isErrorEnabled() {
        return errorView.getVisibility() == VISIBLE;
    }

    public boolean getHasValidationPerformed() {
        return validationPerformed;
    }

    /**
     * Passing true makes later edits and blurs validate without a prior validate() call.
     */
    public void setHasValidationPerformed(boolean shouldPerformValidation) {
        validationPerformed = shouldPerformValidation;
    }

    public void setHint(String hint) {
        textField.setHint(hint);
    }

    public void setHtmlLabel(String label) {
        // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            labelView.setText(Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT));
        } else {
            labelView.setText(Html.fromHtml(label));
        }
    }

    public void setIMEIOption(int imeIOption) {
        textField.setImeOptions(imeIOption);
    }

    public void setInputType(int iType) {
        textField.setInputType(iType);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setOnCustomItemChange(CustomItemChangeListener listener) {
        customItemChangeListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setOptional(boolean isOptional) {
        optional = isOptional;
    }

    public void setText(String text) {
        textField.setText(text);
        // Puts the cursor after the new text so further typing appends; state restore does not
        // move it.
        EditTextUtils.setCursorToEnd(textField);
    }

    /**
     * The parcel layout is fixed by writeToParcel: the visibility flag as an int, then the error
     * text, then the field text.
     */
    public static class SavedState extends BaseSavedState {

        public boolean errorVisible;
        public String errorText;
        public String text;

        public SavedState(Parcelable state) {
            super(state);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in exactly the order writeToParcel writes; reordering either side mixes up the
            // restored values.
            errorVisible = in.readInt() > 0;
            errorText = in.readString();
            text = in.readString();
        }

        /**
         * Lets the system rebuild this state from a Parcel, as Parcelable requires.
         */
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
            dest.writeString(text);
        }
    }

    /**
     * Fails only on zero-length text; a field of spaces counts as filled.
     */
    public static class MandatoryValidator implements Validator {

        public WeakReference<Context> contextRef;

        public MandatoryValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public String getErrorMessage(String text) {
            // The message is read from resources through the weakly held context each time it is
            // needed.
            return contextRef != null ? contextRef.get().getString(R.string.msg_mandatory_field) : "Required";
        }

        @Override
        public boolean isValid(String text) {
            return text.length() > 0;
        }
    }

    public static class EmailValidator implements Validator {

        public WeakReference<Context> contextRef;

        public EmailValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public String getErrorMessage(String text) {
            return contextRef != null ? contextRef.get().getString(R.string.invalid_email) : "Invalid email address";
        }

        @Override
        public boolean isValid(String emailString) {
            // Matches the whole string against the platform email pattern, so leading or trailing
            // spaces fail.
            return Patterns.EMAIL_ADDRESS.matcher(emailString).matches();
        }
    }

    public static class DigitsValidator implements Validator {

        public WeakReference<Context> contextRef;

        public DigitsValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public String getErrorMessage(String text) {
            return contextRef != null ? contextRef.get().getString(R.string.validation_msg_invalid_number) : "Must be 0 or More*";
        }

        @Override
        public boolean isValid(String text) {
            // Empty text fails, and so does any sign or decimal point: "12" passes, "-1" and "1.5"
            // fail.
            return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
        }
    }

    public static class NumberValidator implements Validator {

        public WeakReference<Context> contextRef;

        public NumberValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public String getErrorMessage(String text) {
            return contextRef != null ? contextRef.get().getString(R.string.validation_msg_invalid_number) : "Must be 0 or More*";
        }


        @Override
        public boolean isValid(String number) {
            boolean isNum = true;
            try {
                Double.parseDouble(number);
            } catch (NumberFormatException nfe) {
                isNum = false;
            }

            return isNum;
        }
    }

    public static class PercentageValidator implements Validator {

        public WeakReference<Context> contextRef;

        public PercentageValidator(Context context) {
            contextRef = new WeakReference<>(context);
        }


        @Override
        public String getErrorMessage(String text) {
            return contextRef != null ? contextRef.get().getString(R.string.validation_msg_invalid_percentage) : "Must be 0 – 100%*";
        }


        @Override
        public boolean isValid(String number) {
            boolean isValid = true;
            try {
                float floatValue = Float.parseFloat(number);
                if (!(floatValue >= 0 && floatValue <= 100)) {
                    isValid = false;
                }
            } catch (NumberFormatException nfe) {
                isValid = false;
            }

            return isValid;
        }
    }

    /**
     * Receives the field's whole text after every change.
     */
    public interface CustomItemChangeListener {
        void onItemChanged(String item);
    }

    /**
     * Implementations are given the current text both to check and to build their message from.
     */
    public interface Validator {
        boolean isValid(String text);

        String getErrorMessage(String text);
    }
}
