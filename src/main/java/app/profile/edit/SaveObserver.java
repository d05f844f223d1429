/*
 * Handles the reply to a profile save. On success it hides loading, copies the first and last name
 * from the form into the object held by SharedState.store, and closes the editor. On failure it
 * hides loading and shows the error.
 */
package app.profile.edit;

import app.feed.BaseResponse;
import app.feed.model.LabeledValue;
import app.provider.ErrorResult;
import app.ui.SharedState;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.profile.edit.ProfileEditPresenter;

public class SaveObserver extends EmptySubscriber {

    public final ProfileEditPresenter presenter;

    public SaveObserver(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object value) {
        BaseResponse response = (BaseResponse) value;
        // The response content is not read; any value counts as success.
        presenter.view.hideLoading();
        String firstName = presenter.view.getFirstName();
        String lastName = presenter.view.getLastName();
        // The object from l() has its value set to the first name and its hint set to the last
        // name, then is handed to c().
        gf.a_2<LabeledValue> subject = SharedState.store;
        LabeledValue current = subject.l();
        current.value = firstName;
        current.hint = lastName;
        subject.c(current);
        presenter.view.finishEditing();
    }

    @Override
    public void onError(Throwable exception) {
        presenter.view.hideLoading();
        // The exception is wrapped in an ErrorResult and passed to showError with false as the
        // second argument.
        presenter.view.showError(new ErrorResult((Exception) exception), false);
    }
}
