/*
 * Runs one survey screen: a two-option radio question and, when the first option is picked, a
 * follow-up where the user chooses products on a separate search screen. Question texts, option
 * labels and products come from the view model's survey status cast to OrderFlowState. Picked
 * products are kept in selectedProducts, and on Next each answer is posted as JSON through
 * submitAnswer. The fragment then adds a quantity screen or an image upload screen on top of
 * itself and hides itself, so going back shows it again. answeredCount and totalQuestions on the
 * shared view model rise and fall as the follow-up appears and disappears, and updateProgress
 * shows the result.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.feed.OrderFlowState
import app.feed.model.ParcelableEntry
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import org.json.JSONArray
import org.json.JSONObject
import presentation.base.BaseView

class SurveyQuestionMakeCommitmentFragment : BaseViewFragment(), BaseView,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Set only when the host context implements SurveyViewModelProvider; if it is null, every view
     * model step below is skipped.
     */
    var viewModel: SurveyViewModel? = null
    /**
     * Choices handed to the search screen: an entry labelled with all_check first, then one entry
     * per product item.
     */
    val searchOptions = ArrayList<ParcelableEntry>()
    /**
     * Products returned by the search screen. It is cleared when the follow-up is hidden and sent
     * both as an answer and to the next fragment.
     */
    val selectedProducts = ArrayList<ParcelableEntry>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            this.viewModel = context.getViewModel()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The leading entry gets only a value, no key.
        val select = ParcelableEntry()
        select.value =  context?.getString(R.string.all_check)
        searchOptions.clear()
        searchOptions.add(select)
        viewModel?.surveyStatus?.value?.let{state ->
            (state as OrderFlowState?)?.productItems?.let{ productItems ->
                for (productItem in productItems) {
                    val item = ParcelableEntry()
                    // Each product's key is its name, and that key later becomes the submitted
                    // answer. The value is its phone field.
                    item.key = productItem.name.toString()
                    item.value = productItem.phone
                    searchOptions.add(item)
                }
            }
        }

        // Reserves seven more questions after those already answered, then counts this screen's
        // radio question. Example: answeredCount 3 gives totalQuestions 10 and answeredCount 4.
        viewModel?.let{
            it.totalQuestions = it.answeredCount + 7
            ++it.answeredCount
        }

        updateProgress()

        requireView().findViewById<View>(R.id.question1).findViewById<TextView>(R.id.textViewQuestion).text = (viewModel?.surveyStatus?.value as OrderFlowState?)?.question9?.text
        val options = (viewModel?.surveyStatus?.value as OrderFlowState?)?.options9
        // A label is set only when its option exists, so with fewer than two options the layout's
        // own text stays.
        if(options?.size?:0 > 0){
            requireView().findViewById<View>(R.id.question1).findViewById<RadioButton>(R.id.answerRadioA).text = options?.get(0)?.label
        }
        if(options?.size?:0 > 1){
            requireView().findViewById<View>(R.id.question1).findViewById<RadioButton>(R.id.answerRadioB).text = options?.get(1)?.label
        }
        requireView().findViewById<View>(R.id.question1).findViewById<RadioGroup>(R.id.answerRadioGroup).setOnCheckedChangeListener( this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the one passed to navigateToSearchField in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data!!.hasExtra("selected_filed_list")) {
                // A new result replaces the earlier selection rather than adding to it.
                selectedProducts.clear()
                val list = data.getParcelableArrayListExtra<ParcelableEntry>("selected_filed_list")
                selectedProducts.addAll(list!!)
                updateSelectionText()
            }
        }
    }

    /**
     * A checked ID of -1, as after clearCheck, matches neither branch and does nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.answerRadioA -> showDropdownQuestion()
            R.id.answerRadioB -> hideDropdownQuestion()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view = inflater.inflate(R.layout.fragment_make_commitment, container, false)
        // Binding is what wires the @OnClick handler below to the layout's buttons.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // Undoes the increment that showDropdownQuestion made for the follow-up. The view still
        // exists here because super has not run yet.
        if (requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE) {
            viewModel?.let{ --it.answeredCount }
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Runs when the fragment on top is popped and this one is shown again. It drops one from
        // answeredCount and recomputes totalQuestions from the questions visible now. Example:
        // answeredCount 5 with both questions visible becomes 4, and totalQuestions becomes 4 + 7
        // - 2 = 9.
        if (!hidden) {
            // Number of questions currently shown on this screen
            var questionCounter = 0
            viewModel?.let{--it.answeredCount}
            if (requireView().findViewById<View>(R.id.question1).visibility == View.VISIBLE) {
                questionCounter++
            }
            if (requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE) {
                questionCounter++
            }
            viewModel?.let{
                it.totalQuestions = (it.answeredCount + 7) - questionCounter
            }
            val handler = Handler()
            // Schedules a ViewActionRunner for this fragment one second later.
            handler.postDelayed(ViewActionRunner(this), 1000L)
        }
    }

    fun resetRadioGroup() {
        val rg = requireView().findViewById<View>(R.id.question1).findViewById<RadioGroup>(R.id.answerRadioGroup)
        // The listener is detached so that clearing the check does not call onCheckedChanged. It
        // is then restored.
        rg.setOnCheckedChangeListener(null)
        rg.clearCheck()
        rg.setOnCheckedChangeListener( this)
    }

    /**
     * The option ID argument is filled from an option's count field by the callers in onClick.
     */
    fun buildAnswerRequest(answer: String?, questionId: Int?, optionId: Int?): String {
        val jsonBody = JSONObject()
        val question = JSONObject()
        question.put("answer", answer)
        question.put("question_id", questionId)
        question.put("svy_question_option_id", optionId)
        return SurveyJsonUtil.buildSurveyJson(jsonBody, "customer_survey_id", viewModel?.customerSurveyId, question,"questions")
    }

    fun hideDropdownQuestion() {
        // The check keeps repeated calls from lowering answeredCount more than once.
        if (requireView().findViewById<View>(R.id.question2).visibility != View.GONE) {
            selectedProducts.clear()
            requireView().findViewById<View>(R.id.question2).visibility = View.GONE
            viewModel?.let{ --it.answeredCount }
            updateProgress()
        }
    }

    fun showDropdownQuestion() {
        // Offline, the radio choice is undone so the UI does not claim an answer whose follow-up
        // never opened.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            resetRadioGroup()
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
        } else if (context != null) {
            // Hiding first clears the selection and lowers the count, so the increment below
            // leaves the count one above the hidden state, never two.
            if (requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE) {
                hideDropdownQuestion()
            }
            viewModel?.let{
                ++it.answeredCount
            }
            updateProgress()
            requireView().findViewById<View>(R.id.question2).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.question2).findViewById<TextView>(R.id.textViewQuestionDropDown).text = (viewModel?.surveyStatus?.value as OrderFlowState?)?.question10?.text

            requireView().findViewById<View>(R.id.question2).findViewById<TextView>(R.id.textViewLocation).setText(getString(R.string.products))
            requireView().findViewById<View>(R.id.question2).findViewById<TextView>(R.id.dropdownAnswer).setHint(getString(R.string.select_products))
            // The field is blank after the hide above cleared the list, or when nothing was picked
            // yet.
            updateSelectionText()
        }
    }

    fun updateSelectionText() {
        if (selectedProducts.size > 0) {
            // Shows the count of picked products, for example 3, through the number_selected_cap
            // string.
            requireView().findViewById<TextView>(R.id.dropdownAnswer).text = getString(R.string.number_selected_cap, selectedProducts.size)
        } else {
            requireView().findViewById<TextView>(R.id.dropdownAnswer).text = ""
        }
    }

    @OnClick(R.id.nextButton, R.id.dropdownAnswer)
    fun onClick(view: View) {
        when (view.id) {
            R.id.dropdownAnswer -> {
                viewModel?.let{
                    // Opens the product search with request code 1; its result arrives in
                    // onActivityResult.
                    it.navigator?.navigateToSearchField(1, activity, searchOptions, this, selectedProducts)
                }
            }
            R.id.nextButton -> {
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                } else {
                    val rg = requireView().findViewById<View>(R.id.question1).findViewById<RadioGroup>(R.id.answerRadioGroup)
                    // Advances if the follow-up is showing or a radio option is checked. With
                    // neither, it shows the follow-up instead of moving on.
                    if ((requireView().findViewById<View>(R.id.question2).visibility == View.VISIBLE) || (rg.checkedRadioButtonId != -1)) {
                        when (rg.checkedRadioButtonId) {
                            R.id.answerRadioA -> {
                                val options = (viewModel?.surveyStatus?.value as OrderFlowState?)?.options9
                                if(options?.size?:0 > 0){
                                    // Sends the picked option's label, question9's ID and the
                                    // option's count as the option ID. The answer is skipped if
                                    // that option is missing.
                                    viewModel?.submitAnswer(buildAnswerRequest(
                                            requireView().findViewById<View>(R.id.question1).findViewById<RadioButton>(R.id.answerRadioA).text.toString(),
                                            (viewModel?.surveyStatus?.value as OrderFlowState?)?.question9?.id,
                                            options?.get(0)?.count))
                                }
                            }
                            R.id.answerRadioB -> {
                                val options = (viewModel?.surveyStatus?.value as OrderFlowState?)?.options9
                                if(options?.size?:0 > 1){
                                    viewModel?.submitAnswer(buildAnswerRequest(
                                            requireView().findViewById<View>(R.id.question1).findViewById<RadioButton>(R.id.answerRadioB).text.toString(),
                                            (viewModel?.surveyStatus?.value as OrderFlowState?)?.question9?.id,
                                            options?.get(1)?.count))
                                }
                            }
                        }
                        // The product answer is sent only when products were picked. Keys are
                        // collected into a JSON array, entries with a null key are dropped, and
                        // the option ID is sent as an empty string.
                        if (!selectedProducts.isEmpty()) {
                            viewModel?.let{
                                val questionId = (it.surveyStatus?.value as OrderFlowState?)?.question10?.id
                                val jsonBody = JSONObject()
                                val answer = JSONObject()
                                val jsonArray = JSONArray()
                                for (entry in selectedProducts) {
                                    entry.key?.let{ key ->
                                        jsonArray.put(key)
                                    }
                                }
                                answer.put("answer", jsonArray)
                                answer.put("question_id", questionId)
                                answer.put("svy_question_option_id", "")

                                val requestStr = SurveyJsonUtil.buildSurveyJson(jsonBody, "customer_survey_id", it.customerSurveyId, answer,"questions")
                                it.submitAnswer(requestStr)
                            }
                            // The quantity screen is added over this one, and this one is hidden
                            // rather than replaced. With the back stack entry, going back shows
                            // this fragment again through onHiddenChanged.
                            val fragmentManager = fragmentManager
                            if (fragmentManager != null) {
                                val fragmentTransaction = fragmentManager.beginTransaction()
                                val selectedItems = selectedProducts
                                val nextFragment = SurveyQuestionQuantityCommitTo()
                                val args = Bundle()
                                args.putParcelableArrayList("selected_products", selectedItems)
                                nextFragment.arguments = args
                                fragmentTransaction.add(R.id.container, nextFragment)
                                fragmentTransaction.hide(this)
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.commit()
                            }
                        } else {
                            // With no products picked, the flow goes straight to the image upload
                            // screen in the same add-hide-back stack way.
                            val fragmentTransaction = fragmentManager?.beginTransaction()
                            fragmentTransaction?.add(R.id.container, SurveyQuestionImageUploadFragment())
                            fragmentTransaction?.hide(this)
                            fragmentTransaction?.addToBackStack(null)
                            fragmentTransaction?.commit()
                        }
                    }
                    else{
                        showDropdownQuestion()
                    }
                }
            }
        }
    }


    /**
     * Asks the view model to refresh its progress, then shows that value in the bar and as text
     * such as "40%".
     */
    fun updateProgress() {
        this.viewModel?.updateProgress()
        // From Android N, setProgress can animate the change. Older versions set the value
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.viewModel?.progress?.value?.let{ progress ->
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress, true)
            }
        } else {
            this.viewModel?.progress?.value?.let{ progress ->
                view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
            }
        }
        this.viewModel?.progress?.value?.let{ progress ->
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "${progress}%"
        }

    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
