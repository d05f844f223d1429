/*
 * Binds the fragment's recycler view by id on top of the base fragment binding, and releases it on
 * unbind.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class ArReportsDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public ArReportsDetailFragment target;

    public ArReportsDetailFragment_ViewBinding(ArReportsDetailFragment target, View source) {
        // Base bindings are set up first and released last, after this class clears its own field.
        super(target, source);

        this.target = target;

        target.galsaNexRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.galsaNexRecycleView, "field 'galsaNexRecycleView'"), R.id.galsaNexRecycleView, "field 'galsaNexRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArReportsDetailFragment target = this.target;
        // A repeat unbind throws here, before the base unbind can run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.galsaNexRecycleView = null;

        super.unbind();
    }
}
