/*
 * Shows the survey's quantity commitment question for a product list and submits one quantity per
 * product to the survey view model. The products come from the arguments or saved state and feed a
 * ProductAdapter. The adapter reports edits through onAnswerChanged into the answers map. When
 * Next is pressed with a network connection, answers is turned into JSON for question11 and
 * submitted, and the image upload question is added on top. This screen also sets the view model's
 * totalQuestions from answeredCount whenever it is created or shown again, which keeps the
 * progress figures consistent.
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

class SurveyQuestionQuantityCommitTo : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener, ProductAdapter.AnswerChangeListener {

    /**
     * Assigned in onAttach only when the host implements SurveyViewModelProvider. While it is
     * null, submission and progress updates are skipped.
     */
    var viewModel: SurveyViewModel? = null
    var adapter: ProductAdapter? = null
    /**
     * The position in this list is the same row position used as the outer key of answers.
     */
    var selectedProducts = arrayListOf<ParcelableEntry>()
    /**
     * The outer key is the row position, the inner key is the productId from the adapter, and the
     * value is the entered text.
     */
    val answers = hashMapOf<Int, HashMap<Int, String>>()

    companion object {
        // Only the value stored under productId 0 for each row is read at submission.
        const val DEFAULT_KEY = 0
    }

    @OnClick
    fun onClick(view: View) {
        when(view.id) {
            R.id.nextButton -> {
                val isNetworkAvailable = NetworkChecker.isNetworkAvailable(context)
                // Without a connection only an alert is shown, and nothing is sent and no screen
                // is added.
                if(!isNetworkAvailable) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                } else {
                    viewModel?.let {
                        val surveyId = it.surveyStatus?.value?.question11?.id
                        val surveyJson = JSONObject()
                        val questionsJson = JSONObject()
                        val answersJson = JSONObject()

                        // Products with a null key are left out. For example, [A with key "7"]
                        // with answers {0: {0: "20"}} yields {"7": {"quantity": "20"}}.
                        for (productIndex in selectedProducts.indices) {
                            if (selectedProducts[productIndex].key != null) {
                                val key = selectedProducts[productIndex].key
                                val optionJson = JSONObject()

                                // A row with no value under DEFAULT_KEY passes null, which
                                // JSONObject treats as removing "quantity", leaving an empty
                                // object for that product.
                                optionJson.put("quantity", answers[productIndex]?.get(DEFAULT_KEY))
                                answersJson.put(
                                    key,
                                    optionJson
                                )
                            }
                        }
                        questionsJson.put("answer", answersJson)
                        questionsJson.put("question_id", surveyId)
                        questionsJson.put("svy_question_option_id", "")

                        // Nests the question object under "questions" together with the
                        // customerSurveyId, then passes the result to submitAnswer.
                        val complete = SurveyJsonUtil.buildSurveyJson(surveyJson, "customer_survey_id", it.customerSurveyId, questionsJson, "questions")
                        it.submitAnswer(complete)
                    }

                    // This step is reached even if viewModel is null. Hiding this fragment instead
                    // of replacing it keeps its state, so a back press reveals it and calls
                    // onHiddenChanged. The image upload fragment gets no arguments.
                    fragmentManager?.let {
                        it.beginTransaction()
                            .hide(this@SurveyQuestionQuantityCommitTo)
                            .add(R.id.container,
                                SurveyQuestionImageUploadFragment())
                            .setPrimaryNavigationFragment(this@SurveyQuestionQuantityCommitTo)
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

        // On first creation, arguments that are present must contain "selected_products",
        // otherwise the non-null assertion throws.
        if (savedInstanceState == null) {
            arguments?.let { arg ->
                selectedProducts = arg.getParcelableArrayList<ParcelableEntry>("selected_products")!!
            }
        } else {
            // On recreation the list comes from saved state, falling back to the arguments when
            // "selected_products" is missing there.
            selectedProducts = savedInstanceState.getParcelableArrayList<ParcelableEntry>("selected_products")
                ?: arguments?.getParcelableArrayList<ParcelableEntry>("selected_products")!!
        }
    }

    /**
     * The host must be a SalesVisitSurveyActivity or the cast throws. ButterKnife binding connects
     * the Next button to onClick.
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

        // The adapter shares selectedProducts and uses this fragment for both dropdown and answer
        // callbacks.
        adapter = ProductAdapter(selectedProducts, this, this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // row layout used by the adapter for this question
        adapter?.apply {
            viewType = 7
            // The viewType is set after attaching, so the rows must be redrawn to pick up that
            // layout.
            notifyDataSetChanged()
        }

        requireView().findViewById<View>(R.id.question).findViewById<TextView>(R.id.textViewQuestion).text = viewModel?.surveyStatus?.value?.question11?.text

        viewModel?.let {
            // The total is computed from the count before it is incremented. For example,
            // answeredCount 10 gives totalQuestions 15 and then answeredCount 11.
            it.totalQuestions = it.answeredCount + 5
            it.answeredCount++
        }
        updateProgress()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if(!hidden) {
            // On becoming visible after the next fragment is popped, the count steps back first.
            // For example, 11 becomes 10 and the total is set to 10 + 5 - 1 = 14. ViewActionRunner
            // is then posted with a one second delay.
            viewModel?.let { it.answeredCount-- }
            viewModel?.run {
                totalQuestions = answeredCount + 5 - 1
            }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    override fun onDropdownClick(item: ParcelableEntry, position: Int) {

    }

    /**
     * The price parameter carries the quantity text here. A repeat call for the same row and
     * productId overwrites the earlier entry.
     */
    override fun onAnswerChanged(price: String, position: Int, productId: Int) {
        if (answers.containsKey(position)) {
            answers[position]?.set(productId, price)
        } else {
            answers[position] = hashMapOf(productId to price)
        }
    }

    /**
     * Recomputes progress in the view model, then shows its value on the bar (animated from API
     * 24) and as "N%" text. A null value leaves both unchanged.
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
