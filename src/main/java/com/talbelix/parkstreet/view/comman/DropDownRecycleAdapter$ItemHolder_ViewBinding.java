/*
 * Assigns the row's tvItem TextView on a DropDownRecycleAdapter row holder from its view, and
 * nulls it again on unbind.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class DropDownRecycleAdapter$ItemHolder_ViewBinding implements Unbinder {
    public DropDownRecycleAdapter.ItemHolder target;

    public DropDownRecycleAdapter$ItemHolder_ViewBinding(DropDownRecycleAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvItem = Utils.castView(Utils.findRequiredView(source, R.id.tvItem, "field 'tvItem'"), R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        DropDownRecycleAdapter.ItemHolder target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
    }
}
