/*
 * Acts as three kinds of callback for the pricing-structure fragment: tooltip taps, keyboard focus
 * changes and observed data. `type` picks the branch for tooltip taps and observed values, while
 * focus changes ignore it. Tooltip taps map `type` to a tooltip kind shown by the fragment. A
 * gained focus scrolls the focused field into view. Observed values either fill the market
 * dropdown and then schedule a field update, or trigger `submitInputs`.
 */
package app.quavetro;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common.ViewUtils;
import app.keyboard.FocusChangeListener;

import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.PricingStructureFragment;
import com.talbelix.parkstreet.view.quavetro.SectionHeader;
import com.parkstreet.R;

import java.util.List;

public final class PriceSectionListener implements FocusChangeListener, Observer<Object>, SectionHeader.OnToolTipClickListener {
    // Selects which section or observed value this listener handles.
    public final int type;
    public final PricingStructureFragment fragment;

    /**
     * No range check is made on `type`. In `onToolTipClick`, 3 to 7 each pick a tooltip and
     * anything else picks transportation. In `onChanged`, 1 means a list and anything else an
     * `Integer`.
     */
    public PriceSectionListener(PricingStructureFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onToolTipClick(View view) {
        switch (type) {
            case 3:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_MARKET);
                    return;
                }
            case 4:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_IMPORT_NATIONAL_WHOLESALER);
                    return;
                }
            case 5:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_RETAIL);
                    return;
                }
            case 6:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_DISTRIBUTION);
                    return;
                }
            case 7:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_STORAGE);
                    return;
                }
            // Any `type` outside 3 to 7, such as 1, shows the transportation tooltip.
            default:
                {
                    PricingStructureFragment fragment = this.fragment;
                    fragment.showTooltip(view, PricingStructureFragment.TooltipType.TYPE_TRANSPORTATION);
                    return;
                }
        }
    }

    @Override
    public void onFocusKeyboardChanged(boolean z) {
        Fragment fragment = this.fragment;
        if (z) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.requestLayout();
                    View root = fragment.getView();
                    View scrollView;
                    if (root == null) {
                        scrollView = null;
                    } else {
                        scrollView = root.findViewById(R.id.scrollView);
                    }
                    ViewUtils.scrollToView((ScrollView) scrollView, currentFocus,
                            (int) (50 * fragment.requireContext().getResources().getDisplayMetrics().density));
                }
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                {
                    PricingStructureFragment fragment = this.fragment;
                    // For `type` 1 the observed value must be a `List`; null is ignored, so the
                    // dropdown keeps its previous adapter.
                    List list = (List) obj;
                    if (list != null) {
                        View root = fragment.getView();
                        ((BubbleSpinner) (root == null ? null : root.findViewById(R.id.marketDropdown)))
                                .setAdapter(fragment.createAdapter(list));
                        QuaveTroPresenter presenter = fragment.viewModel;
                        PricingInputState summaryInfo = presenter == null ? null : presenter.getSummaryInfo();
                        View dropdownRoot = fragment.getView();
                        ((BubbleSpinner) (dropdownRoot != null ? dropdownRoot.findViewById(R.id.marketDropdown) : null))
                                .post(new PricingFieldUpdater(fragment, summaryInfo, 18));
                    }
                    return;
                }
            default:
                {
                    PricingStructureFragment fragment = this.fragment;
                    // Any other `type` must deliver an `Integer`. Only the value 1 submits the
                    // inputs, while null and every other number do nothing.
                    Integer num = (Integer) obj;
                    if (num != null) {
                        num.intValue();
                        if (num.intValue() == 1) {
                            fragment.submitInputs();
                        }
                    }
                    return;
                }
        }
    }
}
