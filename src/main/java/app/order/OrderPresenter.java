/*
 * Presenter type that adds no methods to RetryableView; AddOrderView.setPresenter receives it.
 */
package app.order;

import presentation.base.RetryableView;

public interface OrderPresenter extends RetryableView
{

}
