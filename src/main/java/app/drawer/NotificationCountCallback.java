/*
 * Subscriber that finishes a request made for one account and company name. On success it lowers
 * the stored notificationCount by one, shows the account id as a message and shows the user info.
 * On error it clears the error and still shows the same user info.
 */
package app.drawer;

import app.cache.IntPreferenceWriter;
import app.feed.BaseResponse;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

public class NotificationCountCallback extends EmptySubscriber<BaseResponse> {

    public final String companyName;
    public final String accountId;
    public final ProfileDrawerPresenter presenter;

    public NotificationCountCallback(ProfileDrawerPresenter presenter, String accountId,
            String companyName) {
        this.presenter = presenter;
        this.accountId = accountId;
        this.companyName = companyName;
    }


    @Override
    public void onError(Throwable e) {
        // A failure shows the user info instead of an error state.
        presenter.view.hideError();
        presenter.view.showUserInfo(companyName, accountId);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        int notificationCount = presenter.preferences.preferences.getInt("notificationCount", 0);
        // The count is never written below zero; at 0 the preference is left as it is. Example: 3
        // becomes 2.
        if (notificationCount > 0) {
            IntPreferenceWriter
                    .writeInt(presenter.preferences.preferences, "notificationCount",
                            notificationCount - 1);
        }
        presenter.view.showMessage(accountId);
        presenter.view.showUserInfo(companyName, accountId);
    }
}
