/*
 * Routes many unrelated UI and service callbacks through one adapter object. Each constructor
 * stores a target and a kind code, and the callback methods use that code to pick the body that
 * acts on the target. onChanged handles LiveData emissions and onVisibilityToggled handles boolean
 * toggles, both by switching on kind. onSuccess, parseMenuItems and onFailure cast the target
 * straight to LocationTracker, ProfileDrawerPresenter and Activity without looking at kind. Both
 * fields are final, so an adapter acts only for the one target and code it was built with.
 */
package app.galsanex;

import android.app.Activity;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.common.ViewActionRunner;
import app.drawer.ClientListSubscriber;
import app.drawer.DrawerStateListener;
import app.drawer.NavigationMenuGroup;
import app.feed.Tuple;
import app.feed.CompanyDetails;
import app.feed.OrderFlowState;
import app.feed.AnswerOption;
import app.feed.ReportDataResponse;
import function.Function;
import com.bumptech.glide.Glide;
import imageoptions.ImageRequestOptions;
import app.quavetro.QuaveTroFragment;
import listeners.FocusChangeListener;
import app.location.LocationTracker;
import app.util2.Logger;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import text.StringsExt;
import app.ui.company.CompanyTypeUiState;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.gson.Gson;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;
import com.talbelix.parkstreet.view.arreports.ArActivity;
import com.talbelix.parkstreet.view.cash.CashActivity;
import com.talbelix.parkstreet.view.chargeback.ChargebacksActivity;
import com.talbelix.parkstreet.view.colas.ColaActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldFragment;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SingleApiSearchFieldFragment;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.talbelix.parkstreet.view.customer.CustomerActivity;
import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerFragment;
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderReviewFragment;
import com.talbelix.parkstreet.view.customer.detail.addorder.OrderSubmittedPopup;
import com.talbelix.parkstreet.view.quavetro.QuaveTroActivity;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationActivity;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;
import com.talbelix.parkstreet.view.marketPlace.cart.CartFragment;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist.SearchFieldGroupChildFragment;
import com.talbelix.parkstreet.view.mycompany.add.ConfirmCompanyFragment;
import com.talbelix.parkstreet.view.mycompany.add.SelectCompanyTypeFragment;
import com.talbelix.parkstreet.view.myorder.MyOrderActivity;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldFragment;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerFragment;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;
import com.talbelix.parkstreet.view.salesinvoice.SalesInvoiceActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.Summary.SurveySummaryActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyAction;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionBeerPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionDiscountFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageReviewFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageUploadFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNonAlcoholicPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance implements every listener interface listed here, so the same object can be
 * registered wherever its target needs any of them. The two switching methods send kinds they do
 * not list to a default label that shares a body with another case.
 */
