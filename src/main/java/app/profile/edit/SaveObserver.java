package app.profile.edit;

import app.feed.BaseResponse;
import app.feed.model.LabeledValue;
import app.provider.ErrorResult;
import app.ui.SharedState;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.profile.edit.ProfileEditPresenter;

/**
 * On a successful save, copies the edited names into the shared profile state, then finishes
 * editing.
 */
public class SaveObserver extends EmptySubscriber {

    public final ProfileEditPresenter view;

    public SaveObserver(ProfileEditPresenter view) {
        this.view = view;
    }

    @Override
    public void onNext(Object value) {
        BaseResponse response = (BaseResponse) value;
        view.view.hideLoading();
        // The names come from the form fields, not from the response.
        String firstName = view.view.getFirstName();
        String lastName = view.view.getLastName();
        gf.a_2<LabeledValue> subject = SharedState.store;
        LabeledValue current = subject.l();
        current.value = firstName;
        current.hint = lastName;
        subject.c(current);
        view.view.finishEditing();
    }

    @Override
    public void onError(Throwable exception) {
        // Loading is hidden on both paths before anything else. The throwable is cast to
        // Exception.
        view.view.hideLoading();
        view.view.showError(new ErrorResult((Exception) exception), false);
    }
}
