/*
 * Screen operations the client-list presenter drives: its context and fragment for launching
 * search, its loading, list and error states, and the current selection, which the presenter reads
 * back to submit and can restore from a given list.
 */
package app.clients;

import androidx.fragment.app.Fragment;

import app.feed.model.SiteRecord;

import android.content.Context;

import presentation.base.BaseView;

import java.util.List;

public interface ClientListView extends BaseView {

    void setPresenter(ClientListPresenter presenter);

    Context getViewContext();

    void showSelectedClients(List<SiteRecord> selectedClients);

    Fragment getFragment();

    void showLoading();

    void showClientList();

    void clearClientSelection();

    void showNoClientsMessage(boolean visible);

    boolean isRememberMeChecked();

    List<SiteRecord> getSelectedClientsList();

    void showLoadError();

    void restoreSelection(List<SiteRecord> clientList);

    void showClientDialog();

    void resetSelection();

}
