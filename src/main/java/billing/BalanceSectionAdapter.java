/*
 * Renders the label and value rows of one catalog section and colors each value by sign. Each
 * summary card builds its own instance from that card's section. The adapter keeps the section
 * reference and reads its item list on every count and every bind.
 */
package billing;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.parkstreet.R;

import app.galsanex.TextColors;
import app.feed.CatalogSections;
import app.usecase.TextColorUtils;

public final class BalanceSectionAdapter extends RecyclerView.Adapter {
    public final CatalogSections.Section section;

    public BalanceSectionAdapter(CatalogSections.Section section) {
        super();
        this.section = section;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BalanceItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_billing_total_summary_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final BalanceItemHolder holder = (BalanceItemHolder) viewHolder;
        // Positions past the item list are left unbound, so a holder at such a position keeps
        // whatever it showed before.
        if (i < section.getItems().size()) {
            final CatalogSections.SectionRow item = section.getItems().get(i);

            ((TextView) holder.itemView.findViewById(R.id.labelTextView)).setText(item.getLabel());
            // An empty or null value sets no text and gets only the neutral color.
            if (TextUtils.isEmpty(item.getValue())) {
                TextColors.applyTextColor(holder.itemView, R.color.blackShade2, ((TextView) holder.itemView.findViewById(R.id.valueTextView)));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.valueTextView)).setText(item.getValue());
                // A value counts as negative when the utility says so or when it contains an
                // opening parenthesis. So an accounting-style value such as "(12.50)" turns red
                // even if the utility does not flag it.
                if (TextColorUtils.IS_NEGATIVE_NUMBER(item.getValue()) || item.getValue().toString().contains("(")) {
                    TextColors.applyTextColor(holder.itemView, R.color.redShade3, ((TextView) holder.itemView.findViewById(R.id.valueTextView)));
                } else {
                    TextColors.applyTextColor(holder.itemView, R.color.blackShade2, ((TextView) holder.itemView.findViewById(R.id.valueTextView)));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return section.getItems().size();
    }

    public static final class BalanceItemHolder extends RecyclerView.ViewHolder {

        public BalanceItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
