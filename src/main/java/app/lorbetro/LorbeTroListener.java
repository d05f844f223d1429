package app.lorbetro;

import app.feed.PagedResult;
import presentation.base.RetryableView;

/**
 * Callbacks for selecting or removing a company record, and for dismissing.
 */
public interface LorbeTroListener extends RetryableView {
    void onCompanySelected(PagedResult.Record record);

    void onCompanyRemoved(PagedResult.Record record);

    void onDismissClicked();
}
