/*
 * Declares the review screen's outputs: opening a navigator for a customer, previewing an id, name
 * and type, and showing a saved Customer.
 */
package app.view.presenter;

import presentation.base.BaseView;
import com.talbelix.parkstreet.navigation.Navigator;
import app.model2.PermissionsResponse;

public interface CreateCustomerReviewView extends BaseView {
    void openNavigator(Navigator navigator, String id, String name, String type);

    void showCustomerPreview(long id, String name, String type);

    void showCustomerSaved(model.Customer customer);
}
