/*
 * Wires an ImportHolder to the views of one import row, storing each looked-up view on the holder
 * under its field type. Listeners are attached to four views in total. The product view and the
 * delete and collapse buttons each get a click listener that calls the holder's onClick. The
 * in-bond, tax-paid and gross-weight fields each get a TextWatcher that calls its update handler
 * after the text changes. The remaining views are only assigned, and unbind clears them without
 * touching listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddProductContentAdapter$ImportHolder_ViewBinding implements Unbinder {

	/**
	 * Becomes null in unbind, which is what makes a second unbind call throw.
	 */
	public AddProductContentAdapter.ImportHolder target;

	/**
	 * Views that received listeners are kept here with their TextWatcher instances, because
	 * removeTextChangedListener needs the exact object that was added.
	 */
	public View productSpinnerView;
	public View noOfCasesInBondView;
	public TextWatcher noOfCasesInBondWatcher;
	public View noOfCasesTaxPaidView;
	public TextWatcher noOfCasesTaxPaidWatcher;
	public View grossWeightView;
	public TextWatcher grossWeightWatcher;
	public View deleteView;
	public View toggleCollapseView;

	/**
	 * All listeners call methods on the captured final target, and the three click views share
	 * target.onClick, which switches on the view id.
	 */
	public AddProductContentAdapter$ImportHolder_ViewBinding(final AddProductContentAdapter.ImportHolder target, View source) {

		this.target = target;

		View view;
		// productSpinner is cast to a TextView, not an AdapterView, so it is bound through a click
		// listener; the holder reacts to that click by opening the product picker.
		view = ViewBindingUtils.findRequiredView(source, R.id.productSpinner, "field 'productSpinner' and method 'onClick'");
		target.productSpinner = ViewBindingUtils.castView(view, R.id.productSpinner, "field 'productSpinner'", TextView.class);
		productSpinnerView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Only afterTextChanged forwards the edit; the other two TextWatcher callbacks are empty.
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
		// The in-bond and tax-paid handlers both recompute the row's total-cases text, so either
		// edit changes the displayed total.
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
		// Gross weight edits are stored on the record and refresh the product picker.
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
		// The views from here through totalCasesTextView are plain text views with no listeners.
		// They show values the adapter copies from the record on bind, so none of them is kept in
		// a field of this object.
		view = ViewBindingUtils.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'");
		target.sizeTextView = ViewBindingUtils.castView(view, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.abvTextView, "field 'abvTextView'");
		target.abvTextView = ViewBindingUtils.castView(view, R.id.abvTextView, "field 'abvTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfUnitPerCaseTextView, "field 'noOfUnitPerCaseTextView'");
		target.noOfUnitPerCaseTextView = ViewBindingUtils.castView(view, R.id.noOfUnitPerCaseTextView, "field 'noOfUnitPerCaseTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.commodityTypeCaseTextView, "field 'commodityTypeCaseTextView'");
		target.commodityTypeCaseTextView = ViewBindingUtils.castView(view, R.id.commodityTypeCaseTextView, "field 'commodityTypeCaseTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.tbbIdTextView, "field 'tbbIdTextView'");
		target.tbbIdTextView = ViewBindingUtils.castView(view, R.id.tbbIdTextView, "field 'tbbIdTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.clientCodeTextView, "field 'clientCodeTextView'");
		target.clientCodeTextView = ViewBindingUtils.castView(view, R.id.clientCodeTextView, "field 'clientCodeTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.totalCasesTextView, "field 'totalCasesTextView'");
		target.totalCasesTextView = ViewBindingUtils.castView(view, R.id.totalCasesTextView, "field 'totalCasesTextView'", TextView.class);
		// Delete and the collapse toggle both route to target.onClick, alongside productSpinner.
		view = ViewBindingUtils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick'");
		target.deleteButton = ViewBindingUtils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
		deleteView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = ViewBindingUtils.findRequiredView(source, R.id.toggleCollapseButton, "field 'toggleCollapseButton' and method 'onClick'");
		target.toggleCollapseButton = ViewBindingUtils.castView(view, R.id.toggleCollapseButton, "field 'toggleCollapseButton'", ImageView.class);
		toggleCollapseView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// group and the error text views are display-only and are shown or hidden by the adapter
		// and by the toggle handler.
		view = ViewBindingUtils.findRequiredView(source, R.id.group, "field 'group'");
		target.group = ViewBindingUtils.castView(view, R.id.group, "field 'group'", Group.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.productErrorTextView, "field 'productErrorTextView'");
		target.productErrorTextView = ViewBindingUtils.castView(view, R.id.productErrorTextView, "field 'productErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesInBondErrorTextView, "field 'noOfCasesInBondErrorTextView'");
		target.noOfCasesInBondErrorTextView = ViewBindingUtils.castView(view, R.id.noOfCasesInBondErrorTextView, "field 'noOfCasesInBondErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.noOfCasesTaxPaidErrorTextView, "field 'noOfCasesTaxPaidErrorTextView'");
		target.noOfCasesTaxPaidErrorTextView = ViewBindingUtils.castView(view, R.id.noOfCasesTaxPaidErrorTextView, "field 'noOfCasesTaxPaidErrorTextView'", TextView.class);
		view = ViewBindingUtils.findRequiredView(source, R.id.grossWeightErrorTextView, "field 'grossWeightErrorTextView'");
		target.grossWeightErrorTextView = ViewBindingUtils.castView(view, R.id.grossWeightErrorTextView, "field 'grossWeightErrorTextView'", TextView.class);
	}

	@Override
	public void unbind() {

		// this.target is cleared before the holder fields, so a repeated call stops at the null
		// check.
		AddProductContentAdapter.ImportHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Each holder field assigned in the constructor is nulled, and holder code running
		// afterwards would find these views null.
		target.productSpinner = null;
		target.noOfCasesInBondEditText = null;
		target.noOfCasesTaxPaidEditText = null;
		target.grossWeightEditText = null;
		target.sizeTextView = null;
		target.abvTextView = null;
		target.noOfUnitPerCaseTextView = null;
		target.commodityTypeCaseTextView = null;
		target.tbbIdTextView = null;
		target.clientCodeTextView = null;
		target.totalCasesTextView = null;
		target.deleteButton = null;
		target.toggleCollapseButton = null;
		target.group = null;
		target.productErrorTextView = null;
		target.noOfCasesInBondErrorTextView = null;
		target.noOfCasesTaxPaidErrorTextView = null;
		target.grossWeightErrorTextView = null;

		// Listeners are removed through the kept views, and each watcher is passed back as the
		// same instance that was added, before the fields are cleared.
		productSpinnerView.setOnClickListener(null);
		productSpinnerView = null;
		((TextView) noOfCasesInBondView).removeTextChangedListener(noOfCasesInBondWatcher);
		noOfCasesInBondWatcher = null;
		noOfCasesInBondView = null;
		((TextView) noOfCasesTaxPaidView).removeTextChangedListener(noOfCasesTaxPaidWatcher);
		noOfCasesTaxPaidWatcher = null;
		noOfCasesTaxPaidView = null;
		((TextView) grossWeightView).removeTextChangedListener(grossWeightWatcher);
		grossWeightWatcher = null;
		grossWeightView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
		// The toggle is detached last; after this none of the three click views calls the holder.
		toggleCollapseView.setOnClickListener(null);
		toggleCollapseView = null;
	}
}
