/*
 * Runs a multi-step pricing wizard: screens pass their field values in through setter methods, and
 * they are all collected in one PricingInputState. start asks retailUseCase for drop-down data
 * through a DropDownIptCallback, and the setters read that data from dropDownData. Setters that
 * take a list position turn it into an id using dropDownData or productOptions, and fall back to
 * -1 when the position or id is unusable. Choosing a beverage category fires two dependent
 * requests, and lastCategory stops repeat fetches for the same category. generateSummary turns
 * every filled field into JSON and submits it through submitUseCase, while currentStep, startOver
 * and previousStep move the wizard between screens.
 */
package com.talbelix.parkstreet.view.quavetro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.AnalyticsTracker;
import app.common.ViewActionRunner;
import app.feed.Lines;
import app.feed.NamedOption;
import app.feed.listeners.PassThroughMapper;
import app.quavetro.DropDownIptCallback;
import app.quavetro.QuaveTroNavigationView;
import app.quavetro.PricingInputState;
import app.quavetro.ProductErrorCallback;
import app.quavetro.StatesCallback;
import app.quavetro.SummaryCallback;
import app.usecase.ItemIdUseCase;
import app.usecase.ModeDispatchUseCase;
import app.usecase.ProductByIntIdRequest;
import app.usecase.SummaryUseCase;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every use case gets a callback object built with this presenter, so request results come back to
 * this instance; destroy must be called to cancel the pending post and dispose them.
 */
public final class QuaveTroPresenter implements app.quavetro.QuaveTroPresenter {

