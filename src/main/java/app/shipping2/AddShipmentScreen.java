/*
 * The type that AddShipmentView.setPresenter accepts. It adds no members to RetryableView.
 */
package app.shipping2;

import presentation.base.RetryableView;

public interface AddShipmentScreen extends RetryableView {
}
