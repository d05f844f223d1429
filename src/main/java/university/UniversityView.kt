package university

import android.os.Bundle
import app.feed.SearchResponse
import com.talbelix.parkstreet.navigation.Navigator
import presentation.base.BaseView

/**
 * The University list screen as its presenter drives it.
 */
interface UniversityView : BaseView {
    /** The search text. */
    val searchTags: String

    fun hideProgress()

    /** Hides the load-more row. */
    fun clearList()

    /** Shows the load-more row while a page loads. */
    fun showEmptyState()

    /** Empties the list before page 1 arrives. */
    fun refresh()

    /** Resets the paging of the scroll listener. */
    fun showError()

    fun showUniversities(universities: List<SearchResponse.Hit>)

    fun setTotalCount(count: Int)

    fun showEnd()

    fun openUniversitySearch(navigator: Navigator)

    fun openGaldaTix(navigator: Navigator, bundle: Bundle?)
}
