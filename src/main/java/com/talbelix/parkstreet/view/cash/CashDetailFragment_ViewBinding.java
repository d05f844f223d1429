/*
 * Lets BaseViewFragment_ViewBinding bind the base class fields, then looks up the RecyclerView for
 * CashDetailFragment. On unbind it nulls that field before the base binding clears its own.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class CashDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public CashDetailFragment target;

    public CashDetailFragment_ViewBinding(CashDetailFragment target, View source) {
        // The base fields are bound first, so the base class views are set before this class's.
        super(target, source);
        this.target = target;
        target.cashRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.cashRecycleView, "field 'cashRecycleView'"), R.id.cashRecycleView, "field 'cashRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashDetailFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cashRecycleView = null;
        super.unbind();
    }
}
