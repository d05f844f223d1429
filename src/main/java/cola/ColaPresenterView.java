/*
 * Declares what a cola list screen can display: loading, empty and refresh indicators, OrderPage
 * entries and a scroll position. It also covers navigation and reading the title.
 */
package cola;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;
import app.feed.OrderPage;

public interface ColaPresenterView extends BaseView {

    void showLoading();

    void openColaDetail(String id, Navigator navigator);

    void hideLoading();

    void showEmptyList();

    void hideEmptyList();

    void showRefresh();

    void hideRefresh();

    void showColas(List<OrderPage.Entry> mShipments);

    void showPosition(int position);

    void navigateBack(Navigator navigator);

    String getTitle();

}
