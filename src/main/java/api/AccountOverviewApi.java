/*
 * Declares account overview calls, each wrapped in k_2. Both getAccountBalance and
 * getAccountOverview yield an AccountOverview, while contacts and documents come back as lists.
 */
package api;

import java.util.List;

import app.feed.AccountOverview;
import app.feed.BaseResponse;
import app.feed.PageRange;
import app.feed.ReferenceCode;
import reactive.core.k_2;

public interface AccountOverviewApi {
    k_2<BaseResponse> getAccountSettings();

    k_2<AccountOverview> getAccountBalance();

    k_2<List<PageRange>> getAccountContacts();

    k_2<List<ReferenceCode>> getAccountDocuments();

    k_2<AccountOverview> getAccountOverview();

    /**
     * Takes the token as a plain string and yields only a BaseResponse.
     */
    k_2<BaseResponse> sendFCMToken(String fcmToken);

}
