package app.view.presenter;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;
import app.feed.NamedOption;

/**
 * Two separate observers call setCustomers and setFilteredCustomers: one passes the full list and
 * the other the filtered list.
 */
public interface CreateCustomerView extends BaseView {

    void setCustomers(List<NamedOption> customers);

    void showOptions();

    void hideProgress();

    void setEnabled(boolean enable);

    void setLicenseVisible(boolean visible);

    void setStatusVisible(boolean visible);

    void setDetailEnabled(boolean enable);

    Context getContext();

    int getSelectedIndex();

    void clearOptions();

    /**
     * Both this and getProfileView return a ProfileView, and the implementing screen decides which
     * instance each one returns.
     */
    ProfileView getNewProfileView();

    void setNoteVisible(boolean visible);

    void openNavigator(Navigator navigator, String error);

    String getName();

    void setFilteredCustomers(List<NamedOption> filterList);

    int getStatusCount();

    String getSubText();

    String getStatusText();

    String getNote();

    void setSelectView(CustomerSelectView selectView);

    ProfileView getProfileView();
}
