/*
 * Handles clicks on a search field's drawable for eighteen screens and widgets, chosen by which
 * constructor built the listener. Each constructor stores a fixed id with its target, and
 * onDrawableClick switches on that id to cast the target back and act on it. Most branches act
 * only for the right-side drawable and only when the search text is non-empty; they clear the text
 * and ask that screen's presenter to load again. A few also reset a page counter first, and the
 * panel and search bar branches only clear the text.
 */
package app.accounts.view;

import android.text.Editable;
import android.view.View;

import com.talbelix.parkstreet.view.accountspayable.AccountsPayableFragment;
import com.talbelix.parkstreet.view.arreports.GalsaNexFragment;
import com.talbelix.parkstreet.view.cash.CashFragment;
import com.talbelix.parkstreet.view.chargeback.ChargebacksFragment;
import com.talbelix.parkstreet.view.colas.ColaFragment;
import com.talbelix.parkstreet.view.selvenex.SelveNexFragment;
import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.fenberen.FenbeRenFragment;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingFragment;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationFragment;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;
import com.talbelix.parkstreet.view.myorder.MyOrderFragment;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;
import com.talbelix.parkstreet.view.salesinvoice.SalesInVoiceFragment;
import com.talbelix.parkstreet.view.university.UniversityFragment;
import com.parkstreet.R;

import java.util.Objects;

/**
 * Clears the search text of the screen given by {@link #id} when its search drawable is clicked.
 */
public final class SearchClearListener implements SearchEditText.OnSearchActionListener {
    /**
     * Selects the branch of onDrawableClick; each constructor sets a fixed value from 0 to 17 that
     * matches the type it stores in target, so the cast in that branch succeeds.
     */
    public final int id;
    /**
     * The screen or widget to act on, held as Object and cast back in onDrawableClick according to
     * id.
     */
    public final Object target;

    /**
     * Each constructor below pairs one target type with its own id; adding a target needs a new id
     * here and a matching case in onDrawableClick, or the call falls to the default branch and its
     * UniversityFragment cast throws ClassCastException.
     */
    public SearchClearListener(AccountsPayableFragment accountsPayableFragment) {
        this.id = 0;
        this.target = accountsPayableFragment;
    }

    public SearchClearListener(GalsaNexFragment galsaNexFragment) {
        this.id = 1;
        this.target = galsaNexFragment;
    }

    public SearchClearListener(CashFragment cashFragment) {
        this.id = 2;
        this.target = cashFragment;
    }

    public SearchClearListener(ChargebacksFragment chargebacksFragment) {
        this.id = 3;
        this.target = chargebacksFragment;
    }

    public SearchClearListener(ColaFragment colaFragment) {
        this.id = 4;
        this.target = colaFragment;
    }

    public SearchClearListener(SelveNexFragment selveNexFragment) {
        this.id = 5;
        this.target = selveNexFragment;
    }

    public SearchClearListener(CompanySwitcherPanel companySwitcherPanel) {
        this.id = 6;
        this.target = companySwitcherPanel;
    }

    public SearchClearListener(SearchBar searchBar) {
        this.id = 7;
        this.target = searchBar;
    }

    public SearchClearListener(CustomerFragment customerFragment) {
        this.id = 8;
        this.target = customerFragment;
    }

    public SearchClearListener(FenbeRenFragment fenbeRenFragment) {
        this.id = 9;
        this.target = fenbeRenFragment;
    }

    public SearchClearListener(InternationalShippingFragment internationalShippingFragment) {
        this.id = 10;
        this.target = internationalShippingFragment;
    }

    public SearchClearListener(InventoryByLocationFragment inventoryByLocationFragment) {
        this.id = 11;
        this.target = inventoryByLocationFragment;
    }

    public SearchClearListener(CatalogFragment catalogFragment) {
        this.id = 12;
        this.target = catalogFragment;
    }

    public SearchClearListener(MyCompanySearchFragment myCompanySearchFragment) {
        this.id = 13;
        this.target = myCompanySearchFragment;
    }

