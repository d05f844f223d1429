package com.talbelix.parkstreet.view.mycompany;

import android.app.Activity;

/**
 * What MyCompanyFragment asks of its presenter: dismissDialog loads the list afresh, loadPage a
 * further page, getAdapter gives the rows' listener, refreshList opens the company search,
 * showMessage records the screen view.
 */
public interface MyCompanyPresenterContract {

    void dismissDialog();

    void loadPage(int page);

    MyCompanyAdaper.ItemActionListener getAdapter();

    void refreshList();

    void showMessage(Activity activity, String screenName);

    void destroy();
}
