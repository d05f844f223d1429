/*
 * Drives the international shipment list. start requests lookup data through cartRepository;
 * ShipmentLoadCallback stores it in quote and calls loadPage, which sends both summaryData lists,
 * the search query and the page through shipmentRepository and fills the view. subscribe watches
 * the cached selection and, once a quote exists, copies it into summaryData and reloads from page
 * 1; openFilter saves summaryData to that cache first. destroy releases both requests and disposes
 * the cache subscription.
 */
package app.shipping;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;
import java.util.Objects;

import app.cache2.InternationalShipmentCache;
import app.common.AnalyticsTracker;
import app.feed.EntityKindInfo;
import app.feed.Listing;
import app.feed.LookupData;
import app.feed.NamedOption;
import app.feed.listeners.TypeFilterMapper;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.EntityUpdateRequest;
import app.usecase.SearchRequest;

public class ShippingPresenter implements InternationalShippingPresenter {

    public final EntityUpdateRequest cartRepository;
    public final SearchRequest shipmentRepository;
    public final TypeFilterMapper addressValidator;
    public final Navigator navigator;
    public final AnalyticsTracker tracker;
    public final InternationalShipmentCache summaryRepository;
    /**
     * Kept for the presenter's lifetime; subscribe replaces the contents of its lists in place
     * instead of swapping the object.
     */
    public ShipmentSelection summaryData = new ShipmentSelection();
    /**
     * One-based page number sent with each search, reset to 1 on reload and on a new cached
     * selection.
     */
    public int page = 1;
    /**
     * Replaced with listing.pages after each successful page. It starts at 1, so the modulo in
     * onLoadMore is defined before any page arrives.
     */
    public int pageSize = 1;
    /**
     * Null until ShipmentLoadCallback succeeds; openAddShipment, openShipmentDetail and loadPage's
     * success handler need it set.
     */
    public LookupData quote;
    public EmptySubscriber<ShipmentSelection> subscription;
    public final InternationalShippingView view;

    public ShippingPresenter(InternationalShippingView view,
            EntityUpdateRequest cartRepository,
            SearchRequest shipmentRepository, Navigator navigator,
            TypeFilterMapper validator,
            InternationalShipmentCache summaryRepository,
            AnalyticsTracker tracker) {
        this.view = view;
        this.cartRepository = cartRepository;
        this.shipmentRepository = shipmentRepository;
        this.navigator = navigator;
        this.addressValidator = validator;
        this.tracker = tracker;
        this.summaryRepository = summaryRepository;
    }

    @Override
    public void subscribe() {
        EmptySubscriber<ShipmentSelection> observer = new EmptySubscriber<ShipmentSelection>() {
            @Override
            public void onSuccess(ShipmentSelection selection) {
                // A null selection is ignored. Without a quote the lists are still copied but no
                // reload runs, so the first loadPage after start uses them.
                if (selection != null) {
                    summaryData.shipments.clear();
                    summaryData.shipments.addAll(selection.shipments);
                    summaryData.summaries.clear();
                    summaryData.summaries.addAll(selection.summaries);
                    if (quote != null) {
                        view.resetScroll();
                        page = 1;
                        loadPage();
                        view.clearRows();
                    }
                }
            }
        };

        me.k_2<ShipmentSelection> cached = summaryRepository.get()
                .i(ne.a_2.a())
                .k(ff.a_2.b);
        cached.e(observer);

        // The observer is kept so that destroy can dispose it.
        this.subscription = observer;
    }

    @Override
    public String getSelectedOption(List<NamedOption> options) {
        // Returns the id of the first option marked default, or null for a null or empty list or
        // when no option is default.
        if (options != null && !options.isEmpty()) {
            for (NamedOption option : options) {
                if (option.isDefault()) {
                    return option.getId();
                }
            }
        }

        return null;
    }

    public void logPageResult(int page, String status) {
        if (page == 1 && TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(tracker);
        } else if (page == 1 && !TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(tracker);
        }
    }

