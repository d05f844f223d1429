package app.galsanex;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Joins DataView bound to GalsaNexActions with BaseView; the screen takes its actions through
 * setPresenter.
 */
public interface GalsaNexPresenter extends DataView<GalsaNexActions>, BaseView {
    void setPresenter(Object presenter);

    @Override
    default void showData(GalsaNexActions actions) {
        setPresenter(actions);
    }
}
