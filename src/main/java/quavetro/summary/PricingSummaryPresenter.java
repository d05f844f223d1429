/*
 * Declares summary screen logging and showing a PriceCatalog for a calculation type and product
 * name, on top of RetryableView.
 */
package quavetro.summary;

import android.app.Activity;

import presentation.base.RetryableView;
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter;
import app.feed.PriceCatalog;

public interface PricingSummaryPresenter extends RetryableView {
	void trackSummary(Activity activity, String title);

	void showSummary(PriceCatalog data, QuaveTroPresenter.CalculationType sumType, String productName);

}
