/*
 * Listens for changes and edits the fragment's adapter list to match. Kind 0 appends the incoming
 * entries and announces the inserted range. Any other kind removes one row, using the index taken
 * from the view model's surveyId, and only when the value is false.
 */
package app.survey

import androidx.lifecycle.Observer
import app.feed.AddressBook
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageReviewFragment

class SurveyObserver(private val fragment: SurveyQuestionImageReviewFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> {
                (it as AddressBook?)?.let { newImages ->
                    val adapter = fragment.mAdapter
                    val arrayList = newImages.addresses as ArrayList<AddressBook.AddressEntry>
                    // The old size is read before addAll so it marks the first new row: with 3
                    // rows and 2 new entries, rows 3 and 4 are reported as inserted.
                    val start = adapter.images.size
                    val count = arrayList.size
                    adapter.images.addAll(arrayList)
                    adapter.images.size
                    adapter.notifyItemRangeInserted(start, count)
                }
            }
            else -> {
                val removeImage = it as Boolean?
                if (removeImage == null || removeImage) return
                val imageId = fragment.viewModel?.surveyId?.toInt() ?: return
                val adapter = fragment.mAdapter
                // An index past the end is ignored, so no row is removed and no removal is
                // reported.
                if (adapter.images.size > imageId) {
                    adapter.images.removeAt(imageId)
                    adapter.notifyItemRangeRemoved(imageId, 1)
                }
            }
        }
    }
}
