package app.galsanex;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Joins DataView bound to GalsaNexActions with BaseView and declares nothing of its own.
 */
public interface GalsaNexPresenter extends DataView<GalsaNexActions>, BaseView {
}
