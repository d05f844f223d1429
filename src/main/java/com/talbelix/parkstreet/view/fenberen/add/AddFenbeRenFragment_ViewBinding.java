/*
 * Binds the add-shipment form's views from the inflated layout into the fragment's fields, after
 * the base fragment binding has run. Each view is looked up by id and cast to the widget type its
 * field expects. Five views (contentButton, originName, destinationName, specialRequirementSpinner
 * and saveButton) get click listeners that all forward to the fragment's one onClick(View). unbind
 * reverses this: it nulls the fragment fields, removes those five listeners and then unbinds the
 * base. It may run only once per binding.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * The constructor does all the binding work, and the click views are kept in this object's own
 * fields because unbind needs them to detach the listeners.
 */
public class AddFenbeRenFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings have already
   * been cleared.
   */
  public AddFenbeRenFragment target;

  /**
   * Kept only so unbind can detach its click listener; the same view is also stored in the
   * fragment's contentButton field.
   */
  public View contentButtonView;

  public View originNameView;

  public View destinationNameView;

  public View specialRequirementView;

  /**
   * The save button has no fragment field, so this reference is the only handle unbind has on it.
   */
  public View saveButtonView;

  public AddFenbeRenFragment_ViewBinding(final AddFenbeRenFragment target,
      View source) {
    // The base binding runs first, so the base fragment's views are bound before any of the fields
    // below.
    super(target, source);

    this.target = target;

    View view;
    // Each view is looked up and then cast, and the fragment field receives the cast result; the
    // local view variable is reused for every lookup.
    view = ViewBindingUtils.findRequiredView(source, R.id.contentButton, "field 'contentButton' and method 'onClick'");
    target.contentButton = ViewBindingUtils.castView(view, R.id.contentButton, "field 'contentButton'", TextView.class);
    // The uncast view is stored so unbind can call setOnClickListener(null) on it later.
    contentButtonView = view;
    // All five listeners call the same target.onClick, so the fragment has to tell the sources
    // apart by the View passed in.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target, so a click still reaches the
        // fragment even after unbind has nulled this.target; unbind removes the listener to stop
        // that.
        target.onClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.originName, "field 'originName' and method 'onClick'");
    target.originName = ViewBindingUtils.castView(view, R.id.originName, "field 'originName'", TextView.class);
    originNameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationName, "field 'destinationName' and method 'onClick'");
    target.destinationName = ViewBindingUtils.castView(view, R.id.destinationName, "field 'destinationName'", TextView.class);
    destinationNameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three CustomSpinner fields are bound with no click listener here, unlike
    // specialRequirementSpinner further down.
    view = ViewBindingUtils.findRequiredView(source, R.id.transportSpeedSpinner, "field 'transportSpeedSpinner'");
    target.transportSpeedSpinner = ViewBindingUtils.castView(view, R.id.transportSpeedSpinner, "field 'transportSpeedSpinner'", CustomSpinner.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.temperatureTypeSpinner, "field 'temperatureTypeSpinner'");
    target.temperatureTypeSpinner = ViewBindingUtils.castView(view, R.id.temperatureTypeSpinner, "field 'temperatureTypeSpinner'", CustomSpinner.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.taxStatusSpinner, "field 'taxStatusSpinner'");
    target.taxStatusSpinner = ViewBindingUtils.castView(view, R.id.taxStatusSpinner, "field 'taxStatusSpinner'", CustomSpinner.class);
    // From here on, the views are bound as fields only, with no listeners, so unbind just nulls
    // them.
    view = ViewBindingUtils.findRequiredView(source, R.id.originAddressEditText, "field 'originAddressEditText'");
    target.originAddressEditText = ViewBindingUtils.castView(view, R.id.originAddressEditText, "field 'originAddressEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationAddressEditText, "field 'destinationAddressEditText'");
    target.destinationAddressEditText = ViewBindingUtils.castView(view, R.id.destinationAddressEditText, "field 'destinationAddressEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = ViewBindingUtils.castView(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originErrorTextView, "field 'originErrorTextView'");
    target.originErrorTextView = ViewBindingUtils.castView(view, R.id.originErrorTextView, "field 'originErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originAddressErrorTextView, "field 'originAddressErrorTextView'");
    target.originAddressErrorTextView = ViewBindingUtils.castView(view, R.id.originAddressErrorTextView, "field 'originAddressErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originContactNameEditText, "field 'originContactNameEditText'");
    target.originContactNameEditText = ViewBindingUtils.castView(view, R.id.originContactNameEditText, "field 'originContactNameEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originContactNameErrorTextView, "field 'originContactNameErrorTextView'");
    target.originContactNameErrorTextView = ViewBindingUtils.castView(view, R.id.originContactNameErrorTextView, "field 'originContactNameErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originContactPhoneEditText, "field 'originContactPhoneEditText'");
    target.originContactPhoneEditText = ViewBindingUtils.castView(view, R.id.originContactPhoneEditText, "field 'originContactPhoneEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originContactPhoneErrorTextView, "field 'originContactPhoneErrorTextView'");
    target.originContactPhoneErrorTextView = ViewBindingUtils.castView(view, R.id.originContactPhoneErrorTextView, "field 'originContactPhoneErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originEmailBolEditText, "field 'originEmailBolEditText'");
    target.originEmailBolEditText = ViewBindingUtils.castView(view, R.id.originEmailBolEditText, "field 'originEmailBolEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.originEmailBolErrorTextView, "field 'originEmailBolErrorTextView'");
    target.originEmailBolErrorTextView = ViewBindingUtils.castView(view, R.id.originEmailBolErrorTextView, "field 'originEmailBolErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationErrorTextView, "field 'destinationErrorTextView'");
    target.destinationErrorTextView = ViewBindingUtils.castView(view, R.id.destinationErrorTextView, "field 'destinationErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationAddressErrorTextView, "field 'destinationAddressErrorTextView'");
    target.destinationAddressErrorTextView = ViewBindingUtils.castView(view, R.id.destinationAddressErrorTextView, "field 'destinationAddressErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationContactNameEditText, "field 'destinationContactNameEditText'");
    target.destinationContactNameEditText = ViewBindingUtils.castView(view, R.id.destinationContactNameEditText, "field 'destinationContactNameEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationContactEmailEditText, "field 'destinationContactEmailEditText'");
    target.destinationContactEmailEditText = ViewBindingUtils.castView(view, R.id.destinationContactEmailEditText, "field 'destinationContactEmailEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationContactEmailErrorTextView, "field 'destinationContactEmailErrorTextView'");
    target.destinationContactEmailErrorTextView = ViewBindingUtils.castView(view, R.id.destinationContactEmailErrorTextView, "field 'destinationContactEmailErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationContactPhoneEditText, "field 'destinationContactPhoneEditText'");
    target.destinationContactPhoneEditText = ViewBindingUtils.castView(view, R.id.destinationContactPhoneEditText, "field 'destinationContactPhoneEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationContactPhoneErrorTextView, "field 'destinationContactPhoneErrorTextView'");
    target.destinationContactPhoneErrorTextView = ViewBindingUtils.castView(view, R.id.destinationContactPhoneErrorTextView, "field 'destinationContactPhoneErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.transportSpeedErrorTextView, "field 'transportSpeedErrorTextView'");
    target.transportSpeedErrorTextView = ViewBindingUtils.castView(view, R.id.transportSpeedErrorTextView, "field 'transportSpeedErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.temperatureTypeErrorTextView, "field 'temperatureTypeErrorTextView'");
    target.temperatureTypeErrorTextView = ViewBindingUtils.castView(view, R.id.temperatureTypeErrorTextView, "field 'temperatureTypeErrorTextView'", TextView.class);
    // Despite its name, this field is cast to EditText, so the fragment's field must be able to
    // hold an EditText.
    view = ViewBindingUtils.findRequiredView(source, R.id.totalNumberOfPalletsTextView, "field 'totalNumberOfPalletsTextView'");
    target.totalNumberOfPalletsTextView = ViewBindingUtils.castView(view, R.id.totalNumberOfPalletsTextView, "field 'totalNumberOfPalletsTextView'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.totalNumberOfPalletsErrorTextView, "field 'totalNumberOfPalletsErrorTextView'");
    target.totalNumberOfPalletsErrorTextView = ViewBindingUtils.castView(view, R.id.totalNumberOfPalletsErrorTextView, "field 'totalNumberOfPalletsErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.taxStatusErrorTextView, "field 'taxStatusErrorTextView'");
    target.taxStatusErrorTextView = ViewBindingUtils.castView(view, R.id.taxStatusErrorTextView, "field 'taxStatusErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.pickUpRefNumberEditText, "field 'pickUpRefNumberEditText'");
    target.pickUpRefNumberEditText = ViewBindingUtils.castView(view, R.id.pickUpRefNumberEditText, "field 'pickUpRefNumberEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.pickUpRefNumberErrorTextView, "field 'pickUpRefNumberErrorTextView'");
    target.pickUpRefNumberErrorTextView = ViewBindingUtils.castView(view, R.id.pickUpRefNumberErrorTextView, "field 'pickUpRefNumberErrorTextView'", TextView.class);
    // This one is also cast to EditText, so the field's declared type in the fragment has to
    // match.
    view = ViewBindingUtils.findRequiredView(source, R.id.declareValueTextView, "field 'declareValueTextView'");
    target.declareValueTextView = ViewBindingUtils.castView(view, R.id.declareValueTextView, "field 'declareValueTextView'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.productContentErrorTextView, "field 'productContentErrorTextView'");
    target.productContentErrorTextView = ViewBindingUtils.castView(view, R.id.productContentErrorTextView, "field 'productContentErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.specialReqOtherTypeEditText, "field 'specialReqOtherTypeEditText'");
    target.specialReqOtherTypeEditText = ViewBindingUtils.castView(view, R.id.specialReqOtherTypeEditText, "field 'specialReqOtherTypeEditText'", EditText.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.specialReqOtherTypeErrorTextView, "field 'specialReqOtherTypeErrorTextView'");
    target.specialReqOtherTypeErrorTextView = ViewBindingUtils.castView(view, R.id.specialReqOtherTypeErrorTextView, "field 'specialReqOtherTypeErrorTextView'", TextView.class);
    // Unlike the three spinners above, this one is bound as a plain TextView and takes clicks, so
    // taps go to the fragment's onClick.
    view = ViewBindingUtils.findRequiredView(source, R.id.specialRequirementSpinner, "field 'specialRequirementSpinner' and method 'onClick'");
    target.specialRequirementSpinner = ViewBindingUtils.castView(view, R.id.specialRequirementSpinner, "field 'specialRequirementSpinner'", TextView.class);
    specialRequirementView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.otherSpecialReqLabel, "field 'otherSpecialReqLabel'");
    target.otherSpecialReqLabel = ViewBindingUtils.castView(view, R.id.otherSpecialReqLabel, "field 'otherSpecialReqLabel'", TextView.class);
    // Only the click is bound here; nothing is cast or assigned into the fragment.
    view = ViewBindingUtils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    saveButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared before the fragment's fields are
    // nulled.
    AddFenbeRenFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so the
    // views can be garbage collected while the fragment lives on.
    target.contentButton = null;
    target.originName = null;
    target.destinationName = null;
    target.transportSpeedSpinner = null;
    target.temperatureTypeSpinner = null;
    target.taxStatusSpinner = null;
    target.originAddressEditText = null;
    target.destinationAddressEditText = null;
    target.scrollView = null;
    target.originErrorTextView = null;
    target.originAddressErrorTextView = null;
    target.originContactNameEditText = null;
    target.originContactNameErrorTextView = null;
    target.originContactPhoneEditText = null;
    target.originContactPhoneErrorTextView = null;
    target.originEmailBolEditText = null;
    target.originEmailBolErrorTextView = null;
    target.destinationErrorTextView = null;
    target.destinationAddressErrorTextView = null;
    target.destinationContactNameEditText = null;
    target.destinationContactEmailEditText = null;
    target.destinationContactEmailErrorTextView = null;
    target.destinationContactPhoneEditText = null;
    target.destinationContactPhoneErrorTextView = null;
    target.transportSpeedErrorTextView = null;
    target.temperatureTypeErrorTextView = null;
    target.totalNumberOfPalletsTextView = null;
    target.totalNumberOfPalletsErrorTextView = null;
    target.taxStatusErrorTextView = null;
    target.pickUpRefNumberEditText = null;
    target.pickUpRefNumberErrorTextView = null;
    target.declareValueTextView = null;
    target.productContentErrorTextView = null;
    target.specialReqOtherTypeEditText = null;
    target.specialReqOtherTypeErrorTextView = null;
    target.specialRequirementSpinner = null;
    target.otherSpecialReqLabel = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped;
    // otherwise a view that outlives this binding would keep the fragment reachable.
    contentButtonView.setOnClickListener(null);
    contentButtonView = null;
    originNameView.setOnClickListener(null);
    originNameView = null;
    destinationNameView.setOnClickListener(null);
    destinationNameView = null;
    specialRequirementView.setOnClickListener(null);
    specialRequirementView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // The base unbind runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
