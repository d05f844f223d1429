/*
 * Renders one detail record: status, owner, publish date, a paged media gallery and a list of
 * downloadable contacts. It is the view for the presenter set through setPresenter. The id comes
 * from the fragment arguments on first creation and from saved state after recreation, and
 * onActivityCreated passes it to the presenter. The presenter's data arrives through showDropDown.
 * setPresenter must run before onActivityCreated, onStart, onDestroy or a download click, because
 * presenter is lateinit.
 */
package com.talbelix.parkstreet.view.university.detail

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed.DetailResponse2
import app.usecase.DateUtils
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.utils.FileUtils
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import university.UniversityDataView
import university.UniversityDropDownView
import galdatix.MediaPagerAdapter
import galdatix.UniversityMediaView

class GaldaTixFragment : BaseViewFragment(), UniversityDropDownView, GaldaTixDownloadAdapter.OnDownloadClickListener {

    /**
     * Becomes null when the fragment has no arguments.
     */
    private var universityId: Long? = 0L
    private lateinit var presenter: UniversityDataView

    override fun setPresenter(presenter: Any) {
        // Throws ClassCastException for any object that is not a UniversityDataView.
        this.presenter = presenter as UniversityDataView
    }
    override fun showDropDown(galdaTix: DetailResponse2.Detail) {
        requireView().findViewById<TextView>(R.id.titleTextView).text = galdaTix.status
        requireView().findViewById<TextView>(R.id.authorNameTextView).text = galdaTix.owner.name
        requireView().findViewById<TextView>(R.id.authorDetailTextView).text = galdaTix.owner.email
        requireView().findViewById<TextView>(R.id.postDateTextView).text = getString(R.string.publish_date, DateUtils.convertDateFormat(galdaTix.summary, "MMM d, yyyy", "MMM dd, yyyy"))
        requireView().findViewById<TextView>(R.id.totalViewTextView).text = galdaTix.timestamp.toString()
        // Null or empty references hide the whole media block.
        if (galdaTix.references == null || galdaTix.references.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.mediaRelativeLayout).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.mediaRelativeLayout).visibility = View.VISIBLE
            val files: List<DetailResponse2.Reference> = galdaTix.references
            if (files.isNotEmpty()) {
                // Keeps every page alive, so 4 files give an offscreen limit of 4 and swiping does
                // not rebuild pages.
                requireView().findViewById<ViewPager>(R.id.mediaPager).offscreenPageLimit = files.size
                requireView().findViewById<ViewPager>(R.id.mediaPager).adapter = MediaPagerAdapter(childFragmentManager, presenter.mapSummaries(files))
                // One file shows no arrows. With two or more, prev starts hidden because the pager
                // opens on page 0, and a UniversityMediaView listens for page changes.
                if (files.size <= 1) {
                    requireView().findViewById<ImageView>(R.id.prevImageView).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.nextImageView).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.prevImageView).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.nextImageView).visibility = View.VISIBLE
                    requireView().findViewById<ViewPager>(R.id.mediaPager).addOnPageChangeListener(UniversityMediaView(this))
                }
            }
        }
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the deprecated
        // one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.detailTextView).text = Html.fromHtml(galdaTix.title, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            requireView().findViewById<TextView>(R.id.detailTextView).text = Html.fromHtml(galdaTix.title)
        }
        // The cast needs contacts to be an ArrayList at runtime; with no contacts or no attached
        // activity, no download adapter is set.
        val contact = galdaTix.contacts as ArrayList<DetailResponse2.Contact>
        if (contact.isNotEmpty()) {
            if (activity != null) {
                requireView().findViewById<RecyclerView>(R.id.downloadRecycleView).adapter = GaldaTixDownloadAdapter(contact, this, activity!!)
            }
        }
    }

    override fun showLoading() {
        // Makes the content scroll view visible; hideLoading hides it.
        requireView().findViewById<NestedScrollView>(R.id.contentView).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<NestedScrollView>(R.id.contentView).visibility = View.GONE
    }

    override fun getActivityContext(): Context? {
        return activity
    }

    override fun onDownloadClicked(contact: DetailResponse2.Contact) {
        Toast.makeText(activity, getString(R.string.downloading), Toast.LENGTH_SHORT).show()
        // The download URL comes from the contact's phone field and is sent with the presenter's
        // filter cookies.
        FileUtils.downloadFile(activity, contact.phone, presenter.filter.cookies)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh start reads "id" from the arguments, and getLong returns 0 when the key is
        // missing; after recreation the saved id is used.
        if (savedInstanceState == null) {
            val arguments = arguments
            universityId = if (arguments != null) arguments.getLong("id") else null
        } else {
            universityId = savedInstanceState.getLong("id")
        }

        // Hands the id to the presenter, which later fills the screen through showDropDown.
        presenter.setUniversityId(universityId)
    }

    @OnClick
    internal fun onClick(view: View) {
        if (view.id == R.id.prevImageView) {
            if (requireView().findViewById<ViewPager>(R.id.mediaPager).currentItem > 0) {
                requireView().findViewById<ViewPager>(R.id.mediaPager).setCurrentItem(requireView().findViewById<ViewPager>(R.id.mediaPager).currentItem - 1)
            }
        }

        if (view.id == R.id.nextImageView) {
            if (requireView().findViewById<ViewPager>(R.id.mediaPager).currentItem < requireView().findViewById<ViewPager>(R.id.mediaPager).adapter!!.count - 1) {
                requireView().findViewById<ViewPager>(R.id.mediaPager).setCurrentItem(requireView().findViewById<ViewPager>(R.id.mediaPager).currentItem + 1)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_university_detail,
                container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Each start passes this screen's name to the presenter's showError.
        presenter.showError("GaldaTixFragment")
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the id so that onActivityCreated can restore it after recreation.
        outState.putLong("id", universityId!!)
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
