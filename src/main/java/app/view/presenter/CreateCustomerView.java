/*
 * Keeps the form's required methods under descriptive names and adds default methods under the
 * shorter names callers use. Each default method forwards its arguments unchanged to one required
 * method, so implementers supply only the descriptive set.
 */
package app.view.presenter;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;
import app.feed.NamedOption;
import model.Task;

/**
 * The add-customer form as CustomerStatusPresenter and the create button see it.
 * CreateCustomerFragment implements it. Two observers fill the spinners: CustomerListObserver
 * with the customer types (setCustomers), CustomerSelectObserver with the license states
 * (setFilteredCustomers).
 */
public interface CreateCustomerView extends BaseView {
    void setCustomerTypeItems(List<NamedOption> customers);
    void setLicenseStateItems(List<NamedOption> licenseStates);
    void clearForm();
    void navigateAndFinish(Navigator navigator, String message);
    String getCustomerName();
    int getCustomerTypePosition();
    String getLicense();
    int getLicenseStatePosition();
    String getPhone();
    String getEmail();
    ProfileView getFirstAddressView();
    ProfileView getSecondAddressView();
    void showCustomerNameError(boolean show);
    void showCustomerTypeError(boolean show);
    void showLicenseError(boolean show);
    void showLicenseStateError(boolean show);
    void showEmailError(boolean show);
    void showAddressPage();
    void fillShippingAddress(Task task);
    void setPresenter(CustomerSelectView presenter);
    void clearErrors();
    Task getCustomerRequest();
    Context getHostContext();

    /**
     * getContext is served by getHostContext, so implementers only need to supply the host
     * context.
     */
    default Context getContext() {
        return getHostContext();
    }

    /**
     * setCustomers and setFilteredCustomers only forward; any handling of the list lives in
     * setCustomerTypeItems and setLicenseStateItems.
     */
    default void setCustomers(List<NamedOption> customers) {
        setCustomerTypeItems(customers);
    }

    default void setFilteredCustomers(List<NamedOption> filterList) {
        setLicenseStateItems(filterList);
    }

    /**
     * Forwards to navigateAndFinish with the same navigator and message.
     */
    default void openNavigator(Navigator navigator, String message) {
        navigateAndFinish(navigator, message);
    }

    /**
     * showLoading is only an alias for showProgress, which this interface inherits through
     * BaseView.
     */
    default void showLoading() {
        showProgress();
    }
}
