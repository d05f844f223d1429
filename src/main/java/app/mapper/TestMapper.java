/*
 * Maps order replies into feed models. mapSection turns one Order into a PagedResponse.PageDetail,
 * copying its line items into ItemSummary rows and building the attachment reference from a base
 * the caller supplies. mapExam turns the order Lookups into an Options model, with option lists
 * built through the inherited mapItemSummaries and posted dates turned into ScheduleSlot entries.
 * It then applies the reply's defaults to the classification, permission, date, order status and
 * transaction type lists.
 */
package app.mapper;

import android.text.TextUtils;

import app.feed.Options;
import app.feed.PagedResponse;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import app.model.LineItem;
import app.model.Lookups;
import app.model.Order;
import app.model.OrderOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TestMapper extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public TestMapper() {
        super(18);
        converter = gson;
    }

    /**
     * Expects a non-null section. Each output field is taken from an Order getter with a different
     * name, so the assignments below are the only record of which Order value lands where.
     */
    public PagedResponse.PageDetail mapSection(Order section, String pdfUrl) {
        PagedResponse.PageDetail returnData = new PagedResponse.PageDetail();

        List<LineItem> orderLineItems = section.getAllocations();
        List<PagedResponse.ItemSummary> items = new ArrayList<>();
        // Null and empty allocations both give an empty items list, never null.
        if (orderLineItems != null && !orderLineItems.isEmpty()) {
            for (LineItem lineItem : orderLineItems) {
                PagedResponse.ItemSummary item = new PagedResponse.ItemSummary();
                item.code = lineItem.getDesc();
                item.name = lineItem.getProductId();
                item.type = lineItem.getPrice();
                item.value = lineItem.getQuantity();
                item.unit = lineItem.getUom();
                items.add(item);
            }
        }
        returnData.items = items;

        // count is set from getApprovalStatusNum, not from items.size().
        returnData.count = section.getApprovalStatusNum();

        returnData.title = section.getCustomerName();

        returnData.id = section.getId();
        returnData.code = section.getPoNumber();
        returnData.description = section.getPostedDate();

        // category and status take the sales order status and number, and region and owner take
        // the from and to locations.
        returnData.category = section.getSoStatus();
        returnData.status = section.getSoNumber();
        returnData.region = section.getFromLocation();

        returnData.owner = section.getToLocation();
        returnData.note = section.getAttachment();
        StringBuilder url = new StringBuilder();
        // pdfUrl and the attachment link are joined with no separator, so "base/" plus "f.pdf"
        // gives "base/f.pdf". A null attachment link gives an empty reference; a null pdfUrl appends
        // the text "null".
        if (section.getAttachmentLink() != null) {
            url.append(pdfUrl).append(section.getAttachmentLink());
        }

        returnData.reference = url.toString();
        // active is true only when getIsTo() returns exactly 1; any other value gives false.
        returnData.active = section.getIsTo() == 1;
        returnData.totalValue = section.getTotal();

        return returnData;
    }


    /**
     * Expects a non-null Lookups with a non-null posted date list, while the defaults are
     * optional.
     */
    public Options mapExam(Lookups Lookups) {
        Options returnData = new Options();

        // Each option list is built on its own. A local is kept where a default is marked on that
        // list later, as with levels, ranges, units and targets.
        List<app.feed.NamedOption> allocations = mapItemSummaries(Lookups.getApprovalStatus());
        returnData.allocations = allocations;

        List<app.feed.NamedOption> brands = mapItemSummaries(Lookups.getBrand());
        returnData.brands = brands;

        List<app.feed.NamedOption> categories = mapItemSummaries(Lookups.getClients());
        returnData.categories = categories;
        // the retail order preselects the stored company among these by its QuickBooks id, the option's id
        returnData.companies = mapItemSummaries(Lookups.getClients());
        for (app.feed.NamedOption company : returnData.companies) {
            company.setQuickBookId(company.getId());
        }

        List<app.feed.NamedOption> channels = mapItemSummaries(Lookups.getCustomerName());
        returnData.channels = channels;

        List<app.feed.NamedOption> regions = mapItemSummaries(Lookups.getCustomerType());
        returnData.regions = regions;

        // settings is a new inner Extra bound to this Options instance, so it can only be created
        // once returnData exists.
        returnData.settings = returnData.new Extra();

        List<app.feed.NamedOption> groups = mapItemSummaries(Lookups.getDeliveryTypes());
        returnData.groups = groups;

        List<app.feed.NamedOption> markets = mapItemSummaries(Lookups.getInventoryProducts());
        returnData.markets = markets;

        List<app.feed.NamedOption> segments = mapItemSummaries(Lookups.getLicenseState());
        returnData.segments = segments;

        returnData.label = Lookups.getMenuItemId();

        List<app.feed.NamedOption> tags = mapItemSummaries(Lookups.getNationalAccount());
        returnData.tags = tags;

        returnData.code = Lookups.getNoteKindId();

        List<app.feed.NamedOption> ranges = mapItemSummaries(Lookups.getEntityPermissions());
        returnData.ranges = ranges;
        // My orders hands them on to the notes screen under this name
        returnData.entityPermissions = ranges;

        List<app.feed.NamedOption> levels = mapItemSummaries(Lookups.getClassificationTypes());
        returnData.levels = levels;

        List<app.feed.NamedOption> targets = mapItemSummaries(Lookups.getTransactionType());
        returnData.targets = targets;

        List<DatedValue> dateValues = Lookups.getPostedDate();
        List<ScheduleSlot> scheduledItems = new ArrayList<>();
        // A null posted date list throws NullPointerException here.
        for (DatedValue dateItem : dateValues) {
            ScheduleSlot item = new ScheduleSlot();
            item.setId(dateItem.getId());
            item.setEnd(dateItem.getEnd());
            item.setMobileName(dateItem.getMobileName());
            item.setName(dateItem.getName());
            item.setStart(dateItem.getStart());
            scheduledItems.add(item);
        }
        returnData.schedules = scheduledItems;

        List<app.feed.NamedOption> units = mapItemSummaries(Lookups.getOrderStatus());
        returnData.units = units;

        List<app.feed.NamedOption> agents = mapItemSummaries(Lookups.getStateDistributionGroup());
        returnData.agents = agents;

        List<app.feed.NamedOption> sectors = mapItemSummaries(Lookups.getSubBrand());
        returnData.sectors = sectors;

        List<app.feed.NamedOption> sources = mapItemSummaries(Lookups.getSubBrandProduct());
        returnData.sources = sources;
        // lastUpdated takes the tool id, just as label and code above take the menu item id and
        // note kind id.
        returnData.lastUpdated = Lookups.getToolId();

        OrderOptions defaults = Lookups.getDefaults();
        if (defaults != null) {
            // Classification and permission defaults are single values, applied only when the
            // wrapper exists and its value is non-empty.
            if (defaults.getClassificationType() != null && !TextUtils.isEmpty(defaults.getClassificationType().getValue())) {

                markDefault(defaults.getClassificationType().getValue(), levels);
            }
            if (defaults.getEntityPermissions() != null && !TextUtils.isEmpty(defaults.getEntityPermissions().getValue())) {

                markDefault(defaults.getEntityPermissions().getValue(), ranges);
            }
            if (defaults.getDates() != null && !defaults.getDates().isEmpty()) {
                // Only the first default date id is used. If no slot matches, the first slot is
                // marked. For ids [3,8], default 8 marks index 1 and default 2 marks index 0. An
                // empty schedule list marks nothing.
                int selectedDateId = defaults.getDates().get(0);
                List<ScheduleSlot> scheduledItems2 = returnData.schedules;
                int position = 0;
                // The loop stops at the first slot with a matching id, so when ids repeat only the
                // earliest is marked.
                for (int i = 0; i < scheduledItems2.size(); i++) {
                    ScheduleSlot item = scheduledItems2.get(i);
                    if (item.getId() == selectedDateId) {
                        position = i;
                        break;
                    }
                }
                // The emptiness check keeps get(0) from throwing when there are no slots.
                if (!scheduledItems2.isEmpty()) {
                    scheduledItems2.get(position).setDefault(true);
                }
            }
            // Order status and transaction type defaults are passed on with no null check at this
            // point.
            markDefaults(defaults.getOrderStatus(), units);
            markDefaults(defaults.getTransactionType(), targets);
        }

        return returnData;
    }

}
