package companyprofile;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

public interface CompanyProfileView extends BaseView {

    /**
     * These text setters receive null when either half of the shown pair is empty.
     */
    void setDateRange(String format);

    void setCompanyName(String format);

    /**
     * nameFirst and nameSecond arrive separately here, unlike setCompanyName, which gets them
     * already joined.
     */
    void showCompanyDetails(Navigator navigator, List<ParcelableRecord> records, int index, String nameFirst, String nameSecond, int orderType);

    void setStatus(String format);

    String getCompanyId();

    void setPresenter(CompanyProfilePresenter presenter);

    void setTeamCount(int size);

    void showTeamsAndProducts(Navigator navigator, List<ParcelableEntry> teams, List<ParcelableEntry> products);

    void navigateToCompany(Navigator navigator);

}
