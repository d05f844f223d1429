/*
 * Subscriber for the drawer's navigation load. On a result it clears the error, shows progress and
 * starts the presenter's menu use case with a ProfileObserver that carries the loaded MetricRecord
 * list. It then runs the application's survey repository with a CartUpdateSubscriber. An error
 * only clears the error view.
 */
package app.drawer;

import java.util.List;

import app.feed.MetricRecord;
import app.ui.CartUpdateSubscriber;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileObserver;

public class NavigationLoadObserver extends EmptySubscriber {
    public final ProfileDrawerPresenter presenter;

    public NavigationLoadObserver(ProfileDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(final Object o) {
        List<MetricRecord> metricRecordList = (List) o;
        presenter.view.hideError();
        presenter.view.showProgress();
        presenter.menuUseCase.execute((df.a_2<List<MetricRecord>>) (df.a_2) new ProfileObserver(presenter, metricRecordList));
        AndroidApplication androidApplication = (AndroidApplication) presenter.view.getContext().getApplicationContext();
        androidApplication.surveyRepository.execute(new CartUpdateSubscriber(androidApplication));
    }

    @Override
    public void a(final Throwable th) {
        presenter.view.hideError();
    }
}
