/*
 * Marker view type adding nothing beyond RetryableView.
 */
package app.clients;

import presentation.base.RetryableView;

public interface ClientView extends RetryableView {
}
