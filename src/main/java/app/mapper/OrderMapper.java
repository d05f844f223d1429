/*
 * Converts server lookup data into the app's LookupData, product replies into ProductDetail lists,
 * and save replies or error bodies into BaseResponse. toOrder first copies every lookup list
 * through the inherited mapItemSummaries and toLines. It then applies the reply's defaults to
 * those copies, so the copies must exist before defaults are marked. Parsing uses the same Gson
 * instance that the constructor stores in the inherited serializer field.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.base.FieldInfo;
import app.feed.LookupData;
import app.feed.LookupData.Destination;
import app.feed.ProductDetail;
import app.response.Product;
import app.response.ProductsResponse;
import app.response.LookupData.DisclaimerLookup;
import app.response.LookupData.LookupDefaults;
import com.google.gson.Gson;

public class OrderMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public OrderMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * A null data gives null; otherwise every list is rebuilt from data.
     */
    public LookupData toOrder(app.response.LookupData data) {
        LookupData order = null;
        if (data != null) {
            order = new LookupData();
            order.setStatuses(mapItemSummaries(data.getStatuses()));
            order.setEntityNoteKindId(data.getEntityNoteKindId());
            order.setMenuItemId(data.getMenuItemId());
            order.setToolId(data.getToolId());
            order.setClients(mapItemSummaries(data.getClients()));
            order.setDestination(mapItemSummaries(data.getDestinations()));
            order.setDestinationImports(toLines(data.getDestinationImport()));
            order.setDestinationExports(toLines(data.getDestinationExport()));
            order.setCockpit(data.isCockpit());
            order.setCommodityTypes(mapItemSummaries(data.getCommodityTypes()));
            order.setCountries(mapItemSummaries(data.getCountries()));
            order.setCurrentTaxStatus(mapItemSummaries(data.getCurrentTaxStatus()));
            order.setEntityPermissions(mapItemSummaries(data.getEntityPermissions()));
            order.setFileTypes(mapItemSummaries(data.getFileTypes()));
            // Without a disclaimer object, the international disclaimer text stays unset.
            if (data.getDisclaimer() != null) {
                order.setInternationalDisclaimerText(data.getDisclaimer().getInternationalShipmentsDisclaimer());
            }
            order.setModeOfTransportation(mapItemSummaries(data.getModeOfTransportation()));
            order.setQuotedStatusId(data.getQuotedStatusId());
            order.setShipmentTypes(mapItemSummaries(data.getShipmentTypes()));
            order.setTemperatureTypes(mapItemSummaries(data.getTemperatureTypes()));
            order.setUsStates(mapItemSummaries(data.getUsStates()));
            LookupDefaults defaults = data.getDefaults();
            // When defaults exist, their entity-permission and file-type entries must be non-null,
            // because their ids are read directly.
            if (defaults != null) {
                selectDefaults(defaults.getStatuses(), order.getStatuses());
                // Both the import and the export defaults are marked in the one destination list
                // built from getDestinations, not in the import or export lines.
                selectDefaults(defaults.getDestinationImport(), order.getDestination());
                selectDefaults(defaults.getDestinationExport(), order.getDestination());
                markDefault(defaults.getEntityPermissions().getId(), order.getEntityPermissions());
                markDefault(defaults.getFileTypes().getId(), order.getFileTypes());
            }
        }
        return order;
    }

    /** The error flag and message of a saved request's reply. */
    public app.feed.BaseResponse toResponse(app.response2.ApiResponse response) {
        app.feed.BaseResponse result = new app.feed.BaseResponse();
        if (response != null) {
            result.setHasError(response.getHasError());
            result.setMessage(response.getMsg());
        }
        return result;
    }

    /** The message of a failed call's error body. */
    public app.feed.BaseResponse mapError(String body) {
        // Both steps are inherited from FieldInfo; this method only chains them.
        return mapResponse(parseError(body));
    }

    /** The reply of a saved request: its error flag and message. */
    public app.response2.ApiResponse parseApiResponse(String body) {
        return gson.fromJson(body, app.response2.ApiResponse.class);
    }

    /** Marks the options whose id is among the default options as default. */
    public void selectDefaults(List<app.filter.model.NamedOption> defaults, List<app.feed.NamedOption> options) {
        if (defaults != null) {
            List<String> ids = new ArrayList<>();
            for (app.filter.model.NamedOption option : defaults) {
                ids.add(option.getId());
            }
            markDefaults(ids, options);
        }
    }

    /**
     * A null items list gives an empty list. A null entry stays null in its position; every other
     * entry keeps its disclaimer, id and name.
     */
    public final List<Destination> toLines(List<DisclaimerLookup> items) {
        List<Destination> lines = new ArrayList<>();
        if (items != null) {
            for (DisclaimerLookup item : items) {
                Destination line = null;
                if (item != null) {
                    line = new Destination();
                    line.disclaimer = item.getDisclaimer();
                    line.setId(item.getId());
                    line.setName(item.getName());
                }
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * A missing reply or data list gives an empty list. Null products stay null in their
     * positions, so indexes match the reply.
     */
    public List<ProductDetail> toItems(ProductsResponse data) {
        List<ProductDetail> products = new ArrayList<>();
        if (!(data == null || data.getData() == null)) {
            for (Product product : data.getData()) {
                ProductDetail detail = null;
                if (product != null) {
                    detail = new ProductDetail();
                    detail.setAlcoholByVolume(product.getAlcoholByVolume());
                    detail.setBottlesPerCase(product.getBottlesPerCase());
                    detail.setClientCode(product.getClientCode());
                    detail.setCommodityType(product.getCommodityType());
                    detail.setId(product.getId());
                    detail.setName(product.getName());
                    detail.setSize(product.getSize());
                    detail.setTtbId(product.getTtbId());
                    detail.setCaseWeight(product.getCaseWeight());
                }
                products.add(detail);
            }
        }
        return products;
    }
}
