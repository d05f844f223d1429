package university;

import java.util.List;

import app.feed.DetailResponse2;
import app.feed.model.MediaAttachment;
import app.session.ApiClient;
import presentation.base.RetryableView;

/**
 * The University post presenter as its screen calls it.
 */
public interface UniversityDataView extends RetryableView {
    /** The client whose session cookies the downloads send. */
    ApiClient getFilter();

    void setUniversityId(Long id);

    List<MediaAttachment> mapSummaries(List<DetailResponse2.Reference> references);

    /** Logs the screen view. */
    void showError(String screenName);
}
