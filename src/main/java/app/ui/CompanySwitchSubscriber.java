/*
 * On each ProductDataResponse, stores the selected client in the application's prefs first, then
 * pushes the response's details to foregroundStatusList.
 */
package app.ui;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;

import app.feed.ProductDataResponse;

import app.usecase.EmptySubscriber;

public class CompanySwitchSubscriber extends EmptySubscriber {

  public final AndroidApplication application;

  public CompanySwitchSubscriber(AndroidApplication application) {
    this.application = application;
  }

  @Override public void onNext(Object o) {
    ProductDataResponse response = (ProductDataResponse) o;
    ProductDataResponse.ProductGroup data = response.getData();
    CompanySwitcherUtil.rememberSelectedClient(response, application.prefs);
    // Emits null when the response has no data, so subscribers of foregroundStatusList must accept
    // null.
    application.foregroundStatusList.onNext(data != null ? data.details : null);
  }

}
