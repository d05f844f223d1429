package app.view.presenter;

import java.util.List;

import app.feed.NamedOption;

/**
 * Getters read the form fields. Setters toggle the form's editable, loading and button states.
 */
public interface ProfileView {
    String getEmail();

    String getPhone();

    String getLastName();

    String getFirstName();

    void setOptions(List<NamedOption> options);

    int getSelectedId();

    void setEditable(boolean editable);

    void setLoading(boolean loading);

    void setSaveEnabled(boolean enabled);

    void setDeleteEnabled(boolean enabled);

    void clearFields();
}
