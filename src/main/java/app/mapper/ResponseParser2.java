/*
 * Parses licence and customer replies. parseResponse reads a JSON reply with org.json and, when
 * its error flag is not set, hands its data object to Gson as BillingInfo. mapResponses turns
 * CustomerSummary entries into CustomerItem rows, building a multi-line address and an all-clear
 * flag, then copies the values into alias fields that other screens read. The remaining helpers
 * copy error flags, map options, and mark options as default by id.
 */
package app.mapper;

import android.text.TextUtils;

import app.feed.CustomerItem;
import app.license.model.BillingInfo;
import app.license.model.CustomerSummary;
import app.util2.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser2 extends app.base.FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public ResponseParser2() {
        super(18);
        jsonConverter = gson;
    }

    /**
     * Returns null when hasError is true, when the text is not valid JSON, or when it has no data
     * object. A JSONException is logged, not thrown, and a missing hasError counts as false.
     */
    public BillingInfo parseResponse(String response) {
        BillingInfo returnData = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.optBoolean("hasError", false)) {
                JSONObject data = jsonObject.getJSONObject("data");
                returnData = gson.fromJson(data.toString(), BillingInfo.class);
            }
        } catch (JSONException exc) {
            Logger.error("Exception", exc.toString());
        }
        return returnData;
    }


    /**
     * Keeps one row per input entry, in input order. A null entry yields a null row, and a null
     * list gives an empty result.
     */
    public final List<CustomerItem> mapResponses(
            List<CustomerSummary> birdNetResponseList) {

        List<CustomerItem> elements = new ArrayList<>();
        if (birdNetResponseList != null) {
            for (CustomerSummary element : birdNetResponseList) {

                CustomerItem templateElement = null;

                if (element != null) {
                    templateElement = new CustomerItem();
                    templateElement.id = element.getId();
                    templateElement.status = element.getStatus();

                    templateElement.customerName = element.getCustomerName();
                    templateElement.customerType = element.getCustomerType();
                    templateElement.licenseNumber = element.getLicenseNumber();

                    // Address layout is line one, then ", line two" when present, then a newline,
                    // then "city, ", "state " and the zip, each skipped when empty. For 1 Oak Rd /
                    // Apt 2 / Springfield / IL / 62701 this gives "1 Oak Rd, Apt 2\nSpringfield,
                    // IL 62701", and without line two it gives "1 Oak Rd\nSpringfield, IL 62701".
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(element.getAddressOne())) {
                        stringBuilder.append(element.getAddressOne());
                    }
                    if (!TextUtils.isEmpty(element.getAddressTwo())) {
                        stringBuilder.append(", ").append(element.getAddressTwo()).append("\n");
                    } else {
                        stringBuilder.append("\n");
                    }
                    if (!TextUtils.isEmpty(element.getCity())) {
                        stringBuilder.append(element.getCity()).append(", ");
                    }

                    if (!TextUtils.isEmpty(element.getStateCode())) {
                        stringBuilder.append(element.getStateCode()).append(" ");
                    }
                    if (!TextUtils.isEmpty(element.getZipCode())) {
                        stringBuilder.append(element.getZipCode());
                    }
                    templateElement.address = stringBuilder.toString();

                    templateElement.resaleCertificatePending = element.getIsResaleCertificatePending();
                    templateElement.licenseDelinquent = element.getIsLicenseDelinquent();
                    templateElement.licenseExpired = element.getIsLicenseExpired();
                    templateElement.internalReviewRequired = element.getIsInternalReviewRequired();
                    // allClear is 1 only when all four flags are 0; any other value in any flag,
                    // negatives included, gives 0.
                    templateElement.allClear = allZero(element.getIsInternalReviewRequired(),
                            element.getIsLicenseDelinquent(), element.getIsLicenseExpired(),
                            element.getIsResaleCertificatePending());
                    // The list row, the licence checks and the order read these under their
                    // own names: the same customer id, name and flags.
                    templateElement.clientId = templateElement.id;
                    templateElement.name = templateElement.customerName;
                    // Chained assignments give both alias fields the same value. active and
                    // isLicenseActive take the computed allClear rather than a reply field.
                    templateElement.active = templateElement.isLicenseActive = templateElement.allClear;
                    templateElement.inactive = templateElement.isLicenseExpired = templateElement.licenseExpired;
                    templateElement.delinquent = templateElement.isLicenseDelinquent = templateElement.licenseDelinquent;
                    templateElement.interviewReviewRequired = templateElement.isInternalReviewRequired = templateElement.internalReviewRequired;
                    templateElement.isResaleCertificatePending = templateElement.resaleCertificatePending;
                    templateElement.customerApprovalStatus = templateElement.status;
                }
                elements.add(templateElement);
            }
        }

        return elements;
    }

    // 1 when none of the flags is set, otherwise 0
    public final int allZero(int internalReview, int delinquent, int expired, int resalePending) {
        // The parameter order differs from the getter order at the call site, but the test treats
        // all four alike, so order does not change the result.
        if (expired == 0 && resalePending == 0 && delinquent == 0 && internalReview == 0) {
            return 1;
        }
        return 0;
    }

    /** The error flag and message of a licence reply onto the app's reply. */
    public final void mapBase(app.response2.ApiResponse response, app.feed.BaseResponse result) {
        // Writes into the caller's BaseResponse instead of making a new one, so any other fields
        // it already holds stay as they were.
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
    }

    /** The options of a reply as the app's NamedOption list (id, name); a null list gives an empty one. */
    public final List<app.feed.NamedOption> mapOptions(List<app.filter.model.NamedOption> options) {
        List<app.feed.NamedOption> result = new ArrayList<>();
        if (options != null) {
            for (app.filter.model.NamedOption option : options) {
                // A null entry inside the list throws NullPointerException at getId.
                result.add(new app.feed.NamedOption(option.getId(), option.getName()));
            }
        }
        return result;
    }

    /** Marks the options whose id stands among the defaults as default. */
    public final void fillOptions(List<app.filter.model.NamedOption> defaults, List<app.feed.NamedOption> options) {
        // A null defaults list marks nothing, and each default id is looked up across the whole
        // options list.
        if (defaults != null) {
            for (app.filter.model.NamedOption option : defaults) {
                fillSingleOptions(option.getId(), options);
            }
        }
    }

    /** Marks the option whose id is id as default. */
    public final void fillSingleOptions(String id, List<app.feed.NamedOption> options) {
        // Every option with an equal id is marked, not just the first. Options with a null id are
        // skipped, a null id argument matches none, and marks are only ever set true, never
        // cleared.
        for (app.feed.NamedOption option : options) {
            if (option.getId() != null && option.getId().equals(id)) {
                option.setDefault(true);
            }
        }
    }
}
