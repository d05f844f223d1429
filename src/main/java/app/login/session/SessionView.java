/*
 * Presenter actions for the session screen: client selection, name summary, profile, sign-out and
 * company list.
 */
package app.login.session;

import android.content.Context;

import presentation.base.RetryableView;

public interface SessionView extends RetryableView {

    void openClientSelection();

    String getSelectedClientNames();

    void openProfile();

    void signOut();

    void openMyCompanies(Context context);
}
