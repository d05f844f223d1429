/*
 * Callbacks a presenter uses to report progress, errors and short messages to a screen.
 */
package presentation.base;

import app.provider.ErrorResult;

public interface BaseView {
    void showProgress();

    void showError(ErrorResult errorResult, boolean toaster);

    void showToast(String string);

    void hideError();

    void showSnackbar(String string);
}
