package app.cash;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Presenter contract that also acts as a data view for NormeTorListener.
 */
public interface CashPresenter extends BaseView, DataView<NormeTorListener> {
}
