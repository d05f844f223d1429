package app.data;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.ChargebackSummary;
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
     * SearchResponse into a ChargebackSummary. Every other value converts an ApiResponse.
     */
    public final int type;
    public final ChapterAdapter mapper;

    public ChargebackMapper(ChapterAdapter mapper, int type) {
        this.type = type;
        // There is only a default branch, so mapper is assigned for every type, as the final field
        // requires.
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
                // A null account yields an empty FilterRequest, not an error.
                if (userAccount != null) {
                    filterRequest.setClassId(userAccount.getClassId());
                    filterRequest.setUserId(userAccount.getUserId());
                    filterRequest.setBrand(userAccount.getBrand());
                    filterRequest.setAllocations(chapterAdapter.mapList(userAccount.getAllocations()));
                    filterRequest.setCbStatus(chapterAdapter.mapList(userAccount.getCbStatuses()));
                    filterRequest.setBrandByClientJson(userAccount.brandByClientJson);
                    filterRequest.setClients(chapterAdapter.mapList(userAccount.getClients()));
                    List<DatedValue> datedValues = userAccount.getDatePosted();
                    ArrayList<ScheduleSlot> scheduleSlots = new ArrayList<>();
                    // A non-null account must have a non-null date-posted list, or this loop
                    // throws.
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
                    // Selection is an inner instance tied to filterRequest. It is always set, even
                    // when defaults is null; in that case values and selected stay unset.
                    FilterRequest.Selection selection = filterRequest.new Selection();
                    if (defaults != null) {
                        selection.values = defaults.getDatePosted();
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
                return this.mapper.convertResponse((ApiResponse) o);
            case 2:
                return this.mapper.convertResponse((ApiResponse) o);
            case 3:
                return this.mapper.convertResponse((ApiResponse) o);
            case 4:
                return this.mapper.convertResponse((ApiResponse) o);
            case 5:
                ChapterAdapter chapterAdapter2 = this.mapper;
                SearchResponse searchResponse = (SearchResponse) o;
                Objects.requireNonNull(chapterAdapter2);
                ChargebackSummary chargebackSummary = new ChargebackSummary();
                // Unlike type 0, the response must not be null; the first getter throws otherwise.
                chargebackSummary.setPageNumber(searchResponse.getPageNumber());
                chargebackSummary.setPageSize(searchResponse.getPageSize());
                chargebackSummary.setResultCount(searchResponse.getResultCount());
                chargebackSummary.setTotalValue(searchResponse.getTotalValue());
                List<SearchResponse.Transaction> items = searchResponse.getItems();
                ArrayList<ChargebackSummary.Transaction> transactions = new ArrayList<>();
                // Null or empty items leave transactions as an empty list, never null.
                if (items != null && !items.isEmpty()) {
                    ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                    for (SearchResponse.Transaction item : items) {
                        ChargebackSummary.Transaction transaction = chargebackSummary.new Transaction();
                        // A null item throws and aborts the whole summary, not just that entry.
                        Objects.requireNonNull(item);
                        transaction.uploadedFileUrlMobile = item.getUploadedFileUrlMobile();
                        List<SearchResponse.Allocation> allocation = item.getAllocations();
                        ArrayList<ChargebackSummary.Allocation> allocations = new ArrayList<>();
                        // Null or empty allocations give the transaction an empty list.
                        if (allocation != null && !allocation.isEmpty()) {
                            for (SearchResponse.Allocation allocation2 : allocation) {
                                ChargebackSummary.Allocation allocation3 = chargebackSummary.new Allocation();
                                allocation3.amount = allocation2.getAmount();
                                allocation3.brand = allocation2.getBrand();
                                allocation3.classId = allocation2.getClassId();
                                allocation3.id = allocation2.getId();
                                allocation3.imAllocationId = allocation2.getImAllocationId();
                                allocation3.memo = allocation2.getMemo();
                                allocation3.txnId = allocation2.getTxnId();
                                allocations.add(allocation3);
                            }
                        }
                        transaction.allocations = allocations;
                        transaction.amount = item.getAmount();
                        transaction.approvalStatus = item.getApprovalStatus();
                        transaction.approvalStatusNum = item.getApprovalStatusNum();
                        transaction.classId = item.getClassId();
                        transaction.dueDate = item.getDueDate();
                        transaction.effectiveEndDate = item.getEffectiveEndDate();
                        transaction.effectiveEndDateText = item.getEffectiveEndDateText();
                        transaction.effectiveStartDate = item.getEffectiveStartDate();
                        transaction.effectiveStartDateText = item.getEffectiveStartDateText();
                        transaction.paid = item.getIsPaid();
                        transaction.market = item.getMarket();
                        transaction.paymentNum = item.getPaymentNum();
                        transaction.processedDate = item.getProcessedDate();
                        transaction.qbId = item.getQbId();
                        transaction.txnId = item.getTxnId();
                        transaction.vendor = item.getVendor();
                        transactions.add(transaction);
                    }
                }
                chargebackSummary.setTransactions(transactions);
                // Brands are mapped after transactions, so a failing transaction means brands are
                // never set.
                chargebackSummary.setBrands(chapterAdapter2.mapList(searchResponse.getBrands()));
                return chargebackSummary;
            case 6:
                return this.mapper.convertResponse((ApiResponse) o);
            default:
                return this.mapper.convertResponse((ApiResponse) o);
        }
    }
}
