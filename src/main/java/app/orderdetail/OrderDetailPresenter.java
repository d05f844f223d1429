/*
 * Actions the order-detail screen can request: loading the detail, reordering, cancelling,
 * navigating to reorder and opening a tracking link.
 */
package app.orderdetail;

public interface OrderDetailPresenter extends presentation.base.RetryableView {
  void navigateToReorder();

  void confirmCancel();

  void loadOrderDetail();

  void reorder();

  void trackOrder(String link);
}
