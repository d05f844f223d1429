/*
 * Lists survey images for review, one row each with a thumbnail loaded through Glide, a name, a
 * reformatted date and an optional location status. Each row reads an AddressBook.AddressEntry:
 * street is the image source, city the name, state the date text and country the status. A tap on
 * a row's delete icon goes through Holder.onClick to the ImageDeleteListener with the entry and
 * its position. The adapter never removes the entry itself.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.parkstreet.R;

import app.feed.AddressBook;

import com.bumptech.glide.Glide;

import imageoptions.GlideRequestOptions;

import java.util.ArrayList;

import app.usecase.DateUtils;

public final class SurveyFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as passed, so row positions index straight into it, and the caller's
     * changes show once the adapter is notified.
     */
    public final ArrayList<AddressBook.AddressEntry> images;
    public Context context;
    public final ImageDeleteListener listener;
    public final GlideRequestOptions requestOptions;

    public SurveyFilesAdapter(ArrayList<AddressBook.AddressEntry> images, ImageDeleteListener listener) {
        this.images = images;
        this.listener = listener;
        // One options object is built here and reused for every row.
        requestOptions = new GlideRequestOptions().error(R.mipmap.ic_launcher);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new Holder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.row_image_review, parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder fileHolder = (Holder) holder;
        AddressBook.AddressEntry imagePath = images.get(position);
        // Rows stay empty until onCreateViewHolder has stored a Context.
        if (context == null) {
            return;
        }
        // Glide.with ties the load to context, and street's string form is the source loaded into
        // the row's image view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imagePath.street.toString());
        requestBuilder.apply(requestOptions);
        requestBuilder.into((ImageView) fileHolder.itemView.findViewById(R.id.reviewImageView));

        ((TextView) fileHolder.itemView.findViewById(R.id.imageNameTextView)).setText(imagePath.city);
        ((TextView) fileHolder.itemView.findViewById(R.id.dateTextView))
                .setText(DateUtils.convertDateFormat(imagePath.state, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));

        TextView locationStatusTextView = (TextView) fileHolder.itemView.findViewById(R.id.locationStatusTextView);
        // country must be non-null. VISIBLE is set again here because a recycled row may have been
        // hidden by an earlier entry with an empty country.
        if (imagePath.country.length() > 0) {
            locationStatusTextView.setVisibility(View.VISIBLE);
            locationStatusTextView.setText(imagePath.country);
        } else {
            locationStatusTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.deleteImageView)
        public final void onClick(View view) {
            // NO_POSITION (-1) means the row is leaving the list or a layout is pending, so the
            // tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AddressBook.AddressEntry imagePath = images.get(position);
            int id = view.getId();
            if (id == R.id.deleteImageView) {
                listener.onDeleteClick(imagePath, getAdapterPosition());
            }
        }

    }

    public interface ImageDeleteListener {
        void onDeleteClick(AddressBook.AddressEntry imagePath, int position);
    }


}
