package experience;

import java.util.List;

import app.feed.NamedOption;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.profile.addexperience.AddExperiencePresenter;

/**
 * Fills the state selector and selects the saved state when one exists.
 */
public class ExperienceSelectObserver extends EmptySubscriber {
    public final AddExperiencePresenter presenter;

    public ExperienceSelectObserver(AddExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        List<NamedOption> list = (List<NamedOption>) response;
        presenter.view.setStateOptions(list);
        // Without a saved state, or with no matching name, both the selection and state stay
        // unchanged. The first match wins.
        if (presenter.experience != null && (presenter.experience.state != null)) {
            for (int i = 0; i < list.size(); i++) {
                if (((NamedOption)(list.get(i))).getName().equals(presenter.experience.state)) {
                    presenter.state = ((NamedOption)(list.get(i))).getId();
                    // position 0 of the selector is taken by the empty entry
                    presenter.view.setSelectedPosition(i + 1);
                    return;
                }
            }

        }
    }
}
