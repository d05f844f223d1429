package quavetro.summary;

import java.util.List;

import presentation.base.BaseView;
import presentation.base.DataView;
import app.feed.PriceCatalog;

public interface PricingSummaryView extends BaseView, DataView<PricingSummaryPresenter> {
	void showTitle(String title);

	/**
	 * Receives data.getSections() unchanged from showSummary.
	 */
	void showSummaryRows(List<? extends PriceCatalog.PriceSection> rows);

}