    public SearchClearListener(MyOrderFragment myOrderFragment) {
        this.id = 14;
        this.target = myOrderFragment;
    }

    public SearchClearListener(PurchaseOrderListFragment purchaseOrderListFragment) {
        this.id = 15;
        this.target = purchaseOrderListFragment;
    }

    public SearchClearListener(SalesInVoiceFragment salesInVoiceFragment) {
        this.id = 16;
        this.target = salesInVoiceFragment;
    }

    /**
     * Id 17 has no case label of its own and is handled by the default branch.
     */
    public SearchClearListener(UniversityFragment universityFragment) {
        this.id = 17;
        this.target = universityFragment;
    }

    /**
     * The branch is chosen by id alone; drawableSide only filters inside a branch.
     */
    @Override
    public void onDrawableClick(SearchEditText.OnSearchActionListener.DrawableSide drawableSide) {
        switch (this.id) {
            // The drawable side is not checked here, so a click on either drawable clears the text
            // and hides the presenter's progress.
            case 0: {
                AccountsPayableFragment fragment = (AccountsPayableFragment) this.target;
                View view = fragment.getView();
                // String.valueOf turns a null Editable into "null", which has length 4, so this
                // test passes; the null check below then leaves nothing to clear, but hideProgress
                // still runs.
                if (String.valueOf(((SearchBar) (view == null ? null : view.findViewById(R.id.searchEditText)))
                        .getText()).length() > 0) {
                    View root = fragment.getView();
                    Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText) : null))
                            .getText();
                    if (text != null) {
                        text.clear();
                    }
                    fragment.getPresenter().hideProgress();
                }
                return;
            }
            case 1: {
                GalsaNexFragment fragment = (GalsaNexFragment) this.target;
                // Only the right drawable with non-empty text acts; with an empty field the page
                // and the list are left as they are.
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    // Page is set to 0 before refresh is called, so it is already reset when the
                    // presenter loads again.
                    fragment.page = 0;
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.refresh();
                }
                return;
            }
            // Same steps as case 1, but this screen has no page counter to reset.
            case 2: {
                CashFragment fragment = (CashFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.refresh();
                }
                return;
            }
            case 3: {
                ChargebacksFragment fragment = (ChargebacksFragment) this.target;
                // Reads the text through the fragment's view rather than a field; the view is
                // looked up again for the clear, and the screen reloads through refreshScreen.
                if (drawableSide == DrawableSide.RIGHT) {
                    View view = fragment.getView();
                    if (String.valueOf(((SearchBar) (view == null ? null
                            : view.findViewById(R.id.searchEditText))).getText()).length() > 0) {
                        // Page goes back to 0 before the text is cleared and refreshScreen runs.
                        fragment.page = 0;
                        View root = fragment.getView();
                        Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText)
                                : null)).getText();
                        if (text != null) {
                            text.clear();
                        }
                        fragment.getPresenter().refreshScreen();
                    }
                }
                return;
            }
            // Cases 4, 5 and 10 share this shape: clear the text field, then call the presenter's
            // reload.
            case 4: {
                ColaFragment fragment = (ColaFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.reload();
                }
                return;
            }
            case 5: {
                SelveNexFragment fragment = (SelveNexFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.reload();
                }
                return;
            }
            // The company switcher only empties its field; no presenter is told to load again.
            case 6: {
                CompanySwitcherPanel panel = (CompanySwitcherPanel) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && panel.searchEditText.getText().toString().length() > 0) {
                    panel.searchEditText.getText().clear();
                }
                return;
            }
            // The search bar itself is the target, so its own text is cleared directly, with no
            // emptiness test and no reload.
            case 7: {
                SearchBar searchBar = (SearchBar) this.target;
                if (drawableSide == DrawableSide.RIGHT) {
                    Editable text = searchBar.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                return;
            }
            case 8: {
                CustomerFragment fragment = (CustomerFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT) {
                    Editable text = fragment.searchEditText.getText();
                    // A null Editable throws NullPointerException here instead of being skipped.
                    Objects.requireNonNull(text);
                    if (text.toString().length() > 0) {
                        fragment.searchEditText.getText().clear();
                        // This presenter reloads through resetAndReload.
                        fragment.presenter.resetAndReload();
                    }
                }
                return;
            }
            case 9: {
                FenbeRenFragment fragment = (FenbeRenFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    // This screen's presenter is told to reset rather than reload.
                    fragment.presenter.reset();
                }
                return;
            }
            case 10: {
                InternationalShippingFragment fragment = (InternationalShippingFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.reload();
                }
                return;
            }
            case 11: {
                InventoryByLocationFragment fragment = (InventoryByLocationFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    // Inventory reloads through refreshData.
                    fragment.presenter.refreshData();
                }
                return;
            }
            // Same view lookup as case 3, but with no page counter; the catalog reloads through
            // onRefresh.
            case 12: {
                CatalogFragment fragment = (CatalogFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT) {
                    View view = fragment.getView();
                    if (String.valueOf(((SearchBar) (view == null ? null
                            : view.findViewById(R.id.searchEditText))).getText()).length() > 0) {
                        View root = fragment.getView();
                        Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText)
                                : null)).getText();
                        if (text != null) {
                            text.clear();
                        }
                        fragment.getPresenter().onRefresh();
                    }
                }
                return;
            }
            case 13: {
                MyCompanySearchFragment fragment = (MyCompanySearchFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    fragment.searchEditText.getText().clear();
                    fragment.getPresenter();
                }
                return;
            }
            // Same view lookup as case 3: page is reset to 0, the text cleared, and the presenter,
            // cast to OrdersPresenter, then refreshes.
            case 14: {
                MyOrderFragment fragment = (MyOrderFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT) {
                    View view = fragment.getView();
                    if (String.valueOf(((SearchBar) (view == null ? null
                            : view.findViewById(R.id.searchEditText))).getText()).length() > 0) {
                        fragment.page = 0;
                        View root = fragment.getView();
                        Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText)
                                : null)).getText();
                        if (text != null) {
                            text.clear();
                        }
                        ((myorder.OrdersPresenter) fragment.getPresenter()).refresh();
                    }
                }
                return;
            }
            // As in case 0, the drawable side is not checked; non-empty text is cleared and the
            // presenter refreshes.
            case 15: {
                PurchaseOrderListFragment fragment = (PurchaseOrderListFragment) this.target;
                View view = fragment.getView();
                if (String.valueOf(((SearchBar) (view == null ? null : view.findViewById(R.id.searchEditText)))
                        .getText()).length() > 0) {
                    View root = fragment.getView();
                    Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText) : null))
                            .getText();
                    if (text != null) {
                        text.clear();
                    }
                    fragment.getPresenter().refresh();
                }
                return;
            }
            case 16: {
                SalesInVoiceFragment fragment = (SalesInVoiceFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT
                        && fragment.searchEditText.getText().toString().length() > 0) {
                    // Resets page to 0 before clearing, like cases 1, 3 and 14.
                    fragment.page = 0;
                    fragment.searchEditText.getText().clear();
                    fragment.presenter.refresh();
                }
                return;
            }
            // Reached for id 17, set by the UniversityFragment constructor; it reads the text
            // through the view and reloads through reload.
            default: {
                UniversityFragment fragment = (UniversityFragment) this.target;
                if (drawableSide == DrawableSide.RIGHT) {
                    View view = fragment.getView();
                    if (String.valueOf(((SearchBar) (view == null ? null
                            : view.findViewById(R.id.searchEditText))).getText()).length() > 0) {
                        View root = fragment.getView();
                        Editable text = ((SearchBar) (root != null ? root.findViewById(R.id.searchEditText)
                                : null)).getText();
                        if (text != null) {
                            text.clear();
                        }
                        fragment.getPresenter().reload();
                    }
                }
                return;
            }
        }
    }
}
