package app.profile.edit;

import android.text.TextUtils;

import java.util.List;

import app.feed.NamedOption;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.profile.edit.ProfileEditPresenter;

/**
 * Fills the state list and preselects the option whose id equals stateId. That id
 * must already be set, which ProfileLoadObserver does.
 */
public class SelectionObserver extends EmptySubscriber {

    public final ProfileEditPresenter presenter;

    public SelectionObserver(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        List<NamedOption> namedOptions = (List<NamedOption>) value;
        presenter.view.setStateOptions(namedOptions);
        // With no stored id, or no matching option, the selection is left as it was.
        if (!TextUtils.isEmpty(presenter.stateId)) {
            for (int i = 0; i < namedOptions.size(); i++) {
                if (namedOptions.get(i).getId().equals(presenter.stateId)) {
                    ProfileEditDisplay display = presenter.view;
                    // The displayed list is offset by one
                    display.setSelectedIndex(i + 1);
                    return;
                }
            }
        }
    }
}
