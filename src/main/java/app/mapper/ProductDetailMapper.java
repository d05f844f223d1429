/*
 * Maps shipment-request setup data from the server into the app's ShipmentRequest, reads the first
 * name from a JSON reply, and merges default flags between option lists. toProductDetail converts
 * clients with toAttributes, other lists with the inherited mapItemSummaries, and dated entries
 * into schedule slots. Only after that does it mark defaults on the converted lists.
 */
package app.mapper;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.base.FieldInfo;
import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.ShipmentRequest;
import app.filter.model.DatedValue;
import app.shipment.ClientData;
import app.shipment.ShipmentRequestData;
import app.shipment.ShipmentRequestDefaults;
import com.google.gson.Gson;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public ProductDetailMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * Copies every label into the result and flags those that are marked as default in the items.
     */
    public List<NamedOption> mergeSelections(List<NamedOption> labels, List<NamedOption> items) {
        List<NamedOption> list = new ArrayList<>();
        for (NamedOption namedOption : labels) {
            list.add(namedOption);
            if (items != null && !items.isEmpty()) {
                for (NamedOption namedOption2 : items) {
                    if (namedOption.getId().equals(namedOption2.getId())) {
                        if (namedOption2.isDefault()) {
                            namedOption.setDefault(true);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the name of the first entry in the data array. A missing or empty array, an
     * unparsable body, or a first entry without a name all give an empty string, and the JSON
     * error is logged.
     */
    public String parseFirstName(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("data") && obj.optJSONArray("data") != null) {
                JSONArray dataArray = obj.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    return dataArray.getJSONObject(0).getString("name");
                }
            }
        } catch (JSONException e3) {
            Log.e("Exception",e3.toString());
        }
        return "";
    }

    /**
     * A null service gives null. Its dates and clients lists must be non-null, since both are
     * iterated directly.
     */
    public ShipmentRequest toProductDetail(ShipmentRequestData service) {
        ShipmentRequest app = null;
        if (service != null) {
            app = new ShipmentRequest();
            app.setClient(toAttributes(service.getClients()));
            app.setCommodityTypes(mapItemSummaries(service.getCommodityTypes()));
            app.setCountries(mapItemSummaries(service.getCountries()));
            app.setShipmentTypes(mapItemSummaries(service.getShipmentTypes()));
            // Each dated value becomes a ScheduleSlot with the same id, name, mobile name, start
            // and end, in input order.
            List<ScheduleSlot> preferenceDetails = new ArrayList<>();
            for (DatedValue dated : service.getDates()) {
                ScheduleSlot scheduleSlot1 = new ScheduleSlot();
                scheduleSlot1.setId(dated.getId());
                scheduleSlot1.setEnd(dated.getEnd());
                scheduleSlot1.setMobileName(dated.getMobileName());
                scheduleSlot1.setName(dated.getName());
                scheduleSlot1.setStart(dated.getStart());
                preferenceDetails.add(scheduleSlot1);
            }
            app.setDates(preferenceDetails);
            app.setEntityPermissions(mapItemSummaries(service.getEntityPermissions()));
            app.setEntityNoteKindId(service.getEntityNoteKindId());
            app.setFileTypes(mapItemSummaries(service.getFileTypes()));
            app.setMenuItemId(service.getMenuItemId());
            app.setModeOfTransportation(mapItemSummaries(service.getModeOfTransportation()));
            if (service.getDisclaimer() != null) {
                app.setDisclaimerText(service.getDisclaimer().getText());
            }
            app.setStatuses(mapItemSummaries(service.getStatuses()));
            app.setTransport(mapItemSummaries(service.getTransportSpeeds()));
            app.setTaxStatus(mapItemSummaries(service.getTaxStatuses()));
            app.setSpecialRequirement(mapItemSummaries(service.getSpecialRequirements()));
            app.setTemperatureTypes(mapItemSummaries(service.getTemperatureTypes()));
            app.setToolId(service.getToolId());
            app.setUsStates(mapItemSummaries(service.getUsStates()));
            // Defaults is always set on the request. It holds clients only when the service
            // supplies defaults and is otherwise left empty.
            ShipmentRequest.Defaults defaults = new ShipmentRequest.Defaults();
            ShipmentRequestDefaults serviceDefaults = service.getDefaults();
            if (serviceDefaults != null) {
                defaults.setClients(toAttributes(serviceDefaults.getClients()));
                // Marking works on the lists already set on app, so it must come after the setters
                // above. The entity-permission default must be non-null.
                markDefaults(serviceDefaults.getStatuses(), app.getStatuses());
                markDefault(serviceDefaults.getEntityPermissions().getValue(), app.getEntityPermissions());
            }
            app.setDefaults(defaults);
        }
        return app;
    }

    /**
     * Creates one Client per entry, in order, and copies the three client fields; clients must be
     * non-null.
     */
    public final List<ShipmentRequest.Client> toAttributes(List<ClientData> clients) {
        List<ShipmentRequest.Client> clients1 = new ArrayList<>();
        for (ClientData client : clients) {
            ShipmentRequest.Client client2 = new ShipmentRequest.Client();
            client2.setId(client.getId());
            client2.setName(client.getName());
            client2.setQuickbooksId(client.getQuickbooksId());
            clients1.add(client2);
        }
        return clients1;
    }
}
