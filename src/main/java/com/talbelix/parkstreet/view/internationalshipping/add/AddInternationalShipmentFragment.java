/*
 * Drives a form for creating an international shipment. It fills its spinners from a serializable
 * LookupData bundle and passes field values and selections to a ShipmentAddPresenter, which it
 * reaches by casting the AddShipmentScreen field. Choosing a client, shipment type, facility or
 * transport mode updates presenter state or starts a background step, and the step's callbacks
 * report back through this class's view methods. Saving checks a common block of fields plus
 * either an import or an export section, and the disclaimer popup opens only if both pass;
 * agreeing to it builds and submits a JSON request. setPresenter must run before
 * onActivityCreated, because loadFilters casts and dereferences the presenter at once.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTouch;

import androidx.core.content.ContextCompat;
import app.crashlytics.CrashlyticsLogger;
import app.feed.LookupData;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.listener.TextInputHelper;
import app.util2.Logger;
import app.feed.model.ProductRecord;
import presentation.base.BaseFragment;
import app.provider.ErrorResult;
import app.shipping2.AddShipmentScreen;
import app.shipping2.ShipmentDetailCallback;
import app.shipping2.ShipmentListCallback;
import app.shipping2.ShipmentSubmitCallback;
import app.usecase.ProductRemoveRequest;
import app.usecase.ProductListByCategoryRequest;
import app.usecase.DateUtils;
import app.usecase.DetailRequest;
import app.usecase.UiHelper;
import app.common.EmailValidator;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.comman.DisclaimerPopup;
import com.talbelix.parkstreet.view.internationalshipping.add.content.AddProductContentActivity;
import com.parkstreet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/**
 * Serves as the AddShipmentView for the presenter, as the listener for the ready-date dialog it
 * opens, and as the agree listener for the disclaimer popup. All the work happens through those
 * three roles plus the ButterKnife handlers.
 */
