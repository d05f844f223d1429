/*
 * View callbacks for showing a list of summaries or an empty placeholder.
 */
package survey.summary;

import java.util.List;

import app.feed.EntryList;
import presentation.base.BaseView;

public interface SurveySummaryView extends BaseView {
    void showSummaries(List<? extends EntryList.KeyValue> summaries);

    void showEmptyState();
}
