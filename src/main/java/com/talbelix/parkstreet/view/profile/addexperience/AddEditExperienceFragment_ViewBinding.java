/*
 * Wires the fragment's layout. The constructor finds each required view by id, casts it into the
 * fragment's matching field, and attaches listeners that forward clicks, touches, item selections
 * and checkbox changes to the fragment's handlers. Views that carry listeners are also kept in
 * fields here so that unbind can detach them. unbind clears the fragment's fields, removes those
 * listeners, and then leaves the rest of the cleanup to the base class.
 */
package com.talbelix.parkstreet.view.profile.addexperience;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddEditExperienceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets this to null, which marks the binding as cleared.
   */
  public AddEditExperienceFragment target;

  /**
   * Each of these view fields holds a view that has listeners, and is kept only so unbind can
   * remove them.
   */
  public View viewCompany;

  public View viewState;

  public View viewFrom;

  public View viewTo;

  public View viewCheckBox;

  public View viewSave;

  /**
   * Lint's ClickableViewAccessibility check is suppressed because touch listeners are set on
   * clickable views without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddEditExperienceFragment_ViewBinding(final AddEditExperienceFragment fragment, View view) {
    // The base-class bindings are set up first.
    super(fragment, view);
    this.target = fragment;

    // The same view is stored in the fragment field and also given a click listener.
    View companyView = ViewBindingUtils.findRequiredView(view, R.id.companyTextView, "field 'companyTextView' and method 'onClick'");
    fragment.companyTextView = ViewBindingUtils.castView(companyView, R.id.companyTextView, "field 'companyTextView'", TextView.class);
    viewCompany = companyView;
    // Clicks reach fragment.onClick, which chooses its action by view id.
    companyView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.companyErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.companyErrorTextView, "field 'companyErrorTextView'"), R.id.companyErrorTextView, "field 'companyErrorTextView'", TextView.class);
    // The spinner gets both a selection listener and a touch listener, and both forward to the
    // fragment.
    View stateView = ViewBindingUtils.findRequiredView(view, R.id.stateSpinner, "field 'stateSpinner', method 'onItemSelected', and method 'onSpinnerTouch'");
    fragment.stateSpinner = ViewBindingUtils.castView(stateView, R.id.stateSpinner, "field 'stateSpinner'", CustomSpinner.class);
    viewState = stateView;
    ((AdapterView<?>) stateView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view,
          int position, long id) {
        fragment.onItemSelected(position);
      }

      // A cleared selection is ignored and nothing reaches the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    stateView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // The fragment's return value decides whether the touch is consumed. onSpinnerTouch
        // returns false, so normal spinner handling goes on.
        return fragment.onSpinnerTouch(view, event);
      }
    });
    // Plain fields are found and cast with no listeners, so unbind only sets them to null.
    fragment.titleEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.titleEditText, "field 'titleEditText'"), R.id.titleEditText, "field 'titleEditText'", EditText.class);
    fragment.titleErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.titleErrorTextView, "field 'titleErrorTextView'"), R.id.titleErrorTextView, "field 'titleErrorTextView'", TextView.class);
    fragment.cityEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.cityEditText, "field 'cityEditText'"), R.id.cityEditText, "field 'cityEditText'", EditText.class);
    fragment.cityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.cityErrorTextView, "field 'cityErrorTextView'"), R.id.cityErrorTextView, "field 'cityErrorTextView'", TextView.class);
    fragment.stateErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.stateErrorTextView, "field 'stateErrorTextView'"), R.id.stateErrorTextView, "field 'stateErrorTextView'", TextView.class);
    // The From field forwards both clicks and touches, so a tap hides the keyboard and also opens
    // the date picker.
    View fromView = ViewBindingUtils.findRequiredView(view, R.id.fromTextView, "field 'fromTextView', method 'onClick', and method 'onSpinnerTouch'");
    fragment.fromTextView = ViewBindingUtils.castView(fromView, R.id.fromTextView, "field 'fromTextView'", TextView.class);
    viewFrom = fromView;
    fromView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fromView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return fragment.onSpinnerTouch(view, event);
      }
    });
    fragment.fromErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.fromErrorTextView, "field 'fromErrorTextView'"), R.id.fromErrorTextView, "field 'fromErrorTextView'", TextView.class);
    // The To field is wired the same way as the From field.
    View toView = ViewBindingUtils.findRequiredView(view, R.id.toTextView, "field 'toTextView', method 'onClick', and method 'onSpinnerTouch'");
    fragment.toTextView = ViewBindingUtils.castView(toView, R.id.toTextView, "field 'toTextView'", TextView.class);
    viewTo = toView;
    toView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    toView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return fragment.onSpinnerTouch(view, event);
      }
    });
    fragment.toErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.toErrorTextView, "field 'toErrorTextView'"), R.id.toErrorTextView, "field 'toErrorTextView'", TextView.class);
    View checkBoxView = ViewBindingUtils.findRequiredView(view, R.id.currentlyWorkCheckBox, "field 'currentlyWorkCheckBox' and method 'onCheckedChanged'");
    fragment.currentlyWorkCheckBox = ViewBindingUtils.castView(checkBoxView, R.id.currentlyWorkCheckBox, "field 'currentlyWorkCheckBox'", CheckBox.class);
    viewCheckBox = checkBoxView;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.onCheckedChanged(button, isChecked);
      }
    });
    fragment.descriptionEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.descriptionEditText, "field 'descriptionEditText'"), R.id.descriptionEditText, "field 'descriptionEditText'", EditText.class);
    fragment.presentTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.presentTextView, "field 'presentTextView'"), R.id.presentTextView, "field 'presentTextView'", TextView.class);
    // The save button has no field on the fragment, only a click handler, so only this binding
    // holds a reference to it.
    viewSave = ViewBindingUtils.findRequiredView(view, R.id.saveButton, "method 'onClick'");
    viewSave.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditExperienceFragment fragment = this.target;
    // A second unbind throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    // Setting the fragment's fields to null drops its references to the old view tree. Handlers
    // that touch these fields must not run after this point.
    fragment.companyTextView = null;
    fragment.companyErrorTextView = null;
    fragment.stateSpinner = null;
    fragment.titleEditText = null;
    fragment.titleErrorTextView = null;
    fragment.cityEditText = null;
    fragment.cityErrorTextView = null;
    fragment.stateErrorTextView = null;
    fragment.fromTextView = null;
    fragment.fromErrorTextView = null;
    fragment.toTextView = null;
    fragment.toErrorTextView = null;
    fragment.currentlyWorkCheckBox = null;
    fragment.descriptionEditText = null;
    fragment.presentTextView = null;

    // Each listener is removed from the view it was attached to, so none of them still points at
    // the fragment.
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    ((AdapterView<?>) viewState).setOnItemSelectedListener(null);
    viewState.setOnTouchListener(null);
    viewState = null;
    viewFrom.setOnClickListener(null);
    viewFrom.setOnTouchListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo.setOnTouchListener(null);
    viewTo = null;
    ((CompoundButton) viewCheckBox).setOnCheckedChangeListener(null);
    viewCheckBox = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Base-class cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
