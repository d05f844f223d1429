/*
 * Backs the account overview screen. showOverview groups the response items into buckets keyed by
 * category sort order. It stores them in a FactsState on the presenter and binds that state to the
 * view; showGroupedTransactions then lists each bucket under its label. refresh and load show
 * progress and run the summary use case held in scheduler with a ResultObserver, while
 * startRefresh marks the stored state as refreshing and runs the order use case with a
 * StatusObserver, so it needs showOverview to have run first. openItem sends a tapped item to a
 * screen chosen by its label, and destroy releases all four use cases.
 */
package accountoverview;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.common.ViewActionRunner;
import app.facts.FactsState;
import app.feed.AccountOverview;
import app.feed.AccountOverviewItem;
import mapper.BaseMapper;
import app.reporting.ReportCategory;
import app.usecase.AccountUseCase;
import app.usecase.DateUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AccountOverviewPresenter implements TransactionView {

    public final AnalyticsTracker tracker;
    public final BaseMapper accountRepository;

    public final NavigationView view;
    public final Navigator navigator;
    public final AccountUseCase reportRepository;
    public final AccountUseCase orderRepository;
    public final AccountUseCase salesRepository;
    public final AccountUseCase scheduler;

    /**
     * Null until showOverview assigns it; startRefresh reads it without a check and throws
     * NullPointerException before then.
     */
    public FactsState overviewData;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * construction needs a thread with a Looper.
     */
    public final Handler handler = new Handler();
    public Runnable refreshTask = new ViewActionRunner(this);


    /**
     * The parameter order differs from the field names: summary goes into scheduler and risk into
     * reportRepository.
     */
    public AccountOverviewPresenter(NavigationView view, Navigator navigator, AnalyticsTracker tracker, AccountUseCase summary, BaseMapper accounts, AccountUseCase risk, AccountUseCase orders, AccountUseCase sales) {
        this.view = view;
        this.navigator = navigator;
        this.tracker = tracker;
        this.scheduler = summary;
        this.accountRepository = accounts;
        this.reportRepository = risk;
        this.orderRepository = orders;
        this.salesRepository = sales;
    }

    @Override
    public void destroy() {
        scheduler.release();
        reportRepository.release();
        orderRepository.release();
        salesRepository.release();
        // A null token removes every pending callback and message on this handler, whatever was
        // posted.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showGroupedTransactions(HashMap<Integer, List<AccountOverviewItem>> items) {
        view.showLoading();
        // Buckets are shown in ReportCategory declaration order, not HashMap iteration order, and
        // a category with no bucket in the map is skipped.
        for (ReportCategory category : ReportCategory.values()) {
            if (items.containsKey(category.getSortOrder())) {
                List<AccountOverviewItem> list = items.get(category.getSortOrder());
                String group = view.formatLabel(category);
                view.showList(group, list);
            }
        }
    }

    @Override
    public void refresh() {
        view.showProgress();
        view.refreshContent();
        scheduler.execute(new ResultObserver(this));
    }

    @Override
    public void startRefresh() {
        overviewData.refreshing = true;
        view.updateToggle(overviewData);
        orderRepository.execute(new StatusObserver(this));
    }

    /**
     * Same steps as refresh: progress, content refresh, then the summary use case with a new
     * ResultObserver.
     */
    @Override
    public void load() {
        view.showProgress();
        view.refreshContent();
        scheduler.execute(new ResultObserver(this));
    }

    @Override
    public void openItem(AccountOverviewItem item) {
        // A switch on a String throws NullPointerException when the label is null; labels matching
        // no case fall through to the link branch.
        switch (item.getLabel()) {
            case "Active COLAs/Formulas":
            case "Pending COLAs/Formulas":
                view.openColas(navigator);
                break;
            case "Current Month":
                // Runs from day 1 to the actual last day of the current month, so a 30-day month
                // gives day 1 to day 30 and February follows leap years.
                Calendar current = Calendar.getInstance();
                current.set(Calendar.DATE, 1);
                String start = DateUtils.formatDate(current.getTime(), "MM/dd/yy");
                current.set(Calendar.DATE, current.getActualMaximum(Calendar.DATE));
                String end = DateUtils.formatDate(current.getTime(), "MM/dd/yy");
                view.openSalesInvoices(start, end, item.totalAmount, item.totalSales, navigator);
                break;
            case "Year-to-Date":
                Calendar year = Calendar.getInstance();
                // The end is formatted before the calendar moves, so the range runs from January 1
                // of this year to today.
                String finish = DateUtils.formatDate(year.getTime(), "MM/dd/yy");
                year.set(Calendar.DAY_OF_YEAR, 1);
                String begin = DateUtils.formatDate(year.getTime(), "MM/dd/yy");
                view.openSalesInvoices(begin, finish, item.totalAmount, item.totalSales, navigator);
                break;
            case "Last 12 Months":
                Calendar month = Calendar.getInstance();
                // The end is today; the start goes back one year and then to day 1, so day 15 of
                // month 6 gives a start of day 1 of month 6 in the previous year.
                String thirty = DateUtils.formatDate(month.getTime(), "MM/dd/yy");
                month.add(Calendar.YEAR, -1);
                month.set(Calendar.DATE, 1);
                String hundred = DateUtils.formatDate(month.getTime(), "MM/dd/yy");
                view.openSalesInvoices(hundred, thirty, item.totalAmount, item.totalSales, navigator);
                break;
            case "Bonded":
            case "On Hand":
            case "Allocated":
            case "Total Available":
                view.openInventory(navigator);
                break;
            case "Accounts Payable":
                view.openAccountsPayable(navigator);
                break;
            case "Total AR":
            case "Accounts Receivable":
                view.openAccountsReceivable(navigator);
                break;
            case "Cash Balance":
                view.openCash(navigator);
                break;
            case "Open Sales Orders":
                final String ORDERS = "1";
                view.openMyOrders(navigator, ORDERS);
                break;
            case "Urgent Chargebacks":
                view.openChargebacks(navigator);
                break;
            default:
                // Only a non-empty URL opens a link; an unknown label without a URL does nothing.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    view.openLink(navigator, item.getUrl());
                }
                break;
        }
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        // The screenName argument is not used; this only logs the screen view.
        tracker.setPageName("Account Overview");
        tracker.logScreenView(activity, "Summary");
    }

    /**
     * Static, so the presenter it fills is passed in explicitly.
     */
    public static void showOverview(AccountOverviewPresenter presenter, AccountOverview response) {
        // Throws NullPointerException when accountRepository is null; it has no other effect.
        Objects.requireNonNull(presenter.accountRepository);
        // Group the items by the sort order of their category
        HashMap<Integer, List<AccountOverviewItem>> groups = new HashMap<>();
        for (AccountOverviewItem item : response.items) {
            // Items whose order numbers map to the same category share one list, kept in response
            // order; for example two such items give one bucket of size 2.
            ReportCategory type = ReportCategory.getType(item.getOrderNumber());
            if (!groups.containsKey(type.getSortOrder())) {
                groups.put(type.getSortOrder(), new ArrayList<>());
            }
            groups.get(type.getSortOrder()).add(item);
        }
        FactsState state = new FactsState();
        state.groups = groups;
        // The suffix is appended to lastUpdated as text; no time zone conversion takes place.
        state.updatedAt = response.lastUpdated + " EST";
        // Assigned before bindToggle, so startRefresh can rely on it after this call.
        presenter.overviewData = state;
        presenter.view.bindToggle(state);
    }
}
