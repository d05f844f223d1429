/*
 * Declares the QuaveTro pricing presenter: selection and setter methods take each step's form
 * values, mostly as Strings, generateSummary is the summary call, and LiveData getters expose the
 * current step and product lists for the view to observe.
 */
package app.quavetro;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.feed.Lines;
import app.feed.NamedOption;

import presentation.base.RetryableView;

public interface QuaveTroPresenter extends RetryableView {

    void start();

    void selectBeverageCategory(int position);

    void selectMarket(int position);

    void generateSummary();

    /**
     * Here the beverage category and bottle unit are positions (ints), while the other values are
     * Strings.
     */
    void setProductDetails(int beverageCategory, int bottleUnitId, String productName, String caseSize, String abv, String costOfGoodSold, String estimateComValue);

    void clearPricingFields();

    void logScreenView(Activity activity, String name);

    /**
     * All five shipping values arrive as unparsed Strings.
     */
    void setShippingCosts(String noOfCasesInBond, String pallets, String freight, String drayage, String brokerage);

    /**
     * flatFee and marginPercentage come in as Strings, while select is an int.
     */
    void setImportCompensation(int select, String flatFee, String marginPercentage);

    /**
     * QuaveTroFragment reads productName from this for the summary screen's title.
     */
    PricingInputState getSummaryInfo();

    void setDistribution(int select, String distributionMargin, String domesticTransportation, String distributionFlatFree, String distributionLastMile);

    void setStorageCosts(String inOut, String monthlyStorage, String storageTime);

    List<NamedOption> getProducts();

    void selectGrossMargin();

    LiveData<List<NamedOption>> getProductsLiveData();

    void loadDropDown();

    Lines getDropDownIPT();

    /**
     * Returns the CalculationType nested in the concrete presenter class, which QuaveTroFragment
     * passes to the summary activity.
     */
    com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType getCalculationType();

    void selectCostPlus();

    /**
     * QuaveTroFragment observes this from onActivityCreated through a CallbackAdapter.
     */
    LiveData<Integer> getCurrentStepLiveData();

    void selectFob();

    void startOver();

    /**
     * QuaveTroFragment calls this just before it adds the product details screen.
     */
    void clearInput();

    LiveData<List<NamedOption>> getSelectedProductsLiveData();

    /**
     * QuaveTroFragment calls this on a back press, only when a child back-stack entry exists, and
     * before that entry is popped.
     */
    void previousStep();

    void setRetailPricing(String retailPercentage, String shelfAmount, String supplierPercentage);
}
