/*
 * Handles taps on the terms-of-use and privacy links in the company form text. Kind 0 opens the
 * terms page, and any other kind opens the privacy page. Both build the address by appending a
 * page name to the base URL from the app-wide configuration. They then hand it to the form's view
 * model navigator to open in an external app, using the stored context.
 */
package app.ui.company;

import android.content.Context;
import android.view.View;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;

import app.common.TextStyler;
import app.config.AppConfig;
import app.config.UrlProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LegalLinkClickListener implements TextStyler.SpanClickListener {
      public final int observerKind;
      /**
       * The fragment's view model is read on every click rather than at construction, so a view
       * model set after this listener is built is still used.
       */
      public final CreateCompanyFragment fragment;

      public final Context context;


          /**
           * Opens the terms of use page (kind 0) or the privacy page in an external app.
           */
          @Override
          public final void onClick(final View view) {
              switch(observerKind)
              {
                  case 0: {
                      int defaultCode = CreateCompanyFragment.DEFAULT_CODE;
                      CompanyAddViewModel viewModel = this.fragment.viewModel;
                      // With no view model or navigator, the tap does nothing.
                      if (viewModel != null) {
                          Navigator navigator = viewModel.navigator;
                          if (navigator != null) {
                              // stringPlus joins the two parts with nothing between them, so the
                              // base URL must already end with a path separator.
                              navigator.openLinkInExternalApp(this.context, Intrinsics.stringPlus(((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl(), "terms_of_use.php"));
                          }
                      }
                      break;
                  }
                  default: {
                      int defaultCode = CreateCompanyFragment.DEFAULT_CODE;
                      CompanyAddViewModel viewModel = this.fragment.viewModel;
                      if (viewModel != null) {
                          Navigator navigator = viewModel.navigator;
                          if (navigator != null) {
                              navigator.openLinkInExternalApp(this.context, Intrinsics.stringPlus(((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl(), "privacy.php"));
                          }
                      }
                  }
              }
          }


    public LegalLinkClickListener(CreateCompanyFragment fragment, Context context, int observerKind)
    {
        this.observerKind = observerKind;
        this.fragment = fragment;
        this.context = context;
    }
}
