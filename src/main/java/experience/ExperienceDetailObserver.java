/*
 * Stores a loaded Experience on AddExperiencePresenter and binds it to the view.
 */
package experience;

import com.talbelix.parkstreet.view.profile.addexperience.AddExperiencePresenter;

import app.feed.Experience;
import app.usecase.EmptySubscriber;

public class ExperienceDetailObserver extends EmptySubscriber<Object> {
    public final AddExperiencePresenter presenter;

    public ExperienceDetailObserver(AddExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        Experience experience = (Experience) response;
        // The stored experience and its company fields stay on the presenter, and
        // ExperienceSelectObserver reads experience.state from it to preselect the state.
        presenter.experience = experience;
        presenter.view.bindExperience(experience);
        presenter.companyName = experience.companyName;
        presenter.companyId = experience.companyId;
    }
}
