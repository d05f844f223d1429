package app.quavetro;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.feed.Lines;
import app.feed.NamedOption;

import presentation.base.RetryableView;

/**
 * Extends RetryableView, so every implementation also has to meet that contract.
 */
public interface QuaveTroPresenter extends RetryableView {

    void start();

    void setProductType(int selectedTypeId);

    void selectCalculationType(int calculationType);

    void generateSummary();

    /**
     * Here state is an int, while updateProduct takes state as a String.
     */
    void submitProduct(int quantity, int state, String product, String size, String term, String label, String lidColor);

    void clearPricingFields();

    void logScreenView(Activity activity, String name);

    void submitContact(String firstName, String lastName, String phoneNo, String emailAddress, String companyName);

    /**
     * stateId and productId come in as Strings, while selectedTypeId is an int.
     */
    void updateDetails(int selectedTypeId, String stateId, String productId);

    PricingInputState getSummaryInfo();

    void updateProduct(int quantity, String state, String product, String size, String term);

    void updateContact(String firstName, String companyName, String phoneNumber);

    List<NamedOption> getProducts();

    void selectGrossMargin();

    LiveData<List<NamedOption>> getProductsLiveData();

    void loadDropDown();

    Lines getDropDownIPT();

    /**
     * Returns the nested type of the concrete presenter class.
     */
    com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType getCalculationType();

    void selectCostPlus();

    LiveData<Integer> getCurrentStepLiveData();

    void selectFob();

    void startOver();

    void clearInput();

    LiveData<List<NamedOption>> getSelectedProductsLiveData();

    void previousStep();

    void setDropDownValues(String size, String materialType, String measurement);
}
