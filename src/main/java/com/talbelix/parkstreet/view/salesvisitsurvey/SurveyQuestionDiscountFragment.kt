/*
 * Runs two survey questions on one screen: a two-option question (question7 with options7) and,
 * when the first radio option is checked, a follow-up question (question8) that asks for a
 * discount on each selected product in a ProductAdapter list. Discount text typed in the list
 * reaches onAnswerChanged, which keeps it in discountAnswers. The next button turns the checked
 * option into JSON, adding the per-product discounts for the first option, and hands it to the
 * view model's submitAnswer. It then stacks the next fragment over this one. Showing or hiding the
 * follow-up moves the view model's answeredCount by one and refreshes the progress bar and
 * percentage text.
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import app.util2.NetworkChecker
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import app.feed.model.ParcelableEntry
import helpers.ActivityHelper
import app.galsanex.CallbackAdapter
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import presentation.base.BaseView

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves as the adapter's dropdown and answer listeners and as the radio group
 * listener, so every callback lands in this fragment's state.
 */
class SurveyQuestionDiscountFragment: BaseViewFragment(), BaseView,
        ProductAdapter.DropdownClickListener, ProductAdapter.AnswerChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set only when the host activity is a SurveyViewModelProvider; otherwise it stays null and
     * the ?. calls on it do nothing.
     */
    var viewModel: SurveyViewModel? = null
    /**
     * Outer key is the product's position in selectedProducts, inner key is the option index
     * reported by the adapter, value is the text entered; submission reads only inner key 0.
     */
    val discountAnswers: HashMap<Int, HashMap<Int, String>> = HashMap()
    var adapter : ProductAdapter? = null
    /**
     * Filled in onCreate from saved state or arguments and shared with the adapter as its rows.
     */
    var selectedProducts : ArrayList<ParcelableEntry> = ArrayList()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.getViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Saved state takes precedence over arguments so a recreated fragment keeps the list
            // it had; the !! requires the key to be present.
            selectedProducts = savedInstanceState.getParcelableArrayList<ParcelableEntry>("selected_products")!!
        } else {
            // With no arguments the list stays empty and the adapter shows no rows.
            arguments?.apply {
                selectedProducts = getParcelableArrayList<ParcelableEntry>("selected_products")!!
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("selected_products", selectedProducts)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)

        val view = inflater.inflate(R.layout.fragment_survey_question_discount, container, false)

        // Binds the @OnClick handler to the views of the inflated layout.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityHelper.register(activity, CallbackAdapter(this))

        // Built here rather than in onCreateView because it needs selectedProducts from onCreate
        // and this fragment as both listeners.
        adapter = ProductAdapter(selectedProducts, this, this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@SurveyQuestionDiscountFragment.adapter
        }

        // Set before notifyDataSetChanged so the rows are rebound with this view type.
        adapter?.viewType = 2

        adapter?.notifyDataSetChanged()


        viewModel?.computeTotalQuestions()
        // Counts this screen's first question once when its view is set up; onHiddenChanged takes
        // one back when the screen is shown again.
        viewModel?.answeredCount = viewModel?.answeredCount!! + 1

        requireView().findViewById<View>(R.id.question).findViewById<TextView>(R.id.textViewQuestion).text =
            viewModel?.surveyStatus?.value?.question7?.text

        // Each label is set only when options7 has an entry at that index, so a short or missing
        // list leaves the layout's own text.
        if ((viewModel?.surveyStatus?.value?.options7?.size ?: 0) > 0)
            requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioA).text =
                viewModel?.surveyStatus?.value?.options7?.get(0)?.label

        if ((viewModel?.surveyStatus?.value?.options7?.size ?: 0) > 1)
            requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioB).text =
                viewModel?.surveyStatus?.value?.options7?.get(1)?.label

        requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup).setOnCheckedChangeListener(this)

        updateSelectionText()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Runs when the fragment is unhidden, for example after the back stack pops the fragment
        // added in onClick; ViewActionRunner is posted to run one second later.
        if (!hidden) {
            viewModel?.computeTotalQuestions()
            viewModel?.answeredCount = viewModel?.answeredCount!! - 1
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }


    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.nextButtonDiscount -> {

                // Checked before anything else so no answer is submitted and no navigation happens
                // while offline.
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                    return
                }

                // With the follow-up hidden and no option checked (id -1), the follow-up is
                // revealed instead of advancing.
                if (requireView().findViewById<View>(R.id.question2).visibility != View.VISIBLE) {
                    if (requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup)
                            .checkedRadioButtonId == -1) {
                        showDropdownQuestion()
                        return
                    }
                }

                // The second option submits only the answer to question7, sending
                // options7[1].count as the option id.
                if (requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup)
                        .checkedRadioButtonId == requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioB).id) {

                    if ((viewModel?.surveyStatus?.value?.options7?.size ?: 0) > 1) {
                        viewModel?.submitAnswer(
                            buildAnswerRequest(
                                requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioB).text.toString(),
                                viewModel?.surveyStatus?.value?.question7?.id,
                                viewModel?.surveyStatus?.value?.options7?.get(1)?.count
                            )
                        )
                    }
                } else if (requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup)
                        .checkedRadioButtonId == requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioA).id) {

                    if ((viewModel?.surveyStatus?.value?.options7?.size ?: 0) > 1) {

                        viewModel?.submitAnswer(
                            buildAnswerRequest(
                                requireView().findViewById<View>(R.id.question).findViewById<RadioButton>(R.id.answerRadioA).text.toString(),
                                viewModel?.surveyStatus?.value?.question7?.id,
                                viewModel?.surveyStatus?.value?.options7?.get(0)?.count
                            )
                        )
                    }

                    // The first option also sends question8: for each product with a key,
                    // answer[key] = {"discount": discountAnswers[index][0]}. The index advances
                    // even for a null key, so it stays aligned with the list positions. With keys
                    // [k1, null, k3] and discounts typed at rows 0 and 2, the result is {"k1":
                    // {...}, "k3": {...}}. A row with no typed discount gives a null value, and
                    // org.json drops that entry, leaving {} for the product.
                    val questionId = viewModel?.surveyStatus?.value?.question8?.id
                    val json = JSONObject()
                    val answers = JSONObject()
                    val answer = JSONObject()
                    // Discount entered for each selected product, keyed by the product's key
                    var index = 0
                    for (product in selectedProducts) {
                        val id = product.key
                        id?.let {
                            val optionAnswer = JSONObject()
                            optionAnswer.put("discount", discountAnswers.get(index)?.get(0))
                            answer.put(it, optionAnswer)
                        }
                        index += 1
                    }
                    answers.put("answer", answer)
                    answers.put("question_id", questionId)
                    answers.put("svy_question_option_id", "")
                    val requestJson = SurveyJsonUtil.buildSurveyJson(json, "customer_survey_id", viewModel?.customerSurveyId, answers, "questions")

                    viewModel?.submitAnswer(requestJson)
                }


                // Adds and hides instead of replacing, so this view and its state survive and back
                // brings it back through onHiddenChanged.
                fragmentManager?.apply {
                    beginTransaction().apply {
                        add(R.id.container, SurveyQuestionMakeCommitmentFragment())
                        hide(this@SurveyQuestionDiscountFragment)
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onDropdownClick(product: ParcelableEntry, index: Int) {

    }

    /**
     * Any id other than the first option hides the follow-up.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.answerRadioA) {
            showDropdownQuestion()
        } else
            hideDropdownQuestion()
    }


    /**
     * Creates the inner map on first use for a product and then overwrites by option; for example
     * ("10", 2, 0) sets discountAnswers[2][0] = "10".
     */
    override fun onAnswerChanged(answerStr: String, productIndex : Int, optionIndex : Int) {
        if (discountAnswers.containsKey(productIndex))
            discountAnswers.get(productIndex)?.put(optionIndex, answerStr)
        else {
            val answersByOption = HashMap<Int, String>()
            answersByOption[optionIndex] = answerStr
            discountAnswers[productIndex] = answersByOption
        }

    }

    /**
     * JSONObject.put can throw JSONException. A null question or option id removes that key from
     * the answer object instead of storing null.
     */
    @Throws(JSONException::class)
    fun buildAnswerRequest(answer: String, questionId: Int?, optionId: Int?): String {
        val json = JSONObject()
        val answers = JSONObject()
        answers.put("answer", answer)
        answers.put("question_id", questionId)
        answers.put("svy_question_option_id", optionId)
        return SurveyJsonUtil.buildSurveyJson(json, "customer_survey_id", viewModel?.customerSurveyId, answers, "questions")
    }

    override fun onDestroyView() {

        // Takes back the count added by showDropdownQuestion if the follow-up is still visible as
        // the view goes away.
        if (requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE)
            viewModel?.answeredCount = viewModel?.answeredCount!! - 1

        super.onDestroyView()
    }

    /**
     * The listener is removed around clearCheck so clearing the selection does not reach
     * onCheckedChanged and hideDropdownQuestion.
     */
    fun resetRadioGroup() {
        requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup).setOnCheckedChangeListener(null)
        requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup).clearCheck()
        requireView().findViewById<View>(R.id.question).findViewById<RadioGroup>(R.id.answerRadioGroup).setOnCheckedChangeListener(this)
    }

    fun hideDropdownQuestion() {

        // Acts only when the follow-up is not already gone, so repeated hides subtract just once
        // and match the single increment made when it was shown.
        if (requireView().findViewById<View>(R.id.question2).visibility != View.GONE) {
            viewModel?.answeredCount = viewModel?.answeredCount!! - 1

            requireView().findViewById<View>(R.id.question2).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            updateSelectionText()
        }
    }

    fun showDropdownQuestion() {

        // Undoes the radio choice that triggered this, so the first option does not stay checked
        // while the follow-up is missing.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            resetRadioGroup()
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
            return
        }

        // Hiding first lowers the count before it is raised again: a visible follow-up at count 3
        // goes to 2 and back to 3, not 4.
        if (requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE) {
            hideDropdownQuestion()
        }

        viewModel?.answeredCount = viewModel?.answeredCount!! + 1

        requireView().findViewById<View>(R.id.question2).findViewById<TextView>(R.id.textViewQuestion).text =
            viewModel?.surveyStatus?.value?.question8?.text

        requireView().findViewById<View>(R.id.question2).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

        updateSelectionText()
    }

    /**
     * updateProgress recomputes the view model's progress, then this reads its current value; when
     * the value is null nothing on screen changes.
     */
    fun updateSelectionText() {
        viewModel?.updateProgress()

        // The animated setProgress overload exists only from API 24, so older versions set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel?.progress?.value?.apply {
                (view?.findViewById<View>(R.id.progressBarDiscount) as ProgressBar?)?.setProgress(this, true)
            }
        } else
            viewModel?.progress?.value?.apply {
                (view?.findViewById<View>(R.id.progressBarDiscount) as ProgressBar?)?.setProgress(this)
            }

        // Shows the same value as a percentage, e.g. 40 becomes "40%".
        viewModel?.progress?.value?.apply {
            (view?.findViewById<View>(R.id.textViewProgressDiscount) as TextView?)?.text = "$this%"
        }
    }
}
