/*
 * Shows a list of search hits as summary cards in a RecyclerView, using one view type.
 * onCreateViewHolder records the parent's context, which setData needs for Glide image loading.
 * Each Holder fills its card from the hit at its position. Taps on the row reach onButtonClicked
 * through the butterknife binding, which passes the hit at the holder's current position to
 * OnSummaryClickListener.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.request.RequestOptions;
import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import java.util.ArrayList;

import app.feed.SearchResponse;

import app.usecase.DateUtils;

import com.bumptech.glide.Glide;

public final class FreeUserDashboardUniversitySummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds the caller's list itself, not a copy, so the caller's later changes show up here once
   * the adapter is notified.
   */
  public final ArrayList<SearchResponse.Hit> items;
  public final OnSummaryClickListener listener;
  public RequestOptions requestOptions;
  public Context context;

  public FreeUserDashboardUniversitySummaryAdapter(ArrayList<SearchResponse.Hit> items, OnSummaryClickListener listener) {
    this.items = items;
    this.listener = listener;
    // If an image fails to load, the launcher icon is shown in its place.
    requestOptions = new RequestOptions().error(R.mipmap.ic_launcher);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((Holder) holder).setData(items.get(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Overwritten with the parent's context on every holder creation; setData draws nothing while
    // it is still null.
    context = parent.getContext();

    return new Holder(ViewInflater.inflate(parent, R.layout.row_dashboard_university_summary_card, parent, false,
        "from(parent.context).inf\u2026mary_card, parent, false)"));
  }

  @Override
  public int getItemViewType(int position) {
    // Every row uses the same card layout, so a single type of 0 is enough.
    return 0;
  }

  public interface OnSummaryClickListener {
    void onSummaryClicked(SearchResponse.Hit summary);
  }

  public final class Holder extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rowLayout)
    @Optional
    public final void onButtonClicked(@NonNull View view) {
      int id = view.getId();

      // The click looks up the item by the holder's current adapter position; a tap on a row
      // that has no position (being removed or the list changing) is ignored.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      // The position is checked against NO_POSITION above before the list is indexed.
      SearchResponse.Hit summary = items.get(position);

      // Only the row layout id is handled; clicks from any other view do nothing.
      if (id == R.id.rowLayout) {
        listener.onSummaryClicked(summary);
      }
    }

    void setData(SearchResponse.Hit summary) {
      // The context is only known once a view holder has been created
      if (context != null) {
        ((TextView) itemView.findViewById(R.id.titleTextView)).setText(summary.snippet);
        // The image is loaded from the hit's author field, and the text fields below are also
        // filled from hit fields as the code names them.
        Glide.with(context).load(summary.author).apply(requestOptions)
            .into((ImageView) itemView.findViewById(R.id.cardImageView));

        ((TextView) itemView.findViewById(R.id.authorNameTextView)).setText(summary.title);
        ((TextView) itemView.findViewById(R.id.authorAboutTextView)).setText(summary.id);
        ((TextView) itemView.findViewById(R.id.postDateTextView))
            .setText(DateUtils.convertDateFormat(summary.url, "MMM d, yyyy", "MMM dd, yyyy"));
      }
    }
  }
}