    /**
     * Requires a loaded quote, or it throws a NullPointerException. name fills openShipmentDetail's
     * reference slot and mobileNumber its company slot.
     */
    @Override
    public void openShipmentDetail(Context context, String name,
            String mobileNumber) {
        EntityKindInfo typeInfo = new EntityKindInfo();
        typeInfo.setClassificationTypes(quote.getFileTypes());
        typeInfo.setEntityPermissions(quote.getEntityPermissions());
        view.openShipmentDetail(navigator, name, quote, mobileNumber,
                typeInfo);
    }

    @Override
    public void start() {
        tracker.setPageName("International Shipments");
        tracker.readTimestamp();

        // The header stays hidden and progress shown until the lookup request answers.
        view.hideHeader();
        view.showProgress();
        cartRepository.execute(new ShipmentLoadCallback(this));
    }

    @Override
    public void trackScreen(Activity activity, String pageName) {
        tracker.setPageName("International Shipments");
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void onLoadMore(boolean showLoadMore, int itemCount,
            int total) {
        // Request the next page only when the loaded items fill whole pages
        if (!showLoadMore && itemCount > 1 && total % pageSize == 0) {
            // Example: with pageSize 20, total 40 and showLoadMore false, 40 % 20 is 0, so page
            // moves from 2 to 3 and loadPage runs; a total of 35 leaves page unchanged.
            page++;
            loadPage();
        }
    }

    @Override
    public void reload() {
        // Scroll and page are reset before loading so the request asks for page 1; rows are
        // cleared after the request has been sent.
        view.resetScroll();
        page = 1;
        loadPage();
        view.clearRows();
    }

    @Override
    public void openFilter() {
        // Saving first places the current selection in the cache that subscribe observes.
        summaryRepository.save(summaryData);
        view.openFilter(navigator);
    }

    @Override
    public void onCountChanged(int count) {
        // Without a quote or create permission the button is left alone. Example: a delta of 5
        // hides it, while 0 or a negative delta shows it.
        if (quote != null && quote.getPermissions().isCreatePermission()) {
            if (count > 0) {
                view.hideAddShipmentButton();
            } else {
                view.showAddShipmentButton();
            }
        }
    }

    public final void loadPage() {
        // The load-more row is shown on every load, including later pages.
        view.showLoadMore();

        // A non-empty search query restarts page-name and timestamp tracking on every page
        // request, not only the first.
        if (!TextUtils.isEmpty(view.getSearchQuery())) {
            tracker.setPageName("International Shipments");
            tracker.readTimestamp();
        }

        EmptySubscriber<Listing> observer = new EmptySubscriber<Listing>() {
            @Override
            public void onError(Throwable e) {
                // Page failures are shown as critical errors, unlike the non-critical lookup error
                // in ShipmentLoadCallback.
                logPageResult(page, "Fail");
                view.hideLoadMore();
                view.showError(new ErrorResult((Exception) e), true);
            }

            @Override
            public void onSuccess(Listing listing) {
                view.hideLoadMore();
                logPageResult(page, "Success");
                // listing.pages becomes the divisor for the next onLoadMore check.
                pageSize = listing.pages;
                // The quote's view permission is passed as the second argument, so quote must
                // already be loaded.
                view.showSummaries(listing.entries, quote.getPermissions().isViewPermission());
                view.showResultCount(listing.total);
            }
        };

        // Both summaryData lists are converted to options when each request is built, so a new
        // selection from subscribe applies to the next page request.
        shipmentRepository.executeWith(observer,
                new SearchRequest.Args(addressValidator.toNamedOptions(summaryData.shipments),
                        addressValidator.toNamedOptions(summaryData.summaries),
                        view.getSearchQuery(), page));
    }

    @Override
    public void openAddShipment() {
        view.openAddShipment(navigator, quote);
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void destroy() {
        cartRepository.release();
        shipmentRepository.release();
        // subscription stays null if subscribe was never called.
        if (subscription != null) {
            qe.b_2.dispose(subscription.d);
        }
    }
}
