/*
 * Collects a per-bottle and a per-glass price for each archived product of the shared
 * SurveyViewModel, obtained in onAttach. onActivityCreated builds the list adapter, shows the
 * question and counts the question as answered; each edited price field reports back through
 * onAnswerChanged into priceAnswers. The next button builds the answer JSON from priceAnswers,
 * submits it and opens the commitment question on top of this hidden fragment. onHiddenChanged
 * undoes the answered count when the user comes back.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galsanex.CallbackAdapter
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.feed.model.ParcelableEntry
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import helpers.ActivityHelper
import app.util2.NetworkChecker
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import org.json.JSONObject
import presentation.base.BaseView

/**
 * Collects a per-bottle/can and a per-glass price for each non-alcoholic (archived) product and
 * submits them as the answer to question17, then goes on to the commitment question.
 */
class SurveyQuestionNonAlcoholicPriceFragment : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener, ProductAdapter.AnswerChangeListener {
    /**
     * Built in onActivityCreated from archivedItems; stays null when the view model has no such
     * list.
     */
    var productAdapter: ProductAdapter? = null

    var viewModel: SurveyViewModel? = null

    /** Adapter position to (field index to entered text): 0 is "Per Bottle", 1 "Per Glass". */
    val priceAnswers = HashMap<Int, HashMap<Int, String?>>()

    companion object {
        const val defaultValue = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the next button while the keyboard is up.
        ActivityHelper.register(activity, CallbackAdapter(this))

        // Without archived items the list gets no adapter; viewType is set before
        // notifyDataSetChanged so the rows are bound with it.
        viewModel?.products?.archivedItems?.let {
            productAdapter = ProductAdapter(it, this, this)
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = productAdapter
            productAdapter?.viewType = 6
            productAdapter?.notifyDataSetChanged()
        }

        view?.findViewById<View>(R.id.question)?.findViewById<TextView>(R.id.textViewQuestion)?.text =
                viewModel?.surveyStatus?.value?.question17?.text

        // Counted here and subtracted again in onHiddenChanged, so each visit counts once.
        viewModel?.computeTotalQuestions()
        if (viewModel != null) {
            viewModel!!.answeredCount++
        }
        updateProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    @OnClick(R.id.nextButton)
    fun onClick(view: View) {
        // Other ids can reach this handler through its signature; only the next button acts.
        if (view.id != R.id.nextButton) {
            return
        }
        if (!NetworkChecker.isNetworkAvailable(context)) {
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
            return
        }
        // With no view model nothing is submitted, but the navigation below still runs.
        viewModel?.let { model ->
            model.updateProgress()
            val selectedOption = JSONObject()
            // The list index must match the adapter position used as the key in priceAnswers;
            // entries without a key are skipped.
            model.products?.archivedItems?.forEachIndexed { index, entry ->
                if (entry.key != null) {
                    val priceObj = JSONObject()
                    // JSONObject.put with a null value removes the key, so an unanswered field is
                    // left out: only a glass price of "5" gives {"Per Glass":"5"}.
                    priceObj.put("Per Bottle", priceAnswers[index]?.get(0))
                    priceObj.put("Per Glass", priceAnswers[index]?.get(1))
                    selectedOption.put(entry.key, priceObj)
                }
            }
            val answerObj = JSONObject()
            answerObj.put("answer", selectedOption)
            // The question id comes from the current survey status; an empty option id is sent
            // because the answer lies in the price map.
            answerObj.put("question_id", model.surveyStatus?.value?.question17?.id)
            answerObj.put("svy_question_option_id", "")
            model.submitAnswer(SurveyJsonUtil.buildSurveyJson(JSONObject(),
                    "customer_survey_id", model.customerSurveyId, answerObj, "questions"))
        }

        // Navigation happens whether or not an answer was submitted.
        fragmentManager?.beginTransaction()?.let {
            it.add(R.id.container, SurveyQuestionMakeCommitmentFragment())
            it.hide(this)
            it.addToBackStack(null)
            it.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        // Uses the product list layout; the adapter's viewType picks the price rows.
        val view = inflater.inflate(R.layout.fragment_survey_question_product_located, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Totals are recomputed before the decrement that undoes the count from
            // onActivityCreated.
            viewModel?.computeTotalQuestions()
            if (viewModel != null) {
                viewModel!!.answeredCount--
            }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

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

    override fun onAnswerChanged(value: String?, position: Int, index: Int) {
        // getOrPut creates a row's map on its first edit; later edits overwrite by field index, so
        // onAnswerChanged("4", 2, 1) sets priceAnswers[2][1] to "4".
        priceAnswers.getOrPut(position) { HashMap() }[index] = value
    }

    /** Dropdown clicks are ignored on this screen. */
    override fun onDropdownClick(entry: ParcelableEntry?, position: Int) {
    }
}
