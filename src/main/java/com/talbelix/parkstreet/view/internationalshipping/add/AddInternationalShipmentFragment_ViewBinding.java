/*
 * Connects an AddInternationalShipmentFragment to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each view by resource id under the given root and casts
 * it to the type the fragment's field expects. It stores the view in that field and gives a few
 * views listeners that forward clicks, spinner selections and touches to the fragment's onClick,
 * onItemSelected and onTouch. Views with a listener are also kept in this object's own fields, so
 * unbind can still detach their listeners after clearing the fragment. Construct once, then call
 * unbind at most once; a second call throws.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * Implements butterknife's Unbinder, so the fragment can keep this object as an Unbinder and
 * release every bound view with one unbind call when its view hierarchy goes away.
 */
public class AddInternationalShipmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is non-null from construction until unbind, which
   * sets it to null; that null is how a repeated unbind is detected.
   */
  public AddInternationalShipmentFragment target;

  /**
   * Kept apart from the fragment's contentButton field because unbind nulls that field first and
   * still needs this reference afterwards to remove the click listener.
   */
  public View contentButtonView;

  /**
   * Holds the shipment type spinner only so unbind can remove its item-selected listener; the
   * fragment's own shipmentTypeSpinner field is cleared separately.
   */
  public View shipmentTypeSpinnerView;

  /**
   * Same role for the client spinner: a listener-owning view remembered here so its listener can
   * be removed in unbind.
   */
  public View clientSpinnerView;

  /**
   * Listener-owning view for the transportation mode spinner, detached and dropped in unbind.
   */
  public View transportationModeSpinnerView;

  /**
   * Listener-owning view for the origin facility spinner, detached and dropped in unbind.
   */
  public View originFacilityNameSpinnerView;

  /**
   * Listener-owning view for the destination facility dropdown, detached and dropped in unbind.
   */
  public View destinationFacilityNameDropdownView;

  /**
   * Holds the ready-date view, which the fragment also keeps as readyDateDropdownTextView; only
   * this copy is used to remove its click listener.
   */
  public View readyDateDropdownView;

  /**
   * Holds the special-instruction field so unbind can remove its touch listener; the fragment's
   * specialInstructionEditText field is nulled on its own.
   */
  public View specialInstructionEditTextView;

  /**
   * The only reference to the save button anywhere in this binding, because the fragment has no
   * field for it. Without this field, unbind could not remove the button's click listener.
   */
  public View saveButtonView;

  /**
   * The lint suppression covers the touch listener installed on specialInstructionEditText below,
   * which lint would otherwise flag for custom touch handling on a view. The constructor must run
   * after the layout containing every listed id is inflated under source. Each lookup, cast and
   * listener registration happens immediately and in a fixed order. The fragment's fields are
   * therefore filled one by one, and a listener installed early may exist while later fields are
   * still unset.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddInternationalShipmentFragment_ViewBinding(final AddInternationalShipmentFragment target,
      View source) {
    // Stored first so unbind has the fragment even though the anonymous listeners below capture
    // the final constructor parameter rather than this field.
    this.target = target;

    // Reused for each view that needs both a fragment field and a listener, so the same object can
    // be cast for the field, remembered in a binding field and given a listener.
    View view;
    // The description names both the field and the handler method this view serves, so it
    // identifies the binding being made when passed to the lookup helper.
    view = ViewBindingUtils.findRequiredView(source, R.id.contentButton, "field 'contentButton' and method 'onClick'");
    target.contentButton = ViewBindingUtils.castView(view, R.id.contentButton, "field 'contentButton'", TextView.class);
    contentButtonView = view;
    // Forwards to the fragment's shared onClick. That same method also receives clicks from the
    // ready-date view and the save button, so it has to tell them apart by the View it is given.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shipment type is one of five spinners whose selections all funnel into a single fragment
    // method.
    view = ViewBindingUtils.findRequiredView(source, R.id.shipmentTypeSpinner, "field 'shipmentTypeSpinner' and method 'onItemSelected'");
    target.shipmentTypeSpinner = ViewBindingUtils.castView(view, R.id.shipmentTypeSpinner, "field 'shipmentTypeSpinner'", CustomSpinner.class);
    shipmentTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the spinner and the selected position reach the fragment; the row view p1 and row
        // id p3 are dropped. Because all five spinners call the same onItemSelected, the fragment
        // must compare the passed Spinner against its fields to know which one changed. For
        // example, picking the third client row arrives as (clientSpinner, 2).
        target.onItemSelected(ViewBindingUtils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    // Bound without a listener; the fragment gets the ScrollView only through this field.
    target.scrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The client spinner uses the same forwarding as the shipment type spinner.
    view = ViewBindingUtils.findRequiredView(source, R.id.clientSpinner, "field 'clientSpinner' and method 'onItemSelected'");
    target.clientSpinner = ViewBindingUtils.castView(view, R.id.clientSpinner, "field 'clientSpinner'", CustomSpinner.class);
    clientSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(ViewBindingUtils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    // The next few views are plain field assignments with no listener, so they need neither a
    // binding-side reference nor any cleanup beyond nulling the fragment field.
    target.nameEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'"), R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'"), R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.temperatureTypeSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.temperatureTypeSpinner, "field 'temperatureTypeSpinner'"), R.id.temperatureTypeSpinner, "field 'temperatureTypeSpinner'", CustomSpinner.class);
    target.insulationTypeSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.insulationTypeSpinner, "field 'insulationTypeSpinner'"), R.id.insulationTypeSpinner, "field 'insulationTypeSpinner'", CustomSpinner.class);
    target.sampleTypeSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.sampleTypeSpinner, "field 'sampleTypeSpinner'"), R.id.sampleTypeSpinner, "field 'sampleTypeSpinner'", CustomSpinner.class);
    // Transportation mode changes reach the same onItemSelected as the other forwarding spinners.
    view = ViewBindingUtils.findRequiredView(source, R.id.transportationModeSpinner, "field 'transportationModeSpinner' and method 'onItemSelected'");
    target.transportationModeSpinner = ViewBindingUtils.castView(view, R.id.transportationModeSpinner, "field 'transportationModeSpinner'", CustomSpinner.class);
    transportationModeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(ViewBindingUtils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    // The bulk, broker, alcoholic licence and tax status spinners are bound as fields only. Their
    // selections never call onItemSelected through this class, so the fragment must read their
    // state itself.
    target.bulkSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.bulkSpinner, "field 'bulkSpinner'"), R.id.bulkSpinner, "field 'bulkSpinner'", CustomSpinner.class);
    target.hasBrokerSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasBrokerSpinner, "field 'hasBrokerSpinner'"), R.id.hasBrokerSpinner, "field 'hasBrokerSpinner'", CustomSpinner.class);
    target.hasAlcoholicLicenceSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasAlcoholicLicenceSpinner, "field 'hasAlcoholicLicenceSpinner'"), R.id.hasAlcoholicLicenceSpinner, "field 'hasAlcoholicLicenceSpinner'", CustomSpinner.class);
    target.taxStatusSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.taxStatusSpinner, "field 'taxStatusSpinner'"), R.id.taxStatusSpinner, "field 'taxStatusSpinner'", CustomSpinner.class);
    // Origin facility selection forwards to the shared onItemSelected.
    view = ViewBindingUtils.findRequiredView(source, R.id.originFacilityNameSpinner, "field 'originFacilityNameSpinner' and method 'onItemSelected'");
    target.originFacilityNameSpinner = ViewBindingUtils.castView(view, R.id.originFacilityNameSpinner, "field 'originFacilityNameSpinner'", CustomSpinner.class);
    originFacilityNameSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(ViewBindingUtils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    // Labels and the origin country dropdown are bound as fields only, with no listener.
    target.hasCustomBrokerLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasCustomBrokerLabel, "field 'hasCustomBrokerLabel'"), R.id.hasCustomBrokerLabel, "field 'hasCustomBrokerLabel'", TextView.class);
    target.hasAlcoholicLicenceLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasAlcoholicLicenceLabel, "field 'hasAlcoholicLicenceLabel'"), R.id.hasAlcoholicLicenceLabel, "field 'hasAlcoholicLicenceLabel'", TextView.class);
    target.originCountryDropdown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originCountryDropdown, "field 'originCountryDropdown'"), R.id.originCountryDropdown, "field 'originCountryDropdown'", CustomSpinner.class);
    target.taxStatusLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.taxStatusLabel, "field 'taxStatusLabel'"), R.id.taxStatusLabel, "field 'taxStatusLabel'", TextView.class);
    // Destination facility selection is the last of the five spinners wired to onItemSelected.
    view = ViewBindingUtils.findRequiredView(source, R.id.destinationFacilityNameDropdown, "field 'destinationFacilityNameDropdown' and method 'onItemSelected'");
    target.destinationFacilityNameDropdown = ViewBindingUtils.castView(view, R.id.destinationFacilityNameDropdown, "field 'destinationFacilityNameDropdown'", CustomSpinner.class);
    destinationFacilityNameDropdownView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(ViewBindingUtils.castParam(p0, "onItemSelected", 0, "onItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    // The destination state and country dropdowns carry no listener here, unlike the destination
    // facility dropdown above.
    target.destinationStateDropdown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationStateDropdown, "field 'destinationStateDropdown'"), R.id.destinationStateDropdown, "field 'destinationStateDropdown'", CustomSpinner.class);
    target.destinationCountryDropdown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationCountryDropdown, "field 'destinationCountryDropdown'"), R.id.destinationCountryDropdown, "field 'destinationCountryDropdown'", CustomSpinner.class);
    target.facilityNameEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.facilityNameEditText, "field 'facilityNameEditText'"), R.id.facilityNameEditText, "field 'facilityNameEditText'", EditText.class);
    // A TextView used as a tappable date field; its clicks go to the same onClick as contentButton
    // and the save button.
    view = ViewBindingUtils.findRequiredView(source, R.id.readyDateDropdownTextView, "field 'readyDateDropdownTextView' and method 'onClick'");
    target.readyDateDropdownTextView = ViewBindingUtils.castView(view, R.id.readyDateDropdownTextView, "field 'readyDateDropdownTextView'", TextView.class);
    readyDateDropdownView = view;
    // Registers the click handler for the ready-date field, which shares the fragment's onClick
    // with two other views.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The case dimension, wood case and address fields that follow are bound as fields only.
    target.caseDimensionLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseDimensionLabel, "field 'caseDimensionLabel'"), R.id.caseDimensionLabel, "field 'caseDimensionLabel'", TextView.class);
    target.woodCasesLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.woodCasesLabel, "field 'woodCasesLabel'"), R.id.woodCasesLabel, "field 'woodCasesLabel'", TextView.class);
    target.caseDimensionEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseDimensionEditText, "field 'caseDimensionEditText'"), R.id.caseDimensionEditText, "field 'caseDimensionEditText'", EditText.class);
    target.woodCasesSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.woodCasesSpinner, "field 'woodCasesSpinner'"), R.id.woodCasesSpinner, "field 'woodCasesSpinner'", CustomSpinner.class);
    target.originAddressEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originAddressEditText, "field 'originAddressEditText'"), R.id.originAddressEditText, "field 'originAddressEditText'", EditText.class);
    target.originCityEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originCityEditText, "field 'originCityEditText'"), R.id.originCityEditText, "field 'originCityEditText'", EditText.class);
    target.originStateEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originStateEditText, "field 'originStateEditText'"), R.id.originStateEditText, "field 'originStateEditText'", EditText.class);
    target.originZipCodeEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originZipCodeEditText, "field 'originZipCodeEditText'"), R.id.originZipCodeEditText, "field 'originZipCodeEditText'", EditText.class);
    target.originContactNameEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactNameEditText, "field 'originContactNameEditText'"), R.id.originContactNameEditText, "field 'originContactNameEditText'", EditText.class);
    target.originContactEmailEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactEmailEditText, "field 'originContactEmailEditText'"), R.id.originContactEmailEditText, "field 'originContactEmailEditText'", EditText.class);
    target.originContactPhoneEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactPhoneEditText, "field 'originContactPhoneEditText'"), R.id.originContactPhoneEditText, "field 'originContactPhoneEditText'", EditText.class);
    target.destinationAddressEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationAddressEditText, "field 'destinationAddressEditText'"), R.id.destinationAddressEditText, "field 'destinationAddressEditText'", EditText.class);
    target.destinationCityEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationCityEditText, "field 'destinationCityEditText'"), R.id.destinationCityEditText, "field 'destinationCityEditText'", EditText.class);
    target.destinationZipCodeEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationZipCodeEditText, "field 'destinationZipCodeEditText'"), R.id.destinationZipCodeEditText, "field 'destinationZipCodeEditText'", EditText.class);
    target.destinationContactNameEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactNameEditText, "field 'destinationContactNameEditText'"), R.id.destinationContactNameEditText, "field 'destinationContactNameEditText'", EditText.class);
    target.destinationContactEmailEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactEmailEditText, "field 'destinationContactEmailEditText'"), R.id.destinationContactEmailEditText, "field 'destinationContactEmailEditText'", EditText.class);
    target.destinationContactPhoneEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactPhoneEditText, "field 'destinationContactPhoneEditText'"), R.id.destinationContactPhoneEditText, "field 'destinationContactPhoneEditText'", EditText.class);
    target.disclaimerTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.disclaimerTextView, "field 'disclaimerTextView'"), R.id.disclaimerTextView, "field 'disclaimerTextView'", TextView.class);
    // Loading view is stored as a plain View with no castView call, so the layout may use any view
    // type for progressLoad.
    target.loadingView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
    // Total pallets spinner is a field only; its selection does not pass through onItemSelected.
    target.totalPalletsSpinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalPalletsSpinner, "field 'totalPalletsSpinner'"), R.id.totalPalletsSpinner, "field 'totalPalletsSpinner'", CustomSpinner.class);
    // The one view wired for touch instead of click or selection.
    view = ViewBindingUtils.findRequiredView(source, R.id.specialInstructionEditText, "field 'specialInstructionEditText' and method 'onTouch'");
    target.specialInstructionEditText = ViewBindingUtils.castView(view, R.id.specialInstructionEditText, "field 'specialInstructionEditText'", EditText.class);
    specialInstructionEditTextView = view;
    // Remembered in specialInstructionEditTextView above so unbind can remove this listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's boolean decides what happens next. Under Android's touch contract, true
        // means the event is consumed and the EditText's own touch handling is skipped, while
        // false lets the EditText handle it normally.
        return target.onTouch(p0, p1);
      }
    });
    // Error text views from here on are field-only bindings that the fragment shows or fills
    // itself; none has a listener.
    target.clientErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientErrorTextView, "field 'clientErrorTextView'"), R.id.clientErrorTextView, "field 'clientErrorTextView'", TextView.class);
    target.clientNameErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientNameErrorTextView, "field 'clientNameErrorTextView'"), R.id.clientNameErrorTextView, "field 'clientNameErrorTextView'", TextView.class);
    target.clientEmailErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientEmailErrorTextView, "field 'clientEmailErrorTextView'"), R.id.clientEmailErrorTextView, "field 'clientEmailErrorTextView'", TextView.class);
    target.temperatureTypeErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.temperatureTypeErrorTextView, "field 'temperatureTypeErrorTextView'"), R.id.temperatureTypeErrorTextView, "field 'temperatureTypeErrorTextView'", TextView.class);
    target.insulationErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.insulationErrorTextView, "field 'insulationErrorTextView'"), R.id.insulationErrorTextView, "field 'insulationErrorTextView'", TextView.class);
    target.sampleErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.sampleErrorTextView, "field 'sampleErrorTextView'"), R.id.sampleErrorTextView, "field 'sampleErrorTextView'", TextView.class);
    target.transportationModeErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.transportationModeErrorTextView, "field 'transportationModeErrorTextView'"), R.id.transportationModeErrorTextView, "field 'transportationModeErrorTextView'", TextView.class);
    target.bulkErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.bulkErrorTextView, "field 'bulkErrorTextView'"), R.id.bulkErrorTextView, "field 'bulkErrorTextView'", TextView.class);
    target.caseDimensionErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseDimensionErrorTextView, "field 'caseDimensionErrorTextView'"), R.id.caseDimensionErrorTextView, "field 'caseDimensionErrorTextView'", TextView.class);
    target.woodCaseErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.woodCaseErrorTextView, "field 'woodCaseErrorTextView'"), R.id.woodCaseErrorTextView, "field 'woodCaseErrorTextView'", TextView.class);
    target.hasBrokerErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasBrokerErrorTextView, "field 'hasBrokerErrorTextView'"), R.id.hasBrokerErrorTextView, "field 'hasBrokerErrorTextView'", TextView.class);
    target.hasAlcoholicLicenceErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.hasAlcoholicLicenceErrorTextView, "field 'hasAlcoholicLicenceErrorTextView'"), R.id.hasAlcoholicLicenceErrorTextView, "field 'hasAlcoholicLicenceErrorTextView'", TextView.class);
    target.taxStatusErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.taxStatusErrorTextView, "field 'taxStatusErrorTextView'"), R.id.taxStatusErrorTextView, "field 'taxStatusErrorTextView'", TextView.class);
    target.originFacilityNameErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originFacilityNameErrorTextView, "field 'originFacilityNameErrorTextView'"), R.id.originFacilityNameErrorTextView, "field 'originFacilityNameErrorTextView'", TextView.class);
    target.originAddressErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originAddressErrorTextView, "field 'originAddressErrorTextView'"), R.id.originAddressErrorTextView, "field 'originAddressErrorTextView'", TextView.class);
    target.originCityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originCityErrorTextView, "field 'originCityErrorTextView'"), R.id.originCityErrorTextView, "field 'originCityErrorTextView'", TextView.class);
    target.originCountryErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originCountryErrorTextView, "field 'originCountryErrorTextView'"), R.id.originCountryErrorTextView, "field 'originCountryErrorTextView'", TextView.class);
    target.originContactNameErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactNameErrorTextView, "field 'originContactNameErrorTextView'"), R.id.originContactNameErrorTextView, "field 'originContactNameErrorTextView'", TextView.class);
    target.originContactEmailErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactEmailErrorTextView, "field 'originContactEmailErrorTextView'"), R.id.originContactEmailErrorTextView, "field 'originContactEmailErrorTextView'", TextView.class);
    target.originContactPhoneErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.originContactPhoneErrorTextView, "field 'originContactPhoneErrorTextView'"), R.id.originContactPhoneErrorTextView, "field 'originContactPhoneErrorTextView'", TextView.class);
    target.destinationFacilityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationFacilityErrorTextView, "field 'destinationFacilityErrorTextView'"), R.id.destinationFacilityErrorTextView, "field 'destinationFacilityErrorTextView'", TextView.class);
    target.destinationAddressErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationAddressErrorTextView, "field 'destinationAddressErrorTextView'"), R.id.destinationAddressErrorTextView, "field 'destinationAddressErrorTextView'", TextView.class);
    target.destinationCityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationCityErrorTextView, "field 'destinationCityErrorTextView'"), R.id.destinationCityErrorTextView, "field 'destinationCityErrorTextView'", TextView.class);
    target.destinationCountryErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationCountryErrorTextView, "field 'destinationCountryErrorTextView'"), R.id.destinationCountryErrorTextView, "field 'destinationCountryErrorTextView'", TextView.class);
    target.destinationContactNameErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactNameErrorTextView, "field 'destinationContactNameErrorTextView'"), R.id.destinationContactNameErrorTextView, "field 'destinationContactNameErrorTextView'", TextView.class);
    target.destinationContactEmailErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactEmailErrorTextView, "field 'destinationContactEmailErrorTextView'"), R.id.destinationContactEmailErrorTextView, "field 'destinationContactEmailErrorTextView'", TextView.class);
    target.destinationContactPhoneErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.destinationContactPhoneErrorTextView, "field 'destinationContactPhoneErrorTextView'"), R.id.destinationContactPhoneErrorTextView, "field 'destinationContactPhoneErrorTextView'", TextView.class);
    target.productContentErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.productContentErrorTextView, "field 'productContentErrorTextView'"), R.id.productContentErrorTextView, "field 'productContentErrorTextView'", TextView.class);
    target.totalPalletsErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalPalletsErrorTextView, "field 'totalPalletsErrorTextView'"), R.id.totalPalletsErrorTextView, "field 'totalPalletsErrorTextView'", TextView.class);
    // The save button is looked up but never assigned to a fragment field. It exists only so its
    // click reaches onClick, and saveButtonView is the sole reference kept.
    view = ViewBindingUtils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    saveButtonView = view;
    // The last onClick source; the fragment's onClick must recognise this view alongside
    // contentButton and the ready-date field.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Breaks the links between the fragment and its views so neither keeps the other alive after the
   * view hierarchy is gone. It nulls every fragment field set in the constructor, then removes
   * each listener this class installed and drops its own view references.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared on the next lines while the local is still
    // needed to null the fragment's fields.
    AddInternationalShipmentFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any view field
    // that would by then be null and cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that, once the guard passes, a later call is rejected
    // even if something below throws.
    this.target = null;

    // Nulls the fragment's references in the order the constructor set them; this includes fields
    // such as readyDateDropdownTextView whose listeners are removed further down.
    target.contentButton = null;
    target.shipmentTypeSpinner = null;
    target.scrollView = null;
    target.clientSpinner = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.temperatureTypeSpinner = null;
    target.insulationTypeSpinner = null;
    target.sampleTypeSpinner = null;
    target.transportationModeSpinner = null;
    target.bulkSpinner = null;
    target.hasBrokerSpinner = null;
    target.hasAlcoholicLicenceSpinner = null;
    target.taxStatusSpinner = null;
    target.originFacilityNameSpinner = null;
    target.hasCustomBrokerLabel = null;
    target.hasAlcoholicLicenceLabel = null;
    target.originCountryDropdown = null;
    target.taxStatusLabel = null;
    target.destinationFacilityNameDropdown = null;
    target.destinationStateDropdown = null;
    target.destinationCountryDropdown = null;
    target.facilityNameEditText = null;
    target.readyDateDropdownTextView = null;
    target.caseDimensionLabel = null;
    target.woodCasesLabel = null;
    target.caseDimensionEditText = null;
    target.woodCasesSpinner = null;
    target.originAddressEditText = null;
    target.originCityEditText = null;
    target.originStateEditText = null;
    target.originZipCodeEditText = null;
    target.originContactNameEditText = null;
    target.originContactEmailEditText = null;
    target.originContactPhoneEditText = null;
    target.destinationAddressEditText = null;
    target.destinationCityEditText = null;
    target.destinationZipCodeEditText = null;
    target.destinationContactNameEditText = null;
    target.destinationContactEmailEditText = null;
    target.destinationContactPhoneEditText = null;
    target.disclaimerTextView = null;
    target.loadingView = null;
    target.totalPalletsSpinner = null;
    target.specialInstructionEditText = null;
    target.clientErrorTextView = null;
    target.clientNameErrorTextView = null;
    target.clientEmailErrorTextView = null;
    target.temperatureTypeErrorTextView = null;
    target.insulationErrorTextView = null;
    target.sampleErrorTextView = null;
    target.transportationModeErrorTextView = null;
    target.bulkErrorTextView = null;
    target.caseDimensionErrorTextView = null;
    target.woodCaseErrorTextView = null;
    target.hasBrokerErrorTextView = null;
    target.hasAlcoholicLicenceErrorTextView = null;
    target.taxStatusErrorTextView = null;
    target.originFacilityNameErrorTextView = null;
    target.originAddressErrorTextView = null;
    target.originCityErrorTextView = null;
    target.originCountryErrorTextView = null;
    target.originContactNameErrorTextView = null;
    target.originContactEmailErrorTextView = null;
    target.originContactPhoneErrorTextView = null;
    target.destinationFacilityErrorTextView = null;
    target.destinationAddressErrorTextView = null;
    target.destinationCityErrorTextView = null;
    target.destinationCountryErrorTextView = null;
    target.destinationContactNameErrorTextView = null;
    target.destinationContactEmailErrorTextView = null;
    target.destinationContactPhoneErrorTextView = null;
    target.productContentErrorTextView = null;
    target.totalPalletsErrorTextView = null;

    // Listener removal uses this class's own view fields, which are still set even though the
    // fragment's matching fields were just nulled. Detaching matters because each anonymous
    // listener captures the fragment; while a listener stays attached, the view keeps the fragment
    // reachable.
    contentButtonView.setOnClickListener(null);
    contentButtonView = null;
    ((AdapterView<?>) shipmentTypeSpinnerView).setOnItemSelectedListener(null);
    shipmentTypeSpinnerView = null;
    ((AdapterView<?>) clientSpinnerView).setOnItemSelectedListener(null);
    clientSpinnerView = null;
    ((AdapterView<?>) transportationModeSpinnerView).setOnItemSelectedListener(null);
    transportationModeSpinnerView = null;
    ((AdapterView<?>) originFacilityNameSpinnerView).setOnItemSelectedListener(null);
    originFacilityNameSpinnerView = null;
    ((AdapterView<?>) destinationFacilityNameDropdownView).setOnItemSelectedListener(null);
    destinationFacilityNameDropdownView = null;
    // Removes the ready-date click listener through the binding-side reference.
    readyDateDropdownView.setOnClickListener(null);
    readyDateDropdownView = null;
    // The touch listener is removed with setOnTouchListener because it was installed that way;
    // removing a click listener here would leave it attached.
    specialInstructionEditTextView.setOnTouchListener(null);
    specialInstructionEditTextView = null;
    // Detaching the save button's listener is the only cleanup it needs, since the fragment never
    // held a reference to this view.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
