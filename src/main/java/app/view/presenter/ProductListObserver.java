/*
 * Passes a NamedOption list to ProductListPresenter.
 */
package app.view.presenter;

import java.util.List;

import app.feed.NamedOption;
import rx.RxObserver;

public class ProductListObserver extends RxObserver {
    public final ProductListPresenter presenter;

    public ProductListObserver(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sets presenter.productList before calling view.setOptions, so indexOfProduct and
     * getProductAt work on the same list the view shows.
     */
    @Override
    public void onNext(Object obj) {
        List<NamedOption> list = (List<NamedOption>) obj;
        presenter.productList = list;
        presenter.view.setOptions(list);
    }
}
