/*
 * Converts order, shipment and address responses into the app's feed models, with one conversion
 * per instance chosen by the kind number passed at construction. apply switches on that kind: some
 * kinds hand the input to the shared OrderMapper, kinds 4 and 2 build AddressDetails and a Listing
 * here, and every other kind falls through to building a ReportEnvelope from a ShipmentResponse.
 * Each branch casts its input, so the input must already be the type its kind expects, or a
 * ClassCastException is thrown. Both fields are final and set once.
 */
package app.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.feed.AddressDetails;
import app.feed.AddressInfo;
import app.feed.Listing;
import app.feed.NamedOption;
import app.feed.ReportEnvelope;
import app.mapper.OrderMapper;
import app.response.Address;
import app.response.AddressResponse;
import app.response.LookupData;
import app.response.ProductsResponse;
import app.response.ShipmentItem;
import app.response.ShipmentPage;
import app.response2.ApiResponse;
import functions.Function;
import shipment.model.ShipmentData;
import shipment.model.ShipmentProduct;
import shipment.model.ShipmentResponse;

public final class DetailMapper
implements Function {
    /**
     * Selects the branch of apply; values outside 0 to 7 reach the ShipmentResponse conversion
     * after the switch.
     */
    public final int kind;
    /**
     * Shared converter used directly by kinds 0, 1, 3, 5, 6 and 7, and for the forwarder list in
     * the fallthrough branch.
     */
    public final OrderMapper converter;

    public DetailMapper(OrderMapper orderMapper, int n) {
        this.kind = n;
        this.converter = orderMapper;
    }

    @Override
    public final Object apply(Object object) {
        // Pairs of kinds map to the same conversion: 7 and 1 give items from a ProductsResponse, 6
        // and 0 a response from an ApiResponse, and 5 and 3 an order from LookupData.
        switch (this.kind) {
            case 7: {
                return this.converter.toItems((ProductsResponse) object);
            }
            case 6: 
            case 0: {
                return this.converter.toResponse((ApiResponse) object);
            }
            case 5: 
            case 3: {
                return this.converter.toOrder((LookupData) object);
            }
            case 4: {
                AddressResponse addressResponse = (AddressResponse) object;
                // A null response, or one without data, yields null rather than an empty
                // AddressDetails, so users of kind 4 must handle null.
                if (addressResponse == null) return null;
                if (addressResponse.getData() == null) {
                    return null;
                }
                Address address = addressResponse.getData();
                // Each address field is copied as is, with no defaults, so nulls in the response
                // stay null.
                AddressDetails addressDetails = new AddressDetails();
                addressDetails.address = address.getAddress();
                addressDetails.city = address.getCity();
                addressDetails.contactName = address.getContactName();
                addressDetails.countryId = address.getCountryId();
                addressDetails.email = address.getEmail();
                addressDetails.nonUsState = address.getNonUsState();
                addressDetails.phoneNumber = address.getPhoneNumber();
                addressDetails.state = address.getState();
                addressDetails.stateId = address.getStateId();
                addressDetails.zipCode = address.getZipCode();
                return addressDetails;
            }
            case 2: {
                ShipmentPage shipmentPage = (ShipmentPage) object;
                // Unlike the list it builds, a null page returns null; a page with a null data
                // list still yields a Listing with an empty entries list.
                if (shipmentPage == null) return null;
                Listing listing = new Listing();
                // pages takes the page's size and total its total count, both read straight from
                // the response.
                listing.pages = shipmentPage.getPageSize();
                listing.total = shipmentPage.getTotalCount();
                List<ShipmentItem> shipmentItems = shipmentPage.getData();
                ArrayList<AddressInfo> entries = new ArrayList<AddressInfo>();
                if (shipmentItems != null) {
                    for (ShipmentItem shipmentItem : shipmentItems) {
                        AddressInfo addressInfo;
                        // Null items are kept as null entries, so entries has the same size and
                        // order as the source list; for example, three items with the middle one
                        // null give [info, null, info].
                        if (shipmentItem != null) {
                            addressInfo = new AddressInfo();
                            addressInfo.destination = shipmentItem.getDestination();
                            addressInfo.arrivalDate = shipmentItem.getArrivalDate();
                            addressInfo.departureDate = shipmentItem.getDepartureDate();
                            addressInfo.id = shipmentItem.getId();
                            addressInfo.shipmentId = shipmentItem.getShipmentId();
                            addressInfo.status = shipmentItem.getStatus();
                        } else {
                            addressInfo = null;
                        }
                        entries.add(addressInfo);
                    }
                }
                listing.entries = entries;
                return listing;
            }
            case 1: {
                return this.converter.toItems((ProductsResponse) object);
            }
        }
        // Fallthrough for every kind not matched above: converts a ShipmentResponse into a
        // ReportEnvelope.
        OrderMapper orderMapper = this.converter;
        ShipmentResponse shipmentResponse = (ShipmentResponse) object;
        ReportEnvelope reportEnvelope = new ReportEnvelope();
        // A null response gives an envelope with only its default field values, never null.
        if (shipmentResponse == null) return reportEnvelope;
        // success and message are set before the data check, so an envelope for a response with
        // null data still carries them but has no report.
        reportEnvelope.success = !shipmentResponse.hasError();
        reportEnvelope.message = shipmentResponse.getMessage();
        ShipmentData data = shipmentResponse.getData();
        if (data == null) return reportEnvelope;
        // ReportDetail is an inner class, so it is created through the envelope instance it
        // belongs to; it is attached to that envelope only at the end.
        ReportEnvelope.ReportDetail detail = reportEnvelope.new ReportDetail();
        detail.relationshipManager = data.getAccountManager();
        detail.arrangedBy = data.getArrangeBy();
        detail.billOfLadingNumber = data.getBillOfLadingNumber();
        detail.bulk = data.getBulk();
        detail.cargoType = data.getCargoType();
        detail.totalCases = data.getCases();
        detail.casesInBond = data.getCasesBond();
        detail.casesTaxPaid = data.getCasesTaxPaid();
        detail.clientCashBalance = data.getCashBalance();
        detail.clearedCustoms = data.getClearedCustoms();
        detail.client = data.getClientName();
        detail.containerNumber = data.getContainerNumber();
        detail.containerSize = data.getContainerSize();
        detail.coordinator = data.getCoordinator();
        detail.destination = data.getDestination();
        detail.otherDestination = data.getDestinationOther();
        detail.entryNumber = data.getEntryNumber();
        detail.estimatedArrivalDateToFinalDestination = data.getEstimatedArrivalDateToFinalDestination();
        detail.estimatedArrivalDateToPort = data.getEstimatedArrivalDateToPort();
        detail.estimatedDepartureDate = data.getEstimatedDepartureDate();
        detail.suppliers = data.getSupplier();
        // The forwarder data goes through the OrderMapper and the result is cast to ArrayList, so
        // mapItemSummaries must return an ArrayList here.
        ArrayList<NamedOption> forwarders = (ArrayList) orderMapper.mapItemSummaries(data.getFreightForwarder());
        // With no forwarders, freightForwarder is left unset.
        if (!forwarders.isEmpty()) {
            // Comma-separated names of all freight forwarders
            String names = "";
            for (int i = 0; i < forwarders.size(); ++i) {
                NamedOption namedOption = forwarders.get(i);
                // The last name gets no trailing separator: names A, B and C build "A, " then "A,
                // B, " and finish as "A, B, C"; a single forwarder gives just its name.
                if (i == forwarders.size() - 1) {
                    names = names + namedOption.getName();
                    continue;
                }
                names = names + namedOption.getName() + ", ";
            }
            detail.freightForwarder = names;
        }
        detail.hazardousMaterials = data.getHazardousMaterials();
        detail.isfSent = data.getIsfSent();
        detail.lastFreeDay = data.getLastFreeDay();
        detail.originCountry = data.getOriginCountry();
        detail.portOfLanding = data.getPortOfLading();
        detail.portOfLandingCountry = data.getPortOfLadingCountry();
        detail.portOfEntry = data.getPortToEntry();
        detail.portToDoor = data.getPortToDoor();
        List<ShipmentProduct> productContent = data.getProductContent();
        // products is set only when the list has entries, so a null or empty list leaves it at its
        // default rather than an empty list.
        if (productContent != null && !productContent.isEmpty()) {
            ArrayList<ReportEnvelope.ProductRecord> products = new ArrayList<ReportEnvelope.ProductRecord>();
            for (ShipmentProduct shipmentProduct : productContent) {
                // Each product becomes a new ProductRecord; totalCases is assigned directly while
                // the other fields go through setters.
                ReportEnvelope.ProductRecord productRecord = new ReportEnvelope.ProductRecord();
                productRecord.setClientCode(shipmentProduct.getClientCode());
                productRecord.setCommodityType(shipmentProduct.getCommodityType());
                productRecord.setId(shipmentProduct.getId());
                productRecord.setNoCasesInBond(shipmentProduct.getNoCasesInBond());
                productRecord.setNoCasesTaxPaid(shipmentProduct.getNoCasesTaxPaid());
                productRecord.setNoOfUnitsPerCase(shipmentProduct.getNoOfUnitsPerCase());
                productRecord.setProductAbv(shipmentProduct.getProductAbv());
                productRecord.setProductDesc(shipmentProduct.getProductDesc());
                productRecord.setProductId(shipmentProduct.getProductId());
                productRecord.setProductSize(shipmentProduct.getProductSize());
                productRecord.setTotalGrossWeight(shipmentProduct.getTotalGrossWeight());
                productRecord.setTtbId(shipmentProduct.getTtbId());
                productRecord.totalCases = shipmentProduct.getTotalCases();
                products.add(productRecord);
            }
            detail.products = products;
        }
        detail.quotedRate = data.getQuotedRate();
        detail.rateTerms = data.getRateTerms();
        detail.destinationAddress = data.getRequestedDestinationAddress();
        detail.destinationCity = data.getRequestedDestinationCity();
        detail.destinationContactName = data.getRequestedDestinationContactName();
        detail.countryOfDestination = data.getRequestedDestinationCountry();
        detail.destinationContactEmail = data.getRequestedDestinationEmail();
        detail.destinationFacilityName = data.getRequestedDestinationFacilityName();
        detail.destinationContactPhoneNumber = data.getRequestedDestinationPhone();
        detail.destinationState = data.getRequestedDestinationState();
        detail.destinationZipCode = data.getRequestedDestinationZip();
        detail.email = data.getRequestedEmail();
        detail.originFacilityName = data.getRequestedImportOriginFacilityName();
        detail.insulation = data.getRequestedInsulation();
        // The import origin facility name wins; the export name is used only when the import one
        // is null or empty, since TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(detail.originFacilityName)) {
            detail.originFacilityName = data.getRequestedExportOriginFacilityName();
        }
        detail.modeOfTransport = data.getRequestedModeOfTransportation();
        detail.name = data.getRequestedName();
        detail.originAddress = data.getRequestedOriginAddress();
        detail.originCity = data.getRequestedOriginCity();
        detail.originContactName = data.getRequestedOriginContactName();
        detail.countryOfOrigin = data.getRequestedOriginCountry();
        detail.originContactEmail = data.getRequestedOriginEmail();
        detail.originContactPhoneNumber = data.getRequestedOriginPhone();
        detail.originState = data.getRequestedOriginState();
        detail.originZipCode = data.getRequestedOriginZip();
        detail.readyDate = data.getRequestedReadyDate();
        detail.samples = data.getRequestedSamples();
        detail.specialInstructions = data.getRequestedSpecialInstructions();
        detail.temperatureType = data.getRequestedTemperatureType();
        detail.totalPallets = data.getRequestedTotalPallets();
        detail.sentToBroker = data.getSentToPartner();
        detail.shipmentId = data.getShipmentId();
        detail.reference = data.getShipmentReference();
        detail.shippingMethod = data.getShippingMethod();
        detail.status = data.getStatus();
        detail.shipmentType = data.getType();
        // The detail is attached last, so a report is present only when the response carried data.
        reportEnvelope.report = detail;
        return reportEnvelope;
    }
}
