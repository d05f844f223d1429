/*
 * View contract for the company profile screen. It receives joined date-range labels, which are
 * null when either bound is empty, and a status count. It also takes requests to open a date-range
 * picker or a status list, or to finish with a result.
 */
package companyprofile;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

public interface CompanyProfileView extends BaseView {

    void setArrivalDateRange(String range);

    void setEstimatedArrivalDateRange(String range);

    /**
     * startDate and endDate arrive separately here, unlike the date range setters, which get them
     * already joined.
     */
    void showDateRangePicker(Navigator navigator, List<ParcelableRecord> records, int dateId, String startDate, String endDate, int requestCode);

    void setEstimatedPickUpDateRange(String range);

    String getTitle();

    void setPresenter(CompanyProfilePresenter presenter);

    /**
     * count is the size of the details' selectedStatuses list, set by both profile callbacks.
     */
    void setStatusCount(int count);

    void showStatusList(Navigator navigator, List<ParcelableEntry> statuses, List<ParcelableEntry> selectedStatuses);

    void finishWithResult(Navigator navigator);

}
