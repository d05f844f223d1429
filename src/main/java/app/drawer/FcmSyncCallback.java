/*
 * Subscriber for the token upload. On success it hands control back to
 * ProfileDrawerPresenter.redirectFreeUser for the presenter it holds; other events keep
 * EmptySubscriber's handling.
 */
package app.drawer;

import app.feed.BaseResponse;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

public class FcmSyncCallback extends EmptySubscriber<BaseResponse> {

    public final ProfileDrawerPresenter presenter;

    public FcmSyncCallback(ProfileDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse value) {
        ProfileDrawerPresenter.redirectFreeUser(presenter);
    }
}
