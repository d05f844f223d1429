package app.remote;

import app.selvenex.SelveNexDetailResponse;
import app.selvenex.SelveNexDropDownResponse;
import app.selvenex.SelveNexSummaryResponse;

/**
 * The dropdown takes no input. Detail and summary take the request string as given.
 */
public interface SelveNexDataSource {
    me.k_2<SelveNexDropDownResponse> selveNexDropDown();

    me.k_2<SelveNexDetailResponse> getSelveNexDetail(String request);

    me.k_2<SelveNexSummaryResponse> selveNexSummary(String request);
}
