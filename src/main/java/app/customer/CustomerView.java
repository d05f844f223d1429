/*
 * Customer screen view contract, a DataView over CustomerListener exposing its Context, Fragment
 * and error and progress hooks.
 */
package app.customer;

import android.content.Context;

import androidx.fragment.app.Fragment;

import presentation.base.DataView;

public interface CustomerView extends DataView<CustomerListener> {
    void showError();

    void hideProgress();
    Context getViewContext();

    Fragment getFragment();
}
