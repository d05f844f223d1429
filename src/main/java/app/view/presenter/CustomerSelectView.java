/*
 * A RetryableView that adds no methods and only names a type.
 */
package app.view.presenter;

import presentation.base.RetryableView;

public interface CustomerSelectView extends RetryableView {
}
