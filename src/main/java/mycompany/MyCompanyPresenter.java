/*
 * Presenter contract for the My Company screen. It starts the loads, classifies an affiliation
 * Detail as unaffiliated, pending or affiliated, and changes affiliation. It also logs the detail
 * screen view and provides helpers that collect non-empty names and join them with commas.
 */
package mycompany;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import presentation.base.RetryableView;
import app.feed.DetailResponse;

public interface MyCompanyPresenter extends RetryableView {

    void loadData(long companyId, long classType, long caseId);

    boolean isUnaffiliated(DetailResponse.Detail attr);

    void onNotAffiliated();

    boolean isPendingApproval(DetailResponse.Detail attr);

    boolean hasAffiliation(DetailResponse.Detail attr);

    void onAffiliated();

    void openDetail(FragmentActivity context, String parent);

    void addIfNotEmpty(String accountName, List<String> strings);

    String joinWithComma(List<String> strings);
}
