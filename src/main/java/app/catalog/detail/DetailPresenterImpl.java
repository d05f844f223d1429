/*
 * Presenter for one product's detail screen, holding the detail and cart use cases and reporting
 * to a DetailView. loadProduct must come first: it stores productId, which addToCart and
 * requestPrice send, and it starts the detail fetch whose observer fills in detail, which
 * showDescription and updateDiscountPrice read. Each request shows progress and then reports its
 * outcome through observer callbacks on the view. Success and failure messages prefer the server's
 * message and otherwise fall back to string resources. destroy disposes all four use cases.
 */
package app.catalog.detail;

import android.text.TextUtils;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import app.observer.Action;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.feed.BaseResponse;
import app.feed.MarketPlaceDetail;
import app.feed.OrderPreferenceResult;

import app.provider.ErrorResult;

import app.usecase.BaseUseCase;
import app.usecase.CartAddItemRequest;
import app.usecase.CatalogDetailRequest;
import app.usecase.EmptySubscriber;
import app.usecase.FetchKeyUseCase;
import app.usecase.VariantSummaryUseCase;

public final class DetailPresenterImpl implements DetailPresenter {
    public final DetailView view;
    public final CatalogDetailRequest detailUseCase;
    public final FetchKeyUseCase requestPriceUseCase;
    public final VariantSummaryUseCase cartSummaryUseCase;
    public final CartAddItemRequest addItemToCartUseCase;
    public final Navigator navigator;
    /**
     * Null until the first detail response arrives; until then showDescription and
     * updateDiscountPrice do nothing.
     */
    public MarketPlaceDetail detail;
    /**
     * Null until loadProduct runs; addToCart and requestPrice send it as the product key.
     */
    public String productId;

