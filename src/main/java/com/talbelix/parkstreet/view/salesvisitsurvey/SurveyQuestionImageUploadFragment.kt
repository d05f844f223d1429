/*
 * Handles the survey step for premise photos, reaching the shared SurveyViewModel through the host
 * activity in onAttach. onActivityCreated restores the pending camera path, shows the question,
 * observes imageUploaded and counts this question as answered; onHiddenChanged subtracts it again
 * when the screen comes back from the back stack. Camera and gallery results arrive in
 * onActivityResult, which resolves a file path and starts the upload. Progress is redrawn from the
 * view model's progress value.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.common.DialogUtils
import app.common.ViewActionRunner
import app.galsanex.CallbackAdapter
import app.survey.BottomSheetMenuCallback
import app.survey.SurveyViewModelProvider
import app.util2.NetworkChecker
import butterknife.ButterKnife
import butterknife.OnClick
import com.parkstreet.R
import com.talbelix.parkstreet.view.base.BaseViewFragment
import presentation.base.BaseView
import java.io.File

/**
 * Question12: photos of the premise. The add button offers the camera (request 1) or the gallery
 * (request 2); each picture is uploaded with the last known position, and an accepted upload opens
 * the review of the question's photos. Next skips to the notes.
 */
class SurveyQuestionImageUploadFragment : BaseViewFragment(), BaseView {

    /**
     * Set only when the host implements SurveyViewModelProvider; every use below is null-safe, so
     * without it the screen shows but uploads and counts nothing.
     */
    @JvmField var viewModel: SurveyViewModel? = null

    /** The file the camera writes to (set by CameraPermissionListener). */
    @JvmField var imagePath: String? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SurveyViewModelProvider) {
            viewModel = context.viewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as SalesVisitSurveyActivity).setToolbarVisible(true)
        val view = inflater.inflate(R.layout.fragment_survey_image_upload, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The camera path saved in onSaveInstanceState is read back, so a camera result still
        // finds its file after the fragment is recreated.
        savedInstanceState?.let { imagePath = it.getString("image_path") }
        view?.findViewById<View>(R.id.question)?.findViewById<TextView>(R.id.textViewQuestion)?.text =
                viewModel?.surveyStatus?.value?.question12?.text
        // Bound to the fragment's lifecycle, so upload results stop arriving once it is destroyed.
        viewModel?.imageUploaded?.observe(this, CallbackAdapter(this))
        viewModel?.computeTotalQuestions()
        // Paired with the decrement in onHiddenChanged, so returning to this screen does not count
        // it twice.
        viewModel?.let { it.answeredCount++ }
        updateImages()
    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.addImageButton -> {
                val builder = com.kennyc.bottomsheet.a_2.c_2(activity, R.style.BottomSheetStyle)
                builder.a(R.menu.upload_menu)
                builder.b(R.string.choose_from)
                builder.f = BottomSheetMenuCallback(this)
                builder.c()
            }
            R.id.nextButtonImageUpload -> {
                // Offline, the user gets an alert and stays on this screen.
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    DialogUtils.showAlert(activity, context?.getString(R.string.exception_message_no_connection))
                    return
                }
                // add plus hide keeps this fragment alive under the notes screen, so going back
                // shows it again and fires onHiddenChanged.
                fragmentManager?.beginTransaction()?.let {
                    it.add(R.id.container, SurveyQuestionNotesFragment())
                    it.hide(this)
                    it.addToBackStack(null)
                    it.commit()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var path: String? = null
        // The camera returns no data; the file is the one imagePath named before the camera
        // started.
        if (requestCode == 1) {
            path = imagePath
        } else if (requestCode == 2 && data?.data != null) {
            // For a gallery pick, the path is read from the MediaStore DATA column; an empty
            // cursor leaves path null and nothing is uploaded. use closes the cursor.
            activity?.contentResolver?.query(data.data!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                }
            }
        }
        // Without a view model the picture is dropped.
        val model = viewModel ?: return
        path?.let {
            model.uploadSurveyImage(File(it), model.surveyStatus.value?.question12?.id.toString(),
                    model.latitude?.toString(), model.longitude?.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_path", imagePath)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.let { it.answeredCount-- }
            Handler().postDelayed(ViewActionRunner(this), 1000)
        }
    }

    /** Shows the progress of the survey on this screen. */
    fun updateImages() {
        viewModel?.updateProgress()
        val progress = viewModel?.progress?.value ?: return
        // The animated setProgress overload only exists from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress, true)
        } else {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progress)
        }
        view?.findViewById<TextView>(R.id.textViewProgress)?.text = "$progress%"
    }
}
