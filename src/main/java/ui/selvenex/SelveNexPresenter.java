/*
 * Drives a waiver detail screen through a SelveNexContentView. loadContent runs the
 * ProductDetailsRequest use case and shows the returned Lookups. searchItems runs
 * SelveNexDetailUseCase with a query and routes the result through SelveNexCallback.
 * openProductDetail starts a detail activity with the chosen products. Both use cases live as long
 * as the presenter and are disposed together in destroy.
 */
package ui.selvenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.selvenex.detail.SelveNexContentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsTracker;
import app.feed.Lookups;
import app.feed.WaiverResponse;
import app.provider.ErrorResult;
import app.usecase.SelveNexDetailUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ProductDetailsRequest;

public class SelveNexPresenter implements SelveNexListView {

    public final SelveNexContentView view;
    public final SelveNexDetailUseCase fetchUseCase;
    public final ProductDetailsRequest contentUseCase;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;

    public SelveNexPresenter(SelveNexContentView view,
                               SelveNexDetailUseCase fetchUseCase,
                               ProductDetailsRequest contentUseCase,
                               Navigator navigator,
                               AnalyticsTracker analytics) {
        this.view = view;
        this.fetchUseCase = fetchUseCase;
        this.contentUseCase = contentUseCase;
        this.navigator = navigator;
        this.analytics = analytics;

    }

    @Override
    public void openProductDetail(List<WaiverResponse.WaiverProduct> list) {
        // The list must be an ArrayList at runtime; the cast lets it go into the Intent as a
        // Serializable extra under product_data.
        Context context = view.getViewContext();
        ArrayList<WaiverResponse.WaiverProduct> products = (ArrayList<WaiverResponse.WaiverProduct>) list;
        context.startActivity(new Intent(context, SelveNexContentDetailActivity.class).putExtra("product_data", products));
    }

    @Override
    public void trackScreen(Activity context, String title) {
        // The page and screen names are fixed; the title argument is not read.
        analytics.setPageName("COLA Waiver");
        analytics.logScreenView(context, "Detail");
    }

    @Override
    public void destroy() {
        // Disposes the load use case first, then the search use case.
        contentUseCase.dispose();
        fetchUseCase.dispose();
    }

    /**
     * Hides the header and tabs and shows progress. The shown LoadSubscriber never hides the
     * progress on success.
     */
    @Override
    public void loadContent() {
        view.hideContent();
        view.showProgress();
        // Each call uses a new LoadSubscriber, which reaches the view through the presenter.
        contentUseCase.execute(new LoadSubscriber());
    }

	/**
	 * A non-static inner class, so it uses the presenter's view field directly.
	 */
	private final class LoadSubscriber extends EmptySubscriber {

		@Override
		public void onError(Throwable t) {
            view.hideError();
            view.showError(new ErrorResult((Exception) t), false);
		}

		@Override
		public void onSuccess(Object o) {
			// The success value must be a Lookups, or the cast throws ClassCastException.
			view.showContent((Lookups) o);
		}

	}

    /**
     * Results arrive in SelveNexCallback, which hides progress on success and replaces any shown
     * details.
     */
    @Override
    public void searchItems(String query) {
        view.hideContent();
        view.showProgress();
        analytics.setPageName("COLA Waiver");
        // The page name is set, and readTimestamp called, before the search starts.
        analytics.readTimestamp();
        // Each search gets a new SelveNexCallback holding this presenter, and the query is wrapped
        // in a SelveNexDetailRequest.
        fetchUseCase.executeWith(new SelveNexCallback(this), new SelveNexDetailUseCase.SelveNexDetailRequest(query));
    }

}
