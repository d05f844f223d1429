/*
 * Endless-scroll listener for the accounts payable list: when the base listener asks for the next
 * page, it passes the summary adapter's paging state to the fragment's presenter. The scroll-delta
 * and first-visible callbacks have empty bodies.
 */
package app.accounts.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.accountspayable.AccountsPayableFragment;
import com.talbelix.parkstreet.view.accountspayable.AccountsPayableSummaryAdapter;

public final class AccountsPayableScrollListener extends EndlessScrollListener {
    public final AccountsPayableFragment fragment;

    public AccountsPayableScrollListener(AccountsPayableFragment accountsPayableFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = accountsPayableFragment;
    }

    @Override
    public final void onLoadNextPage(int currentPage) {
        // Nothing is reported while the fragment has no adapter.
        if (this.fragment.adapter != null) {
            AccountsPayableView presenter = this.fragment.getPresenter();
            AccountsPayableSummaryAdapter accountsPayableSummaryAdapter = this.fragment.adapter;
            Boolean showLoadMore = accountsPayableSummaryAdapter == null ? null : Boolean.valueOf(accountsPayableSummaryAdapter.showLoadMore);
            AccountsPayableSummaryAdapter accountsPayableSummaryAdapter2 = this.fragment.adapter;
            Integer itemCount = accountsPayableSummaryAdapter2 != null ? Integer.valueOf(accountsPayableSummaryAdapter2.getItemCount()) : null;
            AccountsPayableSummaryAdapter accountsPayableSummaryAdapter3 = this.fragment.adapter;
            // The presenter receives showLoadMore, the adapter's item count as lastPosition and
            // the size of its items list as firstPosition; the adapter field is read again for
            // each value, and each value falls back to null, null or 0 when that read finds no
            // adapter.
            presenter.updatePaging(showLoadMore, itemCount, accountsPayableSummaryAdapter3 == null ? 0 : accountsPayableSummaryAdapter3.items.size());
        }
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
    }

    @Override
    public void onFirstVisibleChanged(int position) {
    }
}
