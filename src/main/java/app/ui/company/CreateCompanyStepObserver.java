/*
 * Observes one of two streams for the create-company activity; the kind fixed at construction
 * decides which. Kind 0 receives a screen value and swaps the matching form fragment into the
 * container. Any other kind receives an exception and shows its message in an alert dialog. In
 * both branches a null value is ignored.
 */
package app.ui.company;

import androidx.lifecycle.Observer;

import com.talbelix.parkstreet.view.mycompany.add.ConfirmCompanyFragment;
import com.talbelix.parkstreet.view.mycompany.add.CompanyScreen;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyActivity;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;
import com.talbelix.parkstreet.view.mycompany.add.FindYourLicenseFragment;
import com.talbelix.parkstreet.view.mycompany.add.NoLicenseFoundFragment;
import com.talbelix.parkstreet.view.mycompany.add.SelectCompanyTypeFragment;
import com.parkstreet.R;

import app.common.DialogUtils;
import app.usecase.UiHelper;
import presentation.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCompanyStepObserver implements Observer {
    /**
     * Must match the stream being observed: kind 0 casts values to CompanyScreen, and every other
     * kind casts them to Exception.
     */
    public final int observerKind;
    public final CreateCompanyActivity activity;

  @Override
  public final void onChanged(final Object it) {
    switch(this.observerKind)
    {
      case 0:
        final BaseActivity baseActivity = this.activity;
        final CompanyScreen screen = (CompanyScreen)it;
        final int defaultValue = CreateCompanyActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        if (screen != null) {
            // Screen values not listed here, if any exist, leave the current fragment in place.
            switch (screen) {
                case NoLicenceFound:
                   baseActivity.replaceFragmentOptionalBackStack(R.id.container, new NoLicenseFoundFragment(), true);
                   break;
              case CreateCompanyForm:
                baseActivity.replaceFragmentOptionalBackStack(R.id.container, new CreateCompanyFragment(), true);
                break;
              case SearchedCompanyPreView:
                baseActivity.replaceFragmentOptionalBackStack(R.id.container, new ConfirmCompanyFragment(), true);
                break;
              case SearchLicence:
                baseActivity.replaceFragmentOptionalBackStack(R.id.container, new FindYourLicenseFragment(), true);
                break;
              case CompanyType:
                // The company type screen is the only one replaced with false for the back-stack
                // flag; the other four screens pass true.
                baseActivity.replaceFragmentOptionalBackStack(R.id.container, new SelectCompanyTypeFragment(), false);
                break;
            }
        }

        // Returns here so the screen branch never runs on into the error branch.
        return;
      default:
        final CreateCompanyActivity companyActivity = this.activity;
        final Exception error = (Exception)it;
        final int errorDefaultValue = CreateCompanyActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(companyActivity, "this$0");
        if (error != null) {
          // The message text comes from UiHelper, with the activity as context; a null error shows
          // no dialog.
          DialogUtils.showAlert(companyActivity, UiHelper.getExceptionMessage(companyActivity, error));
        }

        return;
    }
  }

    public CreateCompanyStepObserver(final CreateCompanyActivity activity, final int observerKind) {
        this.observerKind = observerKind;
        this.activity = activity;
    }
}
