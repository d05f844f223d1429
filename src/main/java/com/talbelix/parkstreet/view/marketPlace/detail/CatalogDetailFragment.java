/*
 * Shows one marketplace product and turns taps on its screen into calls on a DetailPresenter.
 * onActivityCreated reads the product id from the arguments or from saved state and asks the
 * presenter to load it. The presenter answers through the DetailView callbacks: showDetail fills
 * the screen, showDiscountPrice replaces the price line, and showPriceRequested disables the
 * request button. Button taps arrive through onClick. Opening the cart uses request code 10, so a
 * successful result from it also closes this screen with RESULT_OK.
 */
package com.talbelix.parkstreet.view.marketPlace.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.QuantityEditText;
import com.talbelix.parkstreet.view.marketPlace.cart.CartActivity;
import com.parkstreet.R;

import app.feed.MarketPlaceDetail;

import app.catalog.detail.DetailPresenter;
import app.catalog.detail.DetailView;
import app.catalog.detail.FloatingContainerObserver;
import app.catalog.detail.QuantityChangeListener;

import app.common.TypefaceSpanHelper;
import app.common.ViewUtils;

import helpers.ActivityHelper;
import app.format.CurrencyFormatter;

public final class CatalogDetailFragment extends BaseViewFragment implements DetailView {

  public static final int DEFAULT_CODE = 0;

  /**
   * Assigned by setPresenter. Loading, clicks and onDestroy all call it without a null check, so
   * it must be set before onActivityCreated.
   */
  public DetailPresenter presenter;

  /* DetailView */

