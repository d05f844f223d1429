/*
 * View contract for the company approval flow: loading, progress and empty states, a Context, and
 * navigation to details.
 */
package app.lorbetro;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import presentation.base.BaseView;

public interface LorbeTroActions extends BaseView {
    void showLoading();

    void showEmptyState();

    Context getContext();

    void hideProgress();

    void navigateToDetails(Navigator navigation);
}
