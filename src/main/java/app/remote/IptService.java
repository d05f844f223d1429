package app.remote;

import app.ipt.CountryResponse;
import app.ipt.DropDownResponse;
import app.ipt.IptSummary;
import app.ipt.StatesResponse;
import reactive.core.k_2;

public interface IptService {
  /**
   * IptRepository names this parameter id and passes it on unchanged as the IptTask item id.
   */
  k_2<DropDownResponse> getDropDownList(int type);

  k_2<StatesResponse> getStatesList(int id);

  k_2<CountryResponse> getCountryList();

  k_2<IptSummary> getSummaryIPT(String token);
}
