/*
 * ClientView that keeps a presenter reference and does nothing on destroy.
 */
package app.clients;

public class NoOpClientView implements ClientView {

    public ClientPresenter presenter;

    public NoOpClientView(ClientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {

    }
}
