/*
 * Holds either a view or a presenter; each constructor sets one of them and leaves the other null.
 */
package app.galsanex;

public class GalsaNexHolder {

    public GalsaNexPresenter presenter;
    public GalsaNexView view;

    public GalsaNexHolder(GalsaNexView view) {
        this.view = view;
    }

    public GalsaNexHolder(GalsaNexPresenter presenter) {
        this.presenter = presenter;
    }
}
