/*
 * View contract for the drawer: progress, messages, menu sections, a notice, errors with a
 * criticality flag, user info and the notification count, plus two separate contexts.
 */
package app.drawer;

import android.content.Context;

import java.util.List;

import app.location.LocationTracker;
import app.provider.ErrorResult;

public interface NavigationDrawerView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showSections(List<NavigationMenuGroup> nav);
    Context getContext();
    Context getViewContext();
    void showNotice(LocationTracker notice);
    void showError(ErrorResult result, boolean isCriticalError);
    void showUserInfo(String companyName, String accountId);
    void hideError();
    void showNotificationCount(int count);
}
