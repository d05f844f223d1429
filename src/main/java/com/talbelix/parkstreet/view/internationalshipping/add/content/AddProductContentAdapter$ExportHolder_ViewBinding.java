/*
 * Wires an ExportHolder to the views of one export row. For each view id it looks the view up
 * under source, casts it to the type of the matching holder field and stores it on the holder.
 * Where the holder declares a handler, it also attaches a listener that forwards clicks, text
 * edits or spinner selections to that handler. Each view that gets a listener is kept in a field
 * of this object, along with its TextWatcher, so that unbind can detach exactly those listeners.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddProductContentAdapter$ExportHolder_ViewBinding implements Unbinder {

	/**
	 * The holder being filled in. unbind sets it to null, and that null is how a repeated unbind
	 * is detected.
	 */
	public AddProductContentAdapter.ExportHolder target;

	/**
	 * These fields pair each view that received a listener with the watcher added to it. unbind
	 * must pass the same TextWatcher instance to removeTextChangedListener, so the watcher objects
	 * are kept rather than recreated.
	 */
	public View toggleCollapseView;
	public View productNameView;
	public TextWatcher productNameWatcher;
	public View sizeView;
	public TextWatcher sizeWatcher;
	public View abvView;
	public TextWatcher abvWatcher;
	public View noOfCasesPerCaseView;
	public TextWatcher noOfCasesPerCaseWatcher;
	public View noOfCasesInBondView;
	public TextWatcher noOfCasesInBondWatcher;
	public View noOfCasesTaxPaidView;
	public TextWatcher noOfCasesTaxPaidWatcher;
	public View grossWeightView;
	public TextWatcher grossWeightWatcher;
	public View commodityTypeSpinnerView;
	public View deleteView;

	/**
	 * The anonymous listeners below capture the final target parameter directly rather than
	 * reading this.target. Every holder field must have a type compatible with its cast; for
	 * example, commodityTypeSpinner must be declared as a CustomSpinner.
	 */
	public AddProductContentAdapter$ExportHolder_ViewBinding(final AddProductContentAdapter.ExportHolder target, View source) {

		this.target = target;

		View view;
		// The collapse toggle and the delete button further down both call the same
		// target.onClick, which tells them apart by view id.
		view = ViewBindingUtils.findRequiredView(source, R.id.toggleCollapseButton, "field 'toggleCollapseButton' and method 'onClick'");
		target.toggleCollapseButton = ViewBindingUtils.castView(view, R.id.toggleCollapseButton, "field 'toggleCollapseButton'", ImageView.class);
		toggleCollapseView = view;
		// Clicks arrive through ClickListener.doClick, and the view passed in is forwarded
		// unchanged so the holder can switch on its id.
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = ViewBindingUtils.findRequiredView(source, R.id.productNameEditText, "field 'productNameEditText' and method 'onProductNameValueUpdated'");
		target.productNameEditText = ViewBindingUtils.castView(view, R.id.productNameEditText, "field 'productNameEditText'", EditText.class);
		productNameView = view;
		// Only afterTextChanged forwards anything. The before and during callbacks are empty, so
		// the holder handles each edit once, after the Editable already holds the new text.
		productNameWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onProductNameValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(productNameWatcher);
		// Edits to the size field reach onProductSizeValueUpdated, which stores the text on the
		// row's record.
		view = ViewBindingUtils.findRequiredView(source, R.id.sizeEditText, "field 'sizeEditText' and method 'onProductSizeValueUpdated'");
		target.sizeEditText = ViewBindingUtils.castView(view, R.id.sizeEditText, "field 'sizeEditText'", EditText.class);
		sizeView = view;
		sizeWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onProductSizeValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(sizeWatcher);
		// Edits to the ABV field reach onABVValueUpdated; like the name and size handlers, it does
		// not refresh the product picker.
		view = ViewBindingUtils.findRequiredView(source, R.id.abvEditText, "field 'abvEditText' and method 'onABVValueUpdated'");
		target.abvEditText = ViewBindingUtils.castView(view, R.id.abvEditText, "field 'abvEditText'", EditText.class);
		abvView = view;
		abvWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onABVValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(abvWatcher);
		// The handler behind this watcher stores the text as the record's units-per-case value and
		// then refreshes the product picker.
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesPerCaseEditText, "field 'noOfCasesPerCaseEditText' and method 'onNoOfCasesPerCaseValueUpdated'");
		target.noOfCasesPerCaseEditText = ViewBindingUtils.castView(view, R.id.noOfCasesPerCaseEditText, "field 'noOfCasesPerCaseEditText'", EditText.class);
		noOfCasesPerCaseView = view;
		noOfCasesPerCaseWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onNoOfCasesPerCaseValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(noOfCasesPerCaseWatcher);
		// The in-bond and tax-paid watchers both lead to handlers that recompute
		// totalCasesTextView from the two counts, so editing either field updates the total.
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesInBondEditText, "field 'noOfCasesInBondEditText' and method 'onNoOfCasesInBondValueUpdated'");
		target.noOfCasesInBondEditText = ViewBindingUtils.castView(view, R.id.noOfCasesInBondEditText, "field 'noOfCasesInBondEditText'", EditText.class);
		noOfCasesInBondView = view;
		noOfCasesInBondWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onNoOfCasesInBondValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(noOfCasesInBondWatcher);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesTaxPaidEditText, "field 'noOfCasesTaxPaidEditText' and method 'onNoOfCasesTaxPaidValueUpdated'");
		target.noOfCasesTaxPaidEditText = ViewBindingUtils.castView(view, R.id.noOfCasesTaxPaidEditText, "field 'noOfCasesTaxPaidEditText'", EditText.class);
		noOfCasesTaxPaidView = view;
		noOfCasesTaxPaidWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onNoOfCasesTaxPaidValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(noOfCasesTaxPaidWatcher);
		// Gross weight edits reach onGrossWeightValueUpdated, which stores the value and refreshes
		// the picker.
		view = ViewBindingUtils.findRequiredView(source, R.id.grossWeightEditText, "field 'grossWeightEditText' and method 'onGrossWeightValueUpdated'");
		target.grossWeightEditText = ViewBindingUtils.castView(view, R.id.grossWeightEditText, "field 'grossWeightEditText'", EditText.class);
		grossWeightView = view;
		grossWeightWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.onGrossWeightValueUpdated(p0);
			}
		};
		((TextView) view).addTextChangedListener(grossWeightWatcher);
		// Two callbacks are routed for the spinner: selection and nothing-selected.
		view = ViewBindingUtils.findRequiredView(source, R.id.commodityTypeSpinner, "field 'commodityTypeSpinner', method 'onItemSelected', and method 'onRemovedCommodityTypeSelection'");
		target.commodityTypeSpinner = ViewBindingUtils.castView(view, R.id.commodityTypeSpinner, "field 'commodityTypeSpinner'", CustomSpinner.class);
		commodityTypeSpinnerView = view;
		((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
				target.onItemSelected(p2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> p0) {
				target.onRemovedCommodityTypeSelection();
			}
		});
		// totalCasesTextView gets no listener, so it is not kept in a field here; unbind only
		// clears the holder's reference to it.
		view = ViewBindingUtils.findRequiredView(source, R.id.totalCasesTextView, "field 'totalCasesTextView'");
		target.totalCasesTextView = ViewBindingUtils.castView(view, R.id.totalCasesTextView, "field 'totalCasesTextView'", TextView.class);
		// The delete button shares target.onClick with the collapse toggle.
		view = ViewBindingUtils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick'");
		target.deleteButton = ViewBindingUtils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
		deleteView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// collapseGroup and the error text views below are display-only. The adapter toggles their
		// visibility during bind, on collapse and in showExportErrors.
		view = ViewBindingUtils.findRequiredView(source, R.id.collapseGroup, "field 'collapseGroup'");
		target.collapseGroup = ViewBindingUtils.castView(view, R.id.collapseGroup, "field 'collapseGroup'", Group.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.productErrorTextView, "field 'productErrorTextView'");
		target.productErrorTextView = ViewBindingUtils.castView(view, R.id.productErrorTextView, "field 'productErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.sizeErrorTextView, "field 'sizeErrorTextView'");
		target.sizeErrorTextView = ViewBindingUtils.castView(view, R.id.sizeErrorTextView, "field 'sizeErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.abvErrorTextView, "field 'abvErrorTextView'");
		target.abvErrorTextView = ViewBindingUtils.castView(view, R.id.abvErrorTextView, "field 'abvErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesPerCaseErrorTextView, "field 'noOfCasesPerCaseErrorTextView'");
		target.noOfCasesPerCaseErrorTextView = ViewBindingUtils.castView(view, R.id.noOfCasesPerCaseErrorTextView, "field 'noOfCasesPerCaseErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.commodityTypeErrorTextView, "field 'commodityTypeErrorTextView'");
		target.commodityTypeErrorTextView = ViewBindingUtils.castView(view, R.id.commodityTypeErrorTextView, "field 'commodityTypeErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesInBondErrorTextView, "field 'noOfCasesInBondErrorTextView'");
		target.noOfCasesInBondErrorTextView = ViewBindingUtils.castView(view, R.id.noOfCasesInBondErrorTextView, "field 'noOfCasesInBondErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesTaxPaidErrorTextView, "field 'noOfCasesTaxPaidErrorTextView'");
		target.noOfCasesTaxPaidErrorTextView = ViewBindingUtils.castView(view, R.id.noOfCasesTaxPaidErrorTextView, "field 'noOfCasesTaxPaidErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.grossWeightErrorTextView, "field 'grossWeightErrorTextView'");
		target.grossWeightErrorTextView = ViewBindingUtils.castView(view, R.id.grossWeightErrorTextView, "field 'grossWeightErrorTextView'", TextView.class);
	}

	@Override
	public void unbind() {

		// Reading target into a local lets this.target be cleared first, so any later unbind fails
		// the null check.
		AddProductContentAdapter.ExportHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling the holder fields drops the holder's references to the row's views. Holder code
		// that touches them after this would hit null.
		target.toggleCollapseButton = null;
		target.productNameEditText = null;
		target.sizeEditText = null;
		target.abvEditText = null;
		target.noOfCasesPerCaseEditText = null;
		target.noOfCasesInBondEditText = null;
		target.noOfCasesTaxPaidEditText = null;
		target.grossWeightEditText = null;
		target.commodityTypeSpinner = null;
		target.totalCasesTextView = null;
		target.deleteButton = null;
		target.collapseGroup = null;
		target.productErrorTextView = null;
		target.sizeErrorTextView = null;
		target.abvErrorTextView = null;
		target.noOfCasesPerCaseErrorTextView = null;
		target.commodityTypeErrorTextView = null;
		target.noOfCasesInBondErrorTextView = null;
		target.noOfCasesTaxPaidErrorTextView = null;
		target.grossWeightErrorTextView = null;

		// Each listener is removed from the kept view, using the same watcher instance that was
		// added, before that view field is cleared.
		toggleCollapseView.setOnClickListener(null);
		toggleCollapseView = null;
		((TextView) productNameView).removeTextChangedListener(productNameWatcher);
		productNameWatcher = null;
		productNameView = null;
		((TextView) sizeView).removeTextChangedListener(sizeWatcher);
		sizeWatcher = null;
		sizeView = null;
		((TextView) abvView).removeTextChangedListener(abvWatcher);
		abvWatcher = null;
		abvView = null;
		((TextView) noOfCasesPerCaseView).removeTextChangedListener(noOfCasesPerCaseWatcher);
		noOfCasesPerCaseWatcher = null;
		noOfCasesPerCaseView = null;
		((TextView) noOfCasesInBondView).removeTextChangedListener(noOfCasesInBondWatcher);
		noOfCasesInBondWatcher = null;
		noOfCasesInBondView = null;
		((TextView) noOfCasesTaxPaidView).removeTextChangedListener(noOfCasesTaxPaidWatcher);
		noOfCasesTaxPaidWatcher = null;
		noOfCasesTaxPaidView = null;
		((TextView) grossWeightView).removeTextChangedListener(grossWeightWatcher);
		grossWeightWatcher = null;
		grossWeightView = null;
		((AdapterView<?>) commodityTypeSpinnerView).setOnItemSelectedListener(null);
		commodityTypeSpinnerView = null;
		// The delete view is detached last, mirroring the other click views.
		deleteView.setOnClickListener(null);
		deleteView = null;
	}
}
