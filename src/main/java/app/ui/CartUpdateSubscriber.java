/*
 * Forwards a received CompanyAccess to AndroidApplication.eventHub only when it lists at least one
 * first-time approved or first-time login company.
 */
package app.ui;

import com.talbelix.parkstreet.AndroidApplication;

import app.feed.CompanyAccess;

import app.usecase.EmptySubscriber;

public class CartUpdateSubscriber extends EmptySubscriber {

  public CartUpdateSubscriber(AndroidApplication application) {

  }

  @Override public void onNext(Object o) {
    // A value of another type throws ClassCastException; null passes the cast and is filtered
    // next.
    CompanyAccess companyAccess = (CompanyAccess) o;
    if (companyAccess != null && (
        companyAccess.getFirstTimeApprovedCompanies().size() > 0
            || companyAccess.getFirstTimeLoginCompanies().size() > 0)) {

      AndroidApplication.eventHub.onNext(companyAccess);
    }
  }

}
