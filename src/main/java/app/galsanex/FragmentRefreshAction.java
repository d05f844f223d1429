/*
 * Runs a deferred refresh on one of ten report or list fragments. Each constructor stores the
 * fragment and a kind number from 0 to 9. When a() is called, it casts the stored fragment back by
 * that kind and dismisses the fragment's progress dialog. It then asks that fragment's presenter
 * to refresh, reload or reset; for MyCompanySearchFragment it runs the fragment's own search
 * instead. Every branch returns null, so callers get no value back.
 */
package app.galsanex;

import com.talbelix.parkstreet.view.arreports.GalsaNexFragment;
import com.talbelix.parkstreet.view.cash.CashFragment;
import com.talbelix.parkstreet.view.colas.ColaFragment;
import com.talbelix.parkstreet.view.selvenex.SelveNexFragment;
import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.fenberen.FenbeRenFragment;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingFragment;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;
import com.talbelix.parkstreet.view.salesinvoice.SalesInVoiceFragment;

public final class FragmentRefreshAction implements of.a_2 {

    /**
     * Typed as Object so that one field can hold any of the ten fragment types; a() casts it back
     * using kind.
     */
    public final Object target;
    /**
     * Set only by the constructor that ran, from 0 for GalsaNexFragment to 9 for
     * SalesInVoiceFragment, so the cast chosen in a() always matches the stored fragment.
     */
    public final int kind;

    @Override
    public final Object a() {
        // Every branch dismisses the progress dialog before starting new work, so the dialog is
        // closed even if the presenter call throws.
        switch (kind) {
            case 0:
                {
                    GalsaNexFragment fragment = (GalsaNexFragment) target;
                    int code = GalsaNexFragment.INITIAL_STATE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.refresh();
                    return null;
                }
            case 1:
                {
                    CashFragment fragment = (CashFragment) target;
                    int code = CashFragment.INITIAL_STATE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.refresh();
                    return null;
                }
            case 2:
                {
                    ColaFragment fragment = (ColaFragment) target;
                    int code = ColaFragment.DEFAULT_VALUE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.reload();
                    return null;
                }
            case 3:
                {
                    SelveNexFragment fragment = (SelveNexFragment) target;
                    int code = SelveNexFragment.NONE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.reload();
                    return null;
                }
            case 4:
                {
                    CustomerFragment fragment = (CustomerFragment) target;
                    int code = CustomerFragment.NONE;
                    fragment.dismissProgressDialog();
                    // The customer screen resets its state and then reloads, rather than calling a
                    // plain reload.
                    fragment.presenter.resetAndReload();
                    return null;
                }
            case 5:
                {
                    FenbeRenFragment fragment = (FenbeRenFragment) target;
                    int code = FenbeRenFragment.REQUEST_NONE;
                    fragment.dismissProgressDialog();
                    // The FenbeRen branch calls reset only, and no reload follows here.
                    fragment.presenter.reset();
                    return null;
                }
            case 6:
                {
                    InternationalShippingFragment fragment = (InternationalShippingFragment) target;
                    int code = InternationalShippingFragment.DEFAULT_VALUE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.reload();
                    return null;
                }
            case 7:
                {
                    InventoryByLocationFragment fragment = (InventoryByLocationFragment) target;
                    int code = InventoryByLocationFragment.DEFAULT_VALUE;
                    fragment.dismissProgressDialog();
                    fragment.presenter.refreshData();
                    return null;
                }
            case 8:
                {
                    MyCompanySearchFragment fragment = (MyCompanySearchFragment) target;
                    int code = MyCompanySearchFragment.NO_VALUE;
                    fragment.dismissProgressDialog();
                    // This is the only branch that does not go through a presenter; the fragment
                    // runs its search directly.
                    fragment.performSearch();
                    return null;
                }
            // Only kind 9 reaches this branch, because the constructors assign nothing outside 0
            // to 9.
            default:
                {
                    SalesInVoiceFragment fragment = (SalesInVoiceFragment) target;
                    int code = SalesInVoiceFragment.DEFAULT_INDEX;
                    fragment.dismissProgressDialog();
                    fragment.presenter.refresh();
                    return null;
                }
        }
    }

    /**
     * The overload is chosen from the declared type of the argument at compile time, and that
     * choice fixes which branch a() takes.
     */
    public FragmentRefreshAction(GalsaNexFragment fragment) {
        kind = 0;
        this.target = fragment;
    }

    public FragmentRefreshAction(CashFragment fragment) {
        kind = 1;
        this.target = fragment;
    }

    public FragmentRefreshAction(ColaFragment fragment) {
        kind = 2;
        this.target = fragment;
    }

    public FragmentRefreshAction(SelveNexFragment fragment) {
        kind = 3;
        this.target = fragment;
    }

    public FragmentRefreshAction(CustomerFragment fragment) {
        kind = 4;
        this.target = fragment;
    }

    public FragmentRefreshAction(FenbeRenFragment fragment) {
        kind = 5;
        this.target = fragment;
    }

    public FragmentRefreshAction(InternationalShippingFragment fragment) {
        kind = 6;
        this.target = fragment;
    }

    public FragmentRefreshAction(InventoryByLocationFragment fragment) {
        kind = 7;
        this.target = fragment;
    }

    public FragmentRefreshAction(MyCompanySearchFragment fragment) {
        kind = 8;
        this.target = fragment;
    }

    public FragmentRefreshAction(SalesInVoiceFragment fragment) {
        kind = 9;
        this.target = fragment;
    }
}
