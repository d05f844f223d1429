/*
 * Converts chargeback API objects into feed values, and the integer type picks the conversion.
 * Type 0 builds a FilterRequest from a UserAccount, mostly by copying fields and passing lists
 * through the adapter's mapList. Type 5 builds a ChargebacksSummary from a SearchResponse, with
 * one item per transaction, one line per allocation and a list of brand options. Every other value
 * hands an ApiResponse to convertResponse. ChargebackRepository creates a new instance per call,
 * with a type chosen for the endpoint.
 */
package app.data;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.ChargebacksSummary;
import app.feed.NamedOption;
import app.feed.FilterRequest;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import app.mapper.ChapterAdapter;
import app.response2.ApiResponse;
import billing.model.SearchResponse;
import billing.model.UserAccount;
import functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChargebackMapper implements Function {
    /**
     * Selects the conversion. 0 turns a UserAccount into a FilterRequest and 5 turns a
     * SearchResponse into a ChargebacksSummary. Every other value converts an ApiResponse.
     */
    public final int type;
    /**
     * Supplies mapList, mapPermissions and convertResponse. Type 0 checks it for null. Type 5
     * never uses it.
     */
    public final ChapterAdapter mapper;

    public ChargebackMapper(ChapterAdapter mapper, int type) {
        this.type = type;
        // The switch has only a default arm, so every type stores the adapter the same way.
        switch (type) {
            default:
                this.mapper = mapper;
                break;
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                ChapterAdapter chapterAdapter = this.mapper;
                UserAccount userAccount = (UserAccount) o;
                Objects.requireNonNull(chapterAdapter);
                FilterRequest filterRequest = new FilterRequest();
                // A null account gives a FilterRequest with none of its fields set, rather than an
                // error.
                if (userAccount != null) {
                    filterRequest.setClassId(userAccount.getClassId());
                    filterRequest.setAllocations(chapterAdapter.mapList(userAccount.getAllocations()));
                    filterRequest.setCbStatus(chapterAdapter.mapList(userAccount.getCbStatuses()));
                    filterRequest.setBrandByClientJson(userAccount.brandByClientJson);
                    filterRequest.setClients(chapterAdapter.mapList(userAccount.getClients()));
                    // Unlike the other lists, datePosted is copied by hand into ScheduleSlot
                    // objects. A null list here throws NullPointerException.
                    List<DatedValue> datedValues = userAccount.getDatePosted();
                    ArrayList<ScheduleSlot> scheduleSlots = new ArrayList<>();
                    for (DatedValue datedValue : datedValues) {
                        ScheduleSlot scheduleSlot = new ScheduleSlot();
                        scheduleSlot.setId(datedValue.getId());
                        scheduleSlot.setEnd(datedValue.getEnd());
                        scheduleSlot.setMobileName(datedValue.getMobileName());
                        scheduleSlot.setName(datedValue.getName());
                        scheduleSlot.setStart(datedValue.getStart());
                        scheduleSlots.add(scheduleSlot);
                    }
                    filterRequest.setDatePosted(scheduleSlots);
                    UserAccount.Defaults defaults = userAccount.getDefaults();
                    // Selection is an inner class, so it is created through this filterRequest. It
                    // is set even when the account has no defaults, and then keeps its default
                    // field values.
                    FilterRequest.Selection selection = filterRequest.new Selection();
                    if (defaults != null) {
                        selection.values = defaults.getDatePosted();
                        // The selected entries come from mapPermissions on the default entity
                        // permissions. The values are the raw default datePosted entries.
                        selection.selected = chapterAdapter.mapPermissions(defaults.getEntityPermissions());
                    }
                    filterRequest.setDefaults(selection);
                    filterRequest.setEffectiveStartDate(chapterAdapter.mapList(userAccount.getEffectiveStartDates()));
                    filterRequest.setEffectiveEndDate(chapterAdapter.mapList(userAccount.getEffectiveEndDates()));
                    filterRequest.setEntityKindId(userAccount.getEntityKindId());
                    filterRequest.setEntityPermissions(chapterAdapter.mapList(userAccount.getEntityPermissions()));
                    filterRequest.setInvoiceEntityKindId(userAccount.getInvoiceEntityKindId());
                    filterRequest.setInvoiceToolId(userAccount.getInvoiceToolId());
                    filterRequest.setAdmin(userAccount.isAdmin());
                    filterRequest.setMarkets(chapterAdapter.mapList(userAccount.getMarkets()));
                    filterRequest.setMenuItemId(userAccount.getMenuItemId());
                    filterRequest.setPaid(chapterAdapter.mapList(userAccount.getPaid()));
                    filterRequest.setRedirectUrl(userAccount.getRedirectUrl());
                    filterRequest.setToolId(userAccount.getToolId());
                    filterRequest.setUserHasPermission(userAccount.isUserHasPermission());
                }
                return filterRequest;
            case 1:
                // This branch and every other branch except 0 and 5 do the same thing: they pass
                // the ApiResponse to convertResponse.
                return this.mapper.convertResponse((ApiResponse) o);
            case 2:
                return this.mapper.convertResponse((ApiResponse) o);
            case 3:
                return this.mapper.convertResponse((ApiResponse) o);
            case 4:
                return this.mapper.convertResponse((ApiResponse) o);
            case 5:
                SearchResponse searchResponse = (SearchResponse) o;
                ChargebacksSummary chargebacksSummary = new ChargebacksSummary();
                chargebacksSummary.hasError = searchResponse.getHasError();
                chargebacksSummary.pageSize = searchResponse.getPageSize();
                // The result count is stored in the progress field.
                chargebacksSummary.progress = searchResponse.getResultCount();
                List<SearchResponse.Transaction> items = searchResponse.getItems();
                // Null or empty items leave the data as an empty list, never null.
                if (items != null && !items.isEmpty()) {
                    for (SearchResponse.Transaction item : items) {
                        // A null transaction throws NullPointerException and fails the whole
                        // mapping, including the transactions already copied.
                        Objects.requireNonNull(item);
                        ChargebacksSummary.ChargebackItem chargeback = new ChargebacksSummary.ChargebackItem();
                        // id and txnId both take the transaction id.
                        chargeback.id = item.getTxnId();
                        chargeback.txnId = item.getTxnId();
                        chargeback.qbId = item.getQbId();
                        // The class id is stored as text through String.valueOf. For example,
                        // class id 42 is stored as "42".
                        chargeback.classId = String.valueOf(item.getClassId());
                        chargeback.number = item.getPaymentNum();
                        chargeback.vendorName = item.getVendor();
                        chargeback.total = item.getAmount();
                        chargeback.caseDate = item.getDueDate();
                        chargeback.datePosted = item.getProcessedDate();
                        chargeback.paymentStatus = item.getIsPaid();
                        chargeback.market = item.getMarket();
                        chargeback.statusCode = item.getApprovalStatusNum();
                        // The approval status number feeds four fields. A value of 0 makes the
                        // chargeback both approvable and editable. Any other value, for example 2,
                        // makes both false.
                        chargeback.approvalStatus = item.getApprovalStatusNum();
                        chargeback.statusText = item.getApprovalStatus();
                        chargeback.approvable = item.getApprovalStatusNum() == 0;
                        chargeback.editable = item.getApprovalStatusNum() == 0;
                        chargeback.effectiveStart = item.getEffectiveStartDateText();
                        chargeback.effectiveEnd = item.getEffectiveEndDateText();
                        chargeback.startDate = item.getEffectiveStartDate();
                        chargeback.endDate = item.getEffectiveEndDate();
                        chargeback.invoiceUrl = item.getUploadedFileUrlMobile();
                        List<SearchResponse.Allocation> allocation = item.getAllocations();
                        // Null or empty allocations give the chargeback an empty list.
                        if (allocation != null) {
                            for (SearchResponse.Allocation allocation2 : allocation) {
                                ChargebacksSummary.LineItem line = new ChargebacksSummary.LineItem();
                                line.id = allocation2.getId();
                                line.txnId = allocation2.getTxnId();
                                // qbId2 comes from the parent transaction, not from the
                                // allocation, so every line of one chargeback shares it.
                                line.qbId2 = item.getQbId();
                                line.classId = allocation2.getClassId();
                                line.amount = allocation2.getAmount();
                                line.memo = allocation2.getMemo();
                                line.brand = allocation2.getBrand();
                                // allocation and allocationId both take getImAllocationId.
                                line.allocation = allocation2.getImAllocationId();
                                line.allocationId = allocation2.getImAllocationId();
                                chargeback.allocations.add(line);
                            }
                        }
                        chargebacksSummary.data.add(chargeback);
                    }
                }
                // The brands the chargebacks can be allocated to.
                ArrayList<NamedOption> brands = new ArrayList<>();
                // A null brand list leaves the options empty. Each brand is re-created as the
                // feed's NamedOption with the same id and name.
                if (searchResponse.getBrands() != null) {
                    for (app.filter.model.NamedOption brand : searchResponse.getBrands()) {
                        brands.add(new NamedOption(brand.getId(), brand.getName()));
                    }
                }
                // The brand options are stored in the summary's markets field.
                chargebacksSummary.markets = brands;
                return chargebacksSummary;
            case 6:
                return this.mapper.convertResponse((ApiResponse) o);
            default:
                return this.mapper.convertResponse((ApiResponse) o);
        }
    }
}
