/*
 * Shows the opening screen of the sales visit survey and decides whether the user starts it or
 * leaves. The shared SurveyViewModel is taken from the host activity in onAttach, and that runs
 * before onActivityCreated. onActivityCreated then fills the note and subtitle from the survey
 * date and title, resets the answer counters, shows loading and observes the error and expiry
 * events. Take survey sends a status update through updateSurveyStatusUseCase. Not now closes the
 * activity and goes to the dashboard.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.survey.SurveyIntroEventHandler
import app.survey.SurveyViewModelProvider
import app.usecase.OrderDetailsRequest
import app.survey.ActionResponseCallback
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import org.json.JSONObject
import presentation.base.BaseView

/**
 * Implements SurveyExpiryPopup.ExpiryOkListener so that a popup can call onOkClick on this
 * fragment.
 */
class SalesVisitSurveyIntroFragment : BaseViewFragment(), BaseView, SurveyExpiryPopup.ExpiryOkListener {
    /**
     * Stays null unless the host implements SurveyViewModelProvider, which is why every use is
     * guarded.
     */
    var viewModel: SurveyViewModel? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (viewModel != null) {
            val surveyDate = viewModel!!.surveyDate
            if (surveyDate != null) {
                // The survey date is the format argument of the note string. When the date is
                // null, the note keeps its layout text.
                view?.findViewById<TextView>(R.id.noteTextView)!!
                        .setText(context?.getString(R.string.survey_will_only_be_available_within_150_meters_of_the_location, surveyDate))
            }
        }

        if (viewModel != null) {
            val surveyTitle = viewModel!!.surveyTitle
            if (surveyTitle != null) {
                view?.findViewById<TextView>(R.id.subTitleTextView)!!
                        .setText(context?.getString(R.string.take_a_brief_survey_about_your_visit_to_so_that_we_can_provide, surveyTitle))
            }
        }

        view?.findViewById<Button>(R.id.notNowTextView)!!.setText(R.string.not_now)

        if (viewModel != null) {
            // Sets the answered count and progress back to zero each time the intro opens, so
            // later question screens count from the start.
            viewModel!!.answeredCount = 0
            viewModel!!.progress.value = 0
        }

        if (viewModel != null)
            viewModel!!.showLoading()

        if (viewModel != null) {
            // Both observers use this fragment as lifecycle owner. They differ only in the integer
            // given to SurveyIntroEventHandler.
            viewModel!!.errorEvent?.observe(this, SurveyIntroEventHandler(this, 0))
        }
        if (viewModel != null) {
            viewModel!!.expired?.observe(this, SurveyIntroEventHandler(this, 1))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    @OnClick(R.id.takeSurveyButton, R.id.notNowTextView)
    internal fun onClick(view: View) {
        when (view.id) {
            R.id.takeSurveyButton -> if (this@SalesVisitSurveyIntroFragment.viewModel != null) {
                // Builds a body such as {"svy_status_id":2,"customer_survey_id":17}.
                // JSONObject.put with a null id removes the key, so a null id leaves it out.
                val requestJson = JSONObject()
                requestJson.put("svy_status_id", 2)
                requestJson.put("customer_survey_id", viewModel?.customerSurveyId)
                val request = requestJson.toString()
                viewModel!!.showLoading()
                // Loading is shown before the asynchronous call. The callback gets the view model
                // and the same status number 2.
                viewModel!!.updateSurveyStatusUseCase.executeWith(ActionResponseCallback(viewModel!!, 2), OrderDetailsRequest.OrderDetailsParams(request))
            }
            R.id.notNowTextView -> {
                activity?.finish()
                viewModel?.navigator?.navigateToDashboard(context)
            }
        }
    }

    /**
     * The cast requires SalesVisitSurveyActivity as host. The toolbar is hidden only on this intro
     * screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(false)

        val view = inflater.inflate(R.layout.fragment_sales_visit_survey_intro, container, false)
        // Binding wires the @OnClick handler to the buttons of the inflated layout.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Called from the expiry popup's OK button and opens the survey summary.
     */
    override fun onOkClick(view: View) {
        viewModel?.navigator?.navigateToSurveySummary(activity)
    }

    fun setTakeSurveyEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabled shows the button at full opacity. Disabled shows it at half opacity and
            // ignores taps.
            view?.findViewById<Button>(R.id.takeSurveyButton)!!.setEnabled(true)
            view?.findViewById<Button>(R.id.takeSurveyButton)!!.setAlpha(1.0f)
        } else {
            view?.findViewById<Button>(R.id.takeSurveyButton)!!.setEnabled(false)
            view?.findViewById<Button>(R.id.takeSurveyButton)!!.setAlpha(0.5f)
        }
    }

}
