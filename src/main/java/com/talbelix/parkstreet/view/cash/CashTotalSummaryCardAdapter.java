/*
 * Shows one card per Envelope.Section. Each card shows the section title and a nested list built
 * by CashSummaryItemAdapter from that section's attributes.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Envelope;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

public class CashTotalSummaryCardAdapter extends RecyclerView.Adapter {
    /**
     * The list is held as given, so the item count follows its current size.
     */
    public final List<Envelope.Section> sections;

    public CashTotalSummaryCardAdapter(List<Envelope.Section> envelopes) {
        this.sections = envelopes;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryCardHolder summaryCardHolder = (SummaryCardHolder) holder;
        Envelope.Section section = sections.get(position);
        summaryCardHolder.titleTextView.setText(section.title);
        // A new item adapter is made on each bind, so a reused card shows the rows of the section
        // at its new position.
        summaryCardHolder.recyclerView.setAdapter(new CashSummaryItemAdapter(section));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each card uses the view_cash_summary_card layout.
        View view = e_2.a(parent, R.layout.view_cash_summary_card, parent, false);
        return new SummaryCardHolder(view);
    }

    public static class SummaryCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTextView)
        public TextView titleTextView;

        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public SummaryCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
