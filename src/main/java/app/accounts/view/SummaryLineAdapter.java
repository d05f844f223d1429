/*
 * Shows a list of report rows in a RecyclerView, one inflated row layout per row.
 * onCreateViewHolder saves the parent's context, and onBindViewHolder uses it to fill four text
 * views, putting a dash where a field is empty and formatting the unit field as currency. The
 * divider is hidden on the last row.
 */
package app.accounts.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ReportPage;
import app.format.CurrencyFormatter;

import butterknife.ButterKnife;

import com.parkstreet.R;

import java.util.ArrayList;

public final class SummaryLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent; until then it is null and onBindViewHolder binds
     * nothing.
     */
    public Context context;
    /**
     * Held as passed in rather than copied, so getItemCount and binding follow later changes to
     * the caller's list.
     */
    public final ArrayList<ReportPage.Row> lineItems;

    public final class SummaryLineViewHolder extends RecyclerView.ViewHolder {
        public SummaryLineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SummaryLineAdapter(ArrayList<ReportPage.Row> arrayList) {
        this.lineItems = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.lineItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryLineViewHolder summaryLineViewHolder = (SummaryLineViewHolder) holder;
        ReportPage.Row row = this.lineItems.get(position);
        Context context = SummaryLineAdapter.this.context;
        // The dash placeholder needs a context. Label, value and note appear as text; unit is
        // parsed with Double.parseDouble before formatting, so a unit that is not a number, such
        // as "abc", throws NumberFormatException.
        if (context != null) {
            // The divider is hidden below the last row
            if (summaryLineViewHolder.getAdapterPosition() == SummaryLineAdapter.this.lineItems.size() - 1) {
                // The else branch is needed because a recycled row keeps whatever state it was
                // last given.
                summaryLineViewHolder.itemView.findViewById(R.id.line1).setVisibility(View.GONE);
            } else {
                summaryLineViewHolder.itemView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
            }
            ((TextView) summaryLineViewHolder.itemView.findViewById(R.id.brandTextView)).setText(TextUtils.isEmpty(row.label) ? context.getString(R.string.dash) : row.label);
            ((TextView) summaryLineViewHolder.itemView.findViewById(R.id.marketTextView)).setText(TextUtils.isEmpty(row.value) ? context.getString(R.string.dash) : row.value);
            ((TextView) summaryLineViewHolder.itemView.findViewById(R.id.memoTextView)).setText(TextUtils.isEmpty(row.note) ? context.getString(R.string.dash) : row.note);
            ((TextView) summaryLineViewHolder.itemView.findViewById(R.id.amountTextView)).setText(TextUtils.isEmpty(row.unit) ? context.getString(R.string.dash) : CurrencyFormatter.format(Double.parseDouble(row.unit)));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stored for onBindViewHolder, which needs it for string resources; inflating with
        // attachToRoot false lets the RecyclerView add the row itself.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_accounts_summary_line_item, viewGroup, false);
        return new SummaryLineViewHolder(inflate);
    }
}
