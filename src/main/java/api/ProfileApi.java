/*
 * Declares preference and report calls. getPreferenceGroups and getCachedPreferenceGroups share
 * the PreferenceGroups result, while the two report calls take a string id and an int client id
 * and yield a BaseResponse.
 */
package api;

import app.feed.AccountBalanceReport;
import app.feed.BaseResponse;
import app.feed.PreferenceGroups;
import reactive.core.k_2;

public interface ProfileApi {

    k_2<PreferenceGroups> getPreferenceGroups();

    k_2<PreferenceGroups> getCachedPreferenceGroups();

    k_2<AccountBalanceReport> getAccountBalance(String id);

    k_2<BaseResponse> getReportPage(String id, int clientId);

    k_2<BaseResponse> getReportDetail(String id, int clientId);
}
