package app.order;

import app.feed.NamedOption;
import app.feed.TextValue;
import app.feed.model.ParcelableEntry;

import presentation.base.BaseView;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

/**
 * View for adding an order. The getters expose the form's current values.
 */
public interface AddOrderView extends BaseView
{
    void setPresenter(OrderPresenter presenter);

    void showTitle(String title);

    void setSelectedCompany(NamedOption company);

    void showCompanyName(String name);

    void setRefreshing(boolean refreshing);

    void setFormEnabled(boolean enabled);

    void showDeliveryDetails(String type, String date);

    void setSaveEnabled(boolean enabled);

    void setDeleteVisible(boolean visible);

    void setSubmitEnabled(boolean enabled);

    String getCompanyId();

    String getCustomerId();

    String getOrderId();

    String getCustomerName();

    String getPoNumber();

    String getDeliveryType();

    String getSpecialInstructions();

    void showDatePicker();

    void setDeliveryDate(long delivery);

    void setProgressVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void showMessage(String message);

    void showCompanyList(List<NamedOption> categories);

    void showOrders(List<TextValue> orders);

    /**
     * The ids and position are passed as ints. The order date is passed as an ISO-formatted
     * string.
     */
    void showOrderDialog(Navigator navigator, String isoDate, String customerName, String customerPo,
                         int companyId, int customerId, int orderId, int position, int savedOrderId);

    void showItemQuantity(String productId, int quantity);

    void showProductList(Navigator navigator, List<ParcelableEntry> products);

    List<OrderProduct> getProducts();

    int getSelectedIndex();

    /**
     * Moves the form to the step with the given index.
     */
    void setStep(int startIndex);
}