    public final QuaveTroNavigationView view;
    public final PassThroughMapper dataSource;
    public final ModeDispatchUseCase retailUseCase;
    public final Navigator navigator;
    public final ItemIdUseCase costUseCase;
    public final SummaryUseCase submitUseCase;
    public final AnalyticsTracker analytics;
    /**
     * Wizard step index shown to observers; it has no value until startOver or one of the select
     * methods sets it, and previousStep treats that missing value as nothing to go back from.
     */
    public final MutableLiveData<Integer> currentStep = new MutableLiveData<>();
    /**
     * Market options that selectMarket resolves list positions against; a position is only trusted
     * when it is below this list's current size.
     */
    public final MutableLiveData<List<NamedOption>> productOptions = new MutableLiveData<>();
    /**
     * Options for the bottle unit list; selectBeverageCategory re-publishes
     * dropDownData.settings.items here when the same category is chosen again.
     */
    public final MutableLiveData<List<NamedOption>> costOptions = new MutableLiveData<>();
    /**
     * Stays null until selectCostPlus, selectGrossMargin or selectFob runs, and getCalculationType
     * can therefore return null.
     */
    public CalculationType calculationType;
    /**
     * costPlusStep is the step index that all three calculation-type selections move to.
     */
    public final int costPlusStep = 1, grossMarginStep = 2;
    /**
     * The one accumulator for every screen; getSummaryInfo hands out this same instance, so
     * readers see later changes without asking again.
     */
    public final PricingInputState inputState = new PricingInputState();
    /**
     * Read here in three ways: lines for beverage categories, whose width is stored as the
     * category id and whose height is sent as the product id; settings.items for bottle units; and
     * items for both compensation selectors. It may be null before loading finishes.
     */
    public Lines dropDownData;
    // Beverage category whose dependent options were last requested
    public int lastCategory = -1;
    public final ProductByIntIdRequest freightUseCase;
    /**
     * Bound to the main looper, so the delayed loadDropDown work and the LiveData setValue calls
     * run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public enum CalculationType {
        FOB, GROSS_MARGIN, COST_PLUS
    }

    public QuaveTroPresenter(QuaveTroNavigationView view,
                                       Navigator navigator,
                                       PassThroughMapper dataSource,
                                       ModeDispatchUseCase retail,
                                       SummaryUseCase submit,
                                       ItemIdUseCase cost,
                                       ProductByIntIdRequest freight,
                                       AnalyticsTracker analytics) {
        this.view = view;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.retailUseCase = retail;
        this.submitUseCase = submit;
        this.costUseCase = cost;
        this.freightUseCase = freight;
        this.analytics = analytics;
    }

    @Override
    public void previousStep() {
        // Goes back one step but never below 0; a missing value or step 0 leaves the step
        // unchanged.
        Integer step = currentStep.getValue();
        if (step != null && step > 0) {
            currentStep.setValue(step - 1);
        }
    }

    @Override
    public PricingInputState getSummaryInfo() {
        // Returns the live state object itself, not a snapshot.
        return inputState;
    }

    @Override
    public LiveData<Integer> getCurrentStepLiveData() {
        // Exposed as read-only LiveData so only this presenter can change the step.
        return currentStep;
    }

    @Override
    public void setShippingCosts(String noOfCasesInBond, String pallets, String freight, String drayage, String brokerage) {
        // Values are stored as raw strings with no parsing; empty ones are later left out of the
        // summary.
        inputState.setCases(noOfCasesInBond);
        inputState.setPallets(pallets);
        inputState.setFreight(freight);
        inputState.setDrayage(drayage);
        inputState.setCustomsBrokerage(brokerage);
    }

    @Override
    public void setProductDetails(int beverageCategory, int bottleUnitId, String productName, String caseSize, String abv, String costOfGoodSold, String estimateComValue) {
        // The upper bound is 0 when data is missing, so the check fails and the stored category
        // stays as it was rather than being reset. Example: position 2 with three lines stores
        // lines.get(2).width.
        if (beverageCategory > -1 && beverageCategory < (dropDownData != null && dropDownData.lines != null? dropDownData.lines.size() : 0)) {
            inputState.setBeverageCategory((dropDownData != null && dropDownData.lines != null && dropDownData.lines.get(beverageCategory) != null ? dropDownData.lines.get(beverageCategory).width : -1));
        }
        if (bottleUnitId > -1 && bottleUnitId < (dropDownData != null && dropDownData.settings != null && dropDownData.settings.items != null? dropDownData.settings.items.size() : 0)) {
            // Same pattern for bottle units: position 1 whose item id is "750" stores 750, and a
            // null item or id stores -1.
            inputState.setBottleUnitSize(dropDownData != null && dropDownData.settings != null && dropDownData.settings.items != null && dropDownData.settings.items.get(bottleUnitId) != null && dropDownData.settings.items.get(bottleUnitId).getId() != null ? Integer.parseInt(dropDownData.settings.items.get(bottleUnitId).getId()) : -1);
        }
        // Free-text fields are stored unvalidated whatever the indexes above did.
        inputState.setProductName(productName);
        inputState.setCaseSize(caseSize);
        inputState.setAbv(abv);
        inputState.setCostOfGoodsSold(costOfGoodSold);
        inputState.setEstimatedCommVal(estimateComValue);
    }

    @Override
    public void selectBeverageCategory(int category) {
        // Turns the spinner position into its line; with no drop-down data nothing happens at all.
        final Lines.Line categoryLine = dropDownData != null && dropDownData.lines != null? dropDownData.lines.get(category) : null;
        if(categoryLine != null){
            // Dependent data is fetched only when the category id differs from the last one
            // requested, which avoids repeat network calls.
            if(categoryLine.width != lastCategory){
                // The old bottle unit belongs to the previous category, so it is cleared before
                // the new options arrive.
                inputState.setBottleUnitSize(-1);
                final int productId = categoryLine.height;
                view.showProgress();
                // The cost request keys on the line's height, while the freight request below keys
                // on its width; each request has its own callback.
                costUseCase.executeWith(new ProductErrorCallback(this), new ItemIdUseCase.ItemIdParams(productId));
                int id = categoryLine.width;
                // Market and its position are reset before the market list is reloaded, so an old
                // choice cannot survive into the new category.
                inputState.setMarket(-1);
                inputState.setSelectedPosition(-1);
                freightUseCase.executeWith(new StatesCallback(this), new ProductByIntIdRequest.ProductIntParams(id));
                // Recorded as soon as the requests go out, not when they succeed, so choosing the
                // same category again before responses arrive takes the re-publish branch.
                lastCategory = categoryLine.width;
            } else {
                // Same category again: re-publish the options already loaded
                costOptions.setValue(dropDownData != null && dropDownData.settings != null? dropDownData.settings.items : null);
            }
        }
    }

    @Override
    public void startOver() {
        // Data is cleared first, then the child screens are removed, and only then is the
        // type-selection screen shown at step 0.
        clearInput();
        view.clearChildFragments();
        view.showCalculationTypeScreen();
        currentStep.setValue(0);
    }

    @Override
    public void clearInput() {
        // Every field goes back to "" or -1, the values generateSummary treats as unset.
        // lastCategory is kept, so reselecting the same category afterwards does not refetch.
        inputState.setProductName("");
        inputState.setBeverageCategory(-1);
        inputState.setBottleUnitSize(-1);
        inputState.setCaseSize("");
        inputState.setAbv("");
        inputState.setCostOfGoodsSold("");
        inputState.setEstimatedCommVal("");
        inputState.setMarket(-1);
        inputState.setSelectedPosition(-1);
        inputState.setCases("");
        inputState.setPallets("");
        inputState.setFreight("");
        inputState.setDrayage("");
        inputState.setCustomsBrokerage("");
        inputState.setInOut("");
        inputState.setMonthlyStorage("");
        inputState.setStorageTime("");
        inputState.setWholesaleCompensationType(-1);
        inputState.setCompensationPosition(-1);
        inputState.setWholesaleMargin("");
        inputState.setWholesaleFlatFee("");
        inputState.setRetailMargin("");
        inputState.setTargetShelfPrice("");
        inputState.setSupplierPercentage("");
        inputState.setCompensationType(-1);
        inputState.setDistributionPosition(-1);
        inputState.setDistributorMargin("");
        inputState.setDomesticTransportation("");
        inputState.setDistributorFlatFee("");
        inputState.setLastMileDelivery("");
    }

    @Override
    public void selectMarket(int calculationType) {
        // The parameter is a position in productOptions, not a calculation type. Example: position
        // 1 whose option id is "7" sets market 7 and selected position 1; an empty id sets market
        // -1.
        if (calculationType > -1 && calculationType < (productOptions.getValue() != null ? productOptions.getValue().size() : 0)) {
            inputState.setMarket(productOptions.getValue() == null || productOptions.getValue().get(calculationType) == null || TextUtils.isEmpty(productOptions.getValue().get(calculationType).getId()) ? -1 : Integer.parseInt(productOptions.getValue().get(calculationType).getId()));
            inputState.setSelectedPosition(calculationType);
        } else {
            // An out-of-range position such as -1 from a cleared spinner is still kept as the
            // selected position, with no market.
            inputState.setSelectedPosition(calculationType);
            inputState.setMarket(-1);
        }
    }

    @Override
    public void selectCostPlus() {
        // selectCostPlus, selectGrossMargin and selectFob differ only in the calculation type. Each
        // moves to step costPlusStep (1) on the product details screen.
        this.calculationType = CalculationType.COST_PLUS;
        currentStep.setValue(costPlusStep);
        view.showProductDetailsScreen();
    }

    @Override
    public void selectGrossMargin() {
        // Same flow as selectCostPlus, with only the calculation type changed.
        this.calculationType = CalculationType.GROSS_MARGIN;
        currentStep.setValue(costPlusStep);
        view.showProductDetailsScreen();
    }

    @Override
    public LiveData<List<NamedOption>> getProductsLiveData() {
        return productOptions;
    }

    @Override
    public void setRetailPricing(String retailPercentage, String shelfAmount, String supplierPercentage) {
        // Stored as given; no percentage or amount parsing happens here.
        this.inputState.setRetailMargin(retailPercentage);
        this.inputState.setTargetShelfPrice(shelfAmount);
        this.inputState.setSupplierPercentage(supplierPercentage);
    }

    @Override
    public void loadDropDown() {
        // Defers the drop-down work by 200 ms on the main thread; destroy removes the post if it
        // has not run yet.
        handler.postDelayed(new ViewActionRunner(this), 200);
    }

    @Override
    public List<NamedOption> getProducts() {
        // Builds a new list on each call and returns an empty list, not null, when no data is
        // loaded.
        List<Lines.Line> lines = dropDownData == null ? null : dropDownData.lines;
        ArrayList<NamedOption> products = new ArrayList<>();
        if (lines != null) {
            for (Lines.Line line : lines) {
                NamedOption option = new NamedOption();
                // The id is the category width as text. Example: width 12 with name "Wine" gives
                // the option ("12", "Wine"), the same id setProductDetails stores.
                option.setId(String.valueOf(line.width));
                option.setName(line.name);
                products.add(option);
            }
        }
        return products;
    }

    @Override
    public void start() {
        // Progress is shown before the request, whose result goes to DropDownIptCallback.
        view.showProgress();
        retailUseCase.execute(new DropDownIptCallback(this));
    }

    @Override
    public void logScreenView(Activity activity, String pageName) {
        if (activity != null) {
            // Nothing is logged without an activity; otherwise the page name and screen name are
            // fixed strings.
            analytics.setPageName("Interactive Pricing Tool");
            analytics.logScreenView(activity, "Summary");
        }
    }

    @Override
    public void selectFob() {
        this.calculationType = CalculationType.FOB;
        currentStep.setValue(costPlusStep);
        view.showProductDetailsScreen();
    }

    @Override
    public LiveData<List<NamedOption>> getSelectedProductsLiveData() {
        return costOptions;
    }

    @Override
    public Lines getDropDownIPT() {
        // Same reference the presenter reads, and null until loaded.
        return dropDownData;
    }

    @Override
    public void setStorageCosts(String inOut, String monthlyStorage, String storageTime) {
        inputState.setInOut(inOut);
        inputState.setMonthlyStorage(monthlyStorage);
        inputState.setStorageTime(storageTime);
    }

    @Override
    public CalculationType getCalculationType() {
        // Null until a calculation type has been chosen.
        return this.calculationType;
    }

    @Override
    public void setDistribution(int select, String distributionMargin, String domesticTransportation, String distributionFlatFree, String distributionLastMile) {
        if (select > -1 && select < (dropDownData != null && dropDownData.items != null ? dropDownData.items.size() : 0)) {
            // select indexes dropDownData.items, the same list setImportCompensation uses. Out of range
            // gives -1, but the raw position is still stored below.
            inputState.setCompensationType((dropDownData == null || dropDownData.items == null || dropDownData.items.get(select) == null || TextUtils.isEmpty(dropDownData.items.get(select).getId())) ? -1 : Integer.parseInt(dropDownData.items.get(select).getId()));
        } else {
            inputState.setCompensationType(-1);
        }
        // The raw position is kept even when the id resolved to -1, so the screen can restore its
        // selection.
        inputState.setDistributionPosition(select);
        inputState.setDistributorMargin(distributionMargin);
        inputState.setDomesticTransportation(domesticTransportation);
        inputState.setDistributorFlatFee(distributionFlatFree);
        inputState.setLastMileDelivery(distributionLastMile);
    }

    @Override
    public void generateSummary() {
        // Progress is shown before the payload is built, since the submit request is asynchronous.
        view.showProgress();
        // Only strings that are not empty and ints other than -1 are added, so cleared fields are
        // left out of the payload instead of being sent as blanks.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(inputState.getProductName())) {
                jsonObject.put("product_name", inputState.getProductName());
            }
            // -1 is the unset value here, matching what clearInput and the selectors store.
            if (inputState.getBeverageCategory() != -1) {
                jsonObject.put("beverage_category", inputState.getBeverageCategory());
            }
            if (inputState.getBottleUnitSize() != -1) {
                jsonObject.put("bottle_unit_size", inputState.getBottleUnitSize());
            }
            if (!TextUtils.isEmpty(inputState.getCaseSize())) {
                jsonObject.put("case_size", inputState.getCaseSize());
            }
            if (!TextUtils.isEmpty(inputState.getAbv())) {
                jsonObject.put("abv", inputState.getAbv());
            }
            if (!TextUtils.isEmpty(inputState.getCostOfGoodsSold())) {
                jsonObject.put("cost_of_goods_sold", inputState.getCostOfGoodsSold());
            }
            if (!TextUtils.isEmpty(inputState.getEstimatedCommVal())) {
                jsonObject.put("estimated_comm_val", inputState.getEstimatedCommVal());
            }
            if (!TextUtils.isEmpty(inputState.getCases())) {
                jsonObject.put("cases", inputState.getCases());
            }
            if (!TextUtils.isEmpty(inputState.getPallets())) {
                jsonObject.put("pallets", inputState.getPallets());
            }
            if (!TextUtils.isEmpty(inputState.getFreight())) {
                jsonObject.put("freight", inputState.getFreight());
            }
            if (!TextUtils.isEmpty(inputState.getDrayage())) {
                jsonObject.put("drayage", inputState.getDrayage());
            }
            if (!TextUtils.isEmpty(inputState.getCustomsBrokerage())) {
                jsonObject.put("customs_brokerage", inputState.getCustomsBrokerage());
            }
            if (!TextUtils.isEmpty(inputState.getInOut())) {
                jsonObject.put("in_out", inputState.getInOut());
            }
            if (!TextUtils.isEmpty(inputState.getMonthlyStorage())) {
                jsonObject.put("monthly_storage", inputState.getMonthlyStorage());
            }
            if (!TextUtils.isEmpty(inputState.getStorageTime())) {
                jsonObject.put("storage_time", inputState.getStorageTime());
            }
            if (!TextUtils.isEmpty(inputState.getRetailMargin())) {
                jsonObject.put("retail_margin", inputState.getRetailMargin());
            }
            if (!TextUtils.isEmpty(inputState.getTargetShelfPrice())) {
                jsonObject.put("target_shelf_price", inputState.getTargetShelfPrice());
            }
            if (!TextUtils.isEmpty(inputState.getSupplierPercentage())) {
                jsonObject.put("target_shelf_price", inputState.getSupplierPercentage());
            }
            if (inputState.getMarket() != -1) {
                jsonObject.put("market", inputState.getMarket());
            }
            if (inputState.getWholesaleCompensationType() != -1) {
                jsonObject.put("wholesale_compensation_type", inputState.getWholesaleCompensationType());
            }
            if (inputState.getCompensationType() != -1) {
                jsonObject.put("compensation_type", inputState.getCompensationType());
            }
            if (!TextUtils.isEmpty(inputState.getWholesaleMargin())) {
                jsonObject.put("wholesale_margin", inputState.getWholesaleMargin());
            }
            if (!TextUtils.isEmpty(inputState.getWholesaleFlatFee())) {
                jsonObject.put("wholesale_flat_fee", inputState.getWholesaleFlatFee());
            }
            if (!TextUtils.isEmpty(inputState.getDistributorFlatFee())) {
                jsonObject.put("distributor_flat_fee", inputState.getDistributorFlatFee());
            }
            if (!TextUtils.isEmpty(inputState.getDomesticTransportation())) {
                jsonObject.put("domestic_transportation", inputState.getDomesticTransportation());
            }
            if (!TextUtils.isEmpty(inputState.getLastMileDelivery())) {
                jsonObject.put("last_mile_delivery", inputState.getLastMileDelivery());
            }
            if (!TextUtils.isEmpty(inputState.getDistributorMargin())) {
                jsonObject.put("distributor_margin", inputState.getDistributorMargin());
            }
            // No calculation_type key is sent while calculationType is still null, which is the
            // case before selectCostPlus, selectGrossMargin or selectFob has run.
            if (calculationType != null && calculationType == CalculationType.FOB) {
                jsonObject.put("calculation_type", "fob_price");
            } else if (calculationType != null && calculationType == CalculationType.GROSS_MARGIN) {
                jsonObject.put("calculation_type", "gross_margin");
            } else if (calculationType != null && calculationType == CalculationType.COST_PLUS) {
                jsonObject.put("calculation_type", "cost_plus");
            }
            // The JSON is sent as a string, and SummaryCallback receives the response with this
            // presenter.
            submitUseCase.executeWith(new SummaryCallback(this), new SummaryUseCase.SummaryParams(jsonObject.toString()));
        } catch (Throwable ex) {
            // JSONObject.put declares the checked JSONException; catching Throwable and passing it
            // to sneakyThrow lets it and any runtime error leave the method unwrapped.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public void setImportCompensation(int select, String flatFee, String marginPercentage) {
        if (select > -1 && select < (dropDownData != null && dropDownData.items != null ? dropDownData.items.size() : 0)) {
            // Same rule as setDistribution: an invalid index or an empty id gives -1, and the
            // position is kept as given.
            inputState.setWholesaleCompensationType((dropDownData == null || dropDownData.items == null || dropDownData.items.get(select) == null || TextUtils.isEmpty(dropDownData.items.get(select).getId())) ? -1 : Integer.parseInt(dropDownData.items.get(select).getId()));
        } else {
            inputState.setWholesaleCompensationType(-1);
        }
        // Position is saved alongside the resolved type, even when that type is -1.
        inputState.setCompensationPosition(select);
        inputState.setWholesaleMargin(marginPercentage);
        inputState.setWholesaleFlatFee(flatFee);
    }

    @Override
    public void clearPricingFields() {
        // Resets only the pricing fields; product name, category, bottle size, case size, ABV,
        // cost of goods and estimated value are kept, unlike clearInput.
        inputState.setMarket(-1);
        inputState.setSelectedPosition(-1);
        inputState.setCases("");
        inputState.setPallets("");
        inputState.setFreight("");
        inputState.setDrayage("");
        inputState.setCustomsBrokerage("");
        inputState.setInOut("");
        inputState.setMonthlyStorage("");
        inputState.setStorageTime("");
        inputState.setWholesaleCompensationType(-1);
        inputState.setCompensationPosition(-1);
        inputState.setWholesaleMargin("");
        inputState.setWholesaleFlatFee("");
        inputState.setRetailMargin("");
        inputState.setTargetShelfPrice("");
        inputState.setSupplierPercentage("");
        inputState.setCompensationType(-1);
        inputState.setDistributionPosition(-1);
        inputState.setDistributorMargin("");
        inputState.setDomesticTransportation("");
        inputState.setDistributorFlatFee("");
        inputState.setLastMileDelivery("");
    }

    @Override
    public void destroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed drop-down post.
        handler.removeCallbacksAndMessages(null);
        // Each of the four use cases is disposed so none of them can deliver a result after
        // teardown.
        retailUseCase.dispose();
        costUseCase.dispose();
        freightUseCase.dispose();
        submitUseCase.dispose();
    }

    // Rethrows the checked exception from JSONObject.put unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as-is;
        // at the call site T is taken to be an unchecked exception, so no throws clause is needed.
        throw (T) thrown;
    }

}
