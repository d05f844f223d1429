package ui.selvenex;

import presentation.base.BaseView;
import presentation.base.DataView;
import app.feed.Lookups;
import app.feed.WaiverResponse;

/**
 * In SelveNexCallback, clearDetails is always called before showDetails on each successful
 * result.
 */
public interface SelveNexContentView extends BaseView, DataView<SelveNexListView> {

	void showProgress3();

	void hideProgress();

	void showContent(Lookups response);

	void showDetails(WaiverResponse.WaiverDetail response);

	void clearDetails();

}
