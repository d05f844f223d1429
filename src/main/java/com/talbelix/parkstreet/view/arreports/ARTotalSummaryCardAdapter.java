/*
 * Shows one card per BalanceGroup in a RecyclerView. Each card gets the group's title and a nested
 * list whose rows come from a CylaNexItemAdapter over that group's items. Cards are inflated from
 * view_ar_summary_card, and the holder's constructor binds the title and nested list fields, so
 * both are set before onBindViewHolder uses them.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.AccountBalanceReport;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

public class ARTotalSummaryCardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every count and bind; no copy is made here.
     */
    public final List<AccountBalanceReport.BalanceGroup> summaries;

    public ARTotalSummaryCardAdapter(List<AccountBalanceReport.BalanceGroup> summaries) {
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryCardHolder cardHolder = (SummaryCardHolder) holder;
        AccountBalanceReport.BalanceGroup summaryItems = summaries.get(position);

        cardHolder.titleTextView.setText(summaryItems.getTitle());

        // A fresh nested adapter is built on every bind, so a recycled card never keeps rows from
        // the group it showed before.
        CylaNexItemAdapter
                adapter = new CylaNexItemAdapter(summaryItems);
        cardHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = e_2.a(
                parent,
                R.layout.view_ar_summary_card,
                parent,
                false
        );

        return new SummaryCardHolder(itemView);
    }

    public static class SummaryCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public SummaryCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
