/*
 * Relays selections on the bottle-unit spinner of a product-details screen to the presenter, which
 * it reads from the fragment at each event rather than caching. When the spinner reports no
 * selection, it rebuilds the spinner's adapter from an empty list.
 */
package app.quavetro;

import android.view.View;
import android.widget.AdapterView;

import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.ProductDetailsFragment;
import com.parkstreet.R;

import app.util2.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BottleUnitSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProductDetailsFragment fragment;

    public BottleUnitSelectionListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position goes to selectBeverageCategory unchanged, with no offset removed. Without a presenter the
     * choice is dropped.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parentView");
        Logger.error("position", Intrinsics.stringPlus("", position));
        // The presenter is read fresh on every selection, so one set on the fragment after this
        // listener was built is still reached.
        QuaveTroPresenter presenter = this.fragment.presenter;
        if (presenter != null) {
            presenter.selectBeverageCategory(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Logger.error("position", "nothning");
        View view = this.fragment.getView();
        // The spinner gets a fresh adapter made from an empty list in place of whatever adapter it
        // held.
        BubbleSpinner spinner = (BubbleSpinner) (view == null ? null : view.findViewById(R.id.bottleUnitSpinner));
        ProductDetailsFragment productDetailsFragment = this.fragment;
        spinner.setAdapter(productDetailsFragment.createBeverageAdapter(new ArrayList()));
    }
}
