/*
 * Handles fused location results for the survey activity and stores each fix in the view model.
 * The first fix, when both coordinates are still null, also refreshes notification status. Each
 * later fix measures the distance to the exit point. If the survey has started, the distance
 * exceeds the radius and the intro screen is not showing, it stops updates, sends a geofence-exit
 * request and shows the left-geofence popup.
 */
package app.survey;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyIntroFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.usecase.GeoFenceExitRequest;

import app.util2.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives location updates for the survey and reports leaving the survey area.
 */
public final class SurveyLocationCallback extends LocationCallback {

    public final SalesVisitSurveyActivity activity;
    public SurveyLocationCallback(SalesVisitSurveyActivity salesVisitSurveyActivity) {
        activity = salesVisitSurveyActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // Only the last location in the batch is used, and a batch with no location is ignored.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            // Both coordinates must be null to count as the first fix. If only one is null, the
            // else branch runs.
            if(activity.requireViewModel().latitude==null && activity.requireViewModel().longitude==null) {
                activity.requireViewModel().latitude = (location.getLatitude());
                activity.requireViewModel().longitude = (location.getLongitude());
                try {
                    activity.requireViewModel().refreshNotificationStatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                activity.requireViewModel().latitude = (location.getLatitude());
                activity.requireViewModel().longitude = (location.getLongitude());

                // An exit coordinate that is missing stays at the Location default of 0.0.
                Location startPoint=new Location("SurveyLocation");
                Location endPoint=new Location("currentLocation");
                if(activity.requireViewModel().exitLatitude!=null) {
                    startPoint.setLatitude(activity.requireViewModel().exitLatitude.doubleValue());
                }
                if(activity.requireViewModel().exitLongitude!=null) {
                    startPoint.setLongitude(activity.requireViewModel().exitLongitude.doubleValue());
                }
                endPoint.setLatitude(location.getLatitude());
                endPoint.setLongitude(location.getLongitude());

                // Distance is measured in meters from the current fix to the exit point.
                double distanceMeters = location.distanceTo(startPoint);


                Log.e("TAG","==distance calculated==="+distanceMeters);
                if(activity.requireViewModel().surveyDate!=null) {
                    // The radius is parsed from surveyDate, and text that is not a number makes
                    // parseDouble throw. For example, with a radius of "150" and a distance of
                    // 180.4, the exit runs, provided the survey has started and the intro fragment
                    // is not current.
                    double radius=Double.parseDouble(activity.requireViewModel().surveyDate);
                    if (activity.started && distanceMeters > radius && !(activity.getCurrentFragment() instanceof SalesVisitSurveyIntroFragment)) {

                        if (activity.fusedLocationClient != null) {
                            // Updates are removed before the request is sent, so later fixes do
                            // not fire the exit again. This happens only when the client exists.
                            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback);
                        }

                        SurveyViewModel viewModel=activity.requireViewModel();
                        String customerSurveyId=activity.requireViewModel().customerSurveyId;
                        Logger.error("API distance Exit", customerSurveyId);
                        JSONObject exitJson=new JSONObject();
                        // A failed put is printed and the request is still sent with whatever the
                        // object holds.
                        try {
                            exitJson.put("customer_survey_id", customerSurveyId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        viewModel.geoFenceLocationExitUseCase.executeWith(new BaseResponseCallback(),
                                new GeoFenceExitRequest.Args(
                                        exitJson.toString()
                                ));
                        activity.showLeftGeofencePopup();
                    }
                }
            }

        }
    }
}
