/*
 * Click listener that serves two screens, its behaviour fixed by the kind each constructor sets.
 * On a facts figure icon it replaces any visible tooltip with a new one that shows the item's
 * date-range label above the icon. It keeps that tooltip in the fragment's helper field so later
 * clicks and touches can dismiss it. On a billing row it updates the adapter's invoice checked
 * flags and selectedPosition, then reports the change to the adapter's listener.
 */
package accountoverview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.feed.AccountOverviewItem;
import app.reporting.ReportCategory;

import com.talbelix.parkstreet.utils.Tooltip;
import com.talbelix.parkstreet.utils.TooltipPositioner;
import com.talbelix.parkstreet.view.accountoverview.facts.FactsFigureFragment;
import com.talbelix.parkstreet.view.marketPlace.billing.BillingAdapter;
import com.parkstreet.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the tooltip branch, and every other value, 1 from the billing constructor, takes
     * the billing branch. target, argument and view hold the constructor arguments and are cast
     * back to their types in that branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object view;

    public ClickHandler(FactsFigureFragment fragment, AccountOverviewItem item, ImageView icon) {
        this.kind = 0;
        this.target = fragment;
        this.argument = item;
        this.view = icon;
    }

    public ClickHandler(BillingAdapter billingAdapter, BillingAdapter.ItemHolder holder, View itemView) {
        this.kind = 1;
        this.target = billingAdapter;
        this.argument = holder;
        this.view = itemView;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0: {
                FactsFigureFragment fragment = (FactsFigureFragment) this.target;
                AccountOverviewItem item = (AccountOverviewItem) this.argument;
                ImageView icon = (ImageView) this.view;
                String label = fragment.getDateRangeLabel(ReportCategory.getType(item.getOrderNumber()), item);
                FrameLayout helper = fragment.helper;
                if (helper != null && helper.isShown()) {
                    fragment.helper.dismiss();
                }

                // walk up the context wrappers to find the hosting activity
                Context context = icon.getContext();
                Activity activity;
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }

                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }

                    // Unwraps one layer per pass; the loop ends at the first Activity, or with
                    // null once a context is not a ContextWrapper.
                    context = ((ContextWrapper) context).getBaseContext();
                }

                Tooltip.Host host = new Tooltip.Host(activity);
                Tooltip builder = new Tooltip(host, icon);
                builder.tooltip.setAutoHide(true);
                // The tooltip hides itself 3000 ms (3 s) after showing, or earlier on a click
                // since click-to-hide is set below.
                builder.tooltip.setDuration(3000L);
                Tooltip.Align align = Tooltip.Align.CENTER;
                builder.tooltip.setAlign(align);
                Tooltip.Position position = Tooltip.Position.TOP;
                builder.tooltip.setPosition(position);
                builder.tooltip.setText(label);
                Typeface typeface = ResourcesCompat.getFont(clicked.getContext(), R.font.helvetica_neue_medium);
                builder.tooltip.setTextTypeFace(typeface);
                // These are ARGB ints: -1 is 0xFFFFFFFF, opaque white text, and -12303292 is
                // 0xFF444444, a dark gray fill.
                builder.tooltip.setTextColor(-1);
                builder.tooltip.setColor(-12303292);
                builder.tooltip.setCorner(10);
                builder.tooltip.setDistanceWithView(0);
                builder.tooltip.setClickToHide(true);
                Context tooltipContext = builder.tooltip.getContext();
                // Positioning against the decor view runs only for an Activity context and is
                // posted on the icon 100 ms later.
                if (tooltipContext != null && tooltipContext instanceof Activity) {
                    ViewGroup decorView = (ViewGroup) ((Activity) tooltipContext).getWindow().getDecorView();
                    icon.postDelayed(new TooltipPositioner(builder, decorView), 100L);
                }

                fragment.helper = builder.tooltip;
                fragment.helper.setTag(item.getTooltip());
                return;
            }

            default: {
                BillingAdapter adapter = (BillingAdapter) this.target;
                BillingAdapter.ItemHolder holder = (BillingAdapter.ItemHolder) this.argument;
                View itemView = (View) this.view;
                // Adapter positions are one ahead of invoice indexes, so row 3 reads
                // invoices.get(2). A click never selects an invoice whose statusType is 1.
                if (adapter.invoices.get(holder.getAdapterPosition() - 1).statusType != 1) {
                    int previous = adapter.selectedPosition;
                    if (previous != -1) {
                        adapter.invoices.get(previous).checked = false;
                    }
                    // -1 means no selection. A different row becomes selected, its flag is flipped
                    // and the list is redrawn. Clicking the already selected row sets -1, and the
                    // row stays unchecked from the clearing step above.
                    if (adapter.selectedPosition != holder.getAdapterPosition() - 1) {
                        adapter.selectedPosition = holder.getAdapterPosition() - 1;
                        adapter.invoices.get(adapter.selectedPosition).checked =
                                !adapter.invoices.get(adapter.selectedPosition).checked;
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.selectedPosition = -1;
                    }

                    // Reports the new index, -1 after a deselect, together with the current state
                    // of the row's checkbox.
                    adapter.listener.onInvoiceCheckChanged(adapter.selectedPosition, ((CheckBox) itemView.findViewById(R.id.checkBox)).isChecked());
                } else {
                    adapter.invoices.get(holder.getAdapterPosition() - 1).checked = false;
                    adapter.notifyDataSetChanged();
                }

                return;
            }
        }
    }
}
