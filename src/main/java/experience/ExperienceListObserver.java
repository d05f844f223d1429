/*
 * Stores the loaded list of experiences on AddExperiencePresenter, and nothing is bound to the
 * view.
 */
package experience;

import java.util.List;

import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.profile.addexperience.AddExperiencePresenter;

public class ExperienceListObserver extends EmptySubscriber {
    public final AddExperiencePresenter presenter;

    public ExperienceListObserver(AddExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // Raw cast, so element types are not checked here.
        List experiences = (List) response;
        presenter.experiences = experiences;
    }
}
