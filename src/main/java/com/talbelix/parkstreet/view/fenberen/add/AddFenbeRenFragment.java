/*
 * Shows a form for creating a domestic shipment and implements the FenbeRenView callbacks through
 * which a FenbeRenPresenter, set by attachHost, fills and reads it. When the activity is created,
 * the shared ShipmentRequest payload fills the three option spinners and picks one client, whose
 * product list is then requested. Origin, destination, product-content and special-requirement
 * taps open other screens with request codes 5, 6, 1 and 7, and onActivityResult stores each
 * result on the presenter. Save runs the form checks, shows or hides one error view per check and,
 * when all checks pass and products exist, shows the disclaimer popup. onAgree then builds the
 * shipment JSON and submits it. Origin and destination picks also request address suggestions,
 * which showOptions turns into an address dialog.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.listener.TextInputHelper;
import app.provider.ErrorResult;
import app.usecase.ItemDeleteUseCase;
import app.usecase.ProductListRequest;
import app.usecase.UiHelper;
import app.feed.ItemOption;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.ShipmentRequest;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.torderia.ShipmentSubmitCallback;
import app.torderia.DescriptionLengthValidator;
import app.torderia.FenbeRenHost;
import app.torderia.FenbeRenView;
import app.torderia.ShipmentListCallback;
import app.crashlytics.CrashlyticsLogger;
import app.util2.Logger;
import app.common.EmailValidator;
import app.common.ViewUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.comman.DisclaimerPopup;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SearchMode;
import com.talbelix.parkstreet.view.fenberen.add.content.AddProductContentActivity;
import com.parkstreet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/**
 * Serves as the presenter's view and also drives much of the presenter's work: the lifecycle and
 * click handlers read and write FenbeRenPresenter fields directly. The fragment is also the
 * AddressSelectionListener given to VendorAddressAdapter and the OnAgreeListener of the disclaimer
 * popup.
 */
