/*
 * Shows the survey question about where each selected product is located, lets the user pick
 * locations per product on a search screen, and submits the answer as JSON before moving to the
 * next question. The view model comes from the host activity in onAttach, and onActivityCreated
 * uses it to build the product adapter, rewrite the question text for the product count and build
 * the location choices. Tapping a product row saves its position in selectedIndex and opens the
 * search; onActivityResult then stores the returned locations under that position in itemsByGroup.
 * The next button turns itemsByGroup into the answer and picks the following question fragment.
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
import androidx.recyclerview.widget.RecyclerView
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.feed.model.ParcelableEntry
import app.util2.NetworkChecker
import helpers.ActivityHelper
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import presentation.base.BaseView
import org.json.JSONArray
import org.json.JSONObject
import app.survey.SurveyFragmentObserver
import app.survey.SurveyJsonUtil
import app.survey.SurveyViewModelProvider

class SurveyQuestionProductLocatedFragment : BaseViewFragment(),
    BaseView,
    ProductLocationAdapter.ItemClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var viewModel: SurveyViewModel? = null

    private var adapter: ProductLocationAdapter? = null

    /**
     * onActivityResult accepts a result only when its request code equals this value, so it must
     * still hold the row tapped last.
     */
    private var selectedIndex = DEFAULT_POSITION // product index

    /**
     * The first element is the "all" option with no key, followed by one keyed entry per location
     * in the survey status; it is filled once in onActivityCreated.
     */
    private val entries = ArrayList<ParcelableEntry>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel stays null when the host does not implement SurveyViewModelProvider, and then
        // no adapter is created.
        if (viewModel != null && viewModel!!.products != null) {
            // Clearing itemsByGroup drops any locations chosen earlier, so every row starts with
            // no answer.
            viewModel!!.products!!.itemsByGroup.clear()
            adapter = ProductLocationAdapter(viewModel!!.products!!, this)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter?.displayMode = DEFAULT_POSITION
            adapter?.notifyDataSetChanged()
            viewModel?.computeTotalQuestions()
        }
        ActivityHelper.register(activity, SurveyFragmentObserver(this))

        // adapt the question text to the number of selected products
        var question = viewModel?.surveyStatus?.value?.question4?.text
        // count selects the plural form and args passes the same size as its format argument, so
        // one header gives the singular verb and product word and three give the plural ones.
        var count = viewModel?.products?.headers?.size ?: 0
        var args = arrayOf(viewModel?.products?.headers?.size)
        // " is " and " are " are matched only with spaces around them, so the words are not
        // replaced inside other words.
        question =
            question?.replace(" " + getString(R.string.are) + " ", " " + resources.getQuantityString(R.plurals.verb, count, *args) + " ")
                ?.let {
                    it.replace(
                        " " + getString(R.string.is_text) + " ",
                        " " + resources.getQuantityString(R.plurals.verb, count, *args) + " "
                    )
                }
        // Multiple wording is first turned into the single wording so that the next step only has
        // to replace one spelling with the count-specific form.
        question =
            question?.let { it.replace(getString(R.string.product_multiple), getString(R.string.product_single)) }
        question = question?.let {
            it.replace(getString(R.string.product_single), resources.getQuantityString(R.plurals.products, count, *args))
        }
        requireView().findViewById<View>(R.id.question).findViewById<TextView>(R.id.textViewQuestion).text =
            question

        // The count goes up when this question is shown and down in onHiddenChanged when the
        // fragment becomes visible again; the !! assumes viewModel is present.
        viewModel?.answeredCount = viewModel?.answeredCount!!.plus(1)

        // setup locations
        val all = ParcelableEntry()
        all.value = context?.getString(R.string.all_check)
        entries.add(all)
        viewModel?.surveyStatus?.value?.locationList?.forEach { location ->
            val item = ParcelableEntry()
            item.key = location.id.toString()
            item.value = location.name
            entries.add(item)
        }
        updateProgressView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == selectedIndex) {
            // The data!! assumes a successful result always carries an intent; the returned list
            // replaces whatever locations that row had before.
            if (data!!.hasExtra("selected_filed_list")) {
                viewModel?.products?.itemsByGroup?.put(selectedIndex, data.getParcelableArrayListExtra("selected_filed_list"))
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = (context as SurveyViewModelProvider).getViewModel()
        }
    }

    @OnClick(R.id.nextButton)
    fun onClick(view: View) {
        if (view.id == R.id.nextButton) {
            // check for network availability
            if (!NetworkChecker.isNetworkAvailable(context)) {
                DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                return
            }
            viewModel?.updateProgress()
            val status = viewModel?.surveyStatus?.value
            // Categories are tried in a fixed order: items, selectedItems, pendingItems,
            // archivedItems, and the first non-empty one picks the price screen. For example, with
            // items empty and two selectedItems, the wine price question opens; if all four are
            // empty, the commitment question follows.
            if (status?.inPremise == 1) {
                viewModel?.submitAnswer(buildAnswerRequest(status.question4?.id))
                if (viewModel?.products?.items != null && viewModel?.products?.items!!.isNotEmpty()) {
                    // Adding the new fragment and hiding this one, with a back-stack entry, keeps
                    // this fragment alive so that going back shows it again and calls
                    // onHiddenChanged.
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionSpiritPriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                } else if (viewModel?.products?.selectedItems != null && viewModel?.products?.selectedItems!!.isNotEmpty()) {
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionWinePriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                } else if (viewModel?.products?.pendingItems != null && viewModel?.products?.pendingItems!!.isNotEmpty()) {
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionBeerPriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                } else if (viewModel?.products?.archivedItems != null && viewModel?.products?.archivedItems!!.isNotEmpty()) {
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionNonAlcoholicPriceFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                } else {
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionMakeCommitmentFragment())
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                }
            } else {
                viewModel?.submitAnswer(buildAnswerRequest(viewModel?.surveyStatus?.value?.question4?.id))
                // The answer has already been submitted, but without headers no next screen is
                // opened.
                if (viewModel?.products?.headers != null) {
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, SurveyQuestionProductPriceFragment().apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList("selected_products", this@SurveyQuestionProductLocatedFragment.viewModel?.products?.headers)
                            }
                        })
                        ?.hide(this)
                        ?.addToBackStack(null)?.commit()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view = inflater.inflate(R.layout.fragment_survey_question_product_located, container, false)
        // Binding is needed for the @OnClick handler on nextButton to be attached.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.computeTotalQuestions()
            viewModel?.answeredCount = viewModel!!.answeredCount.minus(1)
            // Runs ViewActionRunner one second later on the current thread's looper.
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    override fun onItemClick(
        entry: ParcelableEntry,
        position: Int
    ) {
        // Saved before navigating so onActivityResult can match the result to this row.
        selectedIndex = position
        // The locations already stored for this row are passed along with the full entries list.
        viewModel?.navigator?.navigateToSearchField(
            position,
            activity,
            entries,
            this,
            viewModel?.products?.itemsByGroup?.get(selectedIndex)
        )
    }

    fun buildAnswerRequest(question4Id: Int?): String {
        val jsonRequest = JSONObject()
        val answer = JSONObject()
        val key = JSONObject()
        // Each header's position is used as its itemsByGroup key, so the adapter positions must
        // line up with the header order. For example, headers A (key "12") and B (null key), with
        // row 0 holding location 5 "Bar", give {"12": {"location_name": ["Bar"], "location_id":
        // ["5"]}}, and B is skipped.
        viewModel?.products?.headers?.forEachIndexed { index, entry ->
            if (entry.key != null) {
                val answers = JSONObject()
                val ids = JSONArray()
                val names = JSONArray()
                // A row with no stored locations still appears, with empty name and id arrays.
                viewModel?.products?.itemsByGroup?.get(index)?.forEach {
                    ids.put(it.key)
                    names.put(it.value)
                }
                answers.put("location_name", names)
                answers.put("location_id", ids)
                key.put(entry.key, answers)
            }
        }
        answer.put("answer", key)
        answer.put("question_id", question4Id)
        answer.put("svy_question_option_id", "")
        // The per-question answer is wrapped together with the survey's customerSurveyId under
        // "questions".
        return SurveyJsonUtil.buildSurveyJson(jsonRequest, "customer_survey_id", viewModel?.customerSurveyId, answer, "questions")
    }

    fun updateProgressView() {
        viewModel?.updateProgress()
        // The animated setProgress overload exists only from API 24, so older versions set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel?.progress?.value?.let {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it, true)
            }
        } else {
            viewModel?.progress?.value?.let {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = it
            }
        }
        viewModel?.progress?.value?.let {
            // A progress of 40 is shown as "40%"; nothing is shown while progress has no value.
            view?.findViewById<TextView>(R.id.textViewProgress)?.text = "${it}%"
        }
    }
}
