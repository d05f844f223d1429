/*
 * Holds either a presenter or a view: each constructor sets one field and leaves the other null.
 */
package app.cash;

public class CashRouter {
    public CashPresenter presenter;
    public CashView view;

    public CashRouter(CashView cashView) {
        view = cashView;
    }

    public CashRouter(CashPresenter cashPresenter) {
        presenter = cashPresenter;
    }
}
