package lorbetro;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.PagedResult2;
import presentation.base.BaseView;

/**
 * The list of the user's companies (MyCompanyFragment) as MyCompanyPresenter drives it. hideProgress
 * shows the "load more" row while a further page loads, refresh hides it; showEmptyState shows the
 * search button, hideLoading hides it.
 */
public interface MyCompanyView extends BaseView {

    void setPresenter(Object presenter);

    void refresh();

    void clearCompanies();

    void hideProgress();

    void showEmptyState();

    void clearList();

    void hideLoading();

    void showCompanies(List<PagedResult2.PagedEntry> companies);

    void openCompanyDetail(Navigator navigator);

    void openAffiliateDetail(Navigator navigator, PagedResult2.PagedEntry entry);

    void openSearch(Navigator navigator);
}
