/*
 * Builds the pricing summary heading from the calculation type and product name, and passes the
 * catalog's sections to a PricingSummaryView. It also logs the summary screen view through
 * AnalyticsTracker under a fixed page name.
 */
package quavetro.summary;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.feed.PriceCatalog;
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter;

public final class PricingSummaryPresenterImpl implements PricingSummaryPresenter{

    public final AnalyticsTracker analytics;
    public final PricingSummaryView view;

    public PricingSummaryPresenterImpl( PricingSummaryView view,
                                       AnalyticsTracker analyticUtil,
                                       Navigator navigator) {
        super();
        this.view = view;
        this.analytics = analyticUtil;

    }

    @Override
    public void  trackSummary(Activity activity,String title) {
        if (activity != null) {
            analytics.setPageName("Interactive Pricing Tool");
            analytics.logScreenView(activity, "Summary");
        }
    }

    @Override
    public void destroy() {

    }


    @Override
    public void showSummary(PriceCatalog data, QuaveTroPresenter.CalculationType sumType,String productName) {
        // FOB maps to R.string.fob, GROSS_MARGIN to gross_margin, and every other value, including
        // null, to cost_plus.
        String titleSummary = "";
        if (sumType == QuaveTroPresenter.CalculationType.FOB) {
            titleSummary = view.getViewContext().getString(R.string.fob);
        } else if (sumType == QuaveTroPresenter.CalculationType.GROSS_MARGIN) {
            titleSummary = view.getViewContext().getString(R.string.gross_margin);
        } else {
            titleSummary = view.getViewContext().getString(R.string.cost_plus);
        }
        // A null or empty name falls back to product_one. For example, FOB with "Cabernet" gives
        // the fob string followed by ": Cabernet".
        if (TextUtils.isEmpty(productName)){
            productName = view.getViewContext().getString(R.string.product_one);
        }
        view.showTitle(titleSummary+": "+productName);
            // data must be non-null; its sections are passed to the view as they are.
            view.showSummaryRows(data.getSections());


    }
}
