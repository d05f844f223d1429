/*
 * Holds either a client list view or a client presenter; whichever constructor is used, the other
 * field stays null.
 */
package app.clients;

public class ClientViewBinding {
    public ClientListView view;
    public ClientPresenter presenter;
    public ClientViewBinding(ClientListView view) {
        this.view = view;
    }
    public ClientViewBinding(ClientPresenter presenter) {
        this.presenter = presenter;
    }
}
