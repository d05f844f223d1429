package app.data;

import api.AccountApi;
import app.cache.AccountsPayableCache;
import app.feed.ReportLists;
import app.feed.ReportPage;
import app.mapper.SummaryMapper;
import app.remote.UserService;
import app.transaction.TransactionList;
import reactive.core.k_2;

import java.util.ArrayList;

/**
 * The accounts payable report: its filter lists (kept in the cache once fetched) and its pages,
 * each turned from the server's TransactionList into the ReportPage the screen shows.
 */
public class AccountsPayableRepository implements AccountApi {
    public final UserService remote;
    public final AccountsPayableCache cache;
    public final SummaryMapper mapper;

    public AccountsPayableRepository(UserService remote, AccountsPayableCache cache, SummaryMapper mapper) {
        this.remote = remote;
        this.cache = cache;
        this.mapper = mapper;
    }

    /** The filter lists from the cache when it holds them, else fetched and cached. */
    @Override
    public k_2<ReportLists> getAccountList() {
        if (cache.isCached()) {
            return cache.load().map(mapper::toSummary);
        }
        return getAccountTypes();
    }

    /** The filter lists fetched afresh; the cache is refreshed with them. */
    @Override
    public k_2<ReportLists> getAccountTypes() {
        return remote.getProfile().f(cache::save).map(mapper::toSummary);
    }

    /** One page of open bills for the JSON query. */
    @Override
    public k_2<ReportPage> getAccountDetail(String query) {
        return remote.getUser(query).map(AccountsPayableRepository::toPage);
    }

    /**
     * A bill row: code the payment number, date the vendor, quantity the days until due, note
     * the total, description the due date, id the type, name the posting date, category the
     * summary account, status the individual account, reference the memo; each line item a row
     * (label brand, value market, note memo, unit amount). Each aging total becomes one graph
     * node (label total, then overdue buckets 1 to 5 in type, value, source, target, weight).
     */
    public static ReportPage toPage(TransactionList list) {
        ReportPage page = new ReportPage();
        page.setHasError(list.getHasError());
        page.setMessage(list.getMsg());
        page.setPageSize(list.getPageSize());
        page.setTotalRecords(list.getTotalRecords());
        page.setTotalValue(list.getTotalValue());
        page.setTotalFilterAmount(list.getTotalFilterAmount());
        ArrayList<ReportPage.ReportItem> items = new ArrayList<>();
        if (list.getTransactions() != null) {
            for (TransactionList.Transaction transaction : list.getTransactions()) {
                ReportPage.ReportItem item = page.new ReportItem();
                item.code = transaction.getPaymentNum();
                item.date = transaction.getVendor();
                item.quantity = transaction.getDueDays();
                item.note = transaction.getTotal();
                item.description = transaction.getDueDate();
                item.id = transaction.getTxnType();
                item.name = transaction.getTxnDate();
                item.category = transaction.getSummaryAcct();
                item.status = transaction.getIndAcct();
                item.reference = transaction.getMemo();
                item.rows = new ArrayList<>();
                if (transaction.getLineItems() != null) {
                    for (TransactionList.LineItem line : transaction.getLineItems()) {
                        ReportPage.Row row = page.new Row();
                        row.label = line.getBrand();
                        row.value = line.getMarket();
                        row.note = line.getMemo();
                        row.unit = line.getAmount();
                        item.rows.add(row);
                    }
                }
                items.add(item);
            }
        }
        page.setData(items);
        ArrayList<ReportPage.GraphNode> graph = new ArrayList<>();
        if (list.getGraph() != null) {
            for (TransactionList.AgingSummary aging : list.getGraph()) {
                ReportPage.GraphNode node = page.new GraphNode();
                node.label = aging.getTotalAmount();
                node.type = aging.getOverdue1Total();
                node.value = aging.getOverdue2Total();
                node.source = aging.getOverdue3Total();
                node.target = aging.getOverdue4Total();
                node.weight = aging.getOverdue5Total();
                graph.add(node);
            }
        }
        page.setGraph(graph);
        return page;
    }
}
