/*
 * Actions the product detail screen can ask of its presenter; DetailPresenterImpl is the one
 * shown.
 */
package app.catalog.detail;

import presentation.base.RetryableView;

public interface DetailPresenter extends RetryableView {
    void showDescription();

    void addToCart(int quantity);

    void requestPrice();

    void updateDiscountPrice(int value);

    void loadProduct(String productId);

    void openNavigator();
}
