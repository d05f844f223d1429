/*
 * Shows the survey's product price question for the products picked earlier and sends the typed
 * prices to the survey view model. The products arrive in the arguments (or saved state) and feed
 * a ProductAdapter. The adapter reports each edit back through onAnswerChanged into the answers
 * map. When Next is pressed with a network connection, answers is turned into JSON and submitted,
 * and the discount question is added on top with the same product list. Its progress counter goes
 * up in onActivityCreated and is stepped back in onHiddenChanged when this screen is shown again.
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

import helpers.ActivityHelper
import butterknife.ButterKnife
import butterknife.OnClick
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.feed.model.ParcelableEntry
import app.util2.NetworkChecker

import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R

import org.json.JSONObject

import presentation.base.BaseView
import app.survey.SurveyFragmentObserver
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider

class SurveyQuestionProductPriceFragment : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener, ProductAdapter.AnswerChangeListener {

    /**
     * Set in onAttach only when the host implements SurveyViewModelProvider; if it stays null,
     * every viewModel call below is skipped, including the submission.
     */
    var viewModel: SurveyViewModel? = null
    var adapter: ProductAdapter? = null
    /**
     * The index in this list is the row position that onAnswerChanged uses as the outer key of
     * answers.
     */
    var selectedProducts = arrayListOf<ParcelableEntry>()
    private val products = arrayListOf<ParcelableEntry>()
    /**
     * The outer key is the row position, the inner key is the productId reported by the adapter,
     * and the value is the text entered for that row.
     */
    val answers = hashMapOf<Int, HashMap<Int, String>>()

    companion object {
        // The inner key read at submission, so only the value stored under productId 0 for a row
        // is sent.
        const val DEFAULT_KEY = 0
    }

    @OnClick
    fun onClick(view: View) {
        when(view.id) {
            R.id.nextButton -> {
                // With no connection only an alert is shown, and nothing is submitted or
                // navigated.
                val isNetworkAvailable = NetworkChecker.isNetworkAvailable(context)
                if(!isNetworkAvailable) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                } else {
                    viewModel?.let {
                        val surveyId = it.surveyStatus?.value?.question6?.id
                        val surveyJson = JSONObject()
                        val questionsJson = JSONObject()
                        val answersJson = JSONObject()

                        // Rows whose key is null are skipped. For example, products [A with key
                        // "12", B with key null] and answers {0: {0: "4.50"}} give the answer
                        // object {"12": {"price": "4.50"}}.
                        for (productIndex in selectedProducts.indices) {
                            if (selectedProducts[productIndex].key != null) {
                                val key = selectedProducts[productIndex].key
                                val optionJson = JSONObject()
                                // If the row has no value under DEFAULT_KEY, put gets null, which
                                // JSONObject treats as removing "price", so that product is sent
                                // as an empty object.
                                optionJson.put("price", answers[productIndex]?.get(DEFAULT_KEY))

                                answersJson.put(
                                    key,
                                    optionJson
                                )
                            }
                        }
                        questionsJson.put("answer", answersJson)
                        questionsJson.put("question_id", surveyId)
                        questionsJson.put("svy_question_option_id", "")

                        // Wraps the question object under "questions" next to the view model's
                        // customerSurveyId before it is handed to submitAnswer.
                        val complete = SurveyJsonUtil.buildSurveyJson(surveyJson, "customer_survey_id", it.customerSurveyId, questionsJson, "questions")
                        it.submitAnswer(complete)
                    }

                    // Navigation runs even when viewModel is null. Hiding rather than replacing
                    // keeps this fragment and its answers alive, so popping the back stack shows
                    // it again and fires onHiddenChanged.
                    fragmentManager?.let {
                        it.beginTransaction()
                            .hide(this@SurveyQuestionProductPriceFragment)
                            .add(R.id.container,
                                SurveyQuestionDiscountFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelableArrayList("selected_products", this@SurveyQuestionProductPriceFragment.selectedProducts)
                                    }
                                })
                            .setPrimaryNavigationFragment(this@SurveyQuestionProductPriceFragment)
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is SurveyViewModelProvider) {
            viewModel = context.getViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation, arguments that are present must hold "selected_products", or the
        // non-null assertion throws. If the arguments are absent, the list stays empty.
        if (savedInstanceState == null) {
            arguments?.let { arg ->
                selectedProducts = arg.getParcelableArrayList<ParcelableEntry>("selected_products")!!
            }
        } else {
            selectedProducts = savedInstanceState.getParcelableArrayList<ParcelableEntry>("selected_products")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the list that onCreate reads back when the fragment is recreated.
        outState.putParcelableArrayList("selected_products", selectedProducts)
    }

    /**
     * The host must be a SalesVisitSurveyActivity or the cast throws. ButterKnife binding is what
     * routes the Next button click to onClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view =  inflater.inflate(R.layout.fragment_survey_question_product_located, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityHelper.register(activity, SurveyFragmentObserver(this))

        // The adapter shares the selectedProducts list and uses this fragment as both its dropdown
        // and answer listener.
        adapter = ProductAdapter(selectedProducts, this, this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // row layout used by the adapter for this question
        adapter?.apply {
            viewType = 1
            // The adapter is already attached when viewType changes, so a full refresh redraws the
            // rows with the new layout.
            notifyDataSetChanged()
        }

        requireView().findViewById<View>(R.id.question).findViewById<TextView>(R.id.textViewQuestion).text = viewModel?.surveyStatus?.value?.question6?.text

        // Counts this question once per view creation, before the progress is redrawn.
        viewModel?.computeTotalQuestions()
        viewModel?.let { it.answeredCount++ }
        updateProgress()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Runs when the screen becomes visible again after the next fragment is popped. It undoes
        // the increment from onActivityCreated and posts ViewActionRunner after one second.
        if(!hidden) {
            viewModel?.computeTotalQuestions()
            viewModel?.let { it.answeredCount-- }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    override fun onDropdownClick(item: ParcelableEntry, position: Int) {

    }

    /**
     * A later value for the same row and productId replaces the earlier one. For example, ("3", 2,
     * 0) then ("5", 2, 0) leaves answers[2][0] = "5".
     */
    override fun onAnswerChanged(price: String, position: Int, productId: Int) {
        if (answers.containsKey(position)) {
            answers[position]?.set(productId, price)
        } else {
            answers[position] = hashMapOf(productId to price)
        }
    }

    /**
     * Asks the view model to recompute, then reads its progress value. The bar animates on API 24
     * and later, and the label shows it as "N%". If the value is null, nothing changes.
     */
    fun updateProgress() {
        viewModel?.updateProgress()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel?.progress?.value?.let {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it, true)
            }
        } else {
            viewModel?.progress?.value?.let {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it)
            }
        }

        viewModel?.progress?.value?.let {
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$it%"
        }
    }
}
