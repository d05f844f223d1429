/*
 * Renders a list of PriceSection entries in a RecyclerView, choosing one of four row layouts per
 * position. getItemViewType maps four position fields to view types: the revenue and expenses
 * positions give 0, gross list gives 2, gross line gives 3, and everything else gives 1.
 * onCreateViewHolder inflates the layout for that type and wraps it in a matching holder class.
 * onBindViewHolder then fills the holder by its class, nesting a PriceValueAdapter for section
 * value lists. The context captured when holders are created is read again at bind time to look up
 * padding dimensions.
 */
package quavetro.summary;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.Objects;

import app.feed.PriceCatalog;

public final class PricingSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor; getItemCount reads its size on every call, so edits
     * to this list appear only once the adapter is notified.
     */
    public final ArrayList<PriceCatalog.PriceSection> items;
    /**
     * The types are 1, 2 and 3, and revenue and expense rows use a literal 0, so these values must
     * stay distinct or rows would get the wrong holder.
     */
    public final int defaultViewType;
    public final int grossListViewType;
    public final int grossLineViewType;
    /**
     * Null until the first onCreateViewHolder call. The bind code checks for null and falls back
     * to zero bottom padding.
     */
    public Context context = null;
    /**
     * All four positions start at -1, which no adapter position matches, so until they are set
     * every row gets the default type and a GrossRedViewHolder. Changing them after rows are shown
     * needs a notify.
     */
    public int revenueHeaderPosition;
    public int expensesHeaderPosition;
    public int grossListPosition;
    public int grossLinePosition;
    /**
     * Compared with section titles through Objects.equals, an exact, case-sensitive match: a title
     * of "expenses" does not match "Expenses".
     */
    public final String revenueLabel;
    public final String expensesLabel;
    public final String retailMarginLabel;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order (revenue, expenses, gross list, gross line), so if two fields share
        // a position the earlier one wins. For example, with revenueHeaderPosition 0 and
        // grossListPosition 2, position 0 gives 0, position 2 gives 2, and position 1 gives 1.
        if (position == this.revenueHeaderPosition) {
            return 0;
        } else if (position == this.expensesHeaderPosition) {
            return 0;
        } else if (position == this.grossListPosition) {
            return this.grossListViewType;
        }
        return position == this.grossLinePosition ? this.grossLineViewType : this.defaultViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on the view type. The final else casts to
        // GrossRedViewHolder, which holds because onCreateViewHolder builds only these four
        // classes.
        if (holder instanceof RevenueExpenseViewHolder) {
            RevenueExpenseViewHolder revenueExpenseViewHolder = (RevenueExpenseViewHolder) holder;
            Object objectVal = this.items.get(position);
            PriceCatalog.PriceSection summary = (PriceCatalog.PriceSection) objectVal;
            ((TextView) revenueExpenseViewHolder.itemView.findViewById(R.id.fobPriceTextView)).setText(summary.getTotal() == null ? null : summary.getTotal().getTitle());
            ((TextView) revenueExpenseViewHolder.itemView.findViewById(R.id.sectionTitleTextView)).setText(summary.getTitle());
            ((TextView) revenueExpenseViewHolder.itemView.findViewById(R.id.perBottleTotalTextView)).setText(summary.getTotal() == null ? null : summary.getTotal().getPerBottle());
            ((TextView) revenueExpenseViewHolder.itemView.findViewById(R.id.perCaseTotalTextView)).setText(summary.getTotal() == null ? null : summary.getTotal().getPerCase());
            // A fresh PriceValueAdapter is made on every bind, so a recycled row shows the values
            // of the section now at this position.
            RecyclerView.Adapter<?> priceValueAdapter = new PriceValueAdapter(summary.getListOfValues());
            ((RecyclerView) revenueExpenseViewHolder.itemView.findViewById(R.id.revenueExpenseRecycleView)).setAdapter(priceValueAdapter);
            LinearLayout linearLayout;
            // Bottom padding is chosen by title: "Expenses" uses padding_expenses_total, "Revenue"
            // uses padding_revenue_total, and anything else uses 0. The else branch resets it
            // because recycled views keep their last padding, so a row bound to "Expenses" and
            // reused for another section returns to 0.
            if (Objects.equals(summary.getTitle(), this.expensesLabel)) {
                linearLayout = (LinearLayout) revenueExpenseViewHolder.itemView.findViewById(R.id.totalLayout);
                Context currentContext = this.context;
                Resources resources;
                int padding = 0;
                if (currentContext != null) {
                    resources = currentContext.getResources();
                    if (resources != null) {
                        // getDimension returns pixels as a float and the cast truncates, so 12.75
                        // becomes 12.
                        padding = (int) resources.getDimension(R.dimen.padding_expenses_total);
                    }
                }
                // Only the bottom side is set; the left, top and right padding are forced to 0.
                linearLayout.setPadding(0, 0, 0, padding);
            } else if (Objects.equals(summary.getTitle(), this.revenueLabel)) {
                linearLayout = (LinearLayout) revenueExpenseViewHolder.itemView.findViewById(R.id.totalLayout);
                Context currentContext = this.context;
                Resources resources;
                int padding = 0;
                if (currentContext != null) {
                    resources = currentContext.getResources();
                    if (resources != null) {
                        padding = (int) resources.getDimension(R.dimen.padding_revenue_total);
                    }
                }
                linearLayout.setPadding(0, 0, 0,  padding);
            } else {
                ((LinearLayout) revenueExpenseViewHolder.itemView.findViewById(R.id.totalLayout)).setPadding(0, 0, 0, 0);
            }
        } else if (holder instanceof GrossListViewHolder) {
            GrossListViewHolder grossListViewHolder = (GrossListViewHolder) holder;
            Object item = this.items.get(position);
            PriceCatalog.PriceSection summary = (PriceCatalog.PriceSection) item;
            ((TextView) grossListViewHolder.itemView.findViewById(R.id.grossTotalDescTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getTitle());
            ((TextView) grossListViewHolder.itemView.findViewById(R.id.grossTotalPerBottleTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerBottle());
            ((TextView) grossListViewHolder.itemView.findViewById(R.id.grossTotalPerCaseTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerCase());
            // Nests the section's values in costOfGoodRecycleView, the same way revenue and
            // expense rows do.
            RecyclerView.Adapter<?> priceValueAdapter = new PriceValueAdapter(summary.getListOfValues());
            ((RecyclerView) grossListViewHolder.itemView.findViewById(R.id.costOfGoodRecycleView)).setAdapter(priceValueAdapter);
        } else if (holder instanceof GrossLineViewHolder) {
            // Gross line rows show only the three gross total fields, with no nested list.
            GrossLineViewHolder grossLineViewHolder = (GrossLineViewHolder) holder;
            Object objectVal = this.items.get(position);
            PriceCatalog.PriceSection summary = (PriceCatalog.PriceSection) objectVal;
            ((TextView) grossLineViewHolder.itemView.findViewById(R.id.grossTotalLineDescTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getTitle());
            ((TextView) grossLineViewHolder.itemView.findViewById(R.id.grossTotalLinePerBottleTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerBottle());
            ((TextView) grossLineViewHolder.itemView.findViewById(R.id.grossTotalLinePerCaseTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerCase());
        } else {
            // Reached for type 1 rows, which includes every position when none of the four
            // position fields matches.
            GrossRedViewHolder grossRedViewHolder = (GrossRedViewHolder) holder;
            Object item = this.items.get(position);
            PriceCatalog.PriceSection summary = (PriceCatalog.PriceSection) item;
            ((TextView) grossRedViewHolder.itemView.findViewById(R.id.grossTotalRedDescTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getTitle());
            ((TextView) grossRedViewHolder.itemView.findViewById(R.id.grossTotalRedPerBottleTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerBottle());
            ((TextView) grossRedViewHolder.itemView.findViewById(R.id.grossTotalRedPerCaseTextView)).setText(summary.getGrossTotal() == null ? null : summary.getGrossTotal().getPerCase());
        }
    }

    /**
     * The inflated layout follows the type: 0 uses row_revenue_expense_summary, the gross list
     * type uses row_gross_red_list_summary, the gross line type uses row_gross_red_line_summary,
     * and the rest use row_gross_red_summary.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // Each branch overwrites context with the parent's, so bind-time padding uses the
            // context from the most recent holder creation.
            this.context = parent.getContext();
            View root = LayoutInflater.from(this.context).inflate(R.layout.row_revenue_expense_summary, parent, false);
            viewHolder = (RecyclerView.ViewHolder)(new RevenueExpenseViewHolder(root));
        } else if (viewType == this.grossListViewType) {
            this.context = parent.getContext();
            View root = LayoutInflater.from(this.context).inflate(R.layout.row_gross_red_list_summary, parent, false);
            viewHolder = (RecyclerView.ViewHolder) new GrossListViewHolder(root);
        } else if (viewType == this.grossLineViewType) {
            this.context = parent.getContext();
            View root = LayoutInflater.from(this.context).inflate(R.layout.row_gross_red_line_summary, parent, false);
            viewHolder = (RecyclerView.ViewHolder) new GrossLineViewHolder(root);
        } else {
            this.context = parent.getContext();
            View root = LayoutInflater.from(this.context).inflate(R.layout.row_gross_red_summary, parent, false);
            viewHolder = (RecyclerView.ViewHolder) new GrossRedViewHolder(root);
        }
        return viewHolder;
    }

    /**
     * The positions start at -1, meaning none, and the labels are fixed English strings that
     * section titles from data must match exactly.
     */
    public PricingSummaryAdapter(ArrayList<PriceCatalog.PriceSection> items) {
        super();
        this.items = items;
        this.defaultViewType = 1;
        this.grossListViewType = 2;
        this.grossLineViewType = 3;
        this.revenueHeaderPosition = -1;
        this.expensesHeaderPosition = -1;
        this.grossListPosition = -1;
        this.grossLinePosition = -1;
        this.revenueLabel = "Revenue";
        this.expensesLabel = "Expenses";
        this.retailMarginLabel = "Retail Margin Percentage";
    }

    /**
     * The holders are empty wrappers; every bind looks up their child views again with
     * findViewById.
     */
    public final class RevenueExpenseViewHolder extends RecyclerView.ViewHolder  {

        public RevenueExpenseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class GrossListViewHolder extends RecyclerView.ViewHolder {
        public GrossListViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class GrossLineViewHolder extends RecyclerView.ViewHolder {
        public GrossLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class GrossRedViewHolder extends RecyclerView.ViewHolder {
        public GrossRedViewHolder(View itemView) {
            super(itemView);
        }
    }

}