public class AddInternationalShipmentFragment
   extends BaseFragment
   implements AddShipmentView, DatePickerDialog.OnDateSetListener, DisclaimerPopup.OnAgreeListener {


   @BindView(R.id.nameEditText) public EditText nameEditText;
   @BindView(R.id.clientSpinner) public CustomSpinner clientSpinner;
   @BindView(R.id.emailEditText) public EditText emailEditText;
   @BindView(R.id.shipmentTypeSpinner) public CustomSpinner shipmentTypeSpinner;
   @BindView(R.id.temperatureTypeSpinner) public CustomSpinner temperatureTypeSpinner;
   @BindView(R.id.transportationModeSpinner) public CustomSpinner transportationModeSpinner;
   @BindView(R.id.readyDateDropdownTextView) public TextView readyDateDropdownTextView;

   /**
    * Origin address block; its text getters feed the save validation and the request built in
    * onAgree.
    */
   @BindView(R.id.originAddressEditText) public EditText originAddressEditText;
   @BindView(R.id.originCityEditText) public EditText originCityEditText;
   @BindView(R.id.originCountryDropdown) public CustomSpinner originCountryDropdown;
   @BindView(R.id.originStateEditText) public EditText originStateEditText;
   @BindView(R.id.originZipCodeEditText) public EditText originZipCodeEditText;

   /**
    * Destination block; the country and state spinners take their lists in loadFilters, and the
    * facility dropdown takes its list later, depending on shipment type.
    */
   @BindView(R.id.destinationCountryDropdown) public CustomSpinner destinationCountryDropdown;
   @BindView(R.id.destinationStateDropdown) public CustomSpinner destinationStateDropdown;
   @BindView(R.id.destinationAddressEditText) public EditText destinationAddressEditText;
   @BindView(R.id.destinationCityEditText) public EditText destinationCityEditText;
   @BindView(R.id.destinationZipCodeEditText) public EditText destinationZipCodeEditText;

   /**
    * Free-text facility name and the two contact blocks; the save button checks these only in the
    * import branch.
    */
   @BindView(R.id.facilityNameEditText) public EditText facilityNameEditText;
   @BindView(R.id.originContactNameEditText) public EditText originContactNameEditText;
   @BindView(R.id.originContactEmailEditText) public EditText originContactEmailEditText;
   @BindView(R.id.originContactPhoneEditText) public EditText originContactPhoneEditText;
   @BindView(R.id.destinationContactNameEditText) public EditText destinationContactNameEditText;
   @BindView(R.id.destinationContactEmailEditText) public EditText destinationContactEmailEditText;
   @BindView(R.id.destinationContactPhoneEditText) public EditText destinationContactPhoneEditText;

   /**
    * Tapped to open the product-content screen; setContentCount also rewrites its text to show how
    * many products are chosen.
    */
   @BindView(R.id.contentButton) public TextView contentButton;
   @BindView(R.id.sampleTypeSpinner) public CustomSpinner sampleTypeSpinner;
   @BindView(R.id.bulkSpinner) public CustomSpinner bulkSpinner;
   @BindView(R.id.caseDimensionLabel) public TextView caseDimensionLabel;
   @BindView(R.id.caseDimensionEditText) public EditText caseDimensionEditText;
   @BindView(R.id.woodCasesLabel) public TextView woodCasesLabel;
   @BindView(R.id.woodCasesSpinner) public CustomSpinner woodCasesSpinner;
   @BindView(R.id.hasCustomBrokerLabel) public TextView hasCustomBrokerLabel;
   @BindView(R.id.hasBrokerSpinner) public CustomSpinner hasBrokerSpinner;
   @BindView(R.id.hasAlcoholicLicenceLabel) public TextView hasAlcoholicLicenceLabel;
   @BindView(R.id.hasAlcoholicLicenceSpinner) public CustomSpinner hasAlcoholicLicenceSpinner;
   @BindView(R.id.taxStatusLabel) public TextView taxStatusLabel;
   @BindView(R.id.taxStatusSpinner) public CustomSpinner taxStatusSpinner;
   /**
    * Holds either the import or the export facility list; onItemSelected reads the same list to
    * turn a position into a facility.
    */
   @BindView(R.id.destinationFacilityNameDropdown) public CustomSpinner destinationFacilityNameDropdown;
   @BindView(R.id.sampleErrorTextView) public TextView sampleErrorTextView;
   @BindView(R.id.bulkErrorTextView) public TextView bulkErrorTextView;
   @BindView(R.id.productContentErrorTextView) public TextView productContentErrorTextView;
   @BindView(R.id.originFacilityNameSpinner) public CustomSpinner originFacilityNameSpinner;
   @BindView(R.id.specialInstructionEditText) public EditText specialInstructionEditText;
   @BindView(R.id.disclaimerTextView) public TextView disclaimerTextView;

   /**
    * Each error label is hidden or shown by a matching set...Error(boolean) method, where true
    * makes it VISIBLE and false makes it GONE.
    */
   @BindView(R.id.clientEmailErrorTextView) public TextView clientEmailErrorTextView;
   @BindView(R.id.clientNameErrorTextView) public TextView clientNameErrorTextView;
   @BindView(R.id.clientErrorTextView) public TextView clientErrorTextView;
   @BindView(R.id.totalPalletsSpinner) public CustomSpinner totalPalletsSpinner;
   @BindView(R.id.totalPalletsErrorTextView) public TextView totalPalletsErrorTextView;
   @BindView(R.id.temperatureTypeErrorTextView) public TextView temperatureTypeErrorTextView;
   @BindView(R.id.insulationTypeSpinner) public CustomSpinner insulationTypeSpinner;
   @BindView(R.id.insulationErrorTextView) public TextView insulationErrorTextView;
   @BindView(R.id.transportationModeErrorTextView) public TextView transportationModeErrorTextView;
   @BindView(R.id.originCountryErrorTextView) public TextView originCountryErrorTextView;
   @BindView(R.id.originAddressErrorTextView) public TextView originAddressErrorTextView;
   @BindView(R.id.originCityErrorTextView) public TextView originCityErrorTextView;
   @BindView(R.id.destinationFacilityErrorTextView) public TextView destinationFacilityErrorTextView;
   @BindView(R.id.destinationAddressErrorTextView) public TextView destinationAddressErrorTextView;
   @BindView(R.id.destinationCityErrorTextView) public TextView destinationCityErrorTextView;
   @BindView(R.id.destinationCountryErrorTextView) public TextView destinationCountryErrorTextView;
   @BindView(R.id.caseDimensionErrorTextView) public TextView caseDimensionErrorTextView;
   @BindView(R.id.woodCaseErrorTextView) public TextView woodCaseErrorTextView;
   @BindView(R.id.originFacilityNameErrorTextView) public TextView originFacilityNameErrorTextView;
   @BindView(R.id.originContactNameErrorTextView) public TextView originContactNameErrorTextView;
   @BindView(R.id.originContactEmailErrorTextView) public TextView originContactEmailErrorTextView;
   @BindView(R.id.originContactPhoneErrorTextView) public TextView originContactPhoneErrorTextView;
   @BindView(R.id.destinationContactNameErrorTextView) public TextView destinationContactNameErrorTextView;
   @BindView(R.id.destinationContactEmailErrorTextView) public TextView destinationContactEmailErrorTextView;
   @BindView(R.id.destinationContactPhoneErrorTextView) public TextView destinationContactPhoneErrorTextView;
   @BindView(R.id.hasBrokerErrorTextView) public TextView hasBrokerErrorTextView;
   @BindView(R.id.hasAlcoholicLicenceErrorTextView) public TextView hasAlcoholicLicenceErrorTextView;
   @BindView(R.id.taxStatusErrorTextView) public TextView taxStatusErrorTextView;

   /**
    * Scrolled to the top by showClientRequiredError so the client field is in view.
    */
   @BindView(R.id.scrollView) public ScrollView scrollView;
   /**
    * Overlay shown by showProgress and hidden by hideError; background steps show it before they
    * start.
    */
   @BindView(R.id.loadingView) public View loadingView;

   /**
    * Typed as the AddShipmentScreen interface, but every handler casts it to ShipmentAddPresenter,
    * so any other implementation would throw a ClassCastException on first use.
    */
   public AddShipmentScreen presenter;


   // ----------------------------------------------------------------------------
   // Fragment lifecycle
   // ----------------------------------------------------------------------------

   @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself; attaching here would add it twice.
      View currentFragment = inflater.inflate(R.layout.fragment_add_international_shipment, container, false);
      // Binds every @BindView field and wires the @OnClick, @OnItemSelected and @OnTouch handlers
      // to this inflated view; nothing below works until this call has run.
      ButterKnife.bind(this, currentFragment);
      return currentFragment;
   }

   @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      // Runs after onCreateView, so contentButton is already bound when it is tinted below.
      super.onViewCreated(view, savedInstanceState);
      // Tint the compound drawables of the content button
      for (Drawable drawable : contentButton.getCompoundDrawables()) {
         // getCompoundDrawables returns four slots (start, top, end, bottom), and slots with no
         // drawable are null, hence the check.
         if (drawable != null) {
            Context context = getContext();
            // Throws a NullPointerException if the fragment is no longer attached, before getColor
            // would be given a null context.
            Objects.requireNonNull(context);
            // SRC_IN recolors the drawable with the gray shade while keeping its alpha shape.
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.grayShade2), PorterDuff.Mode.SRC_IN);
         }
      }
   }

   @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      // The option lists are loaded here rather than in onViewCreated, because loadFilters works
      // on the presenter, which the host sets through setPresenter.
      super.onActivityCreated(savedInstanceState);
      // The saved state is used only when it holds "filters".
      // Otherwise the arguments are consulted.
      if (savedInstanceState != null && savedInstanceState.containsKey("filters")) {
         // The saved state is passed whole; loadFilters reads the same "filters" key again.
         loadFilters(savedInstanceState);
      } else {
         // If there are no arguments, or they lack "filters", loadFilters throws, so the host must
         // supply the lookup data when it creates this fragment.
         loadFilters(getArguments());
      }
   }

   /**
    * Stores the lookup data on the presenter and gives each spinner its option list. It throws a
    * RuntimeException when the bundle is null, lacks "filters" or holds a null value under it, and
    * a ClassCastException if the value is not a LookupData.
    */
   @SuppressWarnings("unchecked")
   public final void loadFilters(@Nullable Bundle savedInstanceState) {
      LookupData options = null;
      if (savedInstanceState != null && savedInstanceState.containsKey("filters")) {
         options = (LookupData) savedInstanceState.getSerializable("filters");
      }
      if (options == null) throw new RuntimeException("Filters not exist in the extra bundle.");

      ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
      // The options must be stored before anything below reads addPresenter.options, or every
      // getter call would fail.
      addPresenter.options = options;
      // For an import shipment, refreshViews runs before the option lists below are attached.
      if (addPresenter.isImport()) {
         addPresenter.refreshViews();
      }
      // Each list goes to the presenter's view reference rather than straight to this fragment's
      // setters.
      addPresenter.view.setClientOptions(addPresenter.options.getClients());
      addPresenter.view.setShipmentTypeOptions(addPresenter.options.getShipmentTypes());
      addPresenter.view.setTemperatureTypeOptions(addPresenter.options.getTemperatureTypes());
      // Six yes/no spinners share the same boolean_array strings, so their positions match entry
      // for entry, and a position from one of them means the same answer in another.
      addPresenter.view.setInsulationOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setSampleTypeOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setTransportationModeOptions(addPresenter.options.getModeOfTransportation());
      addPresenter.view.setBulkOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setWoodCasesOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setHasBrokerOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setAlcoholicLicenceOptions(addPresenter.view.getBooleanOptions());
      addPresenter.view.setTaxStatusOptions(addPresenter.options.getCurrentTaxStatus());
      // The imports list is cast to a raw List to fit the List<NamedOption> parameter; the item
      // handlers later cast each element to NamedOption themselves.
      addPresenter.view.setOriginFacilityOptions((List) addPresenter.options.getDestinationImports());
      addPresenter.view.setOriginCountryOptions(addPresenter.options.getCountries());
      addPresenter.view.setDestinationStateOptions(addPresenter.options.getUsStates());
      addPresenter.view.setDestinationCountryOptions(addPresenter.options.getCountries());
      // Builds the pallet choices with the same text for label and id, so position p stands for p
      // + 1 pallets: position 0 is "1" and position 119 is "120".
      ArrayList<NamedOption> totalPalletNumbers = new ArrayList<>(120);
      for (int i = 1; i <= 120; i++) {
         totalPalletNumbers.add(new NamedOption(String.valueOf(i), String.valueOf(i)));
      }
      addPresenter.view.setTotalPalletsOptions(totalPalletNumbers);
      // Reads the presenter's current product list, so products must already be non-null when this
      // method runs.
      addPresenter.view.setContentCount(addPresenter.products.size());
   }

   @Override public void onStart() {
      // The screen view is logged on every start, including returns from the product-content
      // activity.
      super.onStart();
      FragmentActivity activity = getActivity();
      ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
      // The page name is set first and the screen view logged after it.
      addPresenter.resourceLoader.setPageName("International Shipments");
      addPresenter.resourceLoader.logScreenView(activity, "Create");
   }

   /**
    * Takes the product list that the content activity returns. The list replaces the presenter's
    * list wholesale rather than being merged into it.
    */
   @SuppressWarnings("unchecked")
   @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 matches the one used in openProductContent; a cancelled result, or one
      // without a "data" extra, leaves the previous products untouched.
      if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
         if (data != null && data.hasExtra("data")) {
            List<ProductRecord> contents = (List<ProductRecord>) data.getSerializableExtra("data");
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            addPresenter.products = contents;
            // Updates the count on the content button straight away, so a new save attempt sees
            // the new list.
            addPresenter.view.setContentCount(contents.size());
         }
      }
   }

   /**
    * Called by the dialog opened in showDatePicker. Its month is zero-based, like Calendar.MONTH,
    * so it can be passed to set unchanged.
    */
   @Override public void onDateSet(DatePicker view, int year, int month, int day) {
      ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
      // The Calendar is created only when the first date is picked, so readyDate stays null until
      // the user confirms a date.
      if (addPresenter.readyDate == null) {
         addPresenter.readyDate = Calendar.getInstance();
      }
      // set(year, month, day) changes only the date fields; the time of day stays as it was when
      // the Calendar was created.
      addPresenter.readyDate.set(year, month, day);
      // Month index 2 from the picker shows as "03" in the MM/dd/yyyy text.
      addPresenter.view.setReadyDate(DateUtils.formatDate(addPresenter.readyDate.getTime(), "MM/dd/yyyy"));
   }

   @Override public void onDestroy() {
      ((ShipmentAddPresenter) presenter).destroy();
      super.onDestroy();
   }

   /**
    * One handler serves three views and tells them apart by view id.
    */
   @OnClick({R.id.contentButton, R.id.readyDateDropdownTextView, R.id.saveButton})
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.contentButton: {
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // A selected position of -1 means no client is chosen, and the product screen is not
            // opened without one.
            if (addPresenter.view.getClientPosition() == -1) {
               addPresenter.view.showClientRequiredError();
            } else {
               // Passes the current line items, the chosen products, the commodity types and the
               // id of the chosen shipment type on to the content screen.
               addPresenter.view.openProductContent(addPresenter.navigator, addPresenter.lineItems, addPresenter.products,
                  addPresenter.options.getCommodityTypes(), addPresenter.shipmentType.getId());
            }
            break;
         }
         case R.id.readyDateDropdownTextView: {
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            Calendar readyDate = addPresenter.readyDate;
            // If no date has been picked yet, the dialog opens on today, but readyDate stays null
            // until onDateSet runs.
            addPresenter.view.showDatePicker(readyDate == null ? Calendar.getInstance() : readyDate);
            break;
         }
         case R.id.saveButton: {
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // isValid becomes true only when both the common block and the section for the current
            // shipment type pass.
            boolean isValid = false;
            // The client check seeds isCommonValid, and each later failure clears it. No check
            // stops early, so every error label is refreshed on each press, and a field the user
            // has fixed loses its old error.
            boolean isCommonValid;
            if (addPresenter.view.getClientPosition() == -1) {
               addPresenter.view.setClientError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setClientError(false);
               isCommonValid = true;
            }
            if (TextUtils.isEmpty(addPresenter.view.getName())) {
               addPresenter.view.setClientNameError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setClientNameError(false);
            }
            // The client email is judged by EmailValidator rather than by an emptiness test.
            if (!EmailValidator.isValid(addPresenter.view.getEmail())) {
               addPresenter.view.setClientEmailError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setClientEmailError(false);
            }
            if (addPresenter.view.getTemperatureTypePosition() == -1) {
               addPresenter.view.setTemperatureTypeError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setTemperatureTypeError(false);
            }
            if (addPresenter.view.getInsulationPosition() == -1) {
               addPresenter.view.setInsulationError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setInsulationError(false);
            }
            // Transport mode is judged by the presenter field set in onItemSelected, not by the
            // spinner position as the other dropdowns are.
            if (addPresenter.transportMode == null) {
               addPresenter.view.setTransportationModeError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setTransportationModeError(false);
            }
            if (TextUtils.isEmpty(addPresenter.view.getOriginAddress())) {
               addPresenter.view.setOriginAddressError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setOriginAddressError(false);
            }
            if (TextUtils.isEmpty(addPresenter.view.getOriginCity())) {
               addPresenter.view.setOriginCityError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setOriginCityError(false);
            }
            if (addPresenter.view.getOriginCountryPosition() == -1) {
               addPresenter.view.setOriginCountryError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setOriginCountryError(false);
            }
            if (addPresenter.view.getDestinationFacilityPosition() == -1) {
               addPresenter.view.setDestinationFacilityError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setDestinationFacilityError(false);
            }
            if (TextUtils.isEmpty(addPresenter.view.getDestinationAddress())) {
               addPresenter.view.setDestinationAddressError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setDestinationAddressError(false);
            }
            if (TextUtils.isEmpty(addPresenter.view.getDestinationCity())) {
               addPresenter.view.setDestinationCityError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setDestinationCityError(false);
            }
            if (addPresenter.view.getDestinationCountryPosition() == -1) {
               addPresenter.view.setDestinationCountryError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setDestinationCountryError(false);
            }
            if (addPresenter.view.getTotalPalletsPosition() == -1) {
               addPresenter.view.setTotalPalletsError(true);
               isCommonValid = false;
            } else {
               addPresenter.view.setTotalPalletsError(false);
            }
            List<ProductRecord> productContents = addPresenter.products;
            // A null or empty product list both show the contents error and fail the common block.
            if (productContents != null && productContents.size() != 0) {
               addPresenter.view.setProductContentError(false);
            } else {
               addPresenter.view.setProductContentError(true);
               isCommonValid = false;
            }
            // An import shipment checks the free-text facility name and both contact blocks; an
            // export shipment checks dropdown answers instead.
            if (addPresenter.isImport()) {
               boolean isSectionValid;
               // The first check seeds isSectionValid; each later failure clears it, in the same
               // way as isCommonValid.
               if (TextUtils.isEmpty(addPresenter.view.getFacilityName())) {
                  addPresenter.view.setOriginFacilityNameError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setOriginFacilityNameError(false);
                  isSectionValid = true;
               }
               if (TextUtils.isEmpty(addPresenter.view.getOriginContactName())) {
                  addPresenter.view.setOriginContactNameError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setOriginContactNameError(false);
               }
               if (!EmailValidator.isValid(addPresenter.view.getOriginContactEmail())) {
                  addPresenter.view.setOriginContactEmailError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setOriginContactEmailError(false);
               }
               if (TextUtils.isEmpty(addPresenter.view.getOriginContactPhone())) {
                  addPresenter.view.setOriginContactPhoneError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setOriginContactPhoneError(false);
               }
               if (TextUtils.isEmpty(addPresenter.view.getDestinationContactName())) {
                  addPresenter.view.setDestinationContactNameError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setDestinationContactNameError(false);
               }
               if (!EmailValidator.isValid(addPresenter.view.getDestinationContactEmail())) {
                  addPresenter.view.setDestinationContactEmailError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setDestinationContactEmailError(false);
               }
               if (TextUtils.isEmpty(addPresenter.view.getDestinationContactPhone())) {
                  addPresenter.view.setDestinationContactPhoneError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setDestinationContactPhoneError(false);
               }
               // Example: if every common field passes but the origin contact phone is empty,
               // isSectionValid is false and isValid stays false, so no popup opens.
               if (isSectionValid) {
                  isValid = isCommonValid;
               }
            } else {
               boolean isSectionValid;
               // The export branch checks the origin facility spinner but uses the same error
               // label that the import branch uses for the facility text field.
               if (addPresenter.view.getOriginFacilityPosition() == -1) {
                  addPresenter.view.setOriginFacilityNameError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setOriginFacilityNameError(false);
                  isSectionValid = true;
               }
               if (addPresenter.view.getSampleTypePosition() == -1) {
                  addPresenter.view.setSampleError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setSampleError(false);
               }
               if (addPresenter.view.getBulkPosition() == -1) {
                  addPresenter.view.setBulkError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setBulkError(false);
               }
               // Case dimension and wood cases are checked only for export by air, where
               // refreshActionState shows them and buildRequestJson sends them.
               if (addPresenter.isAirTransport()) {
                  if (TextUtils.isEmpty(addPresenter.view.getCaseDimension())) {
                     addPresenter.view.setCaseDimensionError(true);
                     isSectionValid = false;
                  } else {
                     addPresenter.view.setCaseDimensionError(false);
                  }
                  if (addPresenter.view.getWoodCasesPosition() == -1) {
                     addPresenter.view.setWoodCaseError(true);
                     isSectionValid = false;
                  } else {
                     addPresenter.view.setWoodCaseError(false);
                  }
               }
               // Broker, licence and tax status are checked for every export, whatever the
               // transport mode.
               if (addPresenter.view.getBrokerPosition() == -1) {
                  addPresenter.view.setBrokerError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setBrokerError(false);
               }
               if (addPresenter.view.getAlcoholicLicencePosition() == -1) {
                  addPresenter.view.setAlcoholicLicenceError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setAlcoholicLicenceError(false);
               }
               if (addPresenter.view.getTaxStatusPosition() == -1) {
                  addPresenter.view.setTaxStatusError(true);
                  isSectionValid = false;
               } else {
                  addPresenter.view.setTaxStatusError(false);
               }
               // As in the import branch, a failure in either block keeps isValid false.
               if (isSectionValid) {
                  isValid = isCommonValid;
               }
            }
            // An empty disclaimer text makes showDisclaimerPopup do nothing, and then onAgree
            // never runs, so nothing is submitted.
            if (isValid) {
               addPresenter.view.showDisclaimerPopup(addPresenter.options.getInternationalDisclaimerText());
            }
            break;
         }
      }
   }

   /**
    * Handles selection on five spinners and tells them apart by view id; the other spinners are
    * only read when the form is saved.
    */
   @SuppressWarnings("unchecked")
   @OnItemSelected({R.id.clientSpinner, R.id.destinationFacilityNameDropdown, R.id.originFacilityNameSpinner,
      R.id.shipmentTypeSpinner, R.id.transportationModeSpinner})
   public void onItemSelected(Spinner view, int position) {
      // The spinners show a prompt row above their options: the lists below are indexed by the
      // option's own position (the prompt, -1, stands for the first option).
      position = Math.max(0, view.getSelectedItemPosition());
      // Each branch hides the keyboard first, then updates presenter state.
      switch (view.getId()) {
         case R.id.clientSpinner: {
            UiHelper.hideKeyboard(getActivity());
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // Changing client drops any line items and products picked for the previous client
            // before that client's list is fetched.
            addPresenter.lineItems.clear();
            addPresenter.products.clear();
            // The client list from the lookup data is indexed by the position worked out above,
            // matching the adapter set in setClientOptions.
            String clientId = addPresenter.options.getClients().get(position).getId();
            // The loading overlay goes up before the step starts and stays until the callback
            // responds.
            addPresenter.view.showProgress();
            // Fetches the chosen client's product list through destinationStep;
            // ShipmentListCallback reports the result back to the presenter.
            addPresenter.destinationStep.executeWith(new ShipmentListCallback(addPresenter), new ProductListByCategoryRequest.CategoryParams(clientId));
            break;
         }
         case R.id.shipmentTypeSpinner: {
            UiHelper.hideKeyboard(getActivity());
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // The chosen shipment type is stored first, because isImport and the content button
            // both rely on it.
            addPresenter.shipmentType = addPresenter.options.getShipmentTypes().get(position);
            // Chosen products and any facility disclaimer are cleared whenever the shipment type
            // changes.
            addPresenter.products.clear();
            addPresenter.view.setDisclaimer("");
            // For an import, refreshViews sets up the fields. For an export, the dropdown
            // questions are shown, the facility text field is hidden, and the destination facility
            // spinner switches to the export list.
            if (addPresenter.isImport()) {
               addPresenter.refreshViews();
            } else {
               addPresenter.view.showBrokerFields();
               addPresenter.view.showAlcoholicLicence();
               addPresenter.view.showOriginFacilityName();
               addPresenter.view.showTaxStatus();
               addPresenter.view.hideFacilityName();
               addPresenter.view.setDestinationFacilityOptions((List) addPresenter.options.getDestinationExports());
            }
            // Runs after either branch, once the new shipment type is stored.
            addPresenter.refreshActionState();
            break;
         }
         case R.id.destinationFacilityNameDropdown: {
            UiHelper.hideKeyboard(getActivity());
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            NamedOption facility;
            // The position indexes the imports list for import shipments and the exports list
            // otherwise, in step with the list given to the destination dropdown.
            if (addPresenter.isImport()) {
               facility = (NamedOption) addPresenter.options.getDestinationImports().get(position);
            } else {
               facility = (NamedOption) addPresenter.options.getDestinationExports().get(position);
            }
            // These facilities come with a disclaimer to show
            if ("5".equals(facility.getId()) || "6".equals(facility.getId()) || "3".equals(facility.getId())) {
               String disclaimer = "";
               String facilityId = facility.getId();
               // The disclaimer is taken from the first facility whose id matches; if none
               // matches, it stays "", and setDisclaimer clears the text.
               for (LookupData.Destination item : addPresenter.getFacilities()) {
                  if (item.getId().equals(facilityId)) {
                     disclaimer = item.disclaimer;
                     break;
                  }
               }
               addPresenter.view.setDisclaimer(disclaimer);
            } else {
               addPresenter.view.setDisclaimer("");
            }
            String facilityId = facility.getId();
            addPresenter.view.showProgress();
            // Both facility spinners use originStep and ShipmentDetailCallback and differ only in
            // the boolean passed: false here, true for the origin spinner.
            addPresenter.originStep.executeWith(new ShipmentDetailCallback(addPresenter, false), new DetailRequest.Args(facilityId));
            break;
         }
         case R.id.originFacilityNameSpinner: {
            UiHelper.hideKeyboard(getActivity());
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // Origin facilities come from the destination-imports list, the same list that
            // loadFilters gives this spinner.
            String facilityId = ((NamedOption) addPresenter.options.getDestinationImports().get(position)).getId();
            addPresenter.view.showProgress();
            addPresenter.originStep.executeWith(new ShipmentDetailCallback(addPresenter, true), new DetailRequest.Args(facilityId));
            break;
         }
         case R.id.transportationModeSpinner: {
            UiHelper.hideKeyboard(getActivity());
            ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
            // Stored on the presenter, where the save validation checks it for null.
            addPresenter.transportMode = addPresenter.options.getModeOfTransportation().get(position);
            addPresenter.refreshActionState();
            break;
         }
      }
   }

   /**
    * Lets the multi-line special-instruction field scroll its own text inside the outer
    * ScrollView. It returns false so the EditText still handles the touch itself.
    */
   @SuppressWarnings("unused")
   @OnTouch(R.id.specialInstructionEditText)
   public boolean onTouch(View view, MotionEvent event) {
      int viewId = view.getId();
      if (viewId == R.id.specialInstructionEditText) {
         if (specialInstructionEditText.hasFocus()) {
            // While the field has focus, the parent is asked not to intercept touches; ViewGroup
            // passes this request up through its ancestors, including the ScrollView.
            view.getParent().requestDisallowInterceptTouchEvent(true);
         }
         switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               // On release or cancel the request is lifted, so the page scrolls normally again
               // after the gesture ends.
               view.getParent().requestDisallowInterceptTouchEvent(false);
               break;
         }
         return false;
      }
      return false;
   }


   // ----------------------------------------------------------------------------
   // BaseView contract methods
   // ----------------------------------------------------------------------------

   @Override public void setPresenter(AddShipmentScreen presenter) {
      // Must be called before onActivityCreated, because loadFilters uses this field at once.
      this.presenter = presenter;
   }

   /**
    * Gives the yes/no spinners their labels from the boolean_array string resource.
    */
   @Override public String[] getBooleanOptions() {
      return getResources().getStringArray(R.array.boolean_array);
   }

   @Override public void hideError() {
      // Hides only the loading overlay; onAgree calls it before showing an error.
      loadingView.setVisibility(View.GONE);
   }

   @Override public void showProgress() {
      loadingView.setVisibility(View.VISIBLE);
   }

   /**
    * Shows a toast, then gives the host activity RESULT_OK and finishes it, so whoever started the
    * activity can react to the new record.
    */
   @Override public void finishWithSuccess() {
      Toast.makeText(getActivity(), R.string.record_saved, Toast.LENGTH_LONG).show();
      // getActivity() is not checked here, so this must run while the fragment is attached.
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
   }


   // ----------------------------------------------------------------------------
   // AddShipmentView contract methods
   // ----------------------------------------------------------------------------

   @Override public void setClientOptions(List<NamedOption> options) {
      // Every NamedOption list goes through createProductAdapter, so each row shows the option's
      // toString().
      clientSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setShipmentTypeOptions(List<NamedOption> options) {
      shipmentTypeSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setTemperatureTypeOptions(List<NamedOption> options) {
      temperatureTypeSpinner.setAdapter(createProductAdapter(options));
   }

   /**
    * The yes/no spinners use a String[] adapter built from getBooleanOptions.
    */
   @Override public void setInsulationOptions(String[] options) {
      insulationTypeSpinner.setAdapter(createStringAdapter(options));
   }

   @Override public void setSampleTypeOptions(String[] options) {
      sampleTypeSpinner.setAdapter(createStringAdapter(options));
   }

   @Override public void setTransportationModeOptions(List<NamedOption> options) {
      transportationModeSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setOriginCountryOptions(List<NamedOption> options) {
      originCountryDropdown.setAdapter(createProductAdapter(options));
   }

   @Override public void setDestinationCountryOptions(List<NamedOption> options) {
      destinationCountryDropdown.setAdapter(createProductAdapter(options));
   }

   @Override public void setDestinationStateOptions(List<NamedOption> options) {
      destinationStateDropdown.setAdapter(createProductAdapter(options));
   }

   @Override public void setTotalPalletsOptions(List<NamedOption> options) {
      totalPalletsSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setTaxStatusOptions(List<NamedOption> options) {
      taxStatusSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setOriginFacilityOptions(List<NamedOption> options) {
      originFacilityNameSpinner.setAdapter(createProductAdapter(options));
   }

   @Override public void setDestinationFacilityOptions(List<NamedOption> options) {
      destinationFacilityNameDropdown.setAdapter(createProductAdapter(options));
   }

   @Override public void setBulkOptions(String[] options) {
      bulkSpinner.setAdapter(createStringAdapter(options));
   }

   @Override public void setWoodCasesOptions(String[] options) {
      woodCasesSpinner.setAdapter(createStringAdapter(options));
   }

   @Override public void setHasBrokerOptions(String[] options) {
      hasBrokerSpinner.setAdapter(createStringAdapter(options));
   }

   @Override public void setAlcoholicLicenceOptions(String[] options) {
      hasAlcoholicLicenceSpinner.setAdapter(createStringAdapter(options));
   }

   /**
    * The setters in this section write presenter data into the form; the matching getters return
    * text through TextInputHelper.getTrimmedText.
    */
   @Override public void setName(String name) {
      nameEditText.setText(name);
   }

   @Override public void setEmail(String email) {
      emailEditText.setText(email);
   }

   @Override public String getFacilityName() {
      return TextInputHelper.getTrimmedText(facilityNameEditText);
   }

   @Override public void setFacilityName(String facilityName) {
      facilityNameEditText.setText(facilityName);
   }

   @Override public String getOriginContactName() {
      return TextInputHelper.getTrimmedText(originContactNameEditText);
   }

   @Override public String getOriginContactEmail() {
      return TextInputHelper.getTrimmedText(originContactEmailEditText);
   }

   @Override public String getOriginContactPhone() {
      return TextInputHelper.getTrimmedText(originContactPhoneEditText);
   }

   /**
    * Calling setSelection on a spinner can start onItemSelected for the spinners handled there.
    */
   @Override public void setClientSelection(int selection) {
      clientSpinner.setSelection(selection);
   }

   @Override public void setShipmentTypeSelection(int selection) {
      shipmentTypeSpinner.setSelection(selection);
   }

   /**
    * Shows or hides the facility text field alone; no label or error view is toggled with it.
    */
   @Override public void showFacilityName() {
      facilityNameEditText.setVisibility(View.VISIBLE);
   }

   @Override public void hideFacilityName() {
      facilityNameEditText.setVisibility(View.GONE);
   }

   @Override public void showOriginFacilityName() {
      originFacilityNameSpinner.setVisibility(View.VISIBLE);
   }

   @Override public void hideOriginFacilityName() {
      originFacilityNameSpinner.setVisibility(View.GONE);
   }

   @Override public void setDestinationFacilitySelection(int selection) {
      destinationFacilityNameDropdown.setSelection(selection);
   }

   @Override public void setDestinationAddress(String destinationAddress) {
      destinationAddressEditText.setText(destinationAddress);
   }

   @Override public String getDestinationAddress() {
      return TextInputHelper.getTrimmedText(destinationAddressEditText);
   }

   @Override public void setDestinationCity(String destinationCity) {
      destinationCityEditText.setText(destinationCity);
   }

   @Override public String getDestinationCity() {
      return TextInputHelper.getTrimmedText(destinationCityEditText);
   }

   @Override public void setDestinationCountrySelection(int countrySelection) {
      destinationCountryDropdown.setSelection(countrySelection);
   }

   @Override public String getDestinationContactName() {
      return TextInputHelper.getTrimmedText(destinationContactNameEditText);
   }

   @Override public String getDestinationContactEmail() {
      return TextInputHelper.getTrimmedText(destinationContactEmailEditText);
   }

   @Override public String getDestinationContactPhone() {
      return TextInputHelper.getTrimmedText(destinationContactPhoneEditText);
   }

   @Override public void setSpecialInstruction(String specialInstruction) {
      specialInstructionEditText.setText(specialInstruction);
   }

   @Override public void setSampleTypeSelection(int sampleTypeSelection) {
      sampleTypeSpinner.setSelection(sampleTypeSelection);
   }

   /**
    * Hiding also hides the error label, but showWoodCases brings back only the label and spinner,
    * so the error stays hidden until the next save check.
    */
   @Override public void hideWoodCases() {
      woodCasesLabel.setVisibility(View.GONE);
      woodCasesSpinner.setVisibility(View.GONE);
      woodCaseErrorTextView.setVisibility(View.GONE);
   }

   @Override public void showWoodCases() {
      woodCasesLabel.setVisibility(View.VISIBLE);
      woodCasesSpinner.setVisibility(View.VISIBLE);
   }

   /**
    * Same pattern as the wood cases: hide removes the error label, and show restores only the
    * label and spinner.
    */
   @Override public void hideBrokerFields() {
      hasCustomBrokerLabel.setVisibility(View.GONE);
      hasBrokerSpinner.setVisibility(View.GONE);
      hasBrokerErrorTextView.setVisibility(View.GONE);
   }

   @Override public void showBrokerFields() {
      hasCustomBrokerLabel.setVisibility(View.VISIBLE);
      hasBrokerSpinner.setVisibility(View.VISIBLE);
   }

   /**
    * Same pattern again for the licence question and its error label.
    */
   @Override public void hideAlcoholicLicence() {
      hasAlcoholicLicenceLabel.setVisibility(View.GONE);
      hasAlcoholicLicenceSpinner.setVisibility(View.GONE);
      hasAlcoholicLicenceErrorTextView.setVisibility(View.GONE);
   }

   @Override public void showAlcoholicLicence() {
      hasAlcoholicLicenceLabel.setVisibility(View.VISIBLE);
      hasAlcoholicLicenceSpinner.setVisibility(View.VISIBLE);
   }

   /**
    * Same pattern for tax status; a stale error is not brought back when the field shows again.
    */
   @Override public void hideTaxStatus() {
      taxStatusLabel.setVisibility(View.GONE);
      taxStatusSpinner.setVisibility(View.GONE);
      taxStatusErrorTextView.setVisibility(View.GONE);
   }

   @Override public void showTaxStatus() {
      taxStatusLabel.setVisibility(View.VISIBLE);
      taxStatusSpinner.setVisibility(View.VISIBLE);
   }

   /**
    * Same pattern for case dimension; showing it does not bring back an old error.
    */
   @Override public void showCaseDimension() {
      caseDimensionLabel.setVisibility(View.VISIBLE);
      caseDimensionEditText.setVisibility(View.VISIBLE);
   }

   @Override public void hideCaseDimension() {
      caseDimensionLabel.setVisibility(View.GONE);
      caseDimensionEditText.setVisibility(View.GONE);
      caseDimensionErrorTextView.setVisibility(View.GONE);
   }

   @Override public void setDisclaimer(String disclaimer) {
      // An empty or null disclaimer is written as it is, which clears the view, so callers pass ""
      // to remove it.
      if (TextUtils.isEmpty(disclaimer)) {
         disclaimerTextView.setText(disclaimer);
      } else {
         // Puts the upper-cased disclaimer heading on its own line, using %n, the platform line
         // separator, and the facility text below it.
         disclaimerTextView.setText(
            String.format("%s%n%s", getString(R.string.disclaimer).toUpperCase(), disclaimer));
      }
   }

   @Override public String getOriginZipCode() {
      return TextInputHelper.getTrimmedText(originZipCodeEditText);
   }

   @Override public void setOriginZipCode(String zipCode) {
      originZipCodeEditText.setText(zipCode);
   }

   @Override public void setOriginAddress(String originAddress) {
      originAddressEditText.setText(originAddress);
   }

   @Override public void setOriginCity(String originCity) {
      originCityEditText.setText(originCity);
   }

   @Override public void setOriginState(String originState) {
      originStateEditText.setText(originState);
   }

   @Override public String getSpecialInstruction() {
      return TextInputHelper.getTrimmedText(specialInstructionEditText);
   }

   @Override public void setReadyDate(String formattedDate) {
      readyDateDropdownTextView.setText(formattedDate);
   }

   @Override public String getOriginAddress() {
      return TextInputHelper.getTrimmedText(originAddressEditText);
   }

   @Override public String getOriginCity() {
      return TextInputHelper.getTrimmedText(originCityEditText);
   }

   @Override public String getOriginState() {
      return TextInputHelper.getTrimmedText(originStateEditText);
   }

   @Override public void setOriginContactName(String name) {
      originContactNameEditText.setText(name);
   }

   @Override public void setOriginContactPhone(String phone) {
      originContactPhoneEditText.setText(phone);
   }

   @Override public void setOriginContactEmail(String email) {
      originContactEmailEditText.setText(email);
   }

   /**
    * The error setters below all map true to VISIBLE and false to GONE.
    */
   @Override public void setClientNameError(boolean isError) {
      clientNameErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
   }

   @Override public void setClientEmailError(boolean isError) {
      clientEmailErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
   }

   @Override public void setTemperatureTypeSelection(int selection) {
      temperatureTypeSpinner.setSelection(selection);
   }

   @Override public void setTotalPalletsSelection(int selection) {
      totalPalletsSpinner.setSelection(selection);
   }

   @Override public void setInsulationSelection(int temperatureSelection) {
      insulationTypeSpinner.setSelection(temperatureSelection);
   }

   @Override public void setTransportationModeSelection(int selection) {
      transportationModeSpinner.setSelection(selection);
   }

   /**
    * The parameter shadows the field of the same name, hence the explicit this.
    */
   @Override public void setOriginCountrySelection(int originCountryDropdown) {
      this.originCountryDropdown.setSelection(originCountryDropdown);
   }

   @Override public void setOriginFacilitySelection(int selection) {
      originFacilityNameSpinner.setSelection(selection);
   }

   @Override public void setDestinationContactName(String name) {
      destinationContactNameEditText.setText(name);
   }

   @Override public void setDestinationContactPhone(String phone) {
      destinationContactPhoneEditText.setText(phone);
   }

   @Override public void setDestinationContactEmail(String email) {
      destinationContactEmailEditText.setText(email);
   }

   @Override public void setDestinationStateSelection(int selection) {
      destinationStateDropdown.setSelection(selection);
   }

   /**
    * Returns -1 when no state is selected, as the other position getters do.
    */
   @Override public int getDestinationStatePosition() {
      return destinationStateDropdown.getSelectedItemPosition();
   }

   @Override public String getDestinationZipCode() {
      return TextInputHelper.getTrimmedText(destinationZipCodeEditText);
   }

   @Override public void setDestinationZipCode(String selection) {
      destinationZipCodeEditText.setText(selection);
   }

   @Override public void setDestinationCityError(boolean isError) {
      destinationCityErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
   }

   /**
    * Despite its name, isClientSelected set to true shows the error label; the save button passes
    * true when no client is chosen.
    */
   @Override public void setClientError(boolean isClientSelected) {
      clientErrorTextView.setVisibility(isClientSelected ? View.VISIBLE : View.GONE);
   }

   @Override public void setTotalPalletsError(boolean selected) {
      totalPalletsErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setTemperatureTypeError(boolean selected) {
      temperatureTypeErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setInsulationError(boolean selected) {
      insulationErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginCountryError(boolean selected) {
      originCountryErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationFacilityError(boolean selected) {
      destinationFacilityErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationAddressError(boolean selected) {
      destinationAddressErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationCountryError(boolean selected) {
      destinationCountryErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setCaseDimensionError(boolean selected) {
      caseDimensionErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setWoodCaseError(boolean selected) {
      woodCaseErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginFacilityNameError(boolean selected) {
      originFacilityNameErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginContactNameError(boolean selected) {
      originContactNameErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginContactEmailError(boolean selected) {
      originContactEmailErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginContactPhoneError(boolean selected) {
      originContactPhoneErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationContactNameError(boolean selected) {
      destinationContactNameErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationContactEmailError(boolean selected) {
      destinationContactEmailErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setDestinationContactPhoneError(boolean selected) {
      destinationContactPhoneErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setAlcoholicLicenceError(boolean selected) {
      hasAlcoholicLicenceErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setTaxStatusError(boolean selected) {
      taxStatusErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setTransportationModeError(boolean transportationError) {
      transportationModeErrorTextView.setVisibility(transportationError ? View.VISIBLE : View.GONE);
   }

   /**
    * True shows the broker error label, whatever the parameter name suggests.
    */
   @Override public void setBrokerError(boolean hasSelectedBroker) {
      hasBrokerErrorTextView.setVisibility(hasSelectedBroker ? View.VISIBLE : View.GONE);
   }

   @Override public int getClientPosition() {
      // -1 here means no client is chosen; the content button and the save button both check for
      // it.
      return clientSpinner.getSelectedItemPosition();
   }

   @Override public void setBulkSelection(int selection) {
      bulkSpinner.setSelection(selection);
   }

   @Override public void showDatePicker(Calendar readyDate) {
      // The dialog opens on the given Calendar's year, month and day and reports the chosen date
      // back to this fragment through onDateSet.
      DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this,
         readyDate.get(Calendar.YEAR), readyDate.get(Calendar.MONTH), readyDate.get(Calendar.DAY_OF_MONTH));
      datePickerDialog.show();
   }

   @Override public void setContentCount(int selectedCount) {
      // The plural resource picks its wording by count and also formats the count into the text;
      // with 3 products the text is the contents label, a space, then the "items" plural for 3.
      String contentCount = getResources().getQuantityString(R.plurals.items, selectedCount, selectedCount);
      String productContentText = getString(R.string.contents);
      String displayText = productContentText + " " + contentCount;

      // Shrink and gray out the item count
      SpannableString spannableText = new SpannableString(displayText);
      // Both spans run from the end of the contents label to the end of the text, so the space and
      // the count are drawn at 60% size and grey, while the label keeps its normal style.
      spannableText.setSpan(new RelativeSizeSpan(.6f), productContentText.length(), displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grayShade4)),
         productContentText.length(), displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // BufferType.SPANNABLE keeps the size and colour spans in the button's text.
      contentButton.setText(spannableText, TextView.BufferType.SPANNABLE);
   }

   @Override public void setProductContentError(boolean isError) {
      productContentErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
   }

   @Override public void setSampleError(boolean selected) {
      sampleErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setBulkError(boolean selected) {
      bulkErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   /**
    * Starts the product-content activity for request code 1 with the line items, chosen products
    * and commodity types as extras; the result comes back in onActivityResult.
    */
   @Override public void openProductContent(Navigator navigator, List<ProductDetail> lineItems,
                                            List<ProductRecord> products, List<NamedOption> commodityTypes, String shipmentType) {
      // Throws a NullPointerException at once if the presenter passes no navigator.
      Objects.requireNonNull(navigator);
      Context context = getContext();
      Intent intent = new Intent(context, AddProductContentActivity.class);
      // The lists are cast to Serializable, so the List implementations passed in must be
      // serializable or the cast throws.
      intent.putExtra("products", (Serializable) lineItems);
      intent.putExtra("product_contents", (Serializable) products);
      intent.putExtra("commodity_type", (Serializable) commodityTypes);
      intent.putExtra("shipment_type", shipmentType);
      startActivityForResult(intent, 1);
   }

   @Override public String getName() {
      return TextInputHelper.getTrimmedText(nameEditText);
   }

   @Override public String getEmail() {
      return TextInputHelper.getTrimmedText(emailEditText);
   }

   /**
    * Scrolls to the top so the client dropdown is in view, then explains the error in a snackbar.
    */
   @Override public void showClientRequiredError() {
      scrollView.fullScroll(ScrollView.FOCUS_UP);
      showSnackbar(getString(R.string.select_client_msg));
   }

   /**
    * The position getters below all return -1 when the spinner has no selection, which is the
    * value the save button tests.
    */
   @Override public int getTemperatureTypePosition() {
      return temperatureTypeSpinner.getSelectedItemPosition();
   }

   @Override public int getTotalPalletsPosition() {
      return totalPalletsSpinner.getSelectedItemPosition();
   }

   @Override public int getInsulationPosition() {
      return insulationTypeSpinner.getSelectedItemPosition();
   }

   @Override public int getOriginCountryPosition() {
      return originCountryDropdown.getSelectedItemPosition();
   }

   @Override public int getOriginFacilityPosition() {
      return originFacilityNameSpinner.getSelectedItemPosition();
   }

   @Override public int getDestinationFacilityPosition() {
      return destinationFacilityNameDropdown.getSelectedItemPosition();
   }

   @Override public int getDestinationCountryPosition() {
      return destinationCountryDropdown.getSelectedItemPosition();
   }

   @Override public int getSampleTypePosition() {
      return sampleTypeSpinner.getSelectedItemPosition();
   }

   @Override public int getBulkPosition() {
      return bulkSpinner.getSelectedItemPosition();
   }

   @Override public int getWoodCasesPosition() {
      return woodCasesSpinner.getSelectedItemPosition();
   }

   /**
    * Empty case-dimension text fails the save check only for air exports.
    */
   @Override public String getCaseDimension() {
      return TextInputHelper.getTrimmedText(caseDimensionEditText);
   }

   @Override public int getBrokerPosition() {
      return hasBrokerSpinner.getSelectedItemPosition();
   }

   @Override public void setAlcoholicLicenceSelection(int position) {
      hasAlcoholicLicenceSpinner.setSelection(position);
   }

   @Override public int getAlcoholicLicencePosition() {
      return hasAlcoholicLicenceSpinner.getSelectedItemPosition();
   }

   @Override public void setTaxStatusSelection(int selection) {
      taxStatusSpinner.setSelection(selection);
   }

   @Override public int getTaxStatusPosition() {
      return taxStatusSpinner.getSelectedItemPosition();
   }

   /**
    * Case dimension, wood cases and broker have setters as well, which lets the presenter fill
    * these fields in.
    */
   @Override public void setCaseDimension(String dimensionCases) {
      caseDimensionEditText.setText(dimensionCases);
   }

   @Override public void setWoodCasesSelection(int selection) {
      woodCasesSpinner.setSelection(selection);
   }

   @Override public void setBrokerSelection(int selection) {
      hasBrokerSpinner.setSelection(selection);
   }

   @Override public void showDisclaimerPopup(String disclaimer) {
      // The popup needs disclaimer text; with none, this does nothing and onAgree is never called.
      if (!TextUtils.isEmpty(disclaimer)) {
         DisclaimerPopup popup = new DisclaimerPopup();
         popup.setCancelable(true);
         // The text is given as HTML, and the fragment itself is set as the listener that receives
         // onAgree.
         popup.disclaimerHtml = disclaimer;
         popup.listener = this;
         // Shown with the host activity's fragment manager under the tag "disclaimer";
         // requireNonNull throws if the fragment is detached.
         popup.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "disclaimer");
      }
   }

   /**
    * Used by the common block of the save validation, like the origin address error below.
    */
   @Override public void setOriginCityError(boolean selected) {
      originCityErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }

   @Override public void setOriginAddressError(boolean selected) {
      originAddressErrorTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
   }


   // ----------------------------------------------------------------------------
   // Popup contract methods
   // ----------------------------------------------------------------------------

   @Override public void onAgree() {
      // Send for saving the shipment record
      ShipmentAddPresenter addPresenter = (ShipmentAddPresenter) presenter;
      // Sets the page name again before the submit, as onStart does.
      addPresenter.resourceLoader.setPageName("International Shipments");
      addPresenter.resourceLoader.readTimestamp();
      // Progress goes up before the JSON is built; on success the submit callback handles it from
      // there.
      addPresenter.view.showProgress();
      // Only a JSONException from buildRequestJson is caught here; errors from the submit step go
      // to ShipmentSubmitCallback.
      try {
         String request = addPresenter.buildRequestJson();
         Logger.debug(ShipmentAddPresenter.class.getSimpleName(), "request=" + request);
         // The request JSON string is sent through productStep, wrapped in ProductRemoveParams,
         // and ShipmentSubmitCallback handles the outcome.
         addPresenter.productStep.executeWith(new ShipmentSubmitCallback(addPresenter), new ProductRemoveRequest.ProductRemoveParams(request));
      } catch (JSONException e) {
         // The failure is logged, recorded with the crash logger, and logged again under the
         // presenter's class name.
         Logger.error("Exception", e.toString());
         CrashlyticsLogger.getInstance().recordException(e);
         Logger.error(ShipmentAddPresenter.class.getSimpleName(), e.getMessage());
         // The overlay is hidden before the error is shown, so the form is usable again.
         addPresenter.view.hideError();
         addPresenter.view.showError(new ErrorResult(e), false);
      }
   }


   /**
    * ArrayAdapter draws each row with the item's toString(), so each NamedOption's toString() is
    * the text shown in its spinner.
    */
   public final ArrayAdapter<NamedOption> createProductAdapter(List<NamedOption> options) {
      return new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, options);
   }

   /**
    * Same layout as createProductAdapter, but over a plain String array such as the boolean
    * options.
    */
   public final ArrayAdapter<String> createStringAdapter(String[] options) {
      return new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, options);
   }
}
