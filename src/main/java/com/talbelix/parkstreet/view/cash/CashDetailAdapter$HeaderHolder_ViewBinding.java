/*
 * Looks up eleven TextViews by id in a header row's view and assigns them to the matching fields
 * of a CashDetailAdapter.HeaderHolder, then sets those fields back to null on unbind. The
 * constructor does every lookup at once, so a missing id or a view of the wrong type fails when
 * the holder is created, not later in onBindViewHolder. Each binding can be unbound once; a second
 * unbind throws.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CashDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that null is how a later unbind call
     * knows the bindings are already cleared.
     */
    public CashDetailAdapter.HeaderHolder target;

    public CashDetailAdapter$HeaderHolder_ViewBinding(CashDetailAdapter.HeaderHolder target, View source) {
        this.target = target;
        // findRequiredView throws if source has no view with this id, and puts the quoted field
        // text in the message; castView then checks that the view is a TextView. Each line below
        // repeats this for one field.
        target.cashTypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.cashTypeTextView, "field 'cashTypeTextView'"), R.id.cashTypeTextView, "field 'cashTypeTextView'", TextView.class);
        target.cashSummaryAccTextView = Utils.castView(Utils.findRequiredView(source, R.id.cashSummaryAccTextView, "field 'cashSummaryAccTextView'"), R.id.cashSummaryAccTextView, "field 'cashSummaryAccTextView'", TextView.class);
        target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
        target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
        target.totalBalanceTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalBalanceTextView, "field 'totalBalanceTextView'"), R.id.totalBalanceTextView, "field 'totalBalanceTextView'", TextView.class);
        target.paymentDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.paymentDateTextView, "field 'paymentDateTextView'"), R.id.paymentDateTextView, "field 'paymentDateTextView'", TextView.class);
        target.invTextView = Utils.castView(Utils.findRequiredView(source, R.id.invTextView, "field 'invTextView'"), R.id.invTextView, "field 'invTextView'", TextView.class);
        target.memoTextView = Utils.castView(Utils.findRequiredView(source, R.id.memoTextView, "field 'memoTextView'"), R.id.memoTextView, "field 'memoTextView'", TextView.class);
        target.postDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.postDateTextView, "field 'postDateTextView'"), R.id.postDateTextView, "field 'postDateTextView'", TextView.class);
        target.txnDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.txnDateTextView, "field 'txnDateTextView'"), R.id.txnDateTextView, "field 'txnDateTextView'", TextView.class);
        target.indAcctTextView = Utils.castView(Utils.findRequiredView(source, R.id.indAcctTextView, "field 'indAcctTextView'"), R.id.indAcctTextView, "field 'indAcctTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashDetailAdapter.HeaderHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails at once instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call reaches the check above.
        this.target = null;
        // Nulling the view fields stops the holder from keeping references to the row's views.
        target.cashTypeTextView = null;
        target.cashSummaryAccTextView = null;
        target.customerTextView = null;
        target.totalValueTextView = null;
        target.totalBalanceTextView = null;
        target.paymentDateTextView = null;
        target.invTextView = null;
        target.memoTextView = null;
        target.postDateTextView = null;
        target.txnDateTextView = null;
        target.indAcctTextView = null;
    }
}
