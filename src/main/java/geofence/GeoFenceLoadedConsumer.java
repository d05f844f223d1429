package geofence;

import app.storage.GeoFence;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Takes the stored geofence of the open survey: its centre is the point the survey screen measures
 * the user's distance from (exitLatitude, exitLongitude). The one-shot subscription is then
 * disposed.
 */
public final class GeoFenceLoadedConsumer implements Consumer<GeoFence> {
    public final SurveyViewModel viewModel;
    public final CompositeDisposable disposable;

    public GeoFenceLoadedConsumer(SurveyViewModel viewModel, CompositeDisposable disposable) {
        this.viewModel = viewModel;
        this.disposable = disposable;
    }

    @Override
    public void accept(GeoFence geoFence) {
        viewModel.exitLatitude = Double.valueOf(geoFence.getLatitude());
        viewModel.exitLongitude = Double.valueOf(geoFence.getLongitude());
        disposable.dispose();
    }
}
