/*
 * Spinner that can show a prompt as an extra first row without changing the caller's adapter.
 * setAdapter wraps the adapter in a dynamic proxy whose count, item lookup and row views shift
 * positions by one while hasPrompt is true, and the selection getters shift back. The prompt's
 * font and color come from styled attributes read in the constructor. Example: 3 items with a
 * prompt give a count of 4, row 0 is the prompt and row 2 shows adapter item 1.
 */
package com.talbelix.parkstreet.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.parkstreet.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import androidx.core.content.ContextCompat;
import app.common.ViewActionRunner;
import app.crashlytics.CrashlyticsLogger;
import androidx.core.content.res.ResourcesCompat;
import app.ui.AttributeIds;

public class CustomSpinner extends AppCompatSpinner {

    public boolean hasPrompt;
    public int adapterCount;
    public boolean clickedOpen = false;
    public Typeface promptTypeface;
    public int promptColor;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the prompt color, 1 the prompt font resource and 2 the hasPrompt flag, which
        // defaults to true; R.style.CustomSpinner supplies default values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.TERTIARY_ATTRS, 0, R.style.CustomSpinner);
        hasPrompt = typedArray.getBoolean(2, true);
        if (typedArray.hasValue(1)) {
            promptTypeface = ResourcesCompat.getFont(context, typedArray.getResourceId(1, -1));
        }

        // Without a value promptColor stays 0, which buildView treats as unset and replaces with
        // grayShade4.
        if (typedArray.hasValue(0)) {
            promptColor = typedArray.getColor(0, 0);
        }

        typedArray.recycle();
    }

    @Override
    public int getSelectedItemPosition() {
        // When the prompt row is selected, raw position 0 becomes -1, so callers see no selection.
        return (super.getSelectedItemPosition() - (hasPrompt ? 1 : 0));
    }

    @Override
    public Object getSelectedItem() {
        // getSelectedItemPosition is already shifted, so the proxy is asked for the raw row.
        return getSelectedItemPosition() < 0 ? null : getAdapter().getItem(super.getSelectedItemPosition());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // performClick sets clickedOpen, and focus returning to the window clears it again.
        if (clickedOpen && hasWindowFocus) {
            clickedOpen = false;
        }
    }

    @Override
    public boolean performClick() {
        clickedOpen = true;
        return super.performClick();
    }

    /**
     * The proxy reads hasPrompt on each call, so counts and positions change at once; invalidate
     * only requests a redraw.
     */
    public void setHasPrompt(boolean hasPrompt) {
        this.hasPrompt = hasPrompt;
        invalidate();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The count is taken once here, so items the wrapped adapter gains later are not counted
        // until setAdapter is called again.
        adapterCount = adapter.getCount();
        super.setAdapter((SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(),
                new Class<?>[]{SpinnerAdapter.class}, new SpinnerAdapterProxy(adapter)));
    }

    /**
     * Routes the four SpinnerAdapter methods it looks up to prompt-aware versions and passes every
     * other call straight to the wrapped adapter.
     */
    public class SpinnerAdapterProxy implements InvocationHandler {
        public Method getViewMethod;
        public Method getDropDownViewMethod;
        public Method getCountMethod;
        public Method getItemMethod;
        public SpinnerAdapter adapter;

        public SpinnerAdapterProxy(SpinnerAdapter adapter) {
            this.adapter = adapter;
            try {
                this.getViewMethod = SpinnerAdapter.class.getMethod(
                        "getView", Integer.TYPE, View.class, ViewGroup.class);
                this.getCountMethod = SpinnerAdapter.class.getMethod("getCount");
                this.getItemMethod = SpinnerAdapter.class.getMethod(
                        "getItem", Integer.TYPE);
                this.getDropDownViewMethod = SpinnerAdapter.class.getMethod(
                        "getDropDownView", Integer.TYPE, View.class, ViewGroup.class);
            } catch (Exception e) {
                // The lookups name methods of the SpinnerAdapter interface itself. Any failure is
                // logged and rethrown unchecked, so construction of the proxy stops there.
                CrashlyticsLogger.getInstance().recordException(e);
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if (method.equals(this.getDropDownViewMethod)) {
                    return buildDropDownView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                } else if (method.equals(this.getCountMethod)) {
                    return hasPrompt ? adapterCount + 1 : adapterCount;
                } else if (method.equals(this.getItemMethod)) {
                    int position = (Integer) args[0];
                    // Example: with the prompt, proxy position 1 maps to adapter position 0.
                    return adapter.getItem(hasPrompt ? position - 1 : position);
                } else if (method.equals(this.getViewMethod)) {
                    return buildView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                } else {
                    return method.invoke(adapter, args);
                }
            } catch (InvocationTargetException e) {
                // Unwraps exceptions thrown by the wrapped adapter, so callers see the original
                // exception rather than the reflection wrapper.
                throw e.getTargetException();
            } catch (Exception e) {
                CrashlyticsLogger.getInstance().recordException(e);
                throw new RuntimeException(e);
            }
        }

        public View buildView(int position, View convertView, ViewGroup parent) {
            // The prompt row is inflated fresh each time and ignores convertView. Its text is
            // getPrompt(), styled with the configured font and with the color or its grayShade4
            // fallback.
            if (hasPrompt && position == 0) {
                TextView textView = (TextView) ((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.simple_spinner_item, parent, false);
                postLayoutFix(textView);
                textView.setText(getPrompt());
                if (promptTypeface != null) {
                    textView.setTypeface(promptTypeface);
                }
                if (promptColor != 0) {
                    textView.setTextColor(promptColor);
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grayShade4));
                }
                return textView;
            }
            // Data rows are built by the wrapped adapter at the shifted position, with convertView
            // passed through.
            View view = adapter.getView(hasPrompt ? position - 1 : position, convertView, parent);
            if (view instanceof TextView) {
                postLayoutFix((TextView) view);
            }
            return view;
        }

        public final View buildDropDownView(int position, View convertView, ViewGroup parent) {
            // The drop-down prompt always uses grayShade4 and ignores promptColor and
            // promptTypeface, while data rows in the drop-down get black text.
            if (hasPrompt && position == 0) {
                TextView textView = (TextView) ((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.simple_spinner_item, parent, false);
                postLayoutFix(textView);
                textView.setText(getPrompt());
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grayShade4));
                return textView;
            }
            View view = adapter.getDropDownView(hasPrompt ? position - 1 : position, convertView, parent);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                postLayoutFix(textView);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            return view;
        }

        /**
         * Posts a ViewActionRunner to the text view, so it runs later on the UI thread instead of
         * during row creation.
         */
        public final void postLayoutFix(TextView textView) {
            textView.post(new ViewActionRunner(textView));
        }
    }
}
