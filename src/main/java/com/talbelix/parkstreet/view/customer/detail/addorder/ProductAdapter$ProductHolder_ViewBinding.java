/*
 * Connects the views of one ProductAdapter.ProductHolder row to its fields and routes their events
 * to its handlers. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the holder. For the five interactive views it also keeps the view, and for the
 * two text fields the watcher, in its own fields. That lets unbind detach exactly those listeners
 * after clearing the holder. Events reach the holder as a delete click, a product click, a cases
 * selection position, and the final text after each change to quantity or price.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

public class ProductAdapter$ProductHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ProductAdapter.ProductHolder target;
    /**
     * Views are kept here as well as on the holder because unbind nulls the holder's fields before
     * it removes the listeners.
     */
    public View deleteButtonView;
    public View productSpinnerView;
    public View casesSpinnerView;
    public View quantityEditTextView;
    /**
     * The same watcher instance has to be kept, because removeTextChangedListener removes only the
     * object that was added.
     */
    public TextWatcher quantityTextWatcher;
    public View priceEditTextView;
    public TextWatcher priceTextWatcher;

    public ProductAdapter$ProductHolder_ViewBinding(ProductAdapter.ProductHolder target, View source) {
        this.target = target;
        target.productsNumberTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.productsNumberTextView, "field 'productsNumberTextView'"), R.id.productsNumberTextView, "field 'productsNumberTextView'", TextView.class);
        // One lookup serves both the field and the click handler.
        View found = ViewBindingUtils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteButtonClick'");
        target.deleteButton = ViewBindingUtils.castView(found, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
        this.deleteButtonView = found;
        found.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteButtonClick();
            }
        });
        found = ViewBindingUtils.findRequiredView(source, R.id.productSpinner, "field 'productSpinner' and method 'onProductClick'");
        target.productSpinner = ViewBindingUtils.castView(found, R.id.productSpinner, "field 'productSpinner'", TextView.class);
        this.productSpinnerView = found;
        found.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onProductClick(clicked);
            }
        });
        found = ViewBindingUtils.findRequiredView(source, R.id.casesSpinner, "field 'casesSpinner' and method 'onCasesOrBottomItemSelected'");
        // The field is typed CustomSpinner, while the listener below goes through an AdapterView
        // cast, so the view has to be both.
        target.casesSpinner = ViewBindingUtils.castView(found, R.id.casesSpinner, "field 'casesSpinner'", CustomSpinner.class);
        this.casesSpinnerView = found;
        ((AdapterView) found).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                // Only the position is passed on; the holder maps it to an option itself.
                // onNothingSelected does nothing, so the stored unit is left unchanged.
                target.onCasesOrBottomItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.productErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.productErrorTextView, "field 'productErrorTextView'"), R.id.productErrorTextView, "field 'productErrorTextView'", TextView.class);
        target.quantityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.quantityErrorTextView, "field 'quantityErrorTextView'"), R.id.quantityErrorTextView, "field 'quantityErrorTextView'", TextView.class);
        // The cases error view is bound as a field only and gets no listener.
        target.casesErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.casesErrorTextView, "field 'casesErrorTextView'"), R.id.casesErrorTextView, "field 'casesErrorTextView'", TextView.class);
        target.priceErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.priceErrorTextView, "field 'priceErrorTextView'"), R.id.priceErrorTextView, "field 'priceErrorTextView'", TextView.class);
        found = ViewBindingUtils.findRequiredView(source, R.id.quantityEditText, "field 'quantityEditText' and method 'onProductNameValueUpdated'");
        target.quantityEditText = ViewBindingUtils.castView(found, R.id.quantityEditText, "field 'quantityEditText'", EditText.class);
        this.quantityEditTextView = found;
        this.quantityTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged forwards, so the handler receives the finished Editable
                // and can change it in place.
                target.onProductNameValueUpdated(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        ((TextView) this.quantityEditTextView).addTextChangedListener(this.quantityTextWatcher);
        found = ViewBindingUtils.findRequiredView(source, R.id.priceEditText, "field 'priceEditText' and method 'onAmountValueUpdated'");
        target.priceEditText = ViewBindingUtils.castView(found, R.id.priceEditText, "field 'priceEditText'", EditText.class);
        this.priceEditTextView = found;
        this.priceTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // If onAmountValueUpdated inserts into the Editable, afterTextChanged fires again
                // for that edit and calls this handler a second time.
                target.onAmountValueUpdated(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        ((TextView) this.priceEditTextView).addTextChangedListener(this.priceTextWatcher);
        // The total view is display-only and gets no listener.
        target.totalEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalEditText, "field 'totalEditText'"), R.id.totalEditText, "field 'totalEditText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local before target is cleared, so its fields can still be
        // nulled afterwards.
        ProductAdapter.ProductHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.productsNumberTextView = null;
            holder.deleteButton = null;
            holder.productSpinner = null;
            holder.casesSpinner = null;
            holder.productErrorTextView = null;
            holder.quantityErrorTextView = null;
            holder.casesErrorTextView = null;
            holder.priceErrorTextView = null;
            holder.quantityEditText = null;
            holder.priceEditText = null;
            holder.totalEditText = null;
            // Listeners are removed through the views kept here, because the holder's copies are
            // already null.
            this.deleteButtonView.setOnClickListener(null);
            this.deleteButtonView = null;
            this.productSpinnerView.setOnClickListener(null);
            this.productSpinnerView = null;
            ((AdapterView) this.casesSpinnerView).setOnItemSelectedListener(null);
            this.casesSpinnerView = null;
            ((TextView) this.quantityEditTextView).removeTextChangedListener(this.quantityTextWatcher);
            this.quantityTextWatcher = null;
            this.quantityEditTextView = null;
            ((TextView) this.priceEditTextView).removeTextChangedListener(this.priceTextWatcher);
            this.priceTextWatcher = null;
            this.priceEditTextView = null;
        }
    }
}
