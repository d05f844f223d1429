/*
 * Declares three calls: loading a product list, finding a preselected id's position, and reading
 * an option by position.
 */
package app.view.presenter;

import presentation.base.RetryableView;
import app.feed.NamedOption;

public interface ProductListView extends RetryableView {
    void loadProducts();

    int indexOfProduct(String preselectedId);

    NamedOption getProductAt(int position);
}
