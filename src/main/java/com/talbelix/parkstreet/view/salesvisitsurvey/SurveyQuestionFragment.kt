/*
 * Runs a two-question survey step whose state lives in a view model shared with the host activity.
 * When the activity is created, it resets that model's answered count and progress, starts loading
 * the questions through the use case, observes navigation and listens to the first question's
 * radio group. Choosing anything but answer A on the first question reveals a second question
 * filled from the model's survey status, and the answered count and progress bar move with it. The
 * next button checks the network, builds a JSON body from whichever questions are answered, passes
 * it to submitAnswer and replaces itself with one of two follow-up fragments. The view model is
 * only set in onAttach when the host implements SurveyViewModelProvider; otherwise every
 * view-model step is skipped through safe calls.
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
import app.galsanex.CallbackAdapter
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.usecase.SurveyQuestionsUseCase
import app.survey.QuestionLoadCallback
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import org.json.JSONArray
import org.json.JSONObject
import presentation.base.BaseView

/**
 * Listens to the first question's radio group only; the second question's choice is read when next
 * is pressed.
 */
class SurveyQuestionFragment : BaseViewFragment(), BaseView,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onAttach from the host and null when the host provides no model, so every use goes
     * through a safe call.
     */
    @JvmField var viewModel: SurveyViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resets the counters before loading starts, so progress begins at DEFAULT_VALUE, which is
        // 0.
        viewModel.let {
            it?.answeredCount = 0
            it?.progress?.value = DEFAULT_VALUE
        }
        // Shows the loading state, then runs the use case with a QuestionLoadCallback around the
        // model and params built from the model's customerSurveyId.
        viewModel?.let {
            it.showLoading()
            it.getSurveyQuestionsUseCase.executeWith(
                QuestionLoadCallback(it),
                SurveyQuestionsUseCase.SurveyQuestionsParams(it.customerSurveyId))
        }

        viewModel.let {
            // Uses this fragment as the lifecycle owner, so navigation updates stop reaching it
            // once it is destroyed.
            it?.navigation?.observe(this@SurveyQuestionFragment, CallbackAdapter(this))
        }

        // onCreateView has already run at this point, so the inflated view exists for the lookup.
        view?.findViewById<View>(R.id.question1)!!.findViewById<RadioGroup>(R.id.answerRadioGroup)
            .setOnCheckedChangeListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    /**
     * Answer A hides question 2. Any other id shows it, including the -1 that clearCheck reports,
     * which is why clearFirstAnswer detaches this listener while it clears.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.answerRadioA -> hideSecondQuestion()
            else -> showSecondQuestion()
        }
    }

    @OnClick
    fun onClick(v: View) {
        val viewlocal = v
        if (viewlocal.id == R.id.nextButton) {
            // Without a network, the user sees an alert and nothing is submitted or navigated.
            if (!NetworkChecker.isNetworkAvailable(context)) {
                DialogUtils.showAlert(
                    activity,
                    context?.getString(R.string.exception_message_no_connection))
                return
            }

            // When question 2 is hidden and question 1 has no answer, the second question is
            // opened and the press ends there without submitting.
            if (view?.findViewById<View>(R.id.question2)!!.visibility != View.VISIBLE) {
                if (view?.findViewById<View>(R.id.question1)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId == -1) {
                    showSecondQuestion()
                    return
                }
            }

            viewModel?.let {
                val jsonBody = JSONObject()
                val jsonArray = JSONArray()

                if (view?.findViewById<View>(R.id.question1)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId != -1) {
                    val questionJson = JSONObject()
                    val selectedId: Int = view?.findViewById<View>(R.id.question1)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId
                    // Maps the checked button by position, A to index 0, B to 1 and anything else
                    // to 2, pairing the button's text with that option's count. For example, if
                    // options1 has 2 items and C is checked, the pair is null to null.
                    val (fst: String?, snd: Int?) = when {
                        selectedId == view?.findViewById<View>(R.id.question1)!!.findViewById<RadioButton>(R.id.answerRadioA).id -> {
                            when {
                                (it.surveyStatus?.value?.options1?.size ?: 0) > 0 ->
                                    view?.findViewById<View>(R.id.question1)!!.findViewById<RadioButton>(R.id.answerRadioA).text.toString() to it.surveyStatus?.value?.options1?.get(0)?.count
                                else -> null to null
                            }
                        }
                        selectedId == view?.findViewById<View>(R.id.question1)!!.findViewById<RadioButton>(R.id.answerRadioB).id -> {
                            when {
                                (it.surveyStatus?.value?.options1?.size ?: 0) > 1 ->
                                    view?.findViewById<View>(R.id.question1)!!.findViewById<RadioButton>(R.id.answerRadioB).text.toString() to it.surveyStatus?.value?.options1?.get(1)?.count
                                else -> null to null
                            }
                        }
                        else -> {
                            when {
                                (it.surveyStatus?.value?.options1?.size ?: 0) > 2 ->
                                    view?.findViewById<View>(R.id.question1)!!.findViewById<RadioButton>(R.id.answerRadioC).text.toString() to it.surveyStatus?.value?.options1?.get(2)?.count
                                else -> null to null
                            }
                        }
                    }
                    // JSONObject.put with a null value removes the key, so an unmatched option
                    // leaves the entry without "answer" and "svy_question_option_id".
                    questionJson.put("answer", fst)
                    questionJson.put("question_id", it.surveyStatus?.value?.question1?.id)
                    // The option's count field is what is sent as the option id.
                    questionJson.put("svy_question_option_id", snd)
                    jsonArray.put(questionJson)
                }

                // Same mapping for question 2, using options2 and question2's id. A hidden
                // question 2 has been cleared by hideSecondQuestion, so it adds no entry.
                if (view?.findViewById<View>(R.id.question2)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId != -1) {
                    val questionJson = JSONObject()
                    val selectedId: Int = view?.findViewById<View>(R.id.question2)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId
                    val (fst: String?, snd: Int?) = when {
                        selectedId == view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioA).id -> {
                            when {
                                (it.surveyStatus?.value?.options2?.size ?: 0) > 0 ->
                                    view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioA).text.toString() to it.surveyStatus?.value?.options2?.get(0)?.count
                                else -> null to null
                            }
                        }
                        selectedId == view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioB).id -> {
                            when {
                                (it.surveyStatus?.value?.options2?.size ?: 0) > 1 ->
                                    view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioB).text.toString() to it.surveyStatus?.value?.options2?.get(1)?.count
                                else -> null to null
                            }
                        }
                        else -> {
                            when {
                                (it.surveyStatus?.value?.options2?.size ?: 0) > 2 ->
                                    view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioC).text.toString() to it.surveyStatus?.value?.options2?.get(2)?.count
                                else -> null to null
                            }
                        }
                    }
                    questionJson.put("answer", fst)
                    questionJson.put("question_id", it.surveyStatus?.value?.question2?.id)
                    questionJson.put("svy_question_option_id", snd)
                    jsonArray.put(questionJson)
                }

                jsonBody.put("customer_survey_id", it?.customerSurveyId)
                jsonBody.put("questions", jsonArray)

                // Submission is handed off as a string, and the navigation below does not wait for
                // its result.
                it?.submitAnswer(jsonBody.toString())
            }

            // Question 2's answer A leads to SurveyQuestionThreeFragment. Any other state,
            // including a hidden question 2, leads to the commitment fragment. Both transactions
            // go on the back stack, so back reverses them.
            if (view?.findViewById<View>(R.id.question2)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).checkedRadioButtonId == view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioA).id) {
                fragmentManager?.beginTransaction()?.let { trans ->
                    trans.replace(R.id.container, SurveyQuestionThreeFragment())
                    trans.hide(this)
                    trans.addToBackStack(null)
                    trans.commit()
                }
            }else{
                fragmentManager?.beginTransaction()?.let { trans ->
                    trans.replace(R.id.container, SurveyQuestionMakeCommitmentFragment())
                    trans.hide(this)
                    trans.addToBackStack(null)
                    trans.commit()
                }
            }

        }
    }

    /**
     * Casts the host to SalesVisitSurveyActivity, which throws if the fragment sits in another
     * activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val viewlocal = inflater.inflate(R.layout.fragment_survey_question, container, false)
        // Binding wires the @OnClick handler to views in this layout.
        ButterKnife.bind(this, viewlocal)
        return viewlocal
    }

    /**
     * Runs when the fragment is shown again after a back press. It recomputes the totals and takes
     * one off the answered count, then posts ViewActionRunner after 1000 ms on the current
     * thread's looper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.updateTotalQuestions()
            viewModel?.let { it.answeredCount -= 1 }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    /**
     * Clears question 1 when there is no network. The listener is detached so the -1 callback
     * cannot reopen question 2.
     */
    fun clearFirstAnswer() {
        val answerRadioGroup = view?.findViewById<View>(R.id.question1)!!
            .findViewById<RadioGroup>(R.id.answerRadioGroup)
        answerRadioGroup.setOnCheckedChangeListener(null)
        answerRadioGroup.clearCheck()
        answerRadioGroup.setOnCheckedChangeListener(this@SurveyQuestionFragment)
    }

    /**
     * The GONE check keeps the count from being decremented twice when this is called for an
     * already hidden question. Question 2's group has no listener, so clearing it triggers no
     * callback.
     */
    fun hideSecondQuestion() {
        val view2Local = view?.findViewById<View>(R.id.question2)!!
        if (view2Local.visibility != View.GONE) {
            viewModel?.let { it.answeredCount -= 1 }
            updateProgress()
            view2Local.findViewById<RadioGroup>(R.id.answerRadioGroup).clearCheck()
            view2Local.visibility = View.GONE
        }
    }

    /**
     * Switching between B and C while question 2 is open goes through hide, then show. For
     * example, a count of 1 drops to 0 and returns to 1, so the net change is zero.
     */
    fun showSecondQuestion() {
        if (view?.findViewById<View>(R.id.question2)!!.visibility == View.VISIBLE) {
            hideSecondQuestion()
        }
        // Without a network, question 2 stays hidden and the first answer is undone.
        if(!NetworkChecker.isNetworkAvailable(context)){
            clearFirstAnswer()
            DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
        }else {
            // The count is raised only on this successful path, pairing with the decrement in
            // hideSecondQuestion.
            viewModel?.let { it.answeredCount += 1 }
            view?.findViewById<View>(R.id.question2)!!.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.question2)!!.findViewById<RadioGroup>(R.id.answerRadioGroup).clearCheck()
            view?.findViewById<View>(R.id.question2)!!.findViewById<TextView>(R.id.textViewQuestion).text = viewModel?.surveyStatus?.value?.question2?.text

            // A label is written only when its option exists; buttons beyond the list keep their
            // previous text.
            if ((viewModel?.surveyStatus?.value?.options2?.size ?: 0) > 0) {
                view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioA).text = viewModel?.surveyStatus?.value?.options2?.get(0)?.label
            }
            if ((viewModel?.surveyStatus?.value?.options2?.size ?: 0) > 1) {
                view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioB).text = viewModel?.surveyStatus?.value?.options2?.get(1)?.label
            }
            if ((viewModel?.surveyStatus?.value?.options2?.size ?: 0) > 2) {
                view?.findViewById<View>(R.id.question2)!!.findViewById<RadioButton>(R.id.answerRadioC).text = viewModel?.surveyStatus?.value?.options2?.get(2)?.label
            }
            updateProgress()
        }
    }

    /**
     * The model recomputes progress first, and the bar and label then read its new value.
     */
    fun updateProgress() {
        viewModel?.updateProgress()
        // setProgress with an animate flag exists from API 24 (N), so older devices set the value
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel?.progress?.value?.let { view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it, true) }
        } else {
            viewModel?.progress?.value?.let { view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = it }
        }
        // Shows the value as a percentage, so 50 becomes "50%".
        viewModel?.progress?.value?.let { view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$it%" }
    }

    companion object {
        /**
         * Starting progress applied in onActivityCreated.
         */
        const val DEFAULT_VALUE = 0
    }
}