public final class CallbackAdapter implements Observer,
  FocusChangeListener,
  com.google.android.material.tabs.b_2.b_3,
  OrderSubmittedPopup.ReviewCallback,
  OnSuccessListener,
  OnFailureListener,
  Function {
  
  // Selects which callback body runs for the wrapped target.
  public final int kind;
  
  /**
   * The object every callback acts on. Each body casts it to the type its kind implies, so a
   * target of another type fails at that cast.
   */
  public final Object target;
  
  /**
   * Each overload pairs one target type with a distinct kind from 0 to 29. Java picks the overload
   * by the argument's static type, so an ArActivity passed through a variable typed Activity gets
   * kind 10, not 0.
   */
  public CallbackAdapter(ArActivity target) {
    kind = 0;
    this.target = target;
  }
  
  public CallbackAdapter(CashActivity target) {
    kind = 1;
    this.target = target;
  }
  
  public CallbackAdapter(ChargebacksActivity target) {
    kind = 2;
    this.target = target;
  }
  
  public CallbackAdapter(ColaActivity target) {
    kind = 3;
    this.target = target;
  }
  
  public CallbackAdapter(SearchFieldFragment target) {
    kind = 4;
    this.target = target;
  }
  
  public CallbackAdapter(SingleApiSearchFieldFragment target) {
    kind = 5;
    this.target = target;
  }
  
  public CallbackAdapter(CustomerActivity target) {
    kind = 6;
    this.target = target;
  }
  
  public CallbackAdapter(CreateCustomerFragment target) {
    kind = 7;
    this.target = target;
  }
  
  public CallbackAdapter(AddRetailOrderReviewFragment target) {
    kind = 8;
    this.target = target;
  }
  
  /**
   * Kind 9 has no case of its own in either switch; onSuccess is the callback that uses this
   * LocationTracker target.
   */
  public CallbackAdapter(LocationTracker target) {
    kind = 9;
    this.target = target;
  }
  
  /**
   * Kind 10 has no case of its own in either switch; onFailure is the callback that casts the
   * target to Activity.
   */
  public CallbackAdapter(Activity target) {
    kind = 10;
    this.target = target;
  }
  
  public CallbackAdapter(QuaveTroActivity target) {
    kind = 11;
    this.target = target;
  }
  
  public CallbackAdapter(QuaveTroFragment target) {
    kind = 12;
    this.target = target;
  }
  
  public CallbackAdapter(InventoryByLocationActivity target) {
    kind = 13;
    this.target = target;
  }
  
  public CallbackAdapter(CatalogFragment target) {
    kind = 14;
    this.target = target;
  }
  
  public CallbackAdapter(CartFragment target) {
    kind = 15;
    this.target = target;
  }
  
  public CallbackAdapter(SearchFieldGroupChildFragment target) {
    kind = 16;
    this.target = target;
  }
  
  public CallbackAdapter(ConfirmCompanyFragment target) {
    kind = 17;
    this.target = target;
  }
  
  public CallbackAdapter(SelectCompanyTypeFragment target) {
    kind = 18;
    this.target = target;
  }
  
  public CallbackAdapter(MyOrderActivity target) {
    kind = 19;
    this.target = target;
  }
  
  public CallbackAdapter(OrderSearchFieldFragment target) {
    kind = 20;
    this.target = target;
  }
  
  /**
   * Kind 21 has no case of its own in either switch; parseMenuItems is the callback that uses this
   * presenter target.
   */
  public CallbackAdapter(ProfileDrawerPresenter target) {
    kind = 21;
    this.target = target;
  }
  
  public CallbackAdapter(ProfileDrawerFragment target) {
    kind = 22;
    this.target = target;
  }
  
  public CallbackAdapter(SalesInvoiceActivity target) {
    kind = 23;
    this.target = target;
  }
  
  public CallbackAdapter(SurveySummaryActivity target) {
    kind = 24;
    this.target = target;
  }
  
  public CallbackAdapter(SurveyQuestionBeerPriceFragment target) {
    kind = 25;
    this.target = target;
  }
  
  public CallbackAdapter(SurveyQuestionDiscountFragment target) {
    kind = 26;
    this.target = target;
  }
  
  public CallbackAdapter(SurveyQuestionFragment target) {
    kind = 27;
    this.target = target;
  }
  
  public CallbackAdapter(SurveyQuestionImageUploadFragment target) {
    kind = 28;
    this.target = target;
  }
  
  public CallbackAdapter(SurveyQuestionNonAlcoholicPriceFragment target) {
    kind = 29;
    this.target = target;
  }
  
  @Override
  public void onChanged(Object clients) {
    // What the emitted value holds depends on kind. The activity cases receive a client List, 12
    // an Integer step, 14 a String count, 17 a company record, 18 a UI state, 27 a SurveyAction
    // and 28 a report response.
    switch (kind) {
      case 0: {
        ArActivity arActivity = (ArActivity) target;
        List clients2 = (List) clients;
        // A list is acted on only once the activity's flag is already true. Example: the first
        // emission arrives with the flag false and only sets it. A later list containing the
        // accounts-receivable menu name rebuilds the content; a later list without it finishes the
        // activity. A null list changes nothing except the flag.
        if (clients2 != null && arActivity.hasRestoredState) {
          if (CompanySwitcherUtil.hasClientNamed(clients2, arActivity.getString(
            R.string.menu_account_receivable))) arActivity.replaceContentFragment();
          else arActivity.finish();
        }
        // The flag is set after the check, so the emission that arrives while it is false is
        // skipped. From then on every non-null list is examined.
        arActivity.hasRestoredState = true;
        break;
      }
      case 1: {
        CashActivity cashActivity = (CashActivity) target;
        List clients3 = (List) clients;
        // Same gating as the ArActivity case, with hasLoaded as the flag and the cash menu name as
        // the client that must be present.
        if (clients3 != null && cashActivity.hasLoaded) {
          if (CompanySwitcherUtil.hasClientNamed(clients3, cashActivity.getString(R.string.menu_cash))) cashActivity.replaceContentFragment();
          else cashActivity.finish();
        }
        cashActivity.hasLoaded = true;
        break;
      }
      case 2: {
        ChargebacksActivity chargebacksActivity = (ChargebacksActivity) target;
        List clients4 = (List) clients;
        // Same gating, using started and the chargebacks menu name.
        if (clients4 != null && chargebacksActivity.started) {
          if (CompanySwitcherUtil.hasClientNamed(clients4, chargebacksActivity.getString(R.string.menu_charge_backs)))
            chargebacksActivity.replaceContentFragment();
          else chargebacksActivity.finish();
        }
        chargebacksActivity.started = true;
        break;
      }
      case 3: {
        ColaActivity colaActivity = (ColaActivity) target;
        List clients5 = (List) clients;
        // Same gating, using ready and the colas menu name.
        if (clients5 != null && colaActivity.ready) {
          if (CompanySwitcherUtil.hasClientNamed(clients5, colaActivity.getString(R.string.menu_colas))) colaActivity.replaceContentFragment();
          else colaActivity.finish();
        }
        colaActivity.ready = true;
        break;
      }
      case 6: {
        CustomerActivity customerActivity = (CustomerActivity) target;
        List clients6 = (List) clients;
        // Same gating, using initialized and the place-retail-order menu name.
        if (clients6 != null && customerActivity.initialized) {
          if (CompanySwitcherUtil.hasClientNamed(clients6, customerActivity.getString(R.string.menu_place_retail_order)))
            customerActivity.replaceContentFragment();
          else customerActivity.finish();
        }
        customerActivity.initialized = true;
        break;
      }
      case 11: {
        QuaveTroActivity quaveTroActivity =
          (QuaveTroActivity) target;
        List clients7 = (List) clients;
        int DEFAULT_POSITION =
          QuaveTroActivity.
            DEFAULT_POSITION;
        // Intrinsics.checkNotNullParameter throws when its argument is null, so a null target
        // stops here before any field is read.
        Intrinsics.checkNotNullParameter(quaveTroActivity, "this$0");
        // Same gating as the other activity cases, using hasPendingChanges and the
        // interactive-pricing-tool menu name.
        if (clients7 != null && quaveTroActivity.hasPendingChanges) {
          if (CompanySwitcherUtil.hasClientNamed(clients7, quaveTroActivity.getString(
            R.string.menu_interactive_pricing_tool))) quaveTroActivity.replaceContentFragment();
          else quaveTroActivity.finish();
        }
        quaveTroActivity.hasPendingChanges = true;
        break;
      }
      case 12: {
        QuaveTroFragment quaveTroFragment =
          (QuaveTroFragment) target;
        Integer data = (Integer) clients;
        int DEFAULT_STEP = QuaveTroFragment.DEFAULT_STEP;
        Intrinsics.checkNotNullParameter(quaveTroFragment, "this$0");
        // A null step leaves the step view and the drawer untouched. This body expects the
        // fragment's view to exist, since the step view is looked up from it.
        if (data != null) {
          int intValue = data;
          View view = quaveTroFragment.getView();
          ((StepView) (view == null ? null : view.findViewById(
            R.id.stepView))).goToStep(intValue, true);
          // Any positive step closes the host drawer, while step 0 or a negative step opens it.
          // Example: 2 calls onDrawerClosed and 0 calls onDrawerOpened. When the fragment has no
          // host, only the step view moves.
          if (intValue > 0) {
            DrawerStateListener navigationDrawerListener =
              quaveTroFragment.host;
            if (navigationDrawerListener != null) {
              navigationDrawerListener.onDrawerClosed();
            }
          } else {
            DrawerStateListener navigationDrawerListener =
              quaveTroFragment.host;
            if (navigationDrawerListener != null) {
              navigationDrawerListener.onDrawerOpened();
            }
          }
        }
        break;
      }
      case 13: {
        InventoryByLocationActivity inventoryByLocationActivity =
          (InventoryByLocationActivity) target;
        List clients8 = (List) clients;
        // Same gating as the other activity cases, using isEnabled and the inventory-by-location
        // menu name.
        if (clients8 != null && inventoryByLocationActivity.isEnabled) {
          if (CompanySwitcherUtil.hasClientNamed(clients8, inventoryByLocationActivity.getString(
            R.string.menu_inventory_by_location))) inventoryByLocationActivity.replaceContentFragment();
          else inventoryByLocationActivity.finish();
        }
        inventoryByLocationActivity.isEnabled = true;
        break;
      }
      case 14: {
        CatalogFragment catalogFragment = (CatalogFragment) target;
        String s = (String) clients;
        int scrollFlagsNone = CatalogFragment.scrollFlagsNone;
        Intrinsics.checkNotNullParameter(catalogFragment, "this$0");
        // A null count leaves the badge as it was. A non-null count first hides the badge, then
        // shows it again only for a real value.
        if (s != null) {
          View view2 = catalogFragment.getView();
          ((TextView) (view2 == null ? null : view2.findViewById(
            R.id.countTextView))).setVisibility(View.GONE);
          // Example: "3" shows the badge with text 3, while "" or "0" leaves it hidden after the
          // GONE above.
          if (s.length() > 0 && !s.equals("0")) {
            View view3 = catalogFragment.getView();
            ((TextView) (view3 == null ? null : view3.findViewById(
              R.id.countTextView))).setText(s);
            View view4 = catalogFragment.getView();
            ((TextView) (view4 == null ? null : view4.findViewById(
              R.id.countTextView))).setVisibility(View.VISIBLE);
          }
        }
        break;
      }
      case 17: {
        ConfirmCompanyFragment confirmCompanyFragment =
          (ConfirmCompanyFragment) target;
        CompanyDetails.CompanyInfo companyInfo = (CompanyDetails.CompanyInfo) clients;
        int DEFAULT_VALUE = ConfirmCompanyFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(confirmCompanyFragment, "this$0");
        if (companyInfo != null) {
          View view5 = confirmCompanyFragment.getView();
          ((TextView) (view5 == null ? null : view5.findViewById(
            R.id.companyNameTextView))).setText(companyInfo.companyName);
          // If the logo load fails, Glide shows the launcher icon in its place.
          ImageRequestOptions requestOptions = new ImageRequestOptions().error(
            R.mipmap.ic_launcher);
          Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       …ror(R.mipmap.ic_launcher)");
          // Getting the request manager for the fragment ties the image load to that fragment's
          // lifecycle.
          RequestBuilder<Drawable> c2 =
            Glide.get(confirmCompanyFragment.getActivity()).getRequestManagerRetriever()
              .get(confirmCompanyFragment).load(companyInfo.companyLogo);
          c2.apply(requestOptions);
          View view6 = confirmCompanyFragment.getView();
          c2.into((ImageView) (view6 == null ? null : view6.findViewById(
            R.id.companyImageView)));
          // Label lines are separated by blank lines. A null companyLicense is appended by
          // StringBuilder as the text "null", while a null email becomes empty further down.
          StringBuilder sbd = new StringBuilder().append(confirmCompanyFragment
            .getString(R.string.license_number)).append(" ").append(companyInfo
            .companyLicense).append("\n\n").append(confirmCompanyFragment.getString(
            R.string.address_)).append(" ");
          // Each non-empty part is appended with a trailing ", " separator. Null and empty parts
          // are skipped, so no empty segments appear between commas.
          StringBuilder strBuilder = new StringBuilder();
          String address1 = companyInfo.addressOne;
          if (address1 != null && address1.length() != 0) {
            strBuilder.append(companyInfo.addressOne);
            strBuilder.append(", ");
          }
          String address2 = companyInfo.addressTwo;
          if (address2 != null && address2.length() != 0) {
            strBuilder.append(companyInfo.addressTwo);
            strBuilder.append(", ");
          }
          // The city takes precedence: the state name is used only when the city is null or empty,
          // so the two never appear together.
          String city = companyInfo.city;
          if (city != null && city.length() != 0) {
            strBuilder.append(companyInfo.city);
            strBuilder.append(", ");
          } else {
            String state = companyInfo.stateName;
            if (state != null && state.length() != 0) {
              strBuilder.append(companyInfo.stateName);
              strBuilder.append(", ");
            }
          }
          String zipCode = companyInfo.zipCode;
          if (zipCode != null && zipCode.length() != 0) {
            strBuilder.append(companyInfo.zipCode);
            strBuilder.append(", ");
          }
          String country = companyInfo.countryName;
          if (country != null && country.length() != 0) {
            strBuilder.append(companyInfo.countryName);
            strBuilder.append(", ");
          }
          String string = strBuilder.toString();
          Intrinsics.checkNotNullExpressionValue(string, "builder.toString()");
          // Trimming removes the final space of the last ", ". The following check then drops the
          // comma that is left at the end.
          String string2 = StringsExt.trim(string).toString();
          // Example: with only city "Springfield" the builder holds "Springfield, ", trimming
          // gives "Springfield,", its only comma is at the last index, and the result is
          // "Springfield".
          if (StringsExt.findIndex(string2, ",", 0, false, 6) == string2.length() - 1) {
            string2 = string2.substring(0, string2.length() - 1);
            Intrinsics.checkNotNullExpressionValue(string2,
              "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
          }
          sbd = sbd.append(string2).append("\n\n").append(confirmCompanyFragment
            .getString(R.string.email_)).append(" ");
          String email = companyInfo.contactEmail;
          // Unlike the license number, a null contact email is written as an empty string.
          String str = sbd.append(email == null ? "" : email).toString();
          Intrinsics.checkNotNullExpressionValue(str,
            "StringBuilder().append(g\u2026              .toString()");
          View view7 = confirmCompanyFragment.getView();
          ((TextView) (view7 == null ? null : view7.findViewById(
            R.id.companyInfoTextView))).setText(str);
        }
        break;
      }
      case 18: {
        SelectCompanyTypeFragment selectCompanyTypeFragment =
          (SelectCompanyTypeFragment) target;
        CompanyTypeUiState companyTypeUiState =
          (CompanyTypeUiState) clients;
        int DEFAULT_VALUE = SelectCompanyTypeFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(selectCompanyTypeFragment, "this$0");
        if (companyTypeUiState != null) {
          // The values 0 and 4 are View.VISIBLE and View.INVISIBLE. Hidden panels keep their
          // layout space, and each flag controls its own panel, so any mix of content, retry and
          // loader can be shown.
          View view8 = selectCompanyTypeFragment.getView();
          (((ConstraintLayout) (view8 == null ? null : view8.findViewById(
            R.id.contentView)))).setVisibility(companyTypeUiState.showContentView ? 0 : 4);
          View view9 = selectCompanyTypeFragment.getView();
          ((RelativeLayout) (view9 == null ? null : view9.findViewById(
            R.id.rl_retry))).setVisibility(companyTypeUiState.showRetryView ? 0 : 4);
          View view10 = selectCompanyTypeFragment.getView();
          ((LinearLayout) (view10 == null ? null : view10.findViewById(
            R.id.progressLoad))).setVisibility(companyTypeUiState.showLoader ? 0 : 4);
        }
        break;
      }
      case 19: {
        MyOrderActivity myOrderActivity = (MyOrderActivity) target;
        List clients9 = (List) clients;
        if (clients9 != null && myOrderActivity.loaded) {
          if (CompanySwitcherUtil.hasClientNamed(clients9, myOrderActivity.getString(R.string.menu_my_orders))) myOrderActivity.replaceContentFragment();
          else myOrderActivity.finish();
        }
        myOrderActivity.loaded = true;
        break;
      }
      case 22: {
        ProfileDrawerFragment profileDrawerFragment =
          (ProfileDrawerFragment) target;
        List jsonArray = (List) clients;
        int DEFAULT_VALUE = ProfileDrawerFragment.DEFAULT_VALUE;
        // Objects.requireNonNull throws when the fragment is null; otherwise it has no effect.
        Objects.requireNonNull(profileDrawerFragment);
        // Null and empty account lists are ignored, so the presenter keeps whatever it last
        // showed.
        if (jsonArray != null && !jsonArray.isEmpty()) {
          profileDrawerFragment.presenter.showAccounts(
            jsonArray);
        }
        break;
      }
      case 23: {
        SalesInvoiceActivity salesInvoiceActivity =
          (SalesInvoiceActivity) target;
        List clients10 = (List) clients;
        // Same gating as the other activity cases, using loaded and the sales-invoice menu name.
        if (clients10 != null && salesInvoiceActivity.loaded) {
          if (CompanySwitcherUtil.hasClientNamed(clients10, salesInvoiceActivity.getString(
            R.string.menu_sales_invoice))) salesInvoiceActivity.replaceContentFragment();
          else salesInvoiceActivity.finish();
        }
        salesInvoiceActivity.loaded = true;
        break;
      }
      case 24: {
        SurveySummaryActivity surveySummaryActivity =
          (SurveySummaryActivity) target;
        List clients11 = (List) clients;
        // Same gating, using surveyLoaded and the sales-visit-surveys name as the required client.
        if (clients11 != null && surveySummaryActivity.surveyLoaded) {
          if (CompanySwitcherUtil.hasClientNamed(clients11, surveySummaryActivity.getString(
              R.string.sales_visit_surveys))) surveySummaryActivity.replaceContentFragment();
          else surveySummaryActivity.finish();
        }
        surveySummaryActivity.surveyLoaded = true;
        break;
      }
      case 27: {
        SurveyQuestionFragment surveyQuestionFragment = (SurveyQuestionFragment)
            target;
        SurveyAction surveyAction = (SurveyAction) clients;
        int DEFAULT_VALUE = SurveyQuestionFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(surveyQuestionFragment, "this$0");
        // Only the renderQuestions action fills in the question. Any other action, or null, leaves
        // the fragment unchanged.
        if (surveyAction != null && surveyAction == SurveyAction
            .renderQuestions) {
          View view11 = surveyQuestionFragment.getView();
          (view11 == null ? null : view11.findViewById(R.id.question1)).
            setVisibility(View.VISIBLE);
          SurveyViewModel viewModel = surveyQuestionFragment.viewModel;
          if (viewModel != null) {
            // The count grows by one on each renderQuestions emission, so repeated emissions are
            // counted again. It is skipped without a view model.
            viewModel.answeredCount++;
          }
          View view12 = surveyQuestionFragment.getView();
          TextView textView = (TextView) ((view12 == null ? null : view12.
            findViewById(R.id.question1)).findViewById(R.id.
              textViewQuestion));
          SurveyViewModel viewModel2 = surveyQuestionFragment.viewModel;
          LiveData surveyStatus;
          OrderFlowState orderFlowState;
          AnswerOption question;
          String text;
          // Each read walks view model, status LiveData, its current value and the question in
          // turn. A null at any step yields null text instead of failing.
          if (viewModel2 != null && (surveyStatus = viewModel2.surveyStatus) != null
              && (orderFlowState = (OrderFlowState) surveyStatus.getValue()) != null
              && (question = orderFlowState.getQuestion1()) != null) {
            text = question.text;
          } else {
            text = null;
          }
          textView.setText(text);
          SurveyViewModel viewModel3 = surveyQuestionFragment.viewModel;
          LiveData surveyStatus3;
          OrderFlowState orderFlowState3;
          List<Tuple> options3;
          int size;
          if (viewModel3 != null && (surveyStatus3 = viewModel3.surveyStatus) != null
              && (orderFlowState3 = (OrderFlowState) surveyStatus3.getValue()) != null
              && (options3 = orderFlowState3.getOptions1()) != null) {
            // The option count is read fresh from the LiveData's current value for each button,
            // with 0 standing in when any link in the chain is null.
            size = options3.size();
          } else {
            size = 0;
          }
          // Buttons are labelled in order by option count. Example: with 2 options A and B get
          // labels 0 and 1, and C keeps whatever text it had.
          if (size > 0) {
            View view13 = surveyQuestionFragment.getView();
            RadioButton radioButton = (RadioButton) ((view13 ==
              null ? null : view13.
              findViewById(R.id.question1)).
              findViewById(R.id.answerRadioA));
            SurveyViewModel viewModel4 = surveyQuestionFragment.viewModel;
            LiveData surveyStatus4;
            OrderFlowState orderFlowState4;
            List<Tuple> options4;
            Tuple option4;
            String label;
            if (viewModel4 != null && (surveyStatus4 = viewModel4.surveyStatus) != null
                && (orderFlowState4 = (OrderFlowState) surveyStatus4.getValue()) != null
                && (options4 = orderFlowState4.getOptions1()) != null
                && (option4 = options4.get(0)) != null) {
              label = option4.label;
            } else {
              label = null;
            }
            radioButton.setText(label);
          }
          SurveyViewModel viewModel5 = surveyQuestionFragment.viewModel;
          LiveData surveyStatus5;
          OrderFlowState orderFlowState5;
          List<Tuple> options5;
          int size2;
          if (viewModel5 != null && (surveyStatus5 = viewModel5.surveyStatus) != null
              && (orderFlowState5 = (OrderFlowState) surveyStatus5.getValue()) != null
              && (options5 = orderFlowState5.getOptions1()) != null) {
            size2 = options5.size();
          } else {
            size2 = 0;
          }
          if (size2 > 1) {
            View view14 = surveyQuestionFragment.getView();
            RadioButton radioButton2 = (RadioButton) ((view14 ==
              null ? null : view14.
              findViewById(R.id.question1)).
              findViewById(R.id.answerRadioB));
            SurveyViewModel viewModel6 = surveyQuestionFragment.viewModel;
            LiveData surveyStatus6;
            OrderFlowState orderFlowState6;
            List<Tuple> options6;
            Tuple option6;
            String label2;
            if (viewModel6 != null && (surveyStatus6 = viewModel6.surveyStatus) != null
                && (orderFlowState6 = (OrderFlowState) surveyStatus6.getValue()) != null
                && (options6 = orderFlowState6.getOptions1()) != null
                && (option6 = options6.get(1)) != null) {
              label2 = option6.label;
            } else {
              label2 = null;
            }
            radioButton2.setText(label2);
          }
          SurveyViewModel viewModel7 = surveyQuestionFragment.viewModel;
          int size3 = 0;
          if (viewModel7 != null) {
            LiveData surveyStatus7 = viewModel7.surveyStatus;
            if (surveyStatus7 != null) {
              OrderFlowState orderFlowState7 = (OrderFlowState) surveyStatus7.getValue();
              if (orderFlowState7 != null) {
                List<Tuple> options7 = orderFlowState7.getOptions1();
                if (options7 != null) {
                  size3 = options7.size();
                }
              }
            }
          }
          // The third button is labelled only when at least three options exist, so get(2) stays
          // within the list.
          if (size3 > 2) {
            View view15 = surveyQuestionFragment.getView();
            RadioButton radioButton3 = (RadioButton) ((view15 ==
              null ? null : view15.
              findViewById(R.id.question1)).
              findViewById(R.id.answerRadioC));
            SurveyViewModel viewModel8 = surveyQuestionFragment.viewModel;
            String label3 = null;
            if (viewModel8 != null) {
              LiveData surveyStatus8 = viewModel8.surveyStatus;
              if (surveyStatus8 != null) {
                OrderFlowState orderFlowState8 = (OrderFlowState) surveyStatus8.getValue();
                if (orderFlowState8 != null) {
                  List<Tuple> options8 = orderFlowState8.getOptions1();
                  if (options8 != null) {
                    Tuple option8 = options8.get(2);
                    if (option8 != null) {
                      label3 = option8.label;
                    }
                  }
                }
              }
            }
            radioButton3.setText(label3);
          }
          // Progress is updated after the counter increment and all labels are set, on every
          // renderQuestions emission.
          surveyQuestionFragment.updateProgress();
        }
        break;
      }
      default:
      // Kinds without their own case here, such as 9, 10 or 21, also run this body. Their target
      // must then be a SurveyQuestionImageUploadFragment, or the cast fails.
      case 28: {
        SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment =
          (SurveyQuestionImageUploadFragment) target;
        ReportDataResponse response = (ReportDataResponse) clients;
        int defaultValue = SurveyQuestionImageUploadFragment.defaultValue;
        Intrinsics.checkNotNullParameter(
          surveyQuestionImageUploadFragment,
          "this$0");
        // The review screen is opened only when the response carries data text and the fragment
        // still has a fragment manager. Otherwise the emission is dropped.
        if (response != null && response.getData().text != null) {
          FragmentManager requireFragmentManager =
            surveyQuestionImageUploadFragment.getFragmentManager();
          if (requireFragmentManager != null) {
            // A new transaction is built on that manager with R.id.container and a fresh
            // SurveyQuestionImageReviewFragment, so each qualifying emission creates another
            // review fragment.
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(
              requireFragmentManager);
            transaction.b(R.id.container, new SurveyQuestionImageReviewFragment(
              ));
            transaction.e(null);
            transaction.g();
          }
        }
        break;
      }
    }
  }
  
  @Override
  public void onVisibilityToggled(boolean z) {
    // Here z is the toggled state. Search fragments switch their delay, the cart shows or hides
    // its checkout section, and the survey fragments hide or show their next button.
    switch (kind) {
      case 4: {
        SearchFieldFragment searchFieldFragment = (SearchFieldFragment) target;
        if (z) {
          // The delay is 300 when z is true and 0 otherwise. The same 300/0 pair is used by kinds
          // 5 and 20.
          searchFieldFragment.delayMillis = 300L;
        } else {
          searchFieldFragment.delayMillis = 0L;
        }
        break;
      }
      case 5: {
        SingleApiSearchFieldFragment singleApiSearchFieldFragment =
          (SingleApiSearchFieldFragment) target;
        int initialValue = SingleApiSearchFieldFragment.initialValue;
        Intrinsics.checkNotNullParameter(singleApiSearchFieldFragment, "this$0");
        if (z) {
          singleApiSearchFieldFragment.delay = 300;
        } else {
          singleApiSearchFieldFragment.delay = 0;
        }
        break;
      }
      case 15: {
        CartFragment cartFragment = (CartFragment) target;
        int defaultValue = CartFragment.defaultValue;
        Intrinsics.checkNotNullParameter(cartFragment, "this$0");
        if (z) {
          // Hiding happens at once when z is true. Restoring is posted with a 300 ms delay through
          // a Handler created on the calling thread's looper, so it runs after this callback
          // returns.
          cartFragment.hideCheckoutSection();
        } else {
          new Handler().postDelayed(new ViewActionRunner(cartFragment), 300L);
        }
        break;
      }
      case 16: {
        SearchFieldGroupChildFragment searchFieldGroupChildFragment =
          (SearchFieldGroupChildFragment) target;
        int defaultValue = SearchFieldGroupChildFragment.defaultValue;
        // Kind 16 only checks the fragment for null and changes nothing.
        Objects.requireNonNull(searchFieldGroupChildFragment);
        break;
      }
      case 20: {
        OrderSearchFieldFragment orderSearchFieldFragment = (OrderSearchFieldFragment) target;
        int defaultIndex = OrderSearchFieldFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(orderSearchFieldFragment, "this$0");
        if (z) {
          orderSearchFieldFragment.DEFAULT_DELAY = 300;
        } else {
          orderSearchFieldFragment.DEFAULT_DELAY = 0;
        }
        break;
      }
      case 25: {
        SurveyQuestionBeerPriceFragment surveyQuestionBeerPriceFragment =
          (SurveyQuestionBeerPriceFragment) target;
        int defaultValue = SurveyQuestionBeerPriceFragment.defaultValue;
        Intrinsics.checkNotNullParameter(surveyQuestionBeerPriceFragment, "this$0");
        View view = surveyQuestionBeerPriceFragment.getView();
        // The button is GONE (8) when z is true and VISIBLE (0) when false. The lookup is checked
        // first, so a missing view or button is skipped.
        if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
          View view2 = surveyQuestionBeerPriceFragment.getView();
          ((Button) (view2 == null ? null : view2.findViewById(
            R.id.nextButton))).setVisibility(z ? 8 : 0);
        }
        break;
      }
      case 26: {
        SurveyQuestionDiscountFragment surveyQuestionDiscountFragment =
          (SurveyQuestionDiscountFragment) target;
        int defaultValue = SurveyQuestionDiscountFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(surveyQuestionDiscountFragment, "this$0");
        View view3 = surveyQuestionDiscountFragment.getView();
        // Same as the beer-price case, but using the discount screen's own next-button id.
        if ((view3 == null ? null : view3.findViewById(
          R.id.nextButtonDiscount)) != null) {
          View view4 = surveyQuestionDiscountFragment.getView();
          ((Button) (view4 == null ? null : view4.findViewById(
            R.id.nextButtonDiscount))).setVisibility(z ? 8 : 0);
        }
        break;
      }
      // Kinds without their own case here, including 0 to 3, also run this body. Their target must
      // then be a SurveyQuestionNonAlcoholicPriceFragment, or the cast fails.
      default:
      case 29: {
        SurveyQuestionNonAlcoholicPriceFragment surveyQuestionNonAlcoholicPriceFragment =
          (SurveyQuestionNonAlcoholicPriceFragment) target;
        int defaultValue = SurveyQuestionNonAlcoholicPriceFragment.defaultValue;
        Intrinsics.checkNotNullParameter(surveyQuestionNonAlcoholicPriceFragment, "this$0");
        View view5 = surveyQuestionNonAlcoholicPriceFragment.getView();
        if ((view5 == null ? null : view5.findViewById(
          R.id.nextButton)) != null) {
          View view6 = surveyQuestionNonAlcoholicPriceFragment.getView();
          ((Button) (view6 == null ? null : view6.findViewById(
            R.id.nextButton))).setVisibility(z ? 8 : 0);
        }
        break;
      }
    }
  }
  
  @Override
  public void onSuccess(Object result) {
    LocationTracker locationTracker = (LocationTracker) target;
    // The success result is ignored. Updates use the tracker's own request and callback, and are
    // delivered on the looper of the thread that runs this callback.
    locationTracker.fusedLocationClient.requestLocationUpdates(
      locationTracker.locationRequest, locationTracker.locationCallback, Looper
        .myLooper());
  }
  
  @Override
  public Object parseMenuItems(Object json) throws JSONException {
    ProfileDrawerPresenter presenter = (ProfileDrawerPresenter) target;
    String jsonArray = (String) json;
    Objects.requireNonNull(presenter);
    Gson gson = app.json.AnnotatedFieldNaming.gson();
    List<NavigationMenuGroup> menuGroups = new ArrayList<>();
    JSONArray jsonArray2 = new JSONArray(jsonArray);
    for (int i = 0;
         i < jsonArray2.length();
         i++) {
      JSONObject obj = jsonArray2.getJSONObject(i);
      // optString supplies "" for a missing title, icon or route, but getJSONArray throws
      // JSONException when "submenus" is missing. Example: [{"title":"Orders","submenus":[]}]
      // gives one group with title "Orders", empty icon and route, and an empty submenu list.
      menuGroups.add(new NavigationMenuGroup(obj.optString("title", ""), obj
        .optString("icon", ""), (List) gson.fromJson(obj.getJSONArray(
        "submenus").toString(), new ClientListSubscriber(
          presenter).getType()),
        obj.optString("route", "")));
    }
    return menuGroups;
  }
  
  @Override
  public void onFailure(Exception it) {
    Activity activity = (Activity) target;
    // Only resolvable API failures are handled, by showing the system resolution with request code
    // 1, whose outcome returns to the activity's result handling. Other exceptions, or a null
    // target, are ignored.
    if (activity != null && it instanceof ResolvableApiException) {
      try {
        ((ResolvableApiException) it).startResolutionForResult(activity, 1);
      } catch (IntentSender. SendIntentException sendEx) {
        // If the resolution intent cannot be sent, the failure is only logged and nothing is
        // retried.
        Logger.error("Exception", sendEx.getMessage());
      }
    }
  }
}
