/*
 * Marker interface for the inventory presenter; it adds nothing to RetryableView.
 */
package inventory;

import presentation.base.RetryableView;

public interface InventoryListView extends RetryableView {

}
