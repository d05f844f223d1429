/*
 * Receives PreferenceGroups for ArReportsPresenter. On success it stores the groups on the owner
 * and rebuilds the filter's title and rows through the value mapper, then refreshes the list. On
 * error it hides the error state and shows a new error only for Exception throwables.
 */
package app.galsanex;

import app.feed.PreferenceGroups;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.arreports.ArReportsPresenter;

public class GalsaNexSubscriber extends EmptySubscriber {
    public final ArReportsPresenter owner;

    public GalsaNexSubscriber(ArReportsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable throwable) {
        owner.arView.hideError();
        if (throwable instanceof Exception) {
            owner.arView.showError(new ErrorResult((Exception) throwable), false);
        }
    }

    @Override
    public void onNext(Object t) {
        PreferenceGroups preferences = (PreferenceGroups) t;
        owner.arView.showProgress();
        owner.arView.hideError();
        owner.preferenceGroups = preferences;
        owner.filter.title = owner.valueMapper.getTitle();
        // Rows are cleared before addAll, so each new emission replaces the previous rows instead
        // of adding to them.
        owner.filter.rows.clear();
        owner.filter.rows.addAll(owner.valueMapper.mapEntries(owner.preferenceGroups.holdPreferences));
        owner.refreshList();
    }
}
