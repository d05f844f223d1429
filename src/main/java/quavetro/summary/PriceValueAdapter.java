/*
 * Binds the priced lines of one pricing summary section to rows in a RecyclerView. Each row shows
 * the value's title, per-bottle figure and per-case figure as text.
 */
package quavetro.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

import java.util.List;

import app.feed.PriceCatalog;

/** The priced lines of one pricing summary section: title, per bottle and per case. */
public class PriceValueAdapter extends RecyclerView.Adapter<PriceValueAdapter.Holder> {

    public final List<PriceCatalog.PriceValue> values;

    public PriceValueAdapter(List<PriceCatalog.PriceValue> values) {
        this.values = values;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, because the RecyclerView adds the
        // view itself. Attaching it here would fail once the adapter returns it.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gross_red_line_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The three text views are looked up on every bind instead of being cached in the Holder.
        // The strings from PriceValue are shown exactly as given.
        PriceCatalog.PriceValue value = values.get(position);
        ((TextView) holder.itemView.findViewById(R.id.grossTotalLineDescTextView)).setText(value.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.grossTotalLinePerBottleTextView)).setText(value.getPerBottle());
        ((TextView) holder.itemView.findViewById(R.id.grossTotalLinePerCaseTextView)).setText(value.getPerCase());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before prices arrive. A
        // list set later is not observed, because nothing here calls notifyDataSetChanged.
        return values == null ? 0 : values.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
