package app.view.presenter;

import java.util.List;

import app.feed.NamedOption;

/**
 * One address page of the add-customer form: getters read the fields, setters show or hide each
 * field's error. ShippingAddressFragment implements it; CreateCustomerFragment and
 * CustomerStatusPresenter call it, partly under the shorter names below.
 */
public interface ProfileView {
    String getAddressLine1();
    String getAddressLine2();
    String getCity();
    /**
     * -1 when nothing is selected.
     */
    int getSelectedStateIndex();
    String getZip();
    void setStateOptions(List<NamedOption> options);
    void setAddressLine1ErrorVisible(boolean visible);
    void setCityErrorVisible(boolean visible);
    void setStateErrorVisible(boolean visible);
    void setZipErrorVisible(boolean visible);
    void clearErrors();

    default int getStatePosition() {
        return getSelectedStateIndex();
    }

    default void showAddressLine1Error(boolean show) {
        setAddressLine1ErrorVisible(show);
    }

    default void showCityError(boolean show) {
        setCityErrorVisible(show);
    }

    default void showStateError(boolean show) {
        setStateErrorVisible(show);
    }

    default void showZipError(boolean show) {
        setZipErrorVisible(show);
    }

    default void setOptions(List<NamedOption> options) {
        setStateOptions(options);
    }

    default void clearAddressErrors() {
        clearErrors();
    }
}
