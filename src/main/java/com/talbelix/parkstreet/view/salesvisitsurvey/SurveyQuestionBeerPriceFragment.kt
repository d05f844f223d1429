/*
 * Asks for a per-bottle and per-glass price for each pending product and submits them as one
 * answer. ProductAdapter lists products.pendingItems with view type 5 and reports each edit
 * through onAnswerChanged into priceAnswers. On Next the fragment checks the network and refreshes
 * progress. It then builds the answer JSON and submits it through the view model. Finally it
 * stacks the next question on top of this hidden one, choosing it by whether archived items exist.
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
 * Acts as both listeners of ProductAdapter. Dropdown clicks are ignored here.
 */
class SurveyQuestionBeerPriceFragment : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener, ProductAdapter.AnswerChangeListener {
    var productAdapter: ProductAdapter? = null

    var viewModel: SurveyViewModel? = null
    /**
     * The outer key is the adapter row position and the inner key is the price field index.
     * onClick reads index 0 as Per Bottle and index 1 as Per Glass. The map lives only in this
     * fragment instance.
     */
    val priceAnswers = HashMap<Int, HashMap<Int, String?>>()

    companion object {
        const val defaultValue = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityHelper.register(activity, CallbackAdapter(this))

        if (viewModel != null) {
            if (viewModel!!.products != null && viewModel!!.products!!.pendingItems != null) {
                // The adapter is created only when products and pendingItems are both non-null.
                // Otherwise the list stays empty.
                productAdapter = ProductAdapter(viewModel!!.products!!.pendingItems!!, this, this)
                view?.findViewById<RecyclerView>(R.id.recyclerView)!!.setAdapter(productAdapter)
                // viewType is set after the adapter is attached, so notifyDataSetChanged rebinds
                // every row as type 5.
                productAdapter?.viewType = 5
                productAdapter?.notifyDataSetChanged()
            }
        }

        view?.findViewById<View>(R.id.question)!!.findViewById<TextView>(R.id.textViewQuestion)!!
                .setText(if (viewModel == null) null else viewModel!!.surveyStatus?.value?.question16?.text)

        // Total questions are computed before this screen is counted, and then the bar is
        // refreshed.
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
        if (view.id != R.id.nextButton) {
            return
        }
        // Without a network the user sees an alert. Nothing is submitted and the screen does not
        // advance.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
            return
        }
        if (viewModel != null) {
            viewModel!!.updateProgress()
        }

        if (viewModel != null) {
            val id = viewModel!!.surveyStatus?.value?.question16?.id
            val requestBody = JSONObject()
            val answerObj = JSONObject()
            val selectedOption = JSONObject()

            if (viewModel != null) {
                viewModel!!.products?.let { products ->
                    products.pendingItems?.forEachIndexed { index, entry ->
                        if (entry.key != null) {
                            val priceObj = JSONObject()
                            // The list index is matched to the adapter position that
                            // onAnswerChanged received. For example, {0:{0:"12.99"}} gives row 0
                            // the object {"Per Bottle":"12.99"}. An unedited field is null, and
                            // JSONObject drops null values.
                            priceObj.put("Per Bottle", priceAnswers[index]?.get(0))
                            priceObj.put("Per Glass", priceAnswers[index]?.get(1))
                            // Entries with a null key are skipped. A repeated key overwrites the
                            // earlier row's prices.
                            selectedOption.put(entry.key, priceObj)
                        }
                    }
                }
            }

            answerObj.put("answer", selectedOption)
            answerObj.put("question_id", id)
            answerObj.put("svy_question_option_id", "")

            // The answer object and customer survey id are combined by SurveyJsonUtil before
            // submitAnswer.
            val answerObjects = SurveyJsonUtil.buildSurveyJson(requestBody,
                    "customer_survey_id", viewModel?.customerSurveyId, answerObj, "questions")
            viewModel!!.submitAnswer(answerObjects)
        }

        // True when products is null, archivedItems is null or archivedItems is empty. In each of
        // those cases the non-alcoholic price step is skipped.
        val skipStep17 = viewModel?.products?.archivedItems.isNullOrEmpty()

        if (skipStep17) {
            val backStackRecord = fragmentManager?.beginTransaction()
            backStackRecord?.let {
                // Uses add and hide instead of replace, so this fragment keeps its entered prices.
                // When Back pops the next screen, this one gets onHiddenChanged(false). With no
                // fragmentManager, nothing happens.
                backStackRecord.add(R.id.container, SurveyQuestionMakeCommitmentFragment())
                backStackRecord.hide(this)
                backStackRecord.addToBackStack(null)
                backStackRecord.commit()
            }
        } else {
            val backStackRecord = fragmentManager?.beginTransaction()
            backStackRecord?.let {
                backStackRecord.add(R.id.container, SurveyQuestionNonAlcoholicPriceFragment())
                backStackRecord.hide(this)
                backStackRecord.addToBackStack(null)
                backStackRecord.commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)

        val view = inflater.inflate(R.layout.fragment_survey_question_product_located, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    /**
     * Runs each time this screen becomes visible again after Back. It recomputes the totals,
     * lowers answeredCount by one and posts ViewActionRunner on this thread's looper after 1000
     * ms.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.computeTotalQuestions()
            if (viewModel != null) {
                viewModel!!.answeredCount--
            }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    /**
     * Refreshes the view model's progress and shows it in the bar, animated from API 24, and as
     * text such as "40%".
     */
    fun updateProgress() {
        var progress: Int? = null
        viewModel?.updateProgress()
        progress = viewModel?.progress?.value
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
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$progress%"
        }
    }

    /**
     * The inner map is created on the first edit in a row. For example, ("5", 2, 1) gives
     * {2:{1:"5"}}, and a later ("6", 2, 0) gives {2:{1:"5", 0:"6"}}.
     */
    override fun onAnswerChanged(value: String?, position: Int, index: Int) {
        if (priceAnswers.containsKey(position)) {
            priceAnswers[position]?.put(index, value)
        } else {
            val rowPrices = HashMap<Int, String?>()
            rowPrices.put(index, value)
            priceAnswers.put(position, rowPrices)
        }
    }

    /**
     * Dropdowns have no effect on this price question.
     */
    override fun onDropdownClick(entry: ParcelableEntry?, position: Int) {
    }

}
