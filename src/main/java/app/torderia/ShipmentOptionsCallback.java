/*
 * Subscriber for one options request. The index given at construction is passed with the loaded
 * ItemOption list to showOptions, so several requests can each fill their own slot. Errors are
 * handled the same way as in ShipmentListCallback.
 */
package app.torderia;

import java.util.List;

import app.feed.ItemOption;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.fenberen.add.FenbeRenPresenter;

public class ShipmentOptionsCallback extends EmptySubscriber<List<ItemOption>> {
    public final FenbeRenPresenter presenter;
    public final int index;

    public ShipmentOptionsCallback(FenbeRenPresenter presenter, int index) {
        this.presenter = presenter;
        // Kept unchanged for the life of the callback, so one instance matches one requested slot.
        this.index = index;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.hideError();
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), true);
        }
    }

    @Override
    public void onSuccess(List<ItemOption> o) {
        presenter.view.hideError();
        // The list goes straight to the view and nothing is stored on the presenter.
        presenter.view.showOptions(o, index);
    }
}
