/*
 * Shows one survey question listing the selected products and collects a per-bottle and a
 * per-glass price for each row, then on Next sends them as JSON to the shared survey view model
 * and stacks the next question on top. The view model comes from the host activity in onAttach and
 * must be set before onActivityCreated builds the adapter, sets the question text and raises the
 * answered count. Adapter callbacks fill priceAnswers by row index and option index, and onClick
 * reads it back in the same row order. When a later question is popped, this fragment is shown
 * again through onHiddenChanged, which lowers the answered count.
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
import helpers.ActivityHelper
import app.feed.model.ParcelableEntry
import app.util2.NetworkChecker
import org.json.JSONObject
import presentation.base.BaseView
import app.survey.FragmentTask
import app.survey.SurveyFragmentObserver
import app.survey.SurveyViewModelProvider
import app.common.DialogUtils

class SurveyQuestionWinePriceFragment : BaseViewFragment(), BaseView, ProductAdapter.DropdownClickListener,
    ProductAdapter.AnswerChangeListener {

    private var viewModel: SurveyViewModel? = null
    private var productAdapter: ProductAdapter? = null
    /**
     * Outer key is the row index in selectedItems, inner key is the option index, where onClick
     * reads 0 as per bottle and 1 as per glass. A row never edited has no entry, so both prices
     * are null, and org.json's put with a null value stores nothing, leaving that brand as an
     * empty object.
     */
    private val priceAnswers = HashMap<Int, HashMap<Int, String?>>()

    companion object {
        const val DEFAULT_OPTION = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.register(activity, SurveyFragmentObserver(this))

        // The adapter is created only when the view model and its selectedItems are both present,
        // otherwise the list stays empty.
        viewModel?.products?.also { products ->
            products.selectedItems?.also {
                productAdapter = ProductAdapter(it, this, this)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).also { view ->
                view.adapter = productAdapter
                productAdapter?.apply {
                    // Set before notifyDataSetChanged so that rows bind with this view type.
                    viewType = 4
                }
                productAdapter?.notifyDataSetChanged()
                }

            }
        }

        requireView().findViewById<View>(R.id.question).also {
            it.findViewById<TextView>(R.id.textViewQuestion).text = viewModel?.surveyStatus?.value?.question15?.text
        }

        viewModel?.computeTotalQuestions()
        // A null count becomes 0 rather than 1; for example, 3 becomes 4 before updateProgress
        // redraws the bar.
        viewModel?.answeredCount = viewModel?.answeredCount?.plus(1) ?: 0
        updateProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.getViewModel()
        }
    }

    @OnClick(R.id.nextButton)
    fun onClick(view: View) {
        when (view.id) {
            R.id.nextButton -> {
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    DialogUtils.showAlert(
                        activity,
                        context?.getString(R.string.exception_message_no_connection)
                    )
                    return
                }

                viewModel?.updateProgress()

                viewModel?.also {
                    val question15ID = viewModel?.surveyStatus?.value?.question15?.id
                    val request = JSONObject()
                    val question = JSONObject()
                    val answer = JSONObject()

                    // Each row with a non-null key becomes answer[key]; for example, priceAnswers
                    // {0: {0: "30", 1: "8"}} turns row 0 into {"Per Bottle": "30", "Per Glass":
                    // "8"}. Rows with a null key are skipped, and indices only line up if
                    // selectedItems keeps the order the adapter was given.
                    viewModel?.products?.selectedItems?.forEachIndexed { index, pair ->
                        pair.key?.let { catID_brand ->
                            with(JSONObject()) {
                                put("Per Bottle", priceAnswers[index]?.get(0))
                                put("Per Glass", priceAnswers[index]?.get(1))
                                answer.put(catID_brand, this)
                                Unit
                            }
                        }
                    }

                    question.put("answer", answer)
                    question.put("question_id", question15ID)
                    question.put("svy_question_option_id", "")

                    request.put("customer_survey_id", viewModel?.customerSurveyId)
                    request.put("questions", question)
                    it.submitAnswer(request.toString())
                }

                // The current question is hidden, not replaced, so it comes back via onHiddenChanged
                when {
                    // Checked in this order: pending items lead to the beer question, then
                    // archived items lead to the non-alcoholic question, and otherwise the
                    // commitment step follows. Each branch adds to the back stack, so Back pops
                    // the new fragment and shows this one again.
                    viewModel?.products?.pendingItems?.isNotEmpty() == true -> {
                        this.fragmentManager?.apply {
                            beginTransaction()
                                .add(R.id.container, SurveyQuestionBeerPriceFragment())
                                .hide(this@SurveyQuestionWinePriceFragment)
                                .also {
                                    it.addToBackStack(null)
                                    it.commit()
                                }
                        }
                    }
                    viewModel?.products?.archivedItems?.isNotEmpty() == true -> {
                        this.fragmentManager?.apply {
                            beginTransaction()
                                .add(R.id.container, SurveyQuestionNonAlcoholicPriceFragment())
                                .hide(this@SurveyQuestionWinePriceFragment)
                                .also {
                                    it.addToBackStack(null)
                                    it.commit()
                                }
                        }
                    }
                    else -> {
                        this.fragmentManager?.apply {
                            beginTransaction()
                                .add(R.id.container, SurveyQuestionMakeCommitmentFragment())
                                .hide(this@SurveyQuestionWinePriceFragment)
                                .also {
                                    it.addToBackStack(null)
                                    it.commit()
                                }
                        }
                    }
                }

            }
        }
    }

    /**
     * The cast throws if the host activity is not SalesVisitSurveyActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        return inflater.inflate(R.layout.fragment_survey_question_product_located, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.computeTotalQuestions()
            // Offsets the increment made when the popped question was created; a null count
            // becomes 0.
            viewModel?.answeredCount = viewModel?.answeredCount?.minus(1) ?: 0
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // and runs FragmentTask one second later.
            Handler().postDelayed(FragmentTask(this), 1000)
        }
    }

    fun updateProgress() {
        viewModel?.updateProgress()
        // The animated setProgress overload exists only from API 24, so older devices jump
        // straight to the value.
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
            // A progress of 40 is shown as "40%".
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$it%"
        }
    }

    override fun onDropdownClick(item: ParcelableEntry?, position: Int) {
    }

    /**
     * The first answer for a row creates its inner map, and later answers for the same optionIndex
     * overwrite the earlier value; null answers are stored as given.
     */
    override fun onAnswerChanged(answer: String?, index: Int, optionIndex: Int) {
        if (priceAnswers.containsKey(index)) {
            priceAnswers[index]?.put(optionIndex, answer)
        } else {
            val rowPrices = HashMap<Int, String?>()
            rowPrices[optionIndex] = answer
            priceAnswers[index] = rowPrices
        }
    }
}
