/*
 * Holds the state of the add-shipment form and turns it into a JSON request body. The picked
 * client, origins, destinations, special requirements and products are kept in fields.
 * buildShipmentJson reads these fields together with values from the view.
 * requestAddressSuggestions starts an address lookup for target 2 (origin) or 3 (destination), the
 * same numbers VendorAddressAdapter uses when a suggestion is picked. clearAll resets the form
 * state, and destroy disposes the four use cases.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.PreferencesCleaner;
import app.common.AnalyticsTracker;
import app.torderia.FenbeRenHost;
import app.torderia.FenbeRenView;
import app.torderia.ShipmentOptionsCallback;
import app.feed.ItemOption;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.ShipmentRequest;
import app.feed.listeners.TypeFilterMapper;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.usecase.ItemDeleteUseCase;
import app.usecase.ProductListRequest;
import app.usecase.RelationshipManagerRequest;
import app.usecase.VendorDetailsRequest;

public class FenbeRenPresenter implements FenbeRenHost {

  public final FenbeRenView view;

  public final Navigator navigator;

  public final AnalyticsTracker analyticsTracker;

  public final PreferencesCleaner accountManager;

  public final ProductListRequest clientRepository;

  public final RelationshipManagerRequest contactRepository;

  public final VendorDetailsRequest addressRepository;

  public final ItemDeleteUseCase vendorRepository;

  public final TypeFilterMapper typeFilterMapper;

  public List<ProductDetail> clients = new ArrayList<>();

  public List<ProductRecord> products = new ArrayList<>();

  /**
   * Written into the request as the single entry of the "clients" array.
   */
  public ShipmentRequest.Client client = new ShipmentRequest.Client();

  public ArrayList<NamedOption> origins = new ArrayList<>();

  public ArrayList<NamedOption> destinations = new ArrayList<>();

  /**
   * Supplies the transport, climate and tax status option lists that buildShipmentJson indexes
   * into, so it must be set before that method is called.
   */
  public ShipmentRequest shipmentRequest;

  public List<ParcelableEntry> specialRequirements = new ArrayList<>();

  /**
   * Decides whether buildShipmentJson writes the "special_requirements_comment" key at all.
   */
  public boolean hasSpecialRequirementsComment = false;

  public FenbeRenPresenter(FenbeRenView view,
                            Navigator navigator,
                            AnalyticsTracker analyticsTracker,
                            ProductListRequest clientRepository,
                            RelationshipManagerRequest contactRepository,
                            VendorDetailsRequest addressRepository,
                            ItemDeleteUseCase vendorRepository,
                            TypeFilterMapper typeFilterMapper,
                            PreferencesCleaner accountManager) {
    this.view = view;
    this.navigator = navigator;
    this.analyticsTracker = analyticsTracker;
    this.clientRepository = clientRepository;
    this.contactRepository = contactRepository;
    this.addressRepository = addressRepository;
    this.vendorRepository = vendorRepository;
    this.typeFilterMapper = typeFilterMapper;
    this.accountManager = accountManager;
  }

  /**
   * Joins the non-empty parts, each followed by ", ", and country last with no separator. For
   * example, street "1 Main", city "Springfield" and country "US" give "1 Main, Springfield, US".
   * If country is empty, the result ends with ", ", and if every part is empty it is "".
   * TextUtils.isEmpty is also true for null, so null parts are skipped too.
   */
  public String formatAddress(ItemOption option) {
    StringBuilder builder = new StringBuilder();
    builder.append(TextUtils.isEmpty(option.street)? "" : option.street + ", ");
    builder.append(TextUtils.isEmpty(option.district)? "" : option.district + ", ");
    builder.append(TextUtils.isEmpty(option.city)? "" : option.city + ", ");
    builder.append(TextUtils.isEmpty(option.state)? "" : option.state + ", ");
    builder.append(TextUtils.isEmpty(option.postcode)? "" : option.postcode + ", ");
    // Region falls back to fallbackRegion only when region itself is empty; if both are empty,
    // nothing is added for this part.
    builder.append(TextUtils.isEmpty(option.region)? TextUtils.isEmpty(option.fallbackRegion)?
        "" : option.fallbackRegion + ", " : option.region + ", ");
    builder.append(TextUtils.isEmpty(option.country)? "" : option.country);
    return builder.toString();
  }

  /**
   * Preconditions: origins and destinations each need at least one entry, and shipmentRequest must
   * be non-null. Otherwise get(0) throws IndexOutOfBoundsException or a NullPointerException is
   * thrown. Only the first origin and first destination are sent.
   */
  public final String buildShipmentJson() throws JSONException {
    JSONObject shipment = new JSONObject();
    JSONArray clients = new JSONArray();
    JSONObject client = new JSONObject();
    client.put("id", this.client.getId());
    client.put("name", this.client.getName());
    client.put("quickbooks_id", this.client.getQuickbooksId());
    clients.put(client);

    shipment.put("clients", clients);
    shipment.put("origin", origins.get(0).getId());
    // Each key below is filled from the view getter on its line; the JSON key, not the getter
    // name, says which form value is sent.
    shipment.put("origin_address", view.getReceiverPostcode());
    shipment.put("requested_origin_contact_name", view.getReceiverAddress());
    shipment.put("requested_origin_phone_number", view.getSenderName());
    shipment.put("requested_origin_bol_email", view.getCurrency());
    shipment.put("pickup_reference_number", view.getReceiverCity());

    shipment.put("destination", destinations.get(0).getId());
    shipment.put("destination_address", view.getSenderAddress());
    shipment.put("requested_destination_contact_name", view.getReceiverName());
    shipment.put("requested_destination_email", view.getReceiverEmail());
    shipment.put("requested_destination_phone_number", view.getSenderPhoneNumber());

    // The view getter gives an index into the transport options, and that option's id is sent. An
    // index outside the list throws IndexOutOfBoundsException. The climate and tax status lines
    // work the same way.
    shipment.put("transport_speed", shipmentRequest.getTransport().get(view.getItemCount()).getId());
    shipment.put("climate_type", shipmentRequest.getClimate().get(view.getCount()).getId());
    shipment.put("pallets", view.getReceiverPhone());

    shipment.put("tax_status", shipmentRequest.getTaxStatus().get(view.getLimit()).getId());
    shipment.put("declared_value", view.getCountry());

    JSONArray specialReqs = new JSONArray();
    // Entries whose key is null are left out, so the array can be shorter than the
    // specialRequirements list.
    for (ParcelableEntry entry: specialRequirements) {
      if (entry.key != null) {
        JSONObject item = new JSONObject();
        item.put("id", entry.key);
        item.put("name", entry.value);
        specialReqs.put(item);
      }
    }
    shipment.put("specialRequirements", specialReqs);

    if (hasSpecialRequirementsComment) {
      shipment.put("special_requirements_comment", view.getSenderEmail());
    }

    // Every product is written out in full, one object each; an empty products list gives an empty
    // array rather than a missing key.
    JSONArray productContent = new JSONArray();
    for (ProductRecord product: products) {
      JSONObject item = new JSONObject();
      item.put("product_id", product.getProductId());
      item.put("product_desc", product.getProductDesc());
      item.put("total_no_of_cases", product.getTotalNoOfCases());
      item.put("total_weight", product.getTotalWeight());
      item.put("case_weight", product.getCsWeight());
      item.put("product_size", product.getProductSize());
      item.put("no_of_units_per_case", product.getNoOfUnitsPerCase());
      item.put("product_abv", product.getProductABV());
      productContent.put(item);
    }
    shipment.put("product_content", productContent);

    return shipment.toString();
  }

  /**
   * Only targets 2 and 3 start a lookup. Any other value does nothing and shows no progress. The
   * callback gets the presenter and the target, so the result can be routed to the right side of
   * the form.
   */
  public void requestAddressSuggestions(String query, final int target) {
    if (target == 2) {
      view.showProgress();
      addressRepository.executeWith(
          new ShipmentOptionsCallback(this, target),
          new VendorDetailsRequest.Args(query, "origin_address"));
    } else if (target == 3) {
      view.showProgress();
      addressRepository.executeWith(
          new ShipmentOptionsCallback(this, target),
          new VendorDetailsRequest.Args(query, "destination_address"));
    }
  }

  /**
   * The toolbar's "clear all": empties the form's text fields, picked origin, destination,
   * special requirements and product contents, and returns the tax status to its first option.
   */
  public void clearAll() {
    // After this, buildShipmentJson throws until a new origin and destination have been added,
    // because it reads get(0) from both lists.
    origins.clear();
    destinations.clear();
    specialRequirements.clear();
    products.clear();
    // With the flag reset, the next buildShipmentJson leaves out the special requirements comment
    // key.
    hasSpecialRequirementsComment = false;
    view.setSenderCountry("");
    view.setReceiverName("");
    view.setReceiverPhone("");
    view.setSenderPostcode("");
    view.setSenderName("");
    view.setSenderAddress("");
    view.setReceiverCity("");
    view.setItemCount(0);
    view.setLength(0);
    view.setSelectedIndex(0);
    view.setSenderEnabled(false);
  }

  /**
   * Only the four use cases are disposed; the view and navigator references are left as they are.
   */
  @Override
  public void destroy() {
    clientRepository.dispose();
    contactRepository.dispose();
    addressRepository.dispose();
    vendorRepository.dispose();
  }
}
