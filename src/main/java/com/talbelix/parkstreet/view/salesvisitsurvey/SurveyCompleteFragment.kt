/*
 * Shows the final survey screen and records the survey as finished. When the activity is created
 * it counts this screen as answered and hides the back button. It then shows a thank-you message
 * with the survey title, refreshes the progress bar and percentage, and sends a status update with
 * id 4. Done opens the survey summary.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.survey.ActionResponseCallback
import app.survey.SurveyViewModelProvider
import app.usecase.OrderDetailsRequest
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import org.json.JSONObject
import presentation.base.BaseView

class SurveyCompleteFragment : BaseViewFragment(), BaseView {
    var viewModel: SurveyViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var progress: Int? = null
        if (viewModel != null) {
            // Incremented before updateProgress below, so that call sees the new count.
            viewModel!!.answeredCount++
        }
        // LiveData.setValue must be called on the main thread, and onActivityCreated runs there.
        viewModel?.navigation?.setValue(SurveyAction.hideBackButton)
        view?.findViewById<TextView>(R.id.thankyouTextView)!!
                .setText(getString(R.string.thank_you_for_taking_the_sales_visit_survey_for_publix_liquors, viewModel?.surveyTitle))
        viewModel?.updateProgress()
        progress = viewModel?.progress?.value
        // The animated setProgress(int, boolean) overload exists only from API 24, so older
        // devices use the plain one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (progress != null) {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress, true)
            }
        } else {
            if (progress != null) {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress)
            }

        }
        if (progress != null) {
            // A progress of 80 is shown as "80%". No text is written when progress is null.
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$progress%"
        }

        if (viewModel != null) {
            val requestJson = JSONObject()
            // Same body shape as the intro's start request, with status 4. A null survey id drops
            // the key.
            requestJson.put("svy_status_id", 4)
            requestJson.put("customer_survey_id", viewModel?.customerSurveyId)
            val request = requestJson.toString()
            viewModel!!.showLoading()
            viewModel!!.updateSurveyStatusUseCase.executeWith(ActionResponseCallback(viewModel!!, 4), OrderDetailsRequest.OrderDetailsParams(request))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    @OnClick(R.id.doneButton)
    fun onClick(view: View) {
        when (view.id) {
            R.id.doneButton -> viewModel?.navigator?.navigateToSurveySummary(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)

        val view = inflater.inflate(R.layout.fragment_survey_complete, container, false)
        ButterKnife.bind(this, view)
        return view
    }

}
