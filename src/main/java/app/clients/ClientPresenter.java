package app.clients;

import presentation.base.BaseView;

/**
 * The client search screen: BaseView and the ClientView that drives it.
 */
public interface ClientPresenter extends BaseView {
    void setPresenter(ClientView presenter);
}
