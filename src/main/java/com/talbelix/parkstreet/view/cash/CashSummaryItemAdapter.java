/*
 * Shows one Envelope.Section as label and value rows: one row per attribute, then a final bold row
 * for the section's primary attribute. Each value is shown as currency with a trailing space, in
 * red when TextColorUtils judges it negative and in the dark color otherwise.
 */
package com.talbelix.parkstreet.view.cash;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galsanex.TextColors;
import app.feed.Envelope;
import app.format.CurrencyFormatter;
import app.usecase.TextColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import androidx.core.content.res.ResourcesCompat;

public class CashSummaryItemAdapter extends RecyclerView.Adapter {
    public Envelope.Section section;

    public CashSummaryItemAdapter(Envelope.Section item) {
        this.section = item;
    }

    @Override
    public int getItemCount() {
        // The extra row is the primary item; 3 attributes give 4 rows, positions 0 to 2 for
        // attributes and 3 for primary, and an empty list still gives one row.
        return section.attributes.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryItemHolder summaryItem = (SummaryItemHolder) holder;

        if (position < section.attributes.size()) {
            bindItem(summaryItem, section.attributes.get(position));
            // Both the label and the value typeface are set on every bind because holders are
            // reused; without this, a holder last used for the bold row would stay bold.
            Typeface typeface = ResourcesCompat.getFont(summaryItem.itemView.getContext(), R.font.helvetica_neue_medium);
            summaryItem.labelTextView.setTypeface(typeface, Typeface.NORMAL);
            summaryItem.valueTextView.setTypeface(typeface, Typeface.NORMAL);
        } else {
            // The extra last row shows the section's primary item in bold.
            bindItem(summaryItem, section.primary);
            Typeface typeface = ResourcesCompat.getFont(summaryItem.itemView.getContext(), R.font.helvetica_neue_medium);
            summaryItem.labelTextView.setTypeface(typeface, Typeface.BOLD);
            summaryItem.valueTextView.setTypeface(typeface, Typeface.BOLD);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the view_cash_total_summary_item layout.
        View view = com.google.android.material.datepicker.e_2.a(parent, R.layout.view_cash_total_summary_item, parent,
                false);
        return new SummaryItemHolder(view);
    }

    public static class SummaryItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.labelTextView)
        public TextView labelTextView;

        @BindView(R.id.valueTextView)
        public TextView valueTextView;

        public SummaryItemHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the two @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public final void bindItem(SummaryItemHolder holder, Envelope.Attribute item) {
        holder.labelTextView.setText(item.key);
        // The value is formatted before the empty check, so an empty value is still passed to
        // CurrencyFormatter.
        holder.valueTextView.setText(CurrencyFormatter.format(item.value, true) + " ");
        // The empty check comes first, so isNegativeNumber never receives an empty value; empty
        // values get the dark color.
        if (TextUtils.isEmpty(item.value)) {
            TextColors.applyTextColor(holder.itemView, R.color.blackShade2, holder.valueTextView);
        } else {
            if (TextColorUtils.isNegativeNumber(item.value)) {
                TextColors.applyTextColor(holder.itemView, R.color.redShade3, holder.valueTextView);
            } else {
                TextColors.applyTextColor(holder.itemView, R.color.blackShade2, holder.valueTextView);
            }
        }
    }
}
