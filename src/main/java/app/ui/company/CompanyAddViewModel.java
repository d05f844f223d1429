/*
 * Drives the add-company screens. It loads the company-type drop-downs as soon as it is built,
 * resets earlier choices when a type is picked, moves companyTypeScreen to the matching screen,
 * and sends the form through createCompanyUseCase. Results come back through subscriber callbacks,
 * defined here and in the sibling callback classes, which write the shared LiveData fields
 * (loading, errorEvent, state and the two screens) and canSubmit. getCompanyTypeId can only
 * produce an id once the drop-downs have loaded and a type is set.
 */
package app.ui.company;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.mycompany.add.CompanyScreen;
import com.talbelix.parkstreet.view.mycompany.add.CompanyType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cache.PreferencesCleaner;
import app.cache.StringPreferenceWriter;
import app.common.AnalyticsTracker;
import app.feed.BaseResponse;
import app.feed.CompanyDetails;
import app.feed.ShippingOptionsResponse;
import app.feed.model.ParcelableEntry;
import app.usecase.BaseUseCase;
import app.usecase.ChangeCompanyRequest;
import app.usecase.LorbeTroRequest;
import app.usecase.CompanyByLicenseRequest;
import app.usecase.CompanyCreateUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.LicenseSearchUseCase;
import app.widget.SingleLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyAddViewModel extends AndroidViewModel {
    public final AndroidApplication app;
    public final Navigator navigator;
    public final PreferencesCleaner pref;
    public final LorbeTroRequest getDropDowns;
    public final LicenseSearchUseCase createCompanyUseCase;
    public final CompanyCreateUseCase createRetailCompanyUseCase;
    public final CompanyByLicenseRequest findLicence;
    public final ChangeCompanyRequest changeCompanyUseCase;
    public final AnalyticsTracker analytics;
    public final SingleLiveData<CompanyScreen> companyTypeScreen;
    public final SingleLiveData<CompanyScreen> dashboardScreen;
    public final MutableLiveData<CompanyTypeUiState> state;
    public final SingleLiveData<Exception> errorEvent;
    /**
     * Both member lists are turned into JSON by toJsonArray in createCompany, and both are emptied
     * on each type selection.
     */
    public final ArrayList<ParcelableEntry> selectedMembers;
    public final ArrayList<ParcelableEntry> removedMembers;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<CompanyDetails.CompanyInfo> searchedCompany;
    /**
     * canSubmit starts true and is set back to true after each createCompany outcome;
     * CreateCompanyCallback sets it from the response's enabled flag.
     */
    public boolean canSubmit;
    /**
     * dropDowns stays null until loadDropDowns gets a response without an error flag;
     * getCompanyTypeId reads it.
     */
    public ShippingOptionsResponse.ShippingDetail dropDowns;
    /**
     * companyType is null until a type is set, and getCompanyType throws while it is null;
     * licenceFile below is cleared on type selection and sent, possibly null, with createCompany's
     * params.
     */
    public CompanyType companyType;
    public File licenceFile;

    public CompanyAddViewModel(AndroidApplication app,
                               Navigator navigator,
                               PreferencesCleaner pref,
                               LorbeTroRequest getDropDowns,
                               LicenseSearchUseCase createCompanyUseCase,
                               CompanyCreateUseCase createRetailCompanyUseCase,
                               CompanyByLicenseRequest findLicence,
                               ChangeCompanyRequest changeCompanyUseCase,
                               AnalyticsTracker analytics) {
        super(app);
        this.app = app;
        this.navigator = navigator;
        this.pref = pref;
        this.getDropDowns = getDropDowns;
        this.createCompanyUseCase = createCompanyUseCase;
        this.createRetailCompanyUseCase = createRetailCompanyUseCase;
        this.findLicence = findLicence;
        this.changeCompanyUseCase = changeCompanyUseCase;
        this.analytics = analytics;
        SingleLiveData<CompanyScreen> screen = new SingleLiveData<>();
        screen.setValue(CompanyScreen.CompanyType);
        this.companyTypeScreen = screen;
        this.dashboardScreen = new SingleLiveData<>();
        MutableLiveData<CompanyTypeUiState> uiState = new MutableLiveData<>();
        uiState.setValue(new CompanyTypeUiState(false, false, false, 7));
        this.state = uiState;
        this.errorEvent = new SingleLiveData<>();
        this.selectedMembers = new ArrayList<>();
        this.removedMembers = new ArrayList<>();
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        loadingData.setValue(false);
        this.loading = loadingData;
        this.searchedCompany = new MutableLiveData<>();
        this.canSubmit = true;
        // The drop-down request starts only after state has its first value, because loadDropDowns
        // only replaces a state value that already exists.
        this.loadDropDowns();
    }

    public final void setCompanyType(CompanyType companyType) {
        this.companyType = companyType;
    }

    public final void onCompanyTypeSelected(CompanyType companyType) {
        // Earlier members, the licence file and the searched company are cleared first, so nothing
        // from a previous type carries into the new one. Retailer goes to licence search, while
        // Maker, Wholesaler and Other go to the create form. A null type throws
        // NullPointerException at the switch, after the clearing has run.
        this.selectedMembers.clear();
        this.licenceFile = null;
        this.removedMembers.clear();
        this.searchedCompany.setValue(null);
        switch (companyType) {
            case Maker:
                this.setCompanyType(CompanyType.Maker);
                this.companyTypeScreen.setValue(CompanyScreen.CreateCompanyForm);
                break;
            case Wholesaler:
                this.setCompanyType(CompanyType.Wholesaler);
                this.companyTypeScreen.setValue(CompanyScreen.CreateCompanyForm);
                break;
            case Retailer:
                this.setCompanyType(CompanyType.Retailer);
                this.companyTypeScreen.setValue(CompanyScreen.SearchLicence);
                break;
            case Other:
                this.setCompanyType(CompanyType.Other);
                this.companyTypeScreen.setValue(CompanyScreen.CreateCompanyForm);
                break;
            default:
                break;
        }

    }

    public final void loadDropDowns() {
        // Every state update here keeps null as null: a new value is built only when one already
        // exists.
        this.state.setValue(this.state.getValue() == null ? null : new CompanyTypeUiState(true, false, false));
        this.getDropDowns.execute(new EmptySubscriber() {
            @Override
            public void onError(Throwable exception) {
                // Only Exception subclasses reach errorEvent; any other Throwable still gets the
                // state update below.
                if (exception instanceof Exception) {
                    CompanyAddViewModel.this.errorEvent.setValue((Exception) exception);
                }

                CompanyTypeUiState current = state.getValue();
                state.setValue(current == null ? null : CompanyTypeUiState.copy(current, false, true, false, 4));
            }

            @Override
            public void onSuccess(Object o) {
                ShippingOptionsResponse response = (ShippingOptionsResponse) o;
                // A response with its error flag set is reported as a GeneralException carrying
                // the server message and gets the same state as a failure. Only a response without
                // the flag stores its data in dropDowns.
                if (response.getHasError()) {
                    CompanyAddViewModel.this.errorEvent.setValue(new GeneralException(response.getMessage()));
                    CompanyTypeUiState current = state.getValue();
                    state.setValue(current == null ? null : CompanyTypeUiState.copy(current, false, true, false, 4));
                } else {
                    CompanyTypeUiState current = state.getValue();
                    state.setValue(current == null ? null : CompanyTypeUiState.copy(current, false, false, true, 2));
                    CompanyAddViewModel.this.dropDowns = response.getData();
                }

            }
        });
    }

    /**
     * When no type has been set, the Kotlin Intrinsics helper throws
     * UninitializedPropertyAccessException; the throw null after it is never reached.
     */
    public final CompanyType getCompanyType() {
        CompanyType type = this.companyType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyType");
            throw null;
        }
        return type;
    }

    /**
     * Returns the id, as a string, of the first drop-down option whose name equals the selected
     * type's info text: options {id 3, name A} with info A give "3". It returns null if the
     * drop-downs have not loaded, the options are null or nothing matches. The type is read only
     * inside the loop, so with no options an unset type does not throw.
     */
    public final String getCompanyTypeId() {
        ShippingOptionsResponse.ShippingDetail detail = this.dropDowns;
        if (detail != null) {
            List<ShippingOptionsResponse.ShippingOption> options = detail.options;
            if (options != null) {
                for (ShippingOptionsResponse.ShippingOption option : options) {
                    if (option.name.equals(this.getCompanyType().getInfo())) {
                        return String.valueOf(option.id);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Each entry becomes {"id": key, "name": value}, in list order, and an empty list gives "[]".
     * A JSON exception is thrown on, unchecked, through rethrow.
     */
    public final String toJsonArray(ArrayList<ParcelableEntry> list) {
        try {
            JSONArray array = new JSONArray();
            for (ParcelableEntry entry : list) {
                JSONObject object = new JSONObject();
                object.put("id", entry.key);
                object.put("name", entry.value);
                array.put(object);
            }
            return array.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void showLoading() {
        this.loading.setValue(true);
    }

    public final void hideLoading() {
        this.loading.setValue(false);
    }

    /**
     * Inside this method the String parameter state hides the state LiveData field.
     */
    public final void createCompany(String name, String abn, String acn, String phone, String email, String address, String city, String state, String postcode, String country, String websiteUrl, String contactName, String contactNumber) {
        this.showLoading();
        BaseUseCase useCase = this.createCompanyUseCase;
        EmptySubscriber callback = new EmptySubscriber() {
            @Override
            public void onError(Throwable exception) {
                // canSubmit returns to true on failure, as it does on success below.
                canSubmit = true;
                if (exception instanceof Exception) {
                    CompanyAddViewModel.this.errorEvent.setValue((Exception) exception);
                }

                hideLoading();
            }

            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                hideLoading();
                canSubmit = true;
                if (response.getHasError()) {
                    CompanyAddViewModel.this.errorEvent.setValue(new GeneralException(response.getMessage()));
                } else {
                    // A clean response clears the app's foregroundStatusList and posts the
                    // dashboard screen, as navigateToDashboard does, but without the
                    // remembered-client step.
                    CompanyAddViewModel.this.app.foregroundStatusList.setValue(null);
                    CompanyAddViewModel.this.dashboardScreen.setValue(CompanyScreen.DashboardScreen);
                }

            }
        };
        // Params takes its values by position, in its own order rather than this method's: the
        // removed members come before acn, and the postcode comes before the address. The member
        // lists go as JSON arrays, the type as its drop-down id or null, and the flag as the
        // string "true".
        useCase.executeWith(callback, new LicenseSearchUseCase.Params(name, abn, this.toJsonArray(this.removedMembers), acn, this.toJsonArray(this.selectedMembers), this.getCompanyTypeId(), phone, email, postcode, address, city, state, country, websiteUrl, contactName, contactNumber, String.valueOf(true), this.licenceFile, null));
    }

    @Override
    public void onCleared() {
        // All five use cases are disposed when the view model is cleared.
        this.findLicence.dispose();
        this.getDropDowns.dispose();
        this.createCompanyUseCase.dispose();
        this.createRetailCompanyUseCase.dispose();
        this.changeCompanyUseCase.dispose();
    }

    // Remembers the client for a remembered login before opening the dashboard.
    public static final void navigateToDashboard(CompanyAddViewModel viewModel, String clientId) {
        // The client id is written only when rememberMe is true and pUSer is 1; missing keys read
        // as false and 0, so nothing is written. ChangeCompanyCallback calls this after both
        // success and failure.
        if (viewModel.pref.preferences.getBoolean("rememberMe", false) && viewModel.pref.preferences.getInt("pUSer", 0) == 1) {
            StringPreferenceWriter.writeString(viewModel.pref.preferences, "rememberMeClient", clientId);
        }

        viewModel.app.foregroundStatusList.setValue(null);
        viewModel.dashboardScreen.setValue(CompanyScreen.DashboardScreen);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...), and the
        // method never returns.
        throw (T) thrown;
    }

}
