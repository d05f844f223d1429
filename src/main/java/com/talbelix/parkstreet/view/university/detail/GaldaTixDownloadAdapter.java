/*
 * Shows a list of downloadable contacts as rows that each carry an underlined download label and a
 * file name. Rows are built from the row_university_download_list layout, and each holder is bound
 * through ButterKnife so that label clicks reach onButtonClicked. On a click, the holder finds the
 * row's current contact by adapter position and passes it to the listener supplied by the screen
 * that owns the list.
 */
package com.talbelix.parkstreet.view.university.detail;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.view.ViewInflater;
import app.feed.DetailResponse2;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.parkstreet.R;

import java.util.ArrayList;

public final class GaldaTixDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps this list as given, so getItemCount and every click lookup read it as it
     * is at that moment.
     */
    public final ArrayList<DetailResponse2.Contact> data;
    public final OnDownloadClickListener listener;

    public GaldaTixDownloadAdapter(final ArrayList<DetailResponse2.Contact> downloads, final OnDownloadClickListener listener,
                                    final Context context) {
        this.data = downloads;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView attaches rows
        // itself.
        return new Holder(ViewInflater.inflate(parent, R.layout.row_university_download_list, parent, false,
                "from(parent.context).inf\u2026load_list, parent, false)"));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailResponse2.Contact download = data.get(position);

        ((Holder) holder).bind(download);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @FunctionalInterface
    public interface OnDownloadClickListener {
        void onDownloadClicked(final DetailResponse2.Contact download);
    }

    /**
     * This is a non-static inner class so that click handling can read the adapter's data and
     * listener directly.
     */
    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);

            // This runs the generated binding, which attaches the label's click listener. Without
            // it, onButtonClicked would never fire.
            ButterKnife.bind(this, itemView);
        }

        void bind(DetailResponse2.Contact download) {

            TextView textView = itemView.findViewById(R.id.downloadTextView);
            if (textView != null) {
                // The underline flag is OR-ed into the existing paint flags, so rebinding a
                // recycled row keeps the other flags and does not stack any effect.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }

            ((TextView) itemView.findViewById(R.id.downloadFiletextView)).setText(download.name);
        }

        @Optional
        @OnClick
        public final void onButtonClicked(View view) {

            // A row whose item was removed, or not yet laid out, reports NO_POSITION (-1).
            // Returning here avoids calling data.get(-1), which would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            DetailResponse2.Contact download = data
                    .get(getAdapterPosition());

            // Only the download label produces a callback; a click from any other view id is
            // ignored.
            switch (view.getId()) {
                case R.id.downloadTextView:
                    listener.onDownloadClicked(download);
                    break;

                default:
                    break;
            }
        }
    }
}
