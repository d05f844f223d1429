/*
 * Shows a survey step where the user reviews images captured for a question, deletes them, or
 * moves on to a notes step. The SurveyViewModel comes from the host activity in onAttach, and
 * every later call reaches it null-safely, so without a provider those calls do nothing.
 * onActivityCreated sets up the adapter, counts this step as answered, requests the question's
 * images and observes loading and saving results. Becoming visible again lowers the answered
 * count.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import app.common.DialogUtils
import app.common.ViewActionRunner
import app.feed.AddressBook
import app.survey.SurveyObserver
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import presentation.base.BaseView

class SurveyQuestionImageReviewFragment : BaseViewFragment(), BaseView,
    SurveyFilesAdapter.ImageDeleteListener {

    lateinit var mAdapter: SurveyFilesAdapter
    var viewModel: SurveyViewModel? = null

    /**
     * Passes the adapter position and the entry's postal code as text to the view model; mAdapter
     * is not changed here.
     */
    override fun onDeleteClick(item: AddressBook.AddressEntry, position: Int) {
        viewModel?.onDeleteFile(position, item.postalCode.toString())
    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.nextButtonImageReview -> {
                // Moving on needs a connection; without one an alert is shown and no transaction
                // starts.
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                    return
                }
                val transaction = fragmentManager?.beginTransaction()
                if (transaction != null) {
                    // Adding the replacement to the back stack lets Back return to this review
                    // step.
                    transaction.replace(R.id.container, SurveyQuestionNotesFragment())
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

            // Going back returns to the previous step, where more images can be added.
            R.id.addMoreImageButton ->
                activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view = inflater.inflate(R.layout.fragment_survey_image_review, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // For example, an answeredCount of 5 becomes 4, so totalQuestions becomes 4 + 3 - 1 =
            // 6.
            viewModel?.let { it.answeredCount-- }
            viewModel?.let { it.totalQuestions = it.answeredCount + 3 - 1 }

            // The ViewActionRunner for this fragment runs one second later.
            android.os.Handler().postDelayed(ViewActionRunner(this), 1000L)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter starts empty and reports deletions to this fragment.
        mAdapter = SurveyFilesAdapter(ArrayList(), this)
        val recyclerView = view?.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        viewModel?.updateTotalQuestions()
        // This step is counted after updateTotalQuestions and before updateProgress, so the
        // progress shown includes it.
        viewModel?.let { it.answeredCount++ }

        val customQuestionView = view?.findViewById(R.id.question) as View
        customQuestionView.findViewById<TextView>(R.id.textViewQuestion).text =
            getString(R.string.review_the_images_you_captured_uploaded)
        updateProgress()

        // If any link in this chain is null, toString yields the text "null" as the id.
        val questionId = viewModel?.surveyStatus?.value?.question12?.id.toString()
        viewModel?.onFetchQuestionImages(questionId)

        // Loaded files are observed with step DEFAULT_STEP (0) and a completed save with step 1,
        // both tied to the view lifecycle.
        viewModel?.filesLoaded
            ?.observe(viewLifecycleOwner, SurveyObserver(this, DEFAULT_STEP))
        viewModel?.surveySaved
            ?.observe(viewLifecycleOwner, SurveyObserver(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.getViewModel()
        }
    }

    fun updateProgress() {
        viewModel?.updateProgress()
        // Animated setProgress exists only from API N; older versions set progress directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val percents = viewModel?.progress?.value ?: return
            view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(percents, true)
        } else {
            val percents = viewModel?.progress?.value ?: return
            view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = percents
        }
        val percents = viewModel?.progress?.value ?: return
        view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$percents%"
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
