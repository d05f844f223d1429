/*
 * Declares the lookups that IptRepository serves; the two SummaryResponse types come from
 * different packages, summary and app.dto.
 */
package app.remote;

import app.dto.FilterResponse;
import summary.SummaryResponse;
import app.dto.OptionListResponse;
import reactive.core.k_2;

public interface IptService {
  k_2<OptionListResponse> getDropDownList(int type);

  k_2<SummaryResponse> getStatesList(int id);

  k_2<FilterResponse> getCountryList();

  k_2<app.dto.SummaryResponse> getSummaryIPT(String token);
}
