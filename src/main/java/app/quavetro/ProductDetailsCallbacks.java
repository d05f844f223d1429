/*
 * Gathers three callbacks for the product-details fragment in one object. An androidx Observer
 * rebuilds the bottle-unit spinner when a new list arrives. A tooltip handler serves the section
 * header. A keyboard-focus handler scrolls the focused field into view. Each callback reads the
 * presenter and views from the fragment at the moment it fires.
 */
package app.quavetro;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import app.common.TextStyler;
import app.common.UiTaskRunnable;
import app.common.ViewUtils;
import app.keyboard.FocusChangeListener;

import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.ProductDetailsFragment;
import com.talbelix.parkstreet.view.quavetro.SectionHeader;
import com.parkstreet.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsCallbacks implements Observer, SectionHeader.OnToolTipClickListener, FocusChangeListener {
    public final ProductDetailsFragment fragment;

    @Override
    public void onToolTipClick(View view) {
        ProductDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        QuaveTroPresenter presenter = fragment.presenter;
        if (presenter != null) {
            // The FOB calculation type selects the FOB tooltip text with five bold phrases, and
            // any other type uses the general text with seven. No tooltip appears while the
            // presenter is null.
            if (com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType.FOB == presenter.getCalculationType()) {
                ViewUtils.showTooltipWithDefaults(view, view, TextStyler.applyBoldSpans(fragment.getString(R.string.product_tooltip_fob), fragment.getString(R.string.product_tooltip_bold_text1), fragment.getString(R.string.product_tooltip_bold_text2), fragment.getString(R.string.product_tooltip_bold_text3), fragment.getString(R.string.product_tooltip_bold_text4), fragment.getString(R.string.product_tooltip_bold_text5)), false, 4);
            } else {
                ViewUtils.showTooltipWithDefaults(view, view, TextStyler.applyBoldSpans(fragment.getString(R.string.product_tooltip), fragment.getString(R.string.product_tooltip_bold_text1), fragment.getString(R.string.product_tooltip_bold_text2), fragment.getString(R.string.product_tooltip_bold_text3), fragment.getString(R.string.product_tooltip_bold_text4), fragment.getString(R.string.product_tooltip_bold_text5), fragment.getString(R.string.product_tooltip_bold_text6), fragment.getString(R.string.product_tooltip_bold_text7)), false, 4);
            }
        }
    }

    @Override
    public void onFocusWithKeyboard(boolean focused) {
        ProductDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing happens when focus is lost, when the fragment has no activity, or when no view
        // holds focus.
        if (focused) {
            Activity requireActivity = fragment.getActivity();
            if (requireActivity != null) {
                View currentFocus = requireActivity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.requestLayout();
                    View view = fragment.getView();
                    View scrollView = view == null ? null : view.findViewById(R.id.scrollView);
                    // Throws if the fragment's view or its scrollView is missing. The margin is
                    // truncated to int, so a density of 2.625 gives 131 pixels from 131.25.
                    Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
                    // keep 50dp of space between the focused field and the scroll edge
                    ViewUtils.scrollToView((ScrollView) scrollView, currentFocus, (int) (50 * fragment.requireContext().getResources().getDisplayMetrics().density));
                }
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        ProductDetailsFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list is ignored. An empty list still installs a new adapter built from it but
        // schedules no follow-up task.
        if (list != null) {
            View view = fragment.getView();
            ((BubbleSpinner) (view == null ? null : view.findViewById(R.id.bottleUnitSpinner))).setAdapter(fragment.createBeverageAdapter(list));
            // post queues the UiTaskRunnable on the spinner's UI message queue, so it runs after
            // this call returns and after the adapter change, not inside it.
            if (!list.isEmpty()) {
                View view2 = fragment.getView();
                ((BubbleSpinner) (view2 == null ? null : view2.findViewById(R.id.bottleUnitSpinner))).post(new UiTaskRunnable(fragment, list));
            }
        }
    }

    public ProductDetailsCallbacks(ProductDetailsFragment fragment, int i) {
        this.fragment = fragment;
    }
}
