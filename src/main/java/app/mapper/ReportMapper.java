/*
 * Builds a Lookups model from a ReportDto. Option lists go through the inherited mapItemSummaries,
 * the four tier lists go through mapItems, and scalar fields are copied over. When the report
 * carries links, their status and US state values then mark defaults in the status and state lists
 * already stored on the result.
 */
package app.mapper;

import app.feed.Lookups;
import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import report.ReportDto;
import report.ReportLinks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReportMapper extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public ReportMapper() {
        super(18);
        converter = gson;
    }

    /**
     * Copies each DatedValue into a new ScheduleSlot with id, start, end, name and mobile name,
     * keeping input order. A null input list throws NullPointerException, so every tier list must
     * be present.
     */
    public final List<ScheduleSlot> mapItems(List<DatedValue> dateValues) {
        List<ScheduleSlot> scheduledItems = new ArrayList<>();
        for (DatedValue dateItem : dateValues) {
            ScheduleSlot item = new ScheduleSlot();
            item.setId(dateItem.getId());
            item.setEnd(dateItem.getEnd());
            item.setMobileName(dateItem.getMobileName());
            item.setName(dateItem.getName());
            item.setStart(dateItem.getStart());
            scheduledItems.add(item);
        }

        return scheduledItems;

    }


    /**
     * Returns null for a null report rather than an empty Lookups.
     */
    public Lookups mapReport(ReportDto report) {
        Lookups returnData = null;
        if (report != null) {
            returnData = new Lookups();
            List<NamedOption> accountList = mapItemSummaries(report.getClients());
            returnData.clients = accountList;

            List<NamedOption> brandList = mapItemSummaries(report.getCommodityTypes());
            returnData.commodityTypes = brandList;

            List<NamedOption> countryList = mapItemSummaries(report.getCountries());
            returnData.countries = countryList;

            List<ScheduleSlot> priceList = mapItems(report.getPriceTiers());
            returnData.priceTiers = priceList;

            List<ScheduleSlot> taxList = mapItems(report.getTaxTiers());
            returnData.taxTiers = taxList;

            List<ScheduleSlot> rateList = mapItems(report.getRateTiers());
            returnData.rateTiers = rateList;

            List<ScheduleSlot> surchargeList = mapItems(report.getSurchargeTiers());
            returnData.surchargeTiers = surchargeList;

            List<NamedOption> typeList = mapItemSummaries(report.getFileTypes());
            returnData.fileTypes = typeList;


            List<NamedOption> shipmentList = mapItemSummaries(report.getShipmentTypes());
            returnData.shipmentTypes = shipmentList;

            List<NamedOption> temperatureList = mapItemSummaries(report.getTemperatureTypes());
            returnData.temperatureTypes = temperatureList;

            // defaultDate is copied as is and is not matched against any list.
            returnData.defaultDate = report.getDefaultDate();

            // The status and state lists stay in locals because markDefault below flags entries in
            // these same lists after they are stored on the result.
            List<NamedOption> statusTypeList = mapItemSummaries(report.getStatuses());
            returnData.statuses = statusTypeList;

            List<NamedOption> stateList = mapItemSummaries(report.getUsStates());
            returnData.usStates = stateList;


            returnData.note = report.getNote();
            returnData.menuItemId = report.getMenuItemId();
            returnData.toolId = report.getToolId();
            returnData.entityKind = report.getEntityKind();
            returnData.label = report.getLabel();

            ReportLinks reportLinks = report.getLinks();
            if (reportLinks != null) {
                // Each link's value is handed to markDefault together with the options list of the
                // same kind.
                markDefault(reportLinks.getStatus().getValue(), statusTypeList);
                markDefault(reportLinks.getUsState().getValue(), stateList);
            }

        }
        return returnData;
    }

}
