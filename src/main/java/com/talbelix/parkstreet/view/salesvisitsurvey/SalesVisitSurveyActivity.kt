/*
 * Runs the sales-visit survey screen: it builds a SurveyViewModel by hand from the app component's
 * repositories and executors, fills it from the launch extras or saved state, and passes its
 * navigation, loading, error, back-button and company-change streams to SurveyActivityEventHandler
 * instances told apart by an int code. Between onStart and onStop it listens for a local
 * geofence-exit broadcast and asks for location permission, then checks location settings once a
 * permission is granted; onStop undoes both. Back presses and cancel clicks depend on which
 * fragment sits in R.id.container. The same three bundle keys are written on save and read on
 * restore.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.mapper.SurveyMapper
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.parkstreet.R
import geofence.GeoFenceLoadedConsumer
import handlers.ErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.util2.Logger
import org.json.JSONObject
import app.storage.DatabaseHolder
import app.survey.SurveyActivityEventHandler
import app.survey.SurveyLocationCallback
import app.survey.SurveyViewModelProvider
import app.usecase.DeleteSurveyFileUseCase
import app.usecase.DualKeyQueryUseCase
import app.usecase.FetchByKeyUseCase
import app.usecase.GeoFenceExitRequest
import app.usecase.NotificationStatusRequest
import app.usecase.OrderDetailsRequest
import app.usecase.SubmitRequest
import app.usecase.SurveyAnswerRequest
import app.usecase.SurveyQuestionsUseCase
import app.usecase.SurveyUseCaseFactory
import app.accounts.view.RequireUtil

/**
 * Acts as the view-model provider for its fragments and as the OK listener for both the
 * left-premise popup and the exit-confirmation popup.
 */
class SalesVisitSurveyActivity : SurveyBaseActivity(), SurveyViewModelProvider, LeftGeofencePremisePopup.OkClickListener, SurveyExitConfirmationPopup.ExitConfirmationOkListener {


    /**
     * Every popup and back-press decision below is made against this fragment, which is null
     * before the base class has added content to R.id.container.
     */
    fun getCurrentFragment(): Fragment? {
        return getSupportFragmentManager().findFragmentById(R.id.container)
    }