public class AddFenbeRenFragment extends BaseViewFragment implements FenbeRenView,
        VendorAddressAdapter.AddressSelectionListener, DisclaimerPopup.OnAgreeListener {

    public static final int NO_SELECTION = 0;

    /**
     * ButterKnife binds these views in onCreateView, and they stay usable only until onDestroyView
     * unbinds them. Each error text view is shown or hidden by one of the visibility setters
     * further down.
     */
    @BindView(R.id.destinationAddressErrorTextView)
    public TextView destinationAddressErrorTextView;
    @BindView(R.id.originAddressErrorTextView)
    public TextView originAddressErrorTextView;
    @BindView(R.id.pickUpRefNumberErrorTextView)
    public TextView pickUpRefNumberErrorTextView;
    @BindView(R.id.destinationContactPhoneErrorTextView)
    public TextView destinationContactPhoneErrorTextView;
    @BindView(R.id.originContactPhoneErrorTextView)
    public TextView originContactPhoneErrorTextView;
    @BindView(R.id.destinationContactEmailErrorTextView)
    public TextView destinationContactEmailErrorTextView;
    @BindView(R.id.originContactNameErrorTextView)
    public TextView originContactNameErrorTextView;
    @BindView(R.id.originEmailBolErrorTextView)
    public TextView originEmailBolErrorTextView;
    @BindView(R.id.destinationContactNameEditText)
    public EditText destinationContactNameEditText;
    @BindView(R.id.originContactNameEditText)
    public EditText originContactNameEditText;
    @BindView(R.id.temperatureTypeErrorTextView)
    public TextView temperatureTypeErrorTextView;
    @BindView(R.id.temperatureTypeSpinner)
    public CustomSpinner temperatureTypeSpinner;
    @BindView(R.id.destinationErrorTextView)
    public TextView destinationErrorTextView;
    @BindView(R.id.originErrorTextView)
    public TextView originErrorTextView;
    @BindView(R.id.originEmailBolEditText)
    public EditText originEmailBolEditText;
    @BindView(R.id.originAddressEditText)
    public EditText originAddressEditText;
    @BindView(R.id.destinationContactEmailEditText)
    public EditText destinationContactEmailEditText;
    @BindView(R.id.destinationContactPhoneEditText)
    public EditText destinationContactPhoneEditText;
    @BindView(R.id.destinationAddressEditText)
    public EditText destinationAddressEditText;
    @BindView(R.id.originContactPhoneEditText)
    public EditText originContactPhoneEditText;
    @BindView(R.id.pickUpRefNumberEditText)
    public EditText pickUpRefNumberEditText;
    @BindView(R.id.taxStatusErrorTextView)
    public TextView taxStatusErrorTextView;
    @BindView(R.id.taxStatusSpinner)
    public CustomSpinner taxStatusSpinner;
    @BindView(R.id.transportSpeedErrorTextView)
    public TextView transportSpeedErrorTextView;
    @BindView(R.id.transportSpeedSpinner)
    public CustomSpinner transportSpeedSpinner;
    @BindView(R.id.specialReqOtherTypeEditText)
    public EditText specialReqOtherTypeEditText;

    /**
     * Shows the chosen origin's name. Tapping it opens the origin search (request code 5), and
     * getSenderPhone reads the text back for the origin-required check.
     */
    @BindView(R.id.originName)
    public TextView originName;

    /**
     * Shows the chosen destination's name. Tapping it opens the destination search (request code
     * 6), and getSummary reads the text back for the destination-required check.
     */
    @BindView(R.id.destinationName)
    public TextView destinationName;

    @BindView(R.id.specialReqOtherTypeErrorTextView)
    public TextView specialReqOtherTypeErrorTextView;

    @BindView(R.id.declareValueTextView)
    public EditText declareValueTextView;

    @BindView(R.id.totalNumberOfPalletsTextView)
    public EditText totalNumberOfPalletsTextView;

    @BindView(R.id.totalNumberOfPalletsErrorTextView)
    public TextView totalNumberOfPalletsErrorTextView;

    @BindView(R.id.productContentErrorTextView)
    public TextView productContentErrorTextView;

    /**
     * Opens product content entry. setSelectedIndex rebuilds its text with the item count, and
     * onViewCreated tints its drawables.
     */
    @BindView(R.id.contentButton)
    public TextView contentButton;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.otherSpecialReqLabel)
    public TextView otherSpecialReqLabel;

    /**
     * A TextView, not a spinner. It shows the number of selected special requirements, set by
     * setLength, and tapping it opens the multi-select search with request code 7.
     */
    @BindView(R.id.specialRequirementSpinner)
    public TextView specialRequirementSpinner;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Assigned only in attachHost. onActivityCreated, onStart, onDestroy and every click handler
     * dereference it, so it must be set before the fragment starts.
     */
    public FenbeRenHost presenter;


    public AddFenbeRenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_add_domestic_shipment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the request from a static shared holder. With no payload there is nothing to build
        // the form from, so the hosting activity finishes and setup stops.
        ShipmentRequest shipmentRequest = (ShipmentRequest) EmptyPlaceholder.EMPTY.payload;
        if (shipmentRequest == null) {
            Objects.requireNonNull(getActivity()).finish();
            return;
        }
        // Every method in this fragment casts presenter to FenbeRenPresenter.
        // attachHost must therefore supply that type before onActivityCreated or onStart run, or a
        // ClassCastException is thrown.
        FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
        shipmentPresenter.shipmentRequest = shipmentRequest;
        // The spinners are filled before a client is chosen. Later, the save check treats a
        // selected position of -1 on any of them as no choice.
        shipmentPresenter.view.updateItems(shipmentRequest.getTransportSpeeds());
        shipmentPresenter.view.setItems(shipmentRequest.getTemperatureTypes());
        shipmentPresenter.view.showItems(shipmentRequest.getTaxStatuses());
        // Clears any clients and products already on the presenter before a new product list
        // request is started.
        shipmentPresenter.clients.clear();
        shipmentPresenter.products.clear();
        // With a null or empty client list, no client is set and no product list is requested.
        if (shipmentPresenter.shipmentRequest.getClients() != null
                && !shipmentPresenter.shipmentRequest.getClients().isEmpty()) {
            // Pick the class stored in preferences, falling back to the first one
            for (int i = 0; i < shipmentPresenter.shipmentRequest.getClients().size(); i++) {
                List<ShipmentRequest.Client> classes = shipmentPresenter.shipmentRequest.getClients();
                // Compares each client id with the stored selectedClassId turned into a string,
                // which is "0" when nothing is stored. Example with ids "4","7","9": a stored 7
                // matches at i=1, so that client is copied and its product list requested. A
                // stored 3 matches nothing, so at i=2 the branch below copies client 0 instead. A
                // match on the last element breaks before that branch, so exactly one request is
                // made.
                if (classes.get(i).getId().equals(String.valueOf(
                        shipmentPresenter.accountManager.sharedPreferences.getInt("selectedClassId", 0)))) {
                    shipmentPresenter.client.setId(classes.get(i).getId());
                    shipmentPresenter.client.setName(classes.get(i).getName());
                    shipmentPresenter.client.setQuickbooksId(classes.get(i).getQuickbooksId());
                    String code = classes.get(i).getQuickbooksId();
                    // Progress is shown before the asynchronous request. ShipmentListCallback
                    // receives the presenter so it can handle the response.
                    shipmentPresenter.view.showProgress();
                    shipmentPresenter.clientRepository.executeWith(new ShipmentListCallback(shipmentPresenter),
                            new ProductListRequest.ProductListParams(code));
                    break;
                }
                if (i == shipmentPresenter.shipmentRequest.getClients().size() - 1) {
                    shipmentPresenter.client.setId(classes.get(0).getId());
                    shipmentPresenter.client.setName(classes.get(0).getName());
                    shipmentPresenter.client.setQuickbooksId(classes.get(0).getQuickbooksId());
                    String code = classes.get(0).getQuickbooksId();
                    shipmentPresenter.view.showProgress();
                    shipmentPresenter.clientRepository.executeWith(new ShipmentListCallback(shipmentPresenter),
                            new ProductListRequest.ProductListParams(code));
                }
            }
        }
        // Registers a DescriptionLengthValidator, built with this fragment, as the change listener
        // of the free-text special requirement field.
        ViewUtils.addChangeListener(specialReqOtherTypeEditText, new DescriptionLengthValidator(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields must not be touched until a new view is inflated.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        ((FenbeRenPresenter) presenter).destroy();
        super.onDestroy();
    }

    @Override
    public void showAddressError(String error) {
        // Writes the given text into the destination name view.
        destinationName.setText(error);
    }

    @Override
    public void setReceiverName(String error) {
        destinationName.setText(error);
    }

    @Override
    public void showCityError(String error) {
        // Writes the given text into the pallet count field.
        totalNumberOfPalletsTextView.setText(error);
    }

    @Override
    public void showCurrencyError(String error) {
        originName.setText(error);
    }

    @Override
    public void showReceiverError(String error) {
        // Writes the given text into the origin contact name field.
        originContactNameEditText.setText(error);
    }

    @Override
    public void showReceiverEmailError(String error) {
        originContactPhoneEditText.setText(error);
    }

    @Override
    public void showReceiverNameError(String error) {
        declareValueTextView.setText(error);
    }

    @Override
    public void showWeightError(String error) {
        destinationAddressEditText.setText(error);
    }

    @Override
    public void showSenderPhoneError(String error) {
        // Clears the special requirement summary text.
        specialRequirementSpinner.setText("");
    }

    @Override
    public void showSenderNameError(String error) {
        originEmailBolEditText.setText(error);
    }

    @Override
    public void showSenderEmailError(String error) {
        // Hides the keyboard, then asks the presenter for address suggestions for the given id
        // with type 3, which showOptions maps to the destination address dialog. onActivityResult
        // calls this with the chosen destination's id.
        UiHelper.hideKeyboard(getActivity());
        ((FenbeRenPresenter) presenter).requestAddressSuggestions(error, 3);
    }

    @Override
    public void showSenderError(String error) {
        // Same as showSenderEmailError but with type 2, the origin branch of showOptions.
        // onActivityResult calls this with the chosen origin's id.
        UiHelper.hideKeyboard(getActivity());
        ((FenbeRenPresenter) presenter).requestAddressSuggestions(error, 2);
    }

    @Override
    public String getSenderName() {
        return TextInputHelper.getTrimmedText(originContactPhoneEditText);
    }

    @Override
    public String getSenderPhone() {
        // originName is a plain TextView, so its text is trimmed here directly rather than through
        // TextInputHelper.
        return originName.getText().toString().trim();
    }

    @Override
    public String getSenderEmail() {
        return TextInputHelper.getTrimmedText(specialReqOtherTypeEditText);
    }

    @Override
    public String getSenderAddress() {
        return TextInputHelper.getTrimmedText(destinationAddressEditText);
    }

    @Override
    public String getSummary() {
        return destinationName.getText().toString().trim();
    }

    @Override
    public String getCurrency() {
        return TextInputHelper.getTrimmedText(originEmailBolEditText);
    }

    @Override
    public String getCountry() {
        return TextInputHelper.getTrimmedText(declareValueTextView);
    }

    @Override
    public String getSenderPhoneNumber() {
        return TextInputHelper.getTrimmedText(destinationContactPhoneEditText);
    }

    @Override
    public void setSenderName(String text) {
        destinationContactNameEditText.setText(text);
    }

    @Override
    public void setSenderCountry(String text) {
        originName.setText(text);
    }

    @Override
    public void setSenderAddress(String text) {
        destinationContactEmailEditText.setText(text);
    }

    @Override
    public void setSenderCity(String text) {
        // A null or empty disclaimer shows nothing. Otherwise the popup reports the user's
        // agreement to onAgree, because this fragment is set as its listener.
        if (!TextUtils.isEmpty(text)) {
            DisclaimerPopup popup = new DisclaimerPopup();
            popup.setCancelable(true);
            popup.disclaimerHtml = text;
            popup.listener = this;
            popup.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "disclaimer");
        }
    }

    @Override
    public void setSenderPostcode(String text) {
        pickUpRefNumberEditText.setText(text);
    }

    @Override
    public void setReceiverPhone(String text) {
        originAddressEditText.setText(text);
    }

    @Override
    public void setAddressEnabled(boolean visible) {
        pickUpRefNumberErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        originAddressErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCitizenFieldEnabled(boolean visible) {
        specialReqOtherTypeErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // This view is shared with setDescriptionEnabled, so the message tells which rule failed:
        // the mandatory message here, the 100-character limit there. The text is replaced even
        // when the view is being hidden.
        specialReqOtherTypeErrorTextView.setText(getString(R.string.msg_mandatory_field));
    }

    @Override
    public void setDescriptionEnabled(boolean visible) {
        specialReqOtherTypeErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        specialReqOtherTypeErrorTextView.setText(getString(R.string.you_can_enter_maximum_100_characters));
    }

    @Override
    public void setProvinceEnabled(boolean visible) {
        destinationErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrencyEnabled(boolean visible) {
        originContactNameErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReceiverEnabled(boolean visible) {
        destinationContactPhoneErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitVisible(boolean visible) {
        originContactPhoneErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWeightEnabled(boolean visible) {
        originErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSenderEnabled(boolean visible) {
        // The field and its label are shown or hidden together, and the error is always hidden so
        // an old message does not stay after the selection changes.
        specialReqOtherTypeEditText.setVisibility(visible ? View.VISIBLE : View.GONE);
        otherSpecialReqLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        specialReqOtherTypeErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void setOptionsEnabled(boolean visible) {
        totalNumberOfPalletsErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNameEnabled(boolean visible) {
        temperatureTypeErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPostcodeEnabled(boolean visible) {
        destinationContactEmailErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPhoneEnabled(boolean visible) {
        productContentErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPickupEnabled(boolean visible) {
        originEmailBolErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        destinationAddressErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitEnabled(boolean visible) {
        taxStatusErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDimensionsEnabled(boolean visible) {
        transportSpeedErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        // Treats the call as a completed save: shows the saved toast, returns RESULT_OK to the
        // calling activity and finishes it.
        Toast.makeText(getActivity(), R.string.record_saved, Toast.LENGTH_LONG).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void updateItems(List<NamedOption> data) {
        transportSpeedSpinner.setAdapter(createSpinnerAdapter(data));
    }

    @Override
    public void setItems(List<NamedOption> data) {
        temperatureTypeSpinner.setAdapter(createSpinnerAdapter(data));
    }

    @Override
    public void showItems(List<NamedOption> data) {
        taxStatusSpinner.setAdapter(createSpinnerAdapter(data));
    }

    /**
     * ArrayAdapter displays each NamedOption through its toString.
     */
    public final ArrayAdapter<NamedOption> createSpinnerAdapter(List<NamedOption> data) {
        return new ArrayAdapter<NamedOption>(getActivity(), R.layout.simple_spinner_item, data);
    }

    @Override
    public void navigateToGoogleSearch(Navigator navigator, ArrayList<NamedOption> destinations) {
        // Request code 6 sends the result to the destination branch of onActivityResult. The
        // presenter's current destinations are passed along.
        navigator.navigateToSingleSelectSearchFieldWithApiCall(
                6, this, SearchMode.DomesticDestinationSearch, destinations);
    }

    @Override
    public void navigateToAmount(Navigator navigator, ArrayList<NamedOption> origins) {
        // Request code 5 sends the result to the origin branch of onActivityResult.
        navigator.navigateToSingleSelectSearchFieldWithApiCall(5, this,
                SearchMode.DomesticOriginSearch, origins);
    }

    @Override
    public void showOptions(List<ItemOption> vendorList, int type) {
        // Types 2 and 3 are the values sent by showSenderError and showSenderEmailError. Any other
        // type shows nothing.
        if (type == 2) {
            showVendorAddressDialog(type, vendorList, getString(R.string.select_a_origin_address), getActivity());
        } else if (type == 3) {
            showVendorAddressDialog(type, vendorList, getString(R.string.select_a_destination_address), getActivity());
        }

    }

    @OnClick({R.id.contentButton, R.id.destinationName, R.id.originName, R.id.saveButton,
            R.id.specialRequirementSpinner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contentButton: {
                // Passes the presenter's clients and current products. The edited contents come
                // back with request code 1.
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                shipmentPresenter.view.navigateToForm(shipmentPresenter.navigator, shipmentPresenter.clients,
                        shipmentPresenter.products);
                break;
            }
            case R.id.destinationName: {
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                shipmentPresenter.view.navigateToGoogleSearch(shipmentPresenter.navigator,
                        shipmentPresenter.destinations);
                break;
            }
            case R.id.originName: {
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                shipmentPresenter.view.navigateToAmount(shipmentPresenter.navigator, shipmentPresenter.origins);
                break;
            }
            case R.id.saveButton: {
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                FenbeRenView shipmentView = shipmentPresenter.view;
                // canSubmit stays false unless the product check at the end passes. valid is set
                // by the first check and afterwards can only turn false, so every check still runs
                // and shows or hides its own error after an earlier failure.
                boolean canSubmit = false;
                boolean valid;
                // Origin required: getSenderPhone reads originName, and the error is
                // originErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getSenderPhone())) {
                    shipmentView.setWeightEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setWeightEnabled(false);
                    valid = true;
                }
                // Origin address required: read from originAddressEditText, error on
                // originAddressErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getReceiverPostcode())) {
                    shipmentView.setVisible(true);
                    valid = false;
                } else {
                    shipmentView.setVisible(false);
                }
                // Origin contact name required: read from originContactNameEditText, error on
                // originContactNameErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getReceiverAddress())) {
                    shipmentView.setCurrencyEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setCurrencyEnabled(false);
                }
                // Origin contact phone required: read from originContactPhoneEditText, error on
                // originContactPhoneErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getSenderName())) {
                    shipmentView.setSubmitVisible(true);
                    valid = false;
                } else {
                    shipmentView.setSubmitVisible(false);
                }
                // The email for the bill of lading must pass EmailValidator. It is read from
                // originEmailBolEditText, with the error on originEmailBolErrorTextView.
                if (!EmailValidator.isValid(shipmentView.getCurrency())) {
                    shipmentView.setPickupEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setPickupEnabled(false);
                }
                // Destination required: read from destinationName, error on
                // destinationErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getSummary())) {
                    shipmentView.setProvinceEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setProvinceEnabled(false);
                }
                // Destination address required: read from destinationAddressEditText, error on
                // destinationAddressErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getSenderAddress())) {
                    shipmentView.setProgressVisible(true);
                    valid = false;
                } else {
                    shipmentView.setProgressVisible(false);
                }
                // The destination contact email must pass EmailValidator, with the error on
                // destinationContactEmailErrorTextView.
                if (!EmailValidator.isValid(shipmentView.getReceiverEmail())) {
                    shipmentView.setPostcodeEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setPostcodeEnabled(false);
                }
                // Destination contact phone required: read from destinationContactPhoneEditText,
                // error on destinationContactPhoneErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getSenderPhoneNumber())) {
                    shipmentView.setReceiverEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setReceiverEnabled(false);
                }
                // getSelectedItemPosition returns -1 (AdapterView.INVALID_POSITION) when the
                // transport speed spinner has nothing selected, for example with an empty option
                // list. Position 0 counts as a choice.
                if (shipmentView.getItemCount() == -1) {
                    shipmentView.setDimensionsEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setDimensionsEnabled(false);
                }
                // The same -1 rule applies to the temperature type spinner.
                if (shipmentView.getCount() == -1) {
                    shipmentView.setNameEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setNameEnabled(false);
                }
                // Pallet count required: read from totalNumberOfPalletsTextView. Only emptiness is
                // checked, not the number.
                if (TextUtils.isEmpty(shipmentView.getReceiverPhone())) {
                    shipmentView.setOptionsEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setOptionsEnabled(false);
                }
                // The same -1 rule applies to the tax status spinner.
                if (shipmentView.getLimit() == -1) {
                    shipmentView.setSubmitEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setSubmitEnabled(false);
                }
                // Pick-up reference required: read from pickUpRefNumberEditText, error on
                // pickUpRefNumberErrorTextView.
                if (TextUtils.isEmpty(shipmentView.getReceiverCity())) {
                    shipmentView.setAddressEnabled(true);
                    valid = false;
                } else {
                    shipmentView.setAddressEnabled(false);
                }
                // The free-text field matters only when "Other" is selected. Empty text shows the
                // mandatory message. Text of 100 characters or fewer, or no "Other" selected,
                // clears both messages. With 101 characters the last branch shows the length
                // message.
                if (shipmentPresenter.hasSpecialRequirementsComment && TextUtils.isEmpty(shipmentView.getSenderEmail())) {
                    shipmentView.setCitizenFieldEnabled(true);
                    valid = false;
                } else if (!shipmentPresenter.hasSpecialRequirementsComment || shipmentView.getSenderEmail().length() <= 100) {
                    shipmentView.setDescriptionEnabled(false);
                    shipmentView.setCitizenFieldEnabled(false);
                } else {
                    shipmentView.setDescriptionEnabled(true);
                    valid = false;
                }
                // Products come from result code 1. With none, the content error shows and
                // canSubmit stays false whatever valid is.
                List<ProductRecord> productContents = shipmentPresenter.products;
                if (productContents != null && !productContents.isEmpty()) {
                    shipmentView.setPhoneEnabled(false);
                    canSubmit = valid;
                } else {
                    shipmentView.setPhoneEnabled(true);
                }
                // The request is not sent from here. A non-empty disclaimer opens the popup, and
                // only onAgree submits.
                if (canSubmit) {
                    shipmentView.setSenderCity(shipmentPresenter.shipmentRequest.getDisclaimer());
                }
                break;
            }
            case R.id.specialRequirementSpinner: {
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                // Builds the full requirement entries, titled by getTitle, and passes the current
                // selection. The result comes back with request code 7.
                shipmentPresenter.view.navigateToSpecialRequirement(shipmentPresenter.navigator,
                        shipmentPresenter.typeFilterMapper.toEntries(shipmentPresenter.shipmentRequest.getSpecialRequirements(),
                                shipmentPresenter.view.getTitle()),
                        shipmentPresenter.specialRequirements);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAgree() {
        // Runs when the disclaimer popup reports agreement. The page name is set again before the
        // timestamp is read.
        FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
        shipmentPresenter.analyticsTracker.setPageName("Domestic Shipments");
        shipmentPresenter.analyticsTracker.readTimestamp();
        shipmentPresenter.view.showProgress();
        try {
            // buildShipmentJson may throw JSONException. In that case nothing is sent and the
            // catch block runs instead.
            String request = shipmentPresenter.buildShipmentJson();
            Logger.debug(FenbeRenPresenter.class.getSimpleName(), "request=" + request);
            shipmentPresenter.vendorRepository.executeWith(new ShipmentSubmitCallback(shipmentPresenter),
                    new ItemDeleteUseCase.ItemDeleteRequest(request));
        } catch (JSONException e) {
            // The failure is recorded in Crashlytics and logged. Any current error is hidden
            // before the new one is shown.
            CrashlyticsLogger.getInstance().recordException(e);
            Logger.error(FenbeRenPresenter.class.getSimpleName(), e.getMessage());
            shipmentPresenter.view.hideError();
            shipmentPresenter.view.showError(new ErrorResult(e), false);
        }
    }


    /**
     * Writes a display string into each given ItemOption's fullAddress, then lists the options in
     * a dialog built on the passed context.
     */
    public void showVendorAddressDialog(int type, List<ItemOption> vendorList, String title, final Context context) {

        final int size = vendorList.size();
        for (int i = 0; i < size; i++) {
            ItemOption address = vendorList.get(i);
            String country = "";
            // Non-empty parts are joined in order, and zipCode is used before postalCode. Example:
            // company A, line1 1 Main, city X, state Y, no zip, postal Z9, country C gives "A\n1
            // Main\nX, Y, Z9, C". Without a country the text ends in ", ".
            StringBuilder builder = new StringBuilder()
                    .append(TextUtils.isEmpty(address.companyName) ? "" : address.companyName + "\n")
                    .append(TextUtils.isEmpty(address.addressLine1) ? "" : address.addressLine1 + "\n")
                    .append(TextUtils.isEmpty(address.addressLine2) ? "" : address.addressLine2 + "\n")
                    .append(TextUtils.isEmpty(address.city) ? "" : address.city + ", ")
                    .append(TextUtils.isEmpty(address.state) ? "" : address.state + ", ")
                    .append(TextUtils.isEmpty(address.zipCode)
                            ? (TextUtils.isEmpty(address.postalCode) ? "" : address.postalCode + ", ")
                            : address.zipCode + ", ");
            if (!TextUtils.isEmpty(address.country)) {
                country = address.country;
            }
            address.fullAddress = builder.append(country).toString();
        }

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_vendor_address);

        RecyclerView mRecycleItem = dialog.findViewById(R.id.recycleItem);
        TextView titleTextView = dialog.findViewById(R.id.titleTextView);
        View noDataTextView = dialog.findViewById(R.id.noDataTextView);

        // An empty list shows the no-data view, and no adapter is created.
        if (size == 0) {
            noDataTextView.setVisibility(View.VISIBLE);
            mRecycleItem.setVisibility(View.GONE);
        } else {
            noDataTextView.setVisibility(View.GONE);
            mRecycleItem.setVisibility(View.VISIBLE);
            // The adapter gets the dialog and this fragment as its AddressSelectionListener, so a
            // pick can be reported back and the dialog closed.
            VendorAddressAdapter adapter = new VendorAddressAdapter(vendorList, type, this, dialog);
            mRecycleItem.setAdapter(adapter);
        }
        titleTextView.setText(title);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void navigateToSpecialRequirement(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> preSelectedEntries) {
        // Request code 7. The chosen entries come back in the selected_filed_list extra.
        navigator.navigateToSearchField(7, getActivity(), entries, this, preSelectedEntries);
    }

    @Override
    public void setLength(int size) {
        // Example: 3 formats number_selected with 3. A count of zero clears the text.
        if (size > 0) {
            specialRequirementSpinner.setText(getString(R.string.number_selected, size));
        } else {
            specialRequirementSpinner.setText("");
        }
    }

    @Override
    public String getReceiverName() {
        return TextInputHelper.getTrimmedText(destinationContactNameEditText);

    }

    @Override
    public String getReceiverPhone() {
        return TextInputHelper.getTrimmedText(totalNumberOfPalletsTextView);
    }

    @Override
    public String getReceiverAddress() {
        return TextInputHelper.getTrimmedText(originContactNameEditText);
    }

    @Override
    public String getReceiverPostcode() {
        return TextInputHelper.getTrimmedText(originAddressEditText);
    }


    @Override
    public String getReceiverEmail() {
        return TextInputHelper.getTrimmedText(destinationContactEmailEditText);
    }

    @Override
    public int getItemCount() {
        // Returns a position, not a count: -1 when nothing is selected, which the save check
        // treats as missing.
        return transportSpeedSpinner.getSelectedItemPosition();
    }

    @Override
    public int getCount() {
        // Selected position of the temperature type spinner, or -1 when nothing is selected.
        return temperatureTypeSpinner.getSelectedItemPosition();
    }

    @Override
    public int getLimit() {
        // Selected position of the tax status spinner, or -1 when nothing is selected.
        return taxStatusSpinner.getSelectedItemPosition();
    }

    @Override
    public void setReceiverCity(String text) {
        destinationContactPhoneEditText.setText(text);
    }

    @Override
    public void setItemCount(int selectedItem) {
        // Selects a position in the tax status spinner.
        taxStatusSpinner.setSelection(selectedItem);
    }

    @Override
    public void setCount(int count) {
        // Selects a position in the temperature type spinner.
        temperatureTypeSpinner.setSelection(count);
    }

    @Override
    public String getReceiverCity() {
        return TextInputHelper.getTrimmedText(pickUpRefNumberEditText);

    }

    @Override
    public void setStatus(int status) {
        // Selects a position in the transport speed spinner.
        transportSpeedSpinner.setSelection(status);
    }

    @Override
    public void attachHost(FenbeRenHost host) {
        // Only assignment of presenter. Nothing here checks the host's type or whether it is null.
        presenter = host;
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
        // onStart runs again each time the user returns from a picker screen, so a screen view is
        // logged each time.
        shipmentPresenter.analyticsTracker.setPageName("Domestic Shipments");
        shipmentPresenter.analyticsTracker.logScreenView(activity, "Create");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with data are handled. A cancelled picker leaves the presenter
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1 && data.hasExtra("data")) {
                List<ProductRecord> productContents = (List<ProductRecord>) data.getSerializableExtra("data");
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                // Replaces the product list, and the content button then shows the new item count.
                shipmentPresenter.products = productContents;
                shipmentPresenter.view.setSelectedIndex(productContents.size());
            } else if (requestCode == 5 && data.hasExtra("selected_list")) {
                // Get the result list back from the second activity
                ArrayList<NamedOption> vendorList = (ArrayList<NamedOption>) data.getSerializableExtra("selected_list");
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                // An empty or missing selection keeps the previous origin. Only the first entry is
                // used: its name goes into the origin view, and its id starts the type-2 address
                // suggestion request.
                if (vendorList != null && !vendorList.isEmpty()) {
                    shipmentPresenter.origins.clear();
                    shipmentPresenter.origins = vendorList;
                    shipmentPresenter.view.setSenderCountry(vendorList.get(0).getName());
                    shipmentPresenter.view.showSenderError(vendorList.get(0).getId());
                }
            } else if (requestCode == 6 && data.hasExtra("selected_list")) {
                // Get the result list back from the second activity
                ArrayList<NamedOption> destinationList = (ArrayList<NamedOption>) data.getSerializableExtra("selected_list");
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                // Same as the origin branch, but for destinations: the first entry's name fills
                // destinationName and its id starts the type-3 request.
                if (destinationList != null && !destinationList.isEmpty()) {
                    shipmentPresenter.destinations.clear();
                    shipmentPresenter.destinations = destinationList;
                    shipmentPresenter.view.setReceiverName(destinationList.get(0).getName());
                    shipmentPresenter.view.showSenderEmailError(destinationList.get(0).getId());
                }
            } else if (requestCode == 7 && data.hasExtra("selected_filed_list")) {
                // Get the result list back from the second activity
                List<ParcelableEntry> specialRequirementsList = data.getParcelableArrayListExtra("selected_filed_list");
                FenbeRenPresenter shipmentPresenter = (FenbeRenPresenter) presenter;
                // Replaces the selection and updates the count text. The loop below then decides
                // whether the free-text field is needed.
                shipmentPresenter.specialRequirements = specialRequirementsList;
                shipmentPresenter.view.setLength(specialRequirementsList.size());
                // The free-text field is shown only when "Other" is among the selected requirements
                boolean otherSelected = false;
                for (ParcelableEntry entry : specialRequirementsList) {
                    if (entry.value.equals("Other")) {
                        otherSelected = true;
                        break;
                    }
                }
                shipmentPresenter.hasSpecialRequirementsComment = otherSelected;
                shipmentPresenter.view.setSenderEnabled(otherSelected);
            }
        }
    }

    @Override
    public void navigateToForm(Navigator navigator, List<ProductDetail> clients, List<ProductRecord> products) {
        // The casts need Serializable list implementations; otherwise they throw
        // ClassCastException at runtime.
        Intent intent = new Intent(getContext(), AddProductContentActivity.class);
        intent.putExtra("products", (Serializable) clients);
        intent.putExtra("product_contents", (Serializable) products);
        // Request code 1 sends the returned contents to onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void setSelectedIndex(int count) {

        // getQuantityString picks the plural form that fits count and formats count into it.
        String itemTxt = getResources()
                .getQuantityString(R.plurals.items, count, count);

        String orderTxt = getString(R.string.contents);
        String completeTxt = orderTxt + " " + itemTxt;

        TextView textView = contentButton;
        SpannableString spannableString = new SpannableString(completeTxt);
        // Both spans start at the end of the label, so they cover the joining space and the item
        // text. For an 8-character label and 8-character item text, they cover indices 8 to 17,
        // shown at 60% size.
        spannableString.setSpan(new RelativeSizeSpan(0.6f), orderTxt.length(), completeTxt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); // set size
        int grayColor = ContextCompat.getColor(getActivity(), R.color.grayShade4);
        spannableString.setSpan(new ForegroundColorSpan(grayColor), orderTxt.length(), completeTxt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); // set color
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);

    }


    @Override
    public String getTitle() {
        // Label given to typeFilterMapper when the special requirement entries are built.
        return getString(R.string.check_all);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getCompoundDrawables returns four slots (left, top, right, bottom), and empty slots are
        // null, so only set drawables are tinted grayShade2.
        for (Drawable drawable : contentButton.getCompoundDrawables()) {
            if (drawable != null) {
                // From API 29 the BlendMode filter is used; older versions use the PorterDuff
                // overload. Both apply the same color with SRC_IN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int color = ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.grayShade2);
                    drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
                } else {
                    int color = ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.grayShade2);
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }
}
