/*
 * Reports the outcome of saving an experience to AddExperiencePresenter's view. Any earlier error
 * is hidden, then either the new error or save success is shown.
 */
package experience;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.profile.addexperience.AddExperiencePresenter;

public class ExperienceErrorObserver extends EmptySubscriber {
    public final AddExperiencePresenter presenter;
    public ExperienceErrorObserver(AddExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable response) {
        presenter.view.hideError();
        // The throwable must be an Exception, or this cast throws.
        presenter.view.showError(new ErrorResult((Exception) response), false);
    }

    @Override
    public void onNext(Object response) {
        BaseResponse addExperience = (BaseResponse) response;
        presenter.view.hideError();
        presenter.view.onSaveSuccess();
    }
}
