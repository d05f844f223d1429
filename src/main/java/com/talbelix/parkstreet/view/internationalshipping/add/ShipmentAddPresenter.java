/*
 * Keeps the state behind the add-shipment form and turns it, with the view's current field values,
 * into a JSON request body. That state is the lookup data, shipment type, transport mode, ready
 * date and product records. Positions read from the view index into LookupData lists or
 * YES_NO_OPTIONS, so options must be set before buildRequestJson or refreshViews run. isImport and
 * isAirTransport decide both which keys are sent and which fields the view shows. destroy disposes
 * the three requests given to the constructor.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.internationalshipping.ShipmentType;

import app.common.AnalyticsTracker;
import app.common.NumberUtils;
import app.feed.LookupData;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.model.ProductRecord;
import app.shipping2.AddShipmentScreen;
import app.usecase.DateUtils;
import app.usecase.DetailRequest;
import app.usecase.ProductListByCategoryRequest;
import app.usecase.ProductRemoveRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentAddPresenter implements AddShipmentScreen {

    /**
     * Null means no date was picked; buildRequestJson then omits requested_ready_date.
     */
    public Calendar readyDate = null;
    public List<ProductDetail> lineItems = new ArrayList<>();
    /**
     * Shared by every yes/no picker: position 0 sends "Yes" and position 1 sends "No"; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] YES_NO_OPTIONS = { "Yes", "No" };

    public final AddShipmentView view;
    public final Navigator navigator;
    public final DetailRequest originStep;
    public final ProductListByCategoryRequest destinationStep;
    public final ProductRemoveRequest productStep;
    public final AnalyticsTracker resourceLoader;

    /**
     * Serialized as product_content by buildRequestJson, one JSON object per record.
     */
    public List<ProductRecord> products = new ArrayList<>();

    public LookupData options;
    /**
     * A null shipmentType counts as import and a null transportMode as not air. buildRequestJson
     * still calls transportMode.getId(), so a mode must be chosen before building.
     */
    public NamedOption shipmentType, transportMode;

    public ShipmentAddPresenter(AddShipmentView view,
                                Navigator navigator,
                                DetailRequest originApi,
                                ProductListByCategoryRequest destinationApi,
                                ProductRemoveRequest productApi,
                                AnalyticsTracker resourceLoader) {
        this.view = view;
        this.navigator = navigator;
        this.originStep = originApi;
        this.destinationStep = destinationApi;
        this.productStep = productApi;
        this.resourceLoader = resourceLoader;
    }

    @Override
    public void destroy() {
        originStep.dispose();
        destinationStep.dispose();
        productStep.dispose();
    }

    // Builds the shipment request body from the form values
    public final String buildRequestJson() throws JSONException {
        JSONObject object = new JSONObject();
        // The type is "1" for import and "2" otherwise; isImport is read again below to pick the
        // branch-specific keys.
        object.put("type", isImport() ? "1" : "2");
        // Each picker position is used with get on the matching lookup list, so a position outside
        // that list throws IndexOutOfBoundsException.
        object.put("client_id", options.getClients().get(view.getClientPosition()).getId());
        object.put("requested_name", view.getName());
        object.put("requested_email", view.getEmail());
        if (readyDate != null) {
            object.put("requested_ready_date", DateUtils.formatDate(readyDate.getTime(), "yyyy-MM-dd"));
        }
        object.put("requested_temperature_type", options.getTemperatureTypes().get(view.getTemperatureTypePosition()).getId());
        object.put("requested_insulation", YES_NO_OPTIONS[view.getInsulationPosition()]);
        // Optional yes/no fields are sent only when a selection exists; -1 leaves the key out
        // entirely.
        if (view.getSampleTypePosition() != -1) {
            object.put("requested_samples", YES_NO_OPTIONS[view.getSampleTypePosition()]);

        }
        object.put("requested_mode_of_transportation", transportMode.getId());
        if(view.getBulkPosition() != -1) {
            object.put("bulk", YES_NO_OPTIONS[view.getBulkPosition()]);
        }
        if (!TextUtils.isEmpty(view.getSpecialInstruction())) {
            object.put("requested_special_instructions", view.getSpecialInstruction());
        }

        // Imports send a typed facility name. Exports send an origin facility id from the
        // destination-import list plus broker, consignee and tax-status values, and the tax-status
        // element goes in as stored, not by id. Only air exports add case dimensions and wood
        // cases: export by "Air" sends both, export by any other mode neither, and import never.
        if (isImport()) {
            object.put("requested_import_origin_facility_name", view.getFacilityName());
        } else {
            object.put("requested_export_origin_facility_name", options.getDestinationImports().get(view.getOriginFacilityPosition()).getId());
            object.put("requested_custom_broker", YES_NO_OPTIONS[view.getBrokerPosition()]);
            object.put("requested_consiganee", YES_NO_OPTIONS[view.getAlcoholicLicencePosition()]);
            object.put("requested_current_tax_status", options.getCurrentTaxStatus().get(view.getTaxStatusPosition()));
            if(isAirTransport()) {
                object.put("requested_exact_case_dimensions", view.getCaseDimension());
                object.put("requested_product_wood_cases", YES_NO_OPTIONS[view.getWoodCasesPosition()]);
            }
        }
        object.put("requested_origin_address", view.getOriginAddress());
        object.put("requested_origin_city", view.getOriginCity());
        object.put("requested_origin_state", view.getOriginState());
        object.put("requested_origin_zip", view.getOriginZipCode());
        object.put("requested_origin_country", options.getCountries().get(view.getOriginCountryPosition()).getId());
        object.put("requested_origin_contact_name", view.getOriginContactName());
        object.put("requested_origin_email", view.getOriginContactEmail());
        object.put("requested_origin_phone", view.getOriginContactPhone());

        // getFacilities switches lists by shipment type, so this position must refer to the list
        // shown for the current type.
        object.put("requested_destination_facility_name", getFacilities().get(view.getDestinationFacilityPosition()).getId());
        object.put("requested_destination_address", view.getDestinationAddress());
        object.put("requested_destination_city", view.getDestinationCity());
        if(view.getDestinationStatePosition() != -1) {
            object.put("requested_destination_state", options.getUsStates().get(view.getDestinationStatePosition()).getId());
        }
        object.put("requested_destination_zip", view.getDestinationZipCode());
        object.put("requested_destination_country", options.getCountries().get(view.getDestinationCountryPosition()).getId());
        object.put("requested_destination_contact_name", view.getDestinationContactName());
        object.put("requested_destination_email", view.getDestinationContactEmail());
        object.put("requested_destination_phone", view.getDestinationContactPhone());
        // The picker is zero-based while the count starts at one: position 0 sends 1 and position
        // 4 sends 5.
        object.put("requested_total_pallets", (view.getTotalPalletsPosition() + 1));

        JSONArray products = new JSONArray();
        for (ProductRecord lineItem : this.products) {
            JSONObject productObject = new JSONObject();
            // Only imports identify each product by product_id, ttb_id and client_code; exports
            // send just the descriptive fields.
            if (isImport()) {
                productObject.put("product_id", lineItem.getProductId());
                productObject.put("ttb_id", lineItem.getTtbId());
                productObject.put("client_code", lineItem.getClientCode());
            }
            productObject.put("product_desc", lineItem.getProductDesc());
            productObject.put("product_size", lineItem.getProductSize());
            productObject.put("product_abv", lineItem.getProductABV());
            productObject.put("no_of_units_per_case", lineItem.getNoOfUnitsPerCase());
            productObject.put("commodity_type", lineItem.getCommodityType());
            productObject.put("no_cases_in_bond", lineItem.getNoCasesInBond());
            productObject.put("no_cases_tax_paid", lineItem.getNoCasesTaxPaid());
            productObject.put("total_gross_weight", lineItem.getTotalGrossWeight());

            // total_cases is computed rather than entered: "12" tax-paid cases plus "5" in-bond
            // cases gives 17.
            int totalPaid = NumberUtils.parseIntOrZero(lineItem.getNoCasesTaxPaid());
            int totalNotPaid = NumberUtils.parseIntOrZero(lineItem.getNoCasesInBond());
            productObject.put("total_cases", totalPaid + totalNotPaid);
            products.put(productObject);
        }


        object.put("product_content", products);

        return object.toString();
    }

    public final List<LookupData.Destination> getFacilities() {
        // Imports choose from destination imports and exports from destination exports, matching
        // the list buildRequestJson indexes.
        return isImport() ? options.getDestinationImports() : options.getDestinationExports();
    }

    /**
     * Sets the form to the import layout without checking isImport. It hides the export-only
     * fields, shows the free-text facility name and loads import destinations. The raw List cast
     * drops the element type so the Destination list can be passed.
     */
    public final void refreshViews() {
        view.hideBrokerFields();
        view.hideAlcoholicLicence();
        view.hideOriginFacilityName();
        view.hideTaxStatus();

        view.showFacilityName();
        view.setDestinationFacilityOptions((List) options.getDestinationImports());
    }

    public final void refreshActionState() {
        // The case-dimension and wood-case fields show only for an export by air, the same case in
        // which buildRequestJson sends them.
        if (isImport() || !isAirTransport()) {
            view.hideCaseDimension();
            view.hideWoodCases();
        } else {
            view.showCaseDimension();
            view.showWoodCases();
        }
    }

    public final boolean isImport() {
        // Treating a missing type as import gives the form an import starting state.
        return shipmentType == null || ShipmentType.IMPORT.getId().equals(shipmentType.getId());
    }

    public final boolean isAirTransport() {
        // The match is exact and case-sensitive on the name "Air"; "air" or "AIR" counts as
        // another mode.
        return transportMode != null && transportMode.getName().equals("Air");
    }

    public final void onPositionSelected(int position) {
        // The selection is shifted by one, so position 0 selects destination state 1.
        view.setDestinationStateSelection(position + 1);

    }

    /**
     * Linear search that returns the first index whose id equals iso, and -1 when the list is null
     * or nothing matches. Every item must have a non-null id, because equals is called on it.
     */
    public final int indexOfById(List<NamedOption> options, String iso) {
        if(options != null) {
            for (int i = 0, total = options.size(); i < total; i++) {
                NamedOption item = options.get(i);
                if (item.getId().equals(iso)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
