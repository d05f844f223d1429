/*
 * Defines what the pricing summary view must offer: a Context, a title, and section rows to
 * display. Its default showData just stores the given presenter through setPresenter.
 */
package quavetro.summary;

import android.content.Context;

import java.util.List;

import presentation.base.BaseView;
import presentation.base.DataView;
import app.feed.PriceCatalog;

public interface PricingSummaryView extends BaseView, DataView<PricingSummaryPresenter> {
	void setPresenter(PricingSummaryPresenter presenter);

	Context getViewContext();

	@Override
	default void showData(PricingSummaryPresenter presenter) {
		setPresenter(presenter);
	}

	void showTitle(String title);

	void showSummaryRows(List<? extends PriceCatalog.PriceSection> rows);

}
