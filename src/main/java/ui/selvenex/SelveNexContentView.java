package ui.selvenex;

import presentation.base.BaseView;
import android.content.Context;
import app.feed.Lookups;
import app.feed.WaiverResponse;

/**
 * In SelveNexCallback, clearDetails is always called before showDetails on each successful
 * result.
 */
public interface SelveNexContentView extends BaseView {
	void setPresenter(Object presenter);
	Context getViewContext();

	void hideContent();

	void hideProgress();

	void showContent(Lookups response);

	void showDetails(WaiverResponse.WaiverDetail response);

	void clearDetails();

}
