package app.cash;

import presentation.base.BaseView;

/**
 * Cash detail screen contract; its NormeTorListener is handed to it through setPresenter.
 */
public interface CashPresenter extends BaseView {
    void setPresenter(Object presenter);
}
