/*
 * Contract for a retryable view that lists account details, signs out and reports when loading has
 * finished.
 */
package app.drawer;

import java.util.List;

import app.feed.ProductDataResponse;
import presentation.base.RetryableView;

public interface AccountSwitcherView extends RetryableView {
    void signOut();
    void showAccounts(List<ProductDataResponse.ProductDetails> details);
    void onLoaded();
}
