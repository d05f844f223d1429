/*
 * Shows one card per catalog section, each with a title and a nested list whose rows come from
 * BalanceSectionAdapter.
 */
package billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.parkstreet.R;

import java.util.List;

import app.feed.CatalogSections;

public final class BillingSummaryAdapter extends RecyclerView.Adapter {
    public final List<CatalogSections.Section> sections;

    public BillingSummaryAdapter(List<? extends CatalogSections.Section> sections) {
        super();
        // The cast keeps the caller's list object itself, so later changes to that list show up
        // here once the adapter is notified.
        this.sections = (List<CatalogSections.Section>) sections;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillingSummaryAdapter.SummaryCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_billing_summary_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SummaryCardHolder viewHolder = (SummaryCardHolder) holder;
        // Position indexes sections directly, matching getItemCount.
        final CatalogSections.Section section = this.sections.get(position);
        ((TextView) viewHolder.itemView.findViewById(R.id.titleTextView)).setText(section.getTitle());
        ((RecyclerView) viewHolder.itemView.findViewById(R.id.recyclerView)).setAdapter(new BalanceSectionAdapter(section));
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    public static final class SummaryCardHolder extends RecyclerView.ViewHolder {

        public SummaryCardHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binding runs, but views are read through findViewById in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
