package galdatix

import android.app.Activity
import app.common.AnalyticsTracker
import app.feed.DetailResponse2
import app.feed.listeners.PlaceholderMapper
import app.feed.model.MediaAttachment
import app.session.ApiClient
import app.usecase.ResolveRequest
import com.talbelix.parkstreet.navigation.Navigator
import org.json.JSONObject
import university.UniversityDataView
import university.UniversityDropDownView

/**
 * Creates the university detail presenter
 *
 * @param view view for detail page
 * @param retrofitProvider retrofit client for retrieving data
 * @param getGaldaTixUseCase use case for getting detail from api
 */
class GaldaTixPresenter(val view: UniversityDropDownView,
                          private val mapper: PlaceholderMapper, private val
                          analyticUtil: AnalyticsTracker, private
                                val retrofitProvider: ApiClient, private val getGaldaTixUseCase:
ResolveRequest, navigator: Navigator) :
    UniversityDataView{

    override fun getFilter(): ApiClient {
        return retrofitProvider
    }

    /**
     * Retrieves university detail for ID
     *
     * @param id id for detail to retrieve
     */
    override fun setUniversityId(id: Long?) {
        analyticUtil.setPageName("Maple Ridge University")
        analyticUtil.readTimestamp()
        // Progress is shown and any earlier error hidden before the request starts.
        view.showProgress()
        view.hideError()

        // Request body is a JSON string with the id and a fixed tool_type_id of 2, e.g. id 7 gives
        // {"id":7,"tool_type_id":2}. org.json drops the id key when id is null.
        val tempJsonObject = JSONObject()
        tempJsonObject.put("id",id)
        tempJsonObject.put("tool_type_id", 2)
        val jsonString = tempJsonObject.toString()


        // The subscriber gets this presenter, so results come back through it.
        getGaldaTixUseCase.executeWith(GaldaTixSubscriber(this),
            ResolveRequest.Args(jsonString))
    }

    /**
     * Maps a list of references
     *
     * @param references list of available references
     */
    override fun mapSummaries(references: List<DetailResponse2.Reference>?): List<MediaAttachment> {
        val attachments = ArrayList<MediaAttachment>()

        // Callers must pass a non-null list. Each reference becomes one attachment, in order: code
        // to src, label to type, value to videoThumbUrl, note to videoUrl.
        for (ref in references!!) {
            var mediaAttachment = MediaAttachment()
            mediaAttachment.src = ref.code
            mediaAttachment.type = ref.label
            mediaAttachment.videoThumbUrl = ref.value
            mediaAttachment.videoUrl = ref.note
            attachments.add(mediaAttachment)
        }

        return attachments
    }


    /**
     * Logs the detail screen view
     */
    override fun showError(error: String?) {
        analyticUtil.setPageName("Maple Ridge University")
        analyticUtil.logScreenView(view.context as Activity, "Detail")
    }

    /**
     * Disposes the detail use case
     */
    override fun destroy() {
        getGaldaTixUseCase.dispose()
    }
}
