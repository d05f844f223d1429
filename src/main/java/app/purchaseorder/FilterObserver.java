/*
 * Applies the filter settings that PurchaseOrderListPresenter.loadFilters fetches. It stores them
 * on the presenter, replaces the selected PO statuses with those mapped from the settings, and
 * reloads the list from page 1.
 */
package app.purchaseorder;

import app.provider.ErrorResult;

import app.feed.Settings2;

import app.usecase.EmptySubscriber;

import mapper.BaseMapper;

public final class FilterObserver extends EmptySubscriber {
    public final PurchaseOrderListPresenter presenter;

    public FilterObserver(PurchaseOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        Settings2 filter = (Settings2) value;
        presenter.view.hideError();
        presenter.view.onFiltersLoaded();
        presenter.filter = filter;
        // Clearing first makes the status selection match the new settings instead of adding to
        // the statuses from earlier loads.
        presenter.filterState.poStatuses.clear();
        final PurchaseOrderFilterState filterState = presenter.filterState;
        filterState.poStatuses.addAll(BaseMapper.map(filter.getPoStatus()));
        presenter.reloadPage();
    }

    @Override
    public void onError(Throwable exception) {
        presenter.view.hideError();
        if (exception instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) exception), true);
        }
    }
}