  @Override
  public void showDetail(MarketPlaceDetail.Detail detail) {
    Activity activity = getActivity();

    // A detached fragment has no activity, and the update is then skipped entirely rather than
    // failing on getString or Glide.
    if (activity != null) {
      ((TextView) getView().findViewById(com.parkstreet.R.id.productNameTextView)).setText(detail.productName);

      if (!TextUtils.isEmpty(detail.informativeText)) {
        ((TextView) getView().findViewById(com.parkstreet.R.id.informativeTextTextView)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(com.parkstreet.R.id.informativeTextTextView)).setText(detail.informativeText);

      } else {
        ((TextView) getView().findViewById(com.parkstreet.R.id.informativeTextTextView)).setVisibility(View.GONE);

      }

      // If the image URL fails to load, the launcher icon is shown in its place.
      RequestOptions requestOptions = new RequestOptions()
          .error(R.mipmap.ic_launcher);

      RequestBuilder<Drawable> request = Glide.with(activity)
          .load(detail.imageUrl);
      request.apply(requestOptions);

      request.into((ImageView) getView().findViewById(com.parkstreet.R.id.icProductImage));

      String formatedPrice = "";
      String priceText;

      // A missing price counts as 0. Any amount that does not parse above 0 takes the
      // pricing-by-request branch.
      double priceDouble = !TextUtils.isEmpty(detail.price) ? CurrencyFormatter.parseAmount(detail.price) : 0;

      // For a priced product, the text is the formatted amount, a space and the per-case label.
      // formatedPrice keeps its length so the spans below can start right after it.
      if (priceDouble > 0) {
        formatedPrice = CurrencyFormatter.getFormattedCurrencyString(priceDouble);
        String perCaseStringText = activity.getString(R.string.per_case);
        priceText = formatedPrice + " " + perCaseStringText;

        getView().findViewById(com.parkstreet.R.id.addToCartButton).setVisibility(View.VISIBLE);

      } else {
        // formatedPrice stays empty here, so the styling spans below cover the whole
        // pricing-by-request text from index 0. Quantity entry is hidden because no price can be
        // multiplied.
        priceText = activity.getString(R.string.pricing_by_request);
        priceText = "" + priceText;

        getView().findViewById(com.parkstreet.R.id.quantityEditText).setVisibility(View.GONE);
        getView().findViewById(com.parkstreet.R.id.requestPriceButton).setVisibility(View.VISIBLE);

      }

      TextView priceTextView = ((TextView) getView().findViewById(com.parkstreet.R.id.priceTextView));

      // The unit suffix after the formatted price is styled smaller, in a different font and grey
      SpannableString spannableString = new SpannableString(priceText);
      // Example: if the formatted amount is 6 characters long, every span runs from index 6 to the
      // end, covering the space and the per-case label but not the amount.
      spannableString.setSpan(new AbsoluteSizeSpan(14, true), formatedPrice.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      TypefaceSpanHelper.applyTypeface(ResourcesCompat.getFont(activity, R.font.helvetica_neue), spannableString, formatedPrice.length(), priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      spannableString.setSpan(
          new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.grayShade2)),
          formatedPrice.length(),
          priceText.length(),
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      priceTextView.setText(spannableString, TextView.BufferType.SPANNABLE);

      ((TextView) getView().findViewById(com.parkstreet.R.id.categoryTextView)).setText(detail.category);
      ((TextView) getView().findViewById(com.parkstreet.R.id.vintageTextView)).setText(detail.vintage);
      ((TextView) getView().findViewById(com.parkstreet.R.id.countryTextView)).setText(detail.country);
      ((TextView) getView().findViewById(com.parkstreet.R.id.abvTextView)).setText(detail.abv);
      ((TextView) getView().findViewById(com.parkstreet.R.id.bottleTypeTextView)).setText(detail.bottleType);
      ((TextView) getView().findViewById(com.parkstreet.R.id.sizeTextView)).setText(detail.size);

      // The two description parts are joined by two HTML line breaks only when the additional part
      // is present. If only the additional part exists, the text begins with those breaks.
      StringBuilder sb = new StringBuilder();
      if (!TextUtils.isEmpty(detail.description)) {
        sb.append(detail.description);
      }
      if (!TextUtils.isEmpty(detail.additionalDescription)) {
        sb.append("<br/><br/>");
        sb.append(detail.additionalDescription);
      }

      // From API 24 (Nougat) on, the flagged fromHtml overload is used. Older releases only offer
      // the single-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ((TextView) getView().findViewById(com.parkstreet.R.id.descriptionTextView)).setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
      } else {
        ((TextView) getView().findViewById(com.parkstreet.R.id.descriptionTextView)).setText(Html.fromHtml(sb.toString()));
      }

      // The card is hidden only when both description parts are empty.
      if (sb.length() == 0) {
        getView().findViewById(com.parkstreet.R.id.descriptionCard).setVisibility(View.GONE);
      }

      // The discount link is shown only when discounts exist, and it is underlined so it reads as
      // tappable.
      if (detail.discounts != null && detail.discounts.size() > 0) {
        TextView discountTextView = getView().findViewById(com.parkstreet.R.id.discountTextView);
        discountTextView.setPaintFlags(discountTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        getView().findViewById(com.parkstreet.R.id.discountTextView).setVisibility(View.VISIBLE);

        // The discounted price is requested for the current quantity only when a base price
        // exists. This keeps the pricing-by-request text from being replaced.
        if (priceDouble > 0) {
          presenter.updateDiscountPrice(((QuantityEditText) getView().findViewById(com.parkstreet.R.id.quantityEditText)).getQuantity());
        }
      }

    }

  }

  @Override
  public void navigateTo(Navigator navigator) {
    int resultCode = CartActivity.DEFAULT_VALUE;
    // Request code 10 is the one onActivityResult checks to tell that the cart returned.
    navigator.navigateToCart(this, 10);
  }

  @Override
  public void setPresenter(Object presenter) {
    this.presenter = (DetailPresenter) presenter;
  }

  @Override
  public void showDescriptionText(String message) {
    // The discount link is passed as both arguments to showTooltip, so the tooltip is tied to the
    // link that was tapped.
    ViewUtils.showTooltip(
        getView().findViewById(R.id.discountTextView),
        getView().findViewById(R.id.discountTextView),
        new SpannableString(message),
        false);
  }

  @Override
  public void showDiscountPrice(String totalPrice) {
    // An empty total is shown as a formatted 0. The same span layout as in showDetail is rebuilt
    // here, because setText replaces the whole styled string.
    double priceDouble = TextUtils.isEmpty(totalPrice) ? 0 : CurrencyFormatter.parseAmount(totalPrice);
    String formatedPrice = CurrencyFormatter.getFormattedCurrencyString(priceDouble);

    String perCaseStringText = getString(R.string.per_case);
    String priceText = formatedPrice + " " + perCaseStringText;

    TextView priceTextView = ((TextView) getView().findViewById(R.id.priceTextView));

    SpannableString spannableString = new SpannableString(priceText);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), formatedPrice.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // requireContext throws if the fragment is no longer attached, so this callback must arrive
    // while the fragment is attached.
    TypefaceSpanHelper.applyTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue), spannableString, formatedPrice.length(), priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.grayShade2)),
        formatedPrice.length(),
        priceText.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    priceTextView.setText(spannableString, TextView.BufferType.SPANNABLE);

  }

  @Override
  public void hideContent() {
    getView().findViewById(com.parkstreet.R.id.mainDetailLayout).setVisibility(View.VISIBLE);
  }

  @Override
  public void clearErrors() {
    getView().findViewById(com.parkstreet.R.id.mainDetailLayout).setVisibility(View.GONE);
  }

  @Override
  public Context getViewContext() {
    return getActivity();
  }

  @Override
  public void showMessage(String message) {
    Activity activity = getActivity();
    if (activity != null) {
      // Builds a toast from a custom layout centred on the screen. It is skipped when the fragment
      // has no activity.
      Toast toast = new Toast(activity);
      toast.setGravity(Gravity.CENTER, 0, 0);
      View view = getLayoutInflater().inflate(com.parkstreet.R.layout.view_toast, null, false);
      ((TextView) view.findViewById(R.id.toastTextView)).setText(message);
      toast.setView(view);
      toast.show();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The observer is bound to this fragment's lifecycle, so it stops receiving session updates
    // once the fragment is destroyed.
    AndroidApplication.sessionState.observe(this, new FloatingContainerObserver(this, 0));

    String productId = null;
    // After a restore, the saved bundle becomes the arguments. It holds the original arguments
    // because onSaveInstanceState copies them in, so "id" is read from the same key in both cases.
    if (savedInstanceState == null) {
      int value = CatalogDetailActivity.initialValue;
      Bundle bundle = getArguments();
      productId = bundle != null ? bundle.getString("id") : null;
    } else {
      int value = CatalogDetailActivity.initialValue;
      setArguments(savedInstanceState);
      Bundle bundle = getArguments();
      productId = bundle != null ? bundle.getString("id") : null;
    }
    // productId is null when no arguments were supplied. The presenter receives it as is.
    presenter.loadProduct(productId);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful return is handled. RESULT_OK from the cart (request 10) passes straight on
    // to this screen's caller, and this screen closes.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 10:
          Activity activity = getActivity();
          if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
          }
          break;
      }
    }
  }

  @OnClick({
      com.parkstreet.R.id.addToCartButton,
      com.parkstreet.R.id.discountTextView,
      com.parkstreet.R.id.requestPriceButton,
      com.parkstreet.R.id.cartButton})
  public final void onClick(View v) {
    // Every branch dismisses any progress dialog first, then hands the action to the presenter.
    // Add to cart sends the quantity currently entered.
    switch (v.getId()) {
      case com.parkstreet.R.id.addToCartButton:
        dismissProgressDialog();
        presenter.addToCart(((QuantityEditText) getView().findViewById(com.parkstreet.R.id.quantityEditText)).getQuantity());
        break;

      case com.parkstreet.R.id.cartButton:
        dismissProgressDialog();
        presenter.openNavigator();
        break;

      case com.parkstreet.R.id.discountTextView:
        dismissProgressDialog();
        presenter.showDescription();
        break;

      case com.parkstreet.R.id.requestPriceButton:
          dismissProgressDialog();
        presenter.requestPrice();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View inflate = inflater.inflate(com.parkstreet.R.layout.fragment_catalog_detail, container, false);
    // Binding wires the @OnClick handler to the four listed views. Each of them must exist in this
    // layout.
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the base teardown runs.
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Copies the arguments into the saved state so onActivityCreated can restore them with
    // setArguments.
    outState.putAll(getArguments());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A second observer, created with 1 instead of the 0 used for the session observer, is
    // registered with the hosting activity.
    ActivityHelper.register(getActivity(), new FloatingContainerObserver(this, 1));

    ((QuantityEditText) getView().findViewById(com.parkstreet.R.id.quantityEditText)).setQuantityChangeListener(new QuantityChangeListener(this));

  }

  @Override
  public void showPriceRequested() {
    ((Button) getView().findViewById(com.parkstreet.R.id.requestPriceButton)).setText(com.parkstreet.R.string.price_requested);
    ((Button) getView().findViewById(com.parkstreet.R.id.requestPriceButton)).setEnabled(false);
    // Besides being disabled and relabelled, the button is drawn at half opacity.
    getView().findViewById(com.parkstreet.R.id.requestPriceButton).setAlpha(0.5f);

  }
}