    public DetailPresenterImpl(DetailView view, CatalogDetailRequest detailUseCase, FetchKeyUseCase requestPriceUseCase, VariantSummaryUseCase getTortaToSummaryUseCase, CartAddItemRequest addItemToCartUseCase, Navigator navigator) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(detailUseCase, "detailUseCase");
        Intrinsics.checkNotNullParameter(requestPriceUseCase, "requestPriceUseCase");
        Intrinsics.checkNotNullParameter(getTortaToSummaryUseCase, "getTortaToSummaryUseCase");
        Intrinsics.checkNotNullParameter(addItemToCartUseCase, "addItemToCartUseCase");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
        this.detailUseCase = detailUseCase;
        this.requestPriceUseCase = requestPriceUseCase;
        // The summary use case is only ever run through CartSummaryObserver, which writes the
        // session cart count.
        this.cartSummaryUseCase = getTortaToSummaryUseCase;
        this.addItemToCartUseCase = addItemToCartUseCase;
        this.navigator = navigator;
    }

    @Override
    public void showDescription() {
        MarketPlaceDetail.Detail data;
        String string = null;
        String joined = null;
        MarketPlaceDetail marketPlaceDetail = this.detail;
        // Any missing level (no detail yet, no data, no discount list) leaves the text null, and
        // the view is not called at all.
        if (marketPlaceDetail != null && (data = marketPlaceDetail.getData()) != null) {
            List<MarketPlaceDetail.DiscountTier> list = data.discounts;
            if (list != null) {
                // One "name = price" line per discount tier
                joined = jf.f_2.k(list, "\n", null, null, 0, null, PriceLabelFormatter.INSTANCE, 30);
            }
            string = joined;
        }
        if (string != null) {
            view.showDescriptionText(string);
        }
    }

    @Override // app.catalog.detail.DetailPresenter
    public void addToCart(int quantity) {
        try {
            this.view.showProgress();
            final BaseUseCase cartAddItemRequest = this.addItemToCartUseCase;
            EmptySubscriber cartObserver = new EmptySubscriber() {

                @Override
                public void onError(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    DetailPresenterImpl.this.view.hideError();
                    // As in DetailObserver, only Exception instances are turned into a visible
                    // error.
                    if (exception instanceof Exception) {
                        DetailPresenterImpl.this.view.showError(new ErrorResult((Exception) exception), false);
                    }
                }

                @Override
                public void onNext(Object t) {
                    OrderPreferenceResult cart = (OrderPreferenceResult) t;
                    Intrinsics.checkNotNullParameter(cart, "cart");
                    DetailPresenterImpl.this.view.hideError();
                    DetailPresenterImpl detailPresenter = DetailPresenterImpl.this;
                    Objects.requireNonNull(detailPresenter);
                    // Treats a missing data block as a failure even without the error flag, so the
                    // session count is only updated from real data.
                    if (cart.getHasError() || cart.getData() == null) {
                        // A blank server message falls back to the generic failure string.
                        if (TextUtils.isEmpty(cart.getMessage())) {
                            detailPresenter.view.showMessage(detailPresenter.getString(R.string.add_item_cart_failed_msg));
                            return;
                        }
                        DetailView detailView = detailPresenter.view;
                        String message = cart.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "cart.message");
                        detailView.showMessage(message);
                        return;
                    }
                    Objects.requireNonNull(cart.getData());
                    // Updates the session cart count from the response total, then confirms with
                    // the success message.
                    AndroidApplication.sessionState.setCartCount(String.valueOf(cart.getData().getTotalItem()));
                    detailPresenter.view.showMessage(detailPresenter.getString(R.string.add_item_cart_success_msg));
                }
            };
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("quantity", quantity);
            jsonObject.put("product_id", this.productId);
            // Every item added from this screen is marked as coming from the details page and
            // ordered in the "Cases" unit; only the quantity varies.
            jsonObject.put("from_details", true);
            jsonObject.put("uom", "Cases");

            String jsonStr = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "jsonObject.toString()");
            cartAddItemRequest.executeWith(cartObserver, new CartAddItemRequest.CartItemParams(jsonStr));
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; rethrow passes it on unchanged
            // without declaring it here.
            throw rethrow(th);
        }
    }

    @Override
    public void requestPrice() {
        this.view.showProgress();
        EmptySubscriber priceObserver = new EmptySubscriber() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "exception");
                DetailPresenterImpl.this.view.hideError();
                if (throwable instanceof Exception) {
                    DetailPresenterImpl.this.view.showError(new ErrorResult( (Exception) throwable), false);
                }
            }

            @Override
            public void onNext(Object t) {
                BaseResponse response = (BaseResponse) t;
                Intrinsics.checkNotNullParameter(response, "response");
                DetailPresenterImpl.this.view.hideError();
                DetailPresenterImpl detailPresenter = DetailPresenterImpl.this;
                Objects.requireNonNull(detailPresenter);
                if (response.getHasError()) {
                    // A non-empty server message wins over the generic failure string, which is
                    // used only when the message is blank.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        DetailView detailView = detailPresenter.view;
                        String message = response.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "response.message");
                        detailView.showMessage(message);
                        return;
                    }
                    detailPresenter.view.showMessage(detailPresenter.getString(R.string.request_price_failed_msg));
                } else {
                    detailPresenter.view.showMessage(detailPresenter.getString(R.string.request_price_success_msg));
                    detailPresenter.view.showPriceRequested();
                }
            }
        };
        final FetchKeyUseCase.FetchKeyParams fetchKeyParams = new FetchKeyUseCase.FetchKeyParams(this.productId);
        this.requestPriceUseCase.executeWith(priceObserver, fetchKeyParams);
    }

    public final String getString(int strResId) {
        // Resolves a string resource through the view's context, so it needs a live view context
        // when the callbacks run.
        String string = this.view.getViewContext().getString(strResId);
        Intrinsics.checkNotNullExpressionValue(string, "view.context().getString(strResId)");
        return string;
    }

    @Override // app.catalog.detail.DetailPresenter
    public void updateDiscountPrice(int quantity) {
        List<MarketPlaceDetail.DiscountTier> list;
        MarketPlaceDetail marketPlaceDetail = this.detail;
        MarketPlaceDetail.Detail data;
        if (marketPlaceDetail == null || (data = marketPlaceDetail.getData()) == null) {
            list = null;
        } else {
            list = data.discounts;
        }
        if (list != null && list.size() > 0) {
            // A tier may be open at either end: only an upper bound, only a lower bound, or both
            for (MarketPlaceDetail.DiscountTier discount : list) {
                // A null or empty bound counts as absent; a tier with neither bound never matches.
                boolean hasStart = discount.start != null && discount.start.length() != 0;
                boolean hasEnd = discount.end != null && discount.end.length() != 0;
                if (!hasStart && hasEnd) {
                    String end = discount.end;
                    Intrinsics.checkNotNullExpressionValue(end, "discount.end");
                    // Both bounds are inclusive, so quantity 9 still matches an upper bound of
                    // "9"; a bound that is not a plain integer makes parseInt throw
                    // NumberFormatException.
                    if (quantity <= Integer.parseInt(end)) {
                        DetailView detailView = this.view;
                        String price = discount.price;
                        Intrinsics.checkNotNullExpressionValue(price, "discount.price");
                        detailView.showDiscountPrice(price);
                    }
                } else if (hasStart && !hasEnd) {
                    String start = discount.start;
                    Intrinsics.checkNotNullExpressionValue(start, "discount.start");
                    if (quantity >= Integer.parseInt(start)) {
                        DetailView detailView = this.view;
                        String price = discount.price;
                        Intrinsics.checkNotNullExpressionValue(price, "discount.price");
                        detailView.showDiscountPrice(price);
                    }
                } else if (hasStart && hasEnd) {
                    String start = discount.start;
                    Intrinsics.checkNotNullExpressionValue(start, "discount.start");
                    if (quantity >= Integer.parseInt(start)) {
                        String end = discount.end;
                        Intrinsics.checkNotNullExpressionValue(end, "discount.end");
                        if (quantity <= Integer.parseInt(end)) {
                            DetailView detailView = this.view;
                            String price = discount.price;
                            Intrinsics.checkNotNullExpressionValue(price, "discount.price");
                            detailView.showDiscountPrice(price);
                        }
                    }
                }
            }
        }
    }

    @Override // app.catalog.detail.DetailPresenter
    public void loadProduct(String productId) {
        this.productId = productId;
        this.view.showProgress();
        // Earlier errors are cleared so a reload does not keep showing a failure from the previous
        // attempt.
        this.view.clearErrors();
        this.detailUseCase.executeWith(new DetailObserver(this), new CatalogDetailRequest.Args(productId));
        // The summary takes no parameters, so it uses the plain execute entry point.
        this.cartSummaryUseCase.execute((Action) new CartSummaryObserver(this));
    }

    @Override // app.catalog.detail.DetailPresenter
    public void openNavigator() {
        this.view.navigateTo(this.navigator);
    }

    @Override
    public void destroy() {
        this.detailUseCase.dispose();
        this.requestPriceUseCase.dispose();
        this.cartSummaryUseCase.dispose();
        this.addItemToCartUseCase.dispose();
    }

    // Rethrows a checked exception (such as JSONException) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
