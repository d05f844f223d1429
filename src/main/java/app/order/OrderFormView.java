/*
 * Review-and-submit view that RetailOrderPresenterImpl fills from the parsed order JSON and
 * notifies after submission or navigation.
 */
package app.order;

import presentation.base.BaseView;

import com.talbelix.parkstreet.navigation.Navigator;

import org.json.JSONArray;

public interface OrderFormView extends BaseView
{
    void showProducts(JSONArray products);
    void showOrderSubmitted();
    void showOrderSummary(String clientName,
                          String customerName,
                          String poNumber,
                          String deliveryType,
                          String deliveryDate,
                          String specialInstructions);

    void navigateToMyOrders(Navigator navigator);
}
