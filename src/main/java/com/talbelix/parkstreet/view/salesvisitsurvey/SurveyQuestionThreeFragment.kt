/*
 * Shows the products question as a dropdown, lets the user pick products on a separate search
 * screen, and submits the picked keys. onActivityCreated builds allOptions from the survey status,
 * with an "all" entry first. Tapping the dropdown launches the search with request code 1, and
 * onActivityResult copies the returned list into selectedOptions. On Next with a non-empty
 * selection, the keys are submitted, the selection is written to the shared products headers,
 * calculateProductType is run, and the product-located question follows. With no selection,
 * nothing is submitted and the make-commitment question follows.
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
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import app.common.DialogUtils
import app.feed.model.ParcelableEntry
import app.feed.model.ParcelableNote
import org.json.JSONArray
import org.json.JSONObject
import presentation.base.BaseView
import app.survey.FragmentTask
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker

class SurveyQuestionThreeFragment : BaseViewFragment(), BaseView {

	private var viewModel: SurveyViewModel? = null

	private val allOptions = ArrayList<ParcelableNote>()
	private val selectedOptions = ArrayList<ParcelableNote>()

	companion object {
		const val defaultValue: Int = 0
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Without a context, nothing here is filled in and allOptions keeps its earlier contents,
		// but progress is still updated below.
		context?.let { context ->
			viewModel?.updateTotalQuestions()
			viewModel?.let { it.answeredCount++ }
			view!!.findViewById<View>(R.id.question3).visibility = View.VISIBLE
			view!!.findViewById<View>(R.id.question3).findViewById<TextView>(R.id.textViewQuestionDropDown).
					text = viewModel?.surveyStatus?.value?.question3?.text
			view!!.findViewById<View>(R.id.question3).findViewById<TextView>(R.id.textViewLocation).
					text = getString(R.string.products)

			view!!.findViewById<View>(R.id.question3).findViewById<TextView>(R.id.dropdownAnswer).
					hint = getString(R.string.select_products)

			// The leading entry gets only a value here and no key. If it comes back selected and
			// its key is null, it is skipped when the answer is built.
			ParcelableNote().apply {
				value = context.getString(R.string.all_check)
			}.let {
				allOptions.clear()
				allOptions.add(it)
			}

			viewModel?.surveyStatus?.value?.productItems?.iterator()?.forEach { p ->
				allOptions.add(ParcelableNote().apply {
					// If name is null, toString yields the text "null", so that product still gets
					// a key.
					key = p.name.toString()
					value = p.phone
					note = p.email
				})
			}
		}

       updateProgress()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Request code 1 matches the one passed to navigateToSearchField in onClick. data!!
		// assumes an OK result always carries an intent.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {

			if (data!!.hasExtra("selected_filed_list")) {
				selectedOptions.clear()
				data.getParcelableArrayListExtra<ParcelableNote>("selected_filed_list")!!.let {
					selectedOptions.addAll(it)
				}

				// With three picks, the field shows number_selected_cap formatted with 3. An empty
				// result clears the field so the hint shows again.
				if (selectedOptions.size > 0) {
					view!!.findViewById<TextView>(R.id.dropdownAnswer).text = getString(R.string.number_selected_cap, selectedOptions.size)
				} else {
					view!!.findViewById<TextView>(R.id.dropdownAnswer).text = ""
				}
			}

		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is SurveyViewModelProvider) {
			viewModel = context.viewModel
		}
	}

	@OnClick(R.id.dropdownAnswer, R.id.nextButton)
	fun onClick(v: View) {
		when {
			v.id == R.id.dropdownAnswer -> viewModel?.navigator?.navigateToSearchField(1, activity, allOptions as List<ParcelableEntry>, this, selectedOptions as List<ParcelableEntry>)
			v.id == R.id.nextButton -> {
				if (!NetworkChecker.isNetworkAvailable(context)) {
					DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
					return
				}

				when {
					selectedOptions.size > 0 -> {
						viewModel?.let {
							val questionId = it.surveyStatus?.value?.question3?.id

							val body = JSONObject()
							val questions = JSONObject()
							val options = JSONArray()

							// Only keys go into the answer array, in selection order.
							selectedOptions.iterator().forEach { p ->
								p.key?.let { key ->
									options.put(key)
								}
							}

							questions.put("answer", options)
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

						// headers are cleared and refilled before calculateProductType runs, so
						// product types are worked out from this selection alone. This also holds
						// when the user comes back and picks again.
						viewModel?.products?.let {
							it.headers.clear()
							it.headers.addAll(selectedOptions)
						}

						viewModel?.let {
							it.surveyMapper?.calculateProductType(it.products)
						}

						fragmentManager?.beginTransaction()
								?.add(R.id.container, SurveyQuestionProductLocatedFragment())
								?.hide(this)
								?.addToBackStack(null)
								?.commit()
					}
					else -> {
						fragmentManager?.beginTransaction()
								?.add(R.id.container, SurveyQuestionMakeCommitmentFragment())
								?.hide(this)
								?.addToBackStack(null)
								?.commit()
					}
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		(activity as SalesVisitSurveyActivity).setToolbarVisible(true)
		val view = inflater.inflate(R.layout.fragment_survey_question_three, container, false)
		ButterKnife.bind(this, view)

		return view
	}

	/**
	 * This runs with hidden false when the fragment added on top is popped. answeredCount is
	 * decremented, and a FragmentTask is posted after 1000 ms.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)

		if (!hidden) {
			viewModel?.updateTotalQuestions()
			viewModel?.let { it.answeredCount-- }
			Handler().postDelayed(FragmentTask(this), 1000)
		}
	}

	/**
	 * Same progress refresh as at creation: the bar is animated on API 24 and up, the calls are
	 * skipped while the view or progress is null, and the label reads as "p%".
	 */
	fun updateProgress(){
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
}
