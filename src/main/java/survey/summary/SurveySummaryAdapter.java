/*
 * Shows survey summaries in a RecyclerView, one row per key/value entry, with the key in the name
 * text and the value formatted into the date text. The list is held by reference, so code that
 * adds to it must call a notify method afterwards. Row holders use the Context captured at row
 * creation to build the date string.
 */
package survey.summary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.parkstreet.R;

import app.accounts.view.ViewInflater;
import app.feed.EntryList;

import java.util.ArrayList;

public final class SurveySummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<EntryList.KeyValue> summaries;
    public Context context;

    public SurveySummaryAdapter(ArrayList<EntryList.KeyValue> entries) {
        this.summaries = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is captured here because the inner holder needs it to read string resources.
        this.context = parent.getContext();
        return new SurveySummaryAdapter.ViewHolder(ViewInflater.inflate(parent, R.layout.row_survey_summary_item, parent, false, "from(parent.context).inf…mary_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.summaries.get(position);
        ((SurveySummaryAdapter.ViewHolder)holder).bindItem((EntryList.KeyValue)item);
    }

    @Override
    public int getItemCount() {
        return this.summaries.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        final void bindItem(EntryList.KeyValue summary) {
            ((TextView) itemView.findViewById(R.id.nameTextView)).setText(summary.key);
            TextView dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            // If no Context has been captured, the date text is set to null.
            dateTextView.setText(context == null ? null : context.getString(R.string.visited_date, summary.value));
        }
    }
}
