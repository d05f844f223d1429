/*
 * Declares what the cash screen's view must offer: showing sections, geofences and progress,
 * switching loading, empty and error states, closing or refreshing, and giving access to its
 * context, title and navigator.
 */
package app.cash;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.CashItem;
import app.feed.Envelope;

import presentation.base.BaseView;

public interface CashView extends BaseView {

    void showCashItems(List<Envelope.Section> cashItems);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showError();

    Context getViewContext();

    void closeView();

    void refreshView();

    void showGeofences(List<CashItem> geofences);

    void showProgress(int progress);

    void setNavigator(Navigator navigator);

    String getTitle();
}
