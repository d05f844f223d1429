/*
 * View contract for the product detail screen; the presenter drives all of it and needs the
 * context only to resolve string resources.
 */
package app.catalog.detail;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.MarketPlaceDetail;

import presentation.base.BaseView;
import android.content.Context;

public interface DetailView extends BaseView {
    void setPresenter(Object presenter);
    Context getViewContext();
    void showDetail(MarketPlaceDetail.Detail data);

    void navigateTo(Navigator navigator);

    void showDescriptionText(String text);

    void showDiscountPrice(String price);

    /**
     * Called just before showDetail when a successful detail response is rendered.
     */
    void hideContent();

    void clearErrors();

    void showMessage(String message);

    void showPriceRequested();
}
