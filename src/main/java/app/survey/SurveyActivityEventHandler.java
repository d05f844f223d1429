/*
 * Connects location-settings task results and LiveData observers to one SalesVisitSurveyActivity,
 * and every branch reads or changes that activity's fields and view model. A successful settings
 * check starts location updates with the activity's request and callback. A failure that carries a
 * resolvable exception starts the resolution flow. The callbackType given at construction picks
 * the onChanged branch: 2 handles survey actions, 3 toggles the loading view, 4 shows errors, 5
 * opens the summary, and any other value asks for location permissions. So one instance serves one
 * observed stream.
 */
package app.survey;

import android.app.Activity;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import prefs.PreferenceUtils;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyAction;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionFragment;
import com.parkstreet.R;

import app.feed.ProductDataResponse;
import app.provider.ErrorResult;
import app.toolbar.RememberMeSubscriber;
import app.usecase.ChangeCompanyRequest;
import app.cache.PreferencesCleaner;
import app.common.DialogUtils;

import app.usecase.UiHelper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyActivityEventHandler implements OnSuccessListener, OnFailureListener, Observer {

    public final SalesVisitSurveyActivity activity;
    /**
     * The value is fixed for the life of the instance, so a separate handler is needed for each
     * stream that is observed.
     */
    public final int callbackType;

    public SurveyActivityEventHandler(SalesVisitSurveyActivity salesVisitSurveyActivity, int callbackType) {
        this.callbackType = callbackType;
        // The switch has only a default branch, so activity is assigned for every callbackType.
        switch (callbackType) {
            default:
                this.activity = salesVisitSurveyActivity;
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The settings response is cast but none of its fields are read; reaching this callback is
        // what starts the updates.
        SalesVisitSurveyActivity salesVisitSurveyActivity = this.activity;
        LocationSettingsResponse settingsResponse = (LocationSettingsResponse) obj;
        Intrinsics.checkNotNullParameter(salesVisitSurveyActivity, "this$0");
        FusedLocationProviderClient fusedLocationClient = salesVisitSurveyActivity.fusedLocationClient;
        // Updates start only if the activity already has a fused client. Looper.myLooper()
        // delivers location callbacks on the looper of the thread that runs this listener.
        if (fusedLocationClient != null) {
            fusedLocationClient.requestLocationUpdates(salesVisitSurveyActivity.locationRequest, salesVisitSurveyActivity.locationCallback, Looper.myLooper());
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // View.VISIBLE is the value used when the loading flag is true.
        int visibility = View.VISIBLE;
        switch (callbackType) {
            case 2: {
                final SalesVisitSurveyActivity activity = this.activity;
                SurveyAction surveyAction = (SurveyAction) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null action does nothing, and any action other than the three handled cases
                // leaves the switch and returns.
                if (surveyAction != null) {
                    switch (surveyAction) {
                        case getQuestions:
                            activity.addFragment(R.id.container, new SurveyQuestionFragment(), true);
                            break;
                        case hideBackButton:
                            ImageView imageView = activity.ivLeftButton;
                            // Nothing happens if the back button view is absent. INVISIBLE hides
                            // the button but keeps its layout space.
                            if (imageView != null) {
                                imageView.setVisibility(View.INVISIBLE);
                                break;
                            }
                            break;
                        case changeCompany:
                            // showMessage runs even when the company is null. The switch continues only when
                            // a company is set, checkClientAndChange returns details, and the
                            // toolbar exists.
                            activity.showMessage(activity.requireViewModel().surveyLocation);
                            if (activity.requireViewModel().surveyLocation != null) {
                                ProductDataResponse.ProductDetails productDetails = CompanySwitcherUtil.checkClientAndChange(activity, activity.requireViewModel().surveyLocation);
                                if (productDetails != null) {
                                    CustomToolbar customToolbar = activity.toolbar;
                                    if (customToolbar != null) {
                                        // The isForAllClient flag is cleared, and then the
                                        // notification count taken from productDetails.order is
                                        // stored. apply() writes the preferences in the
                                        // background.
                                        PreferenceUtils.putBoolean(customToolbar.preferenceManager.preferences, "isForAllClient", false);
                                        PreferencesCleaner preferencesCleaner = customToolbar.preferenceManager;
                                        int notificationCount = productDetails.order;
                                        SharedPreferences.Editor editor = preferencesCleaner.preferences.edit();
                                        editor.putInt("notificationCount", notificationCount);
                                        editor.apply();
                                        // An empty JSON object is published to the application's
                                        // statusMessage before the company change request runs.
                                        JSONObject jsonObject = new JSONObject();
                                        ((AndroidApplication) customToolbar.getContext().getApplicationContext()).statusMessage
                                                .publish(jsonObject.toString());
                                        // The change request carries productDetails.code.
                                        customToolbar.switchCompanyUseCase.executeWith(new RememberMeSubscriber(customToolbar, productDetails),
                                                new ChangeCompanyRequest.Args(productDetails.code));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                    }
                }
                return;
            }
            case 3: {
                final SalesVisitSurveyActivity loadingActivity = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
                // A null value leaves the loading view as it is. For example, true keeps
                // View.VISIBLE and false switches to View.GONE, which also removes the view's
                // layout space. The layout must contain R.id.loading.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    View loadingView = loadingActivity.findViewById(R.id.loading);
                    if (!booleanValue) {
                        visibility = View.GONE;
                    }
                    loadingView.setVisibility(visibility);
                    return;
                }
                return;
            }
            case 4: {
                Activity activity2 = (Activity) this.activity;
                ExceptionStat exceptionStat = (ExceptionStat) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null ExceptionStat is ignored. In both paths the message comes from
                // UiHelper.getExceptionMessage for the wrapped exception.
                if (exceptionStat != null) {
                    ErrorResult errorResult = exceptionStat.errorBundle;
                    // A toast or an alert is chosen by isToast, and an empty message shows
                    // nothing. errorResult.value must be an Exception for these casts.
                    if (exceptionStat.isToast) {
                        String exceptionMessage = UiHelper.getExceptionMessage(activity2, (Exception) errorResult.value);
                        if (!TextUtils.isEmpty(exceptionMessage)) {
                            Toast.makeText(activity2, exceptionMessage, Toast.LENGTH_LONG).show();
                            return;
                        }
                        return;
                    }
                    // The alert is shown only while the activity is not finishing, so no dialog is
                    // opened on a closing window. The toast path above has no such check.
                    String exceptionMessage2 = UiHelper.getExceptionMessage(activity2, (Exception) errorResult.value);
                    if (!TextUtils.isEmpty(exceptionMessage2) && !activity2.isFinishing()) {
                        DialogUtils.showAlert(activity2, exceptionMessage2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                final SalesVisitSurveyActivity activity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Unlike branches 3 and 4, a null value here throws instead of being ignored.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // The summary opens only when the value is true and the view model also marks the
                // survey as completed. If either is false, nothing happens.
                if (bool2.booleanValue() && activity3.requireViewModel().surveyCompleted) {
                    activity3.requireViewModel().navigator.navigateToSurveySummary(activity3);
                    return;
                }
                return;
            }
            default: {
                final SalesVisitSurveyActivity activity4 = this.activity;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool3, "it");
                // A null value throws as in branch 5. True starts the permission request and false
                // does nothing.
                if (bool3.booleanValue()) {
                    activity4.requestLocationPermissions(activity4);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        SalesVisitSurveyActivity salesVisitSurveyActivity = this.activity;
        Intrinsics.checkNotNullParameter(salesVisitSurveyActivity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // Only resolvable API exceptions are handled, by starting their resolution with request
        // code 1. Any other failure is dropped without a message.
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(salesVisitSurveyActivity, 1);
            } catch (IntentSender.SendIntentException sendException) {
                // A failed resolution intent is logged and not rethrown, so the survey continues
                // without location updates.
                Log.e("Exception", String.valueOf(sendException.getMessage()));
            }
        }
    }
}
