/*
 * Shows the survey's last question, which asks for free-text notes on the visit, and sends the
 * typed notes as an answer before replacing the screen with the completion fragment. The view
 * model comes from the host activity in onAttach, and every later step reaches it through a
 * nullable reference, so work is skipped when the host supplies none. onActivityCreated fills in
 * the question text, raises the answered count and redraws progress. onHiddenChanged lowers that
 * count when the fragment is shown again. Next does nothing but show an alert while there is no
 * network connection.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.survey.SurveyFragmentObserver
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker
import butterknife.ButterKnife
import butterknife.OnClick
import com.parkstreet.R
import com.talbelix.parkstreet.view.base.BaseViewFragment
import helpers.ActivityHelper
import org.json.JSONObject
import presentation.base.BaseView

/**
 * Question13: free notes on the visit. Next submits the text (when there is any) and shows the
 * survey's completion screen.
 */
class SurveyQuestionNotesFragment : BaseViewFragment(), BaseView {

    /**
     * Set only when the host implements SurveyViewModelProvider; otherwise it stays null, and the
     * screen shows no question text and no progress.
     */
    var viewModel: SurveyViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view = inflater.inflate(R.layout.fragment_survey_notes, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the next button while the keyboard is up.
        ActivityHelper.register(activity, SurveyFragmentObserver(this))
        // The question header is a nested view, so the text view is looked up inside the view with
        // id question rather than from the root.
        view?.findViewById<View>(R.id.question)?.findViewById<TextView>(R.id.textViewQuestion)?.text =
                viewModel?.surveyStatus?.value?.question13?.text
        viewModel?.computeTotalQuestions()
        // Raised each time the fragment's activity is created; onHiddenChanged lowers it again
        // when the fragment becomes visible.
        viewModel?.let { it.answeredCount++ }
        updateProgress()
    }

    @OnClick
    fun onClick(view: View) {
        // Checked first, so while offline no answer is built and the user stays on this screen.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
            return
        }
        // Trimming means notes made only of spaces count as empty and are not sent.
        val notes = this.view?.findViewById<EditText>(R.id.editTextAnswer)?.text?.toString()?.trim()
        viewModel?.let { model ->
            model.updateProgress()
            if (!notes.isNullOrEmpty()) {
                // A free-text answer: the trimmed notes with question 13's id, which
                // buildSurveyJson wraps together with the customer survey id under the questions
                // key.
                val answer = JSONObject()
                answer.put("answer", notes)
                answer.put("question_id", model.surveyStatus.value?.question13?.id)
                answer.put("svy_question_option_id", "")
                model.submitAnswer(SurveyJsonUtil.buildSurveyJson(JSONObject(),
                        "customer_survey_id", model.customerSurveyId, answer, "questions"))
            }
        }
        // Navigation runs right after submitAnswer returns, and also when nothing was sent or
        // there is no view model.
        fragmentManager?.beginTransaction()?.let {
            it.replace(R.id.container, SurveyCompleteFragment())
            it.commit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Lowers the count by one each time the fragment is shown, then posts ViewActionRunner
            // to run one second later.
            viewModel?.let { it.answeredCount-- }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    /**
     * Returns before touching any view when there is no model or no progress value. For example, a
     * progress of 40 sets the bar to 40, animated on API 24 and later, and the label to "40%".
     */
    fun updateProgress() {
        viewModel?.updateProgress()
        val progress = viewModel?.progress?.value ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress, true)
        } else {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress)
        }
        view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$progress%"
    }
}
