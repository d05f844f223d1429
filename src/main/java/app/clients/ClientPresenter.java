package app.clients;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Joins DataView of ClientView with BaseView and declares no members of its own.
 */
public interface ClientPresenter extends DataView<ClientView>, BaseView {
}
