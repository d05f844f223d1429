/*
 * Collects per-spirit prices for the survey's price question, submits them, and then moves on to
 * the next product-type step. The adapter reports each typed price through onAnswerChanged, which
 * files it in priceMap by row and price type. onClick turns that map into one JSON answer keyed by
 * each spirit's key and hands it to the shared SurveyViewModel. The view model comes from the host
 * activity in onAttach and must be set before onActivityCreated, or the list, question text and
 * progress stay empty. Each forward step adds the next fragment and hides this one on the back
 * stack, so entered prices are kept when the user goes back.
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
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import app.common.DialogUtils
import app.common.ViewActionRunner
import helpers.ActivityHelper
import app.feed.model.ParcelableEntry
import org.json.JSONObject
import presentation.base.BaseView
import app.survey.SurveyFragmentObserver
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker

class SurveyQuestionSpiritPriceFragment  : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener,  ProductAdapter.AnswerChangeListener {
    private var viewModel: SurveyViewModel? = null

    private var productAdapter: ProductAdapter? = null

    /**
     * Maps row position to a map of price type to entered text. Types 0, 1 and 2 are read in
     * onClick as bottle, glass and shot. Rows the user never touched have no entry.
     */
    private val priceMap: HashMap<Int, HashMap<Int, String?>> = hashMapOf()
    private var choices = arrayListOf<String>()

    companion object {
        const val defaultValue: Int = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.register(activity, SurveyFragmentObserver(this))
        // The spirits that SurveyMapper.calculateProductType put in items. With none, the list is
        // empty and onClick submits an empty answer object.
        viewModel?.products?.items?.let { items ->
            productAdapter = ProductAdapter(items, this, this)

            // view!! relies on onCreateView having already returned the inflated layout.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = productAdapter

            // Set before notifyDataSetChanged so the rows are bound with this view type.
            productAdapter?.viewType = 3
            productAdapter?.notifyDataSetChanged()
        }

        view!!.findViewById<View>(R.id.question).findViewById<TextView>(R.id.textViewQuestion).
                text = viewModel?.surveyStatus?.value?.question14?.text

        // Totals are recomputed and this question is counted as answered before updateProgress
        // reads the view model's progress.
        viewModel?.computeTotalQuestions()
        viewModel?.let { it.answeredCount++ }
        updateProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    @OnClick(R.id.nextButton)
    fun onClick(v: View) {
        if (v.id == R.id.nextButton) {
            // While offline, nothing is submitted or navigated, and the user stays on this
            // question.
            if (!NetworkChecker.isNetworkAvailable(context)) {
                DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                return
            }

            viewModel?.updateProgress()

            viewModel?.let {
                val questionId = it.surveyStatus?.value?.question14?.id

                val body = JSONObject()
                val questions = JSONObject()
                val answer = JSONObject()

                // i counts every spirit, including ones without a key, so priceMap[i] stays paired
                // with the i-th spirit.
                var i = 0
                it.products?.items?.iterator()?.forEach { data ->
                    data.key?.let { key ->
                        val jsonType = JSONObject()
                        // A row with no priceMap entry, or a type never typed, yields null here,
                        // and JSONObject.put with a null value leaves that field out. For example,
                        // a spirit with only a glass price of "8" becomes {"Per Glass":"8"}.
                        jsonType.put("Per Bottle", priceMap[i]?.get(0))
                        jsonType.put("Per Glass", priceMap[i]?.get(1))
                        jsonType.put("Per Shot", priceMap[i]?.get(2))
                        answer.put(key, jsonType)
                    }
                    i++
                }

                questions.put("answer", answer)
                questions.put("question_id", questionId)
                questions.put("svy_question_option_id", "")
                SurveyJsonUtil.buildSurveyJson(
                        body,
                        "customer_survey_id",
                        it.customerSurveyId,
                        questions,
                        "questions")
                        .let { json -> it.submitAnswer(json) }
            }
            val products= viewModel?.products
            // The first non-empty list decides the next question. With selectedItems empty and
            // pendingItems holding two entries, the beer price fragment follows. Navigation runs
            // as soon as submitAnswer returns.
            when {
                products?.selectedItems?.isNotEmpty() == true -> fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionWinePriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)
                        ?.commit()
                products?.pendingItems?.isNotEmpty() == true ->  fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionBeerPriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)
                        ?.commit()
                products?.archivedItems?.isNotEmpty() == true ->  fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionNonAlcoholicPriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)
                        ?.commit()
                else -> fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionMakeCommitmentFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)
                        ?.commit()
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
     * This runs with hidden false when the fragment added on top is popped and this one is shown
     * again. answeredCount is decremented, and a ViewActionRunner is posted on this thread's
     * looper after 1000 ms.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            viewModel?.computeTotalQuestions()
            viewModel?.let { it.answeredCount-- }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    /**
     * Reads progress after the view model updates it, and animates the bar on API 24 and up. The
     * calls are skipped while the view or progress is null. A progress of 40 shows as "40%".
     */
    fun updateProgress() {
        viewModel?.updateProgress()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel?.progress?.value?.let { p ->
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(p, true)
            }
        } else {
            viewModel?.progress?.value?.let { p ->
                view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = p
            }
        }

        viewModel?.progress?.value?.let { p ->
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$p%"
        }
    }

    override fun onDropdownClick(item: ParcelableEntry?, position: Int) {
    }

    /**
     * Merges one typed value into priceMap. Position 2 with type 1 and "12" creates {2:{1:"12"}},
     * and a later type 0 with "30" is added to the same inner map. A repeated type overwrites the
     * earlier value, and a null answer is stored and later dropped from the JSON.
     */
    override fun onAnswerChanged(answer: String?, position: Int, typePrice: Int) {
        if(priceMap.containsKey(position)){
            priceMap[position]?.put(typePrice, answer)
        }else{
            var rowPrices: HashMap<Int, String?> = hashMapOf()
            rowPrices.put(typePrice, answer)
            priceMap.put(position, rowPrices)
        }

    }
}