    @JvmField var started = false
    /**
     * Built again on each onStart in which the permission check grants at least one permission, so
     * these hold the objects from the latest check.
     */
    @JvmField var locationRequest: LocationRequest? = null
    @JvmField var locationCallback: LocationCallback? = null
    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Registered in onStart and unregistered in onStop, so the popup can appear only while the
     * activity is started and the application reports itself in the foreground.
     */
    private val leftGeofenceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ACTION_LEFT_GEOFENCE_PREMISE") {
                val application = context.applicationContext as AndroidApplication
                if (application.isInForeground)
                    showLeftGeofencePopup()
            }
        }
    }

    /**
     * Without a survey title nothing is shown. If no fragment is current, the popup is built and
     * given its listener but never shown.
     */
    fun showLeftGeofencePopup() {
        val subTitle = viewModel.surveyTitle
        if (subTitle != null) {
            val popup = LeftGeofencePremisePopup(subTitle)
            popup.setCancelable(false)
            val frag = getCurrentFragment()
            if (frag != null) {
                val fm = frag.childFragmentManager
                if (fm != null) {
                    popup.show(fm, "showLeftPremisePopup")
                }
            }
            popup.listener = this

        }

    }

    /**
     * Implements SurveyViewModelProvider. It throws UninitializedPropertyAccessException if called
     * before onCreate assigns the lateinit field.
     */
    override fun getViewModel(): SurveyViewModel {
        return viewModel
    }

    /** The view model, for the Java handlers of this screen. */
    fun requireViewModel(): SurveyViewModel = viewModel

    private lateinit var viewModel: SurveyViewModel

    /**
     * The intro fragment receives the launching intent's extras, which are the same metadata,
     * notification_id and company_id keys that restoreFromBundle reads.
     */
    override fun createContentFragment(): Fragment {
        val fragment = SalesVisitSurveyIntroFragment()
        fragment.setArguments(getIntent().getExtras())
        return fragment
    }

    /**
     * On API 29 (Q) and above, background location is requested along with fine location. Below
     * that, fine location alone is requested.
     */
    fun requestLocationPermissions(activity: Activity) {
        Dexter.withActivity(activity)
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                else listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                ).withListener(
                object : MultiplePermissionsListener {
                                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // Going on needs only one granted permission. For example, on Q with fine
                        // granted and background denied, the size is 1 and the settings check
                        // still runs.
                        if (report.grantedPermissionResponses.size > 0) {


                            val request = LocationRequest()
                            locationRequest = request
                            // Asks for updates every 10 s, never faster than every 5 s, at high
                            // accuracy.
                            request.setInterval(10000L)
                            locationRequest?.setFastestInterval(5000L)
                            locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

                            locationCallback = SurveyLocationCallback(this@SalesVisitSurveyActivity)
                            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@SalesVisitSurveyActivity)
                            val settingsClient = LocationServices.getSettingsClient(this@SalesVisitSurveyActivity)

                            var locationRequests = ArrayList<LocationRequest>()

                            if (locationRequest != null)
                                locationRequests.add(locationRequest!!)

                            // Check whether the device location settings satisfy the request
                            val task: Task<LocationSettingsResponse> =
                                settingsClient.checkLocationSettings(
                                    LocationSettingsRequest.Builder()
                                        .addAllLocationRequests(locationRequests)
                                        .build()
                                )

                            // The success and failure outcomes of the settings check go to the
                            // same handler class, with code 0 for success and 1 for failure.
                            task.addOnSuccessListener(SurveyActivityEventHandler(this@SalesVisitSurveyActivity, 0))

                            task.addOnFailureListener(SurveyActivityEventHandler(this@SalesVisitSurveyActivity, 1))

                        }
                    }


                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues the system permission dialog without showing any rationale of
                        // its own.
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    /**
     * A null bundle leaves the view model untouched. Each key is applied only when present, so a
     * partial bundle updates only its own fields.
     */
    fun restoreFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("metadata")) {
                viewModel.surveyComment = bundle.getString("metadata")
                val surveyComment = viewModel.surveyComment
                Logger.error("TAG", "surveyMetadata:: $surveyComment")
                // optString gives an empty string for a missing key. Malformed metadata makes the
                // JSONObject constructor throw a JSONException here.
                viewModel.surveyComment?.let {
                    val jsonObject = JSONObject(it)
                    viewModel.surveyDate = jsonObject.optString("customer_location_radius")
                    viewModel.surveyTitle = jsonObject.optString("customer_name")
                    viewModel.customerSurveyId =
                        jsonObject.optString("customer_survey_id")
                }
                val id = viewModel.customerSurveyId
                // Load the stored geofence of this survey in the background
                val compositeDisposable = CompositeDisposable()
                // The geofence row for customerSurveyId is read on the io scheduler and delivered
                // on the main thread to GeoFenceLoadedConsumer. That consumer also receives the
                // CompositeDisposable this subscription is added to.
                val disposable = DatabaseHolder.getInstance(viewModel.application).database.geoFenceDao()
                    .getGeoFenceById(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GeoFenceLoadedConsumer(viewModel, compositeDisposable), ErrorConsumer.INSTANCE)
                compositeDisposable.add(disposable)
            }

            if (bundle.containsKey("notification_id")) {
                // The id is kept as a String; onSaveInstanceState turns it back into an Int with
                // toInt().
                viewModel.notificationId = bundle.getInt("notification_id").toString()
            }

            if (bundle.containsKey("company_id")) {
                viewModel.surveyLocation = bundle.getString("company_id")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 is handled here. For that code, result codes other than OK and
        // CANCELED do nothing.
        if (requestCode == 1) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.companyChanged.i(true)
                }

                Activity.RESULT_CANCELED -> {
                    // A cancelled result sends the user to the dashboard and closes this screen.
                    viewModel.navigator.navigateToDashboard(this)
                    finish()
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        onBackPressed()
    }

    /**
     * Once the survey is complete, cancel goes straight to the summary. Before that, the user must
     * confirm in the exit popup, whose OK lands in onOkClick.
     */
    override fun onCancelSurveyClicked() {
        if (getCurrentFragment() is SurveyCompleteFragment) {
            viewModel.navigator.navigateToSurveySummary(this)
        } else {
            val popup = SurveyExitConfirmationPopup()
            val frag = getCurrentFragment()
            if (frag != null) {
                val fm = frag.childFragmentManager
                if (fm != null) {
                    popup.show(fm, "showSurveyExitConfirmationPopup")
                }
            }
            popup.okListener = this
        }
    }

    /**
     * The view model is assigned and filled before super.onCreate, so anything the base class does
     * during its onCreate can already read it.
     */
    public override fun onCreate(bundle: Bundle?) {
        val component = getAppComponent()
        val context = component.getContext()
        val application = context.applicationContext as AndroidApplication

        val mapper = SurveyMapper()
        // Most use cases take the survey repository, thread executor and post-execution thread in
        // that order. NotificationStatusRequest and SubmitRequest take the executor and thread
        // first and their repository last.
        val orderDetailsRequest = OrderDetailsRequest(
            component.getSurveyRepository(),
            component.getThreadExecutor(),
            component.getPostExecutionThread()
        )
        val surveyQuestionsUseCase = SurveyQuestionsUseCase(
            component.getSurveyRepository(),
            component.getThreadExecutor(),
            component.getPostExecutionThread()
        )
        val surveyAnswerRequest = SurveyAnswerRequest(
            component.getSurveyRepository(),
            component.getThreadExecutor(),
            component.getPostExecutionThread()
        )
        val fetchByKeyUseCase = FetchByKeyUseCase(
            component.getSurveyRepository(),
            component.getThreadExecutor(),
            component.getPostExecutionThread()
        )
        val navigator = component.getNavigator()
        val notificationStatusRequest = NotificationStatusRequest(
            component.getThreadExecutor(), component.getPostExecutionThread(), component.getNotificationRepository()
        )
        val geoFenceExitRequest = GeoFenceExitRequest(
            component.getSurveyRepository(),
            component.getThreadExecutor(),
            component.getPostExecutionThread()
        )
        val threadExecutor = component.getThreadExecutor()
        val postExecutionThread =
            RequireUtil.requireResultProvider(threadExecutor, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method")
        val submitRequest =
            SubmitRequest(threadExecutor, postExecutionThread, component.getSurveyRepository())

        val dualKeyQueryUseCase =
            DualKeyQueryUseCase(
                component.getSurveyRepository(),
                component.getThreadExecutor(),
                component.getPostExecutionThread()
            )
        val deleteSurveyFileUseCase =
            DeleteSurveyFileUseCase(
                component.getSurveyRepository(),
                component.getThreadExecutor(),
                component.getPostExecutionThread()
            )
        val profileDataUseCase =
            SurveyUseCaseFactory.createHeaderDataUseCase(
                component.getUserRepository(),
                component.getThreadExecutor(),
                component.getPostExecutionThread()
            )

        if (!SurveyViewModel::class.java.isAssignableFrom(SurveyViewModel::class.java)) {
            throw IllegalArgumentException(SurveyViewModel::class.java.simpleName + " is an unknown type of view model")
        }

        viewModel = SurveyViewModel(
            application,
            component.getLocalStorage(),
            navigator,
            orderDetailsRequest,
            surveyQuestionsUseCase,
            fetchByKeyUseCase,
            surveyAnswerRequest,
            geoFenceExitRequest,
            submitRequest,
            dualKeyQueryUseCase,
            deleteSurveyFileUseCase,
            notificationStatusRequest,
            profileDataUseCase,
            mapper
        )

        // On first launch the state comes from the intent extras. After recreation it comes from
        // the saved bundle written by onSaveInstanceState.
        if (bundle == null) {
            restoreFromBundle(getIntent().getExtras())
        } else {
            restoreFromBundle(bundle)
        }
        super.onCreate(bundle)

        // Each observed stream gets its own handler instance, with codes 2 to 6 in the order of
        // these calls.
        viewModel.navigation
            .observe(this, SurveyActivityEventHandler(this, 2))

        viewModel.loading
            .observe(this, SurveyActivityEventHandler(this, 3))

        viewModel.errorEvent
            .observe(this, SurveyActivityEventHandler(this, 4))

        viewModel.backButtonHidden
            .observe(this, SurveyActivityEventHandler(this, 5))

        viewModel.companyChanged
            .observe(this, SurveyActivityEventHandler(this, 6))

    }

    override fun onBackPressed() {
        // The completion screen ignores back presses entirely.
        if (getCurrentFragment() is SurveyCompleteFragment) {

        } else {
            if (getCurrentFragment() is SurveyQuestionFragment) {
                val fragment = getCurrentFragment() as SurveyQuestionFragment
                // When the second question (R.id.question2) is visible, back steps out of it: the
                // first answer is cleared and the second question is hidden, and the fragment
                // stays. Only when it is hidden does back leave the fragment.
                val answertwo =
                    ((fragment!!.view?.findViewById<View?>(R.id.question2)) as View?)
                if (answertwo!!.visibility == View.VISIBLE) {
                    fragment.clearFirstAnswer()
                    fragment.hideSecondQuestion()
                } else {
                    super.onBackPressed()
                }

            } else if (getCurrentFragment() is SurveyQuestionMakeCommitmentFragment) {
                // The commitment and discount fragments use the same two-step back rule, but they
                // reset their radio group and hide their dropdown question instead.
                val fragment = getCurrentFragment() as SurveyQuestionMakeCommitmentFragment
                val answertwo =
                    ((fragment!!.view?.findViewById<View?>(R.id.question2)) as View?)
                if (answertwo!!.visibility == View.VISIBLE) {
                    fragment.resetRadioGroup()
                    fragment.hideDropdownQuestion()
                } else {
                    super.onBackPressed()
                }
            } else if (getCurrentFragment() is SurveyQuestionDiscountFragment) {
                val fragment = getCurrentFragment() as SurveyQuestionDiscountFragment
                val answertwo =
                    ((fragment!!.view?.findViewById<View?>(R.id.question2)) as View?)
                if (answertwo!!.visibility == View.VISIBLE) {
                    fragment.resetRadioGroup()
                    fragment.hideDropdownQuestion()
                } else {
                    super.onBackPressed()
                }

            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * Writes the three keys restoreFromBundle reads. For example, a notificationId of "42" is
     * stored as the Int 42 and comes back as "42".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("metadata", viewModel.surveyComment)
        outState.putString("company_id", viewModel.surveyLocation)

        viewModel.notificationId?.let {
            outState.putInt("notification_id", it.toInt())
        }
    }

    /**
     * The receiver and the permission request are set up on every start, matching the teardown in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        started = true
        LocalBroadcastManager.getInstance(this).registerReceiver(leftGeofenceReceiver, IntentFilter("ACTION_LEFT_GEOFENCE_PREMISE"))
        requestLocationPermissions(this)
        if (getCurrentFragment() is SurveyCompleteFragment) {
            viewModel.backButtonHidden.i(true)

        }
    }


    /**
     * finish() only schedules the teardown, so the summary navigation after it still runs with
     * this activity as its context.
     */
    override fun onOkClick(view: View) {
        finish()
        viewModel.navigator.navigateToSurveySummary(this)
    }

    /**
     * Clears the flag, drops the broadcast receiver and removes location updates for the current
     * callback before the base class stops. The safe call makes this a no-op when no permission
     * check ever created the client.
     */
    override fun onStop() {
        started = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leftGeofenceReceiver)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onStop()
    }
}
