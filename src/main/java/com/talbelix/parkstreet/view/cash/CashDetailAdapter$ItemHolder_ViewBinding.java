/*
 * Binds the three TextViews of a CashDetailAdapter.ItemHolder row by id and sets them back to null
 * on unbind. As with the header binding, a missing id fails in the constructor, and a second
 * unbind throws.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CashDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
    public CashDetailAdapter.ItemHolder target;

    public CashDetailAdapter$ItemHolder_ViewBinding(CashDetailAdapter.ItemHolder target, View source) {
        this.target = target;
        target.menoItemTextView = Utils.castView(Utils.findRequiredView(source, R.id.menoItemTextView, "field 'menoItemTextView'"), R.id.menoItemTextView, "field 'menoItemTextView'", TextView.class);
        target.amountTextView = Utils.castView(Utils.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'"), R.id.amountTextView, "field 'amountTextView'", TextView.class);
        target.balanceTextView = Utils.castView(Utils.findRequiredView(source, R.id.balanceTextView, "field 'balanceTextView'"), R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashDetailAdapter.ItemHolder target = this.target;
        // This is the same one-shot guard as in the header binding: target is nulled just below,
        // so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.menoItemTextView = null;
        target.amountTextView = null;
        target.balanceTextView = null;
    }
}
