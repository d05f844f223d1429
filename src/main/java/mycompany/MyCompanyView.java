/*
 * View contract for the My Company screen, with separate loading, empty and data states for teams
 * and products, plus showing and updating the company.
 */
package mycompany;

import android.content.Context;

import java.util.List;

import presentation.base.BaseView;
import presentation.base.DataView;
import app.feed.CategoryResponse;
import app.feed.DetailResponse;
import app.feed.ItemListResponse;

public interface MyCompanyView extends BaseView, DataView<MyCompanyPresenter> {

    void setPresenter(Object presenter);

    Context getViewContext();

    /**
     * DataView's showData only forwards the presenter to setPresenter(Object).
     */
    @Override
    default void showData(MyCompanyPresenter presenter) {
        setPresenter(presenter);
    }

    /**
     * Returns a long that updateAffiliation sends as is_external_company.
     */
    long isExternalCompany();

    void hideLoading();

    void showCompany(DetailResponse data);

    void updateCompany(DetailResponse.Detail attr);

    void showLoadingTeams();

    void showTeams(List<ItemListResponse.Item> data);

    void showEmptyTeams();

    void showEmptyProducts();

    void hideProductsLoading();

    void showProducts(List<CategoryResponse.Category> data);

    void showLoadingProducts();
}
