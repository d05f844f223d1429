/*
 * Presenter contract for the client-selection screen: load or refresh clients, open search, submit
 * the selection and read the remember-me flag.
 */
package app.clients;

import app.feed.model.SiteRecord;

import presentation.base.RetryableView;

import java.util.List;

public interface ClientListPresenter extends RetryableView {

    void openClientSearch();

    List<SiteRecord> getSelectedClients();

    void submitSelectedClients();

    void getClientList();

    boolean isRememberMe();

    void refreshClients();
}
