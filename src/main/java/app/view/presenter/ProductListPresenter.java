/*
 * Loads a product list into a ProfileView and answers lookups against the last list received.
 * loadProducts subscribes a ProductListObserver that fills productList. indexOfProduct and
 * getProductAt read that list, and destroy releases the subscriptions.
 */
package app.view.presenter;

import app.customer.CustomerStore;
import java.util.List;
import app.feed.NamedOption;

public class ProductListPresenter implements ProductListView {
    public final ProfileView view;
    public oe.b_2 disposables = new oe.b_2();
    public List<NamedOption> productList;

    public ProductListPresenter(ProfileView view) {
        this.view = view;
    }

    @Override
    public void loadProducts() {
        // Each call adds another observer to disposables, and each later delivery replaces
        // productList.
        me.k_2<List<NamedOption>> list = CustomerStore.instance.pendingProducts.fetch(ne.a_2.a());
        ProductListObserver observer = new ProductListObserver(this);
        list.e(observer);
        disposables.a(observer);
    }

    // Positions are shifted by one, so 0 means no match.
    @Override
    public int indexOfProduct(String customerName) {
        // Compares ids with equals. For example, ids a and b with the name b give 2. A null name,
        // a null list or no match gives 0.
        int index;
        if (customerName != null && productList != null) {
            for (index = 0; index < productList.size(); index++) {
                if (productList.get(index).getId().equals(customerName)) {
                    return index + 1;
                }
            }
        }
        return 0;
    }

    @Override
    public void destroy() {
        disposables.dispose();
    }

    @Override
    public NamedOption getProductAt(int index) {
        // Takes an unshifted index, so a value from indexOfProduct needs one subtracted first. It
        // throws NullPointerException if no list has arrived yet.
        List<NamedOption> customers = this.productList;
        return customers.get(index);
    }
}
