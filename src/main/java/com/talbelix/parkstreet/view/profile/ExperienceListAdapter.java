/*
 * Lists a profile's work experiences, each row showing title, company, logo, a date range with an
 * optional length, and a location, and can add one load-more row after them. showLoadMore decides
 * both the item count and which position uses the load-more view type. setShowLoadMore changes it
 * and notifies the list of the added or removed footer. Delete and edit taps go to the presenter
 * of the listener, which is cast to ProfileFragment.
 */
package com.talbelix.parkstreet.view.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.parkstreet.R;

import imageoptions.GlideRequestOptions;

import java.util.List;

import app.feed.Experience;

import app.usecase.DateUtils;

import com.bumptech.glide.Glide;

public class ExperienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Experience> experiences;
    /**
     * Set in onCreateViewHolder, so it stays null until the first holder is created; binding uses
     * it for Glide and string lookups.
     */
    public Context context;
    public GlideRequestOptions requestOptions;
    public ExperienceActionListener listener;
    public boolean showLoadMore;

    private final static int VIEW_TYPE_ITEM = 0;
    private final static int VIEW_TYPE_LOAD_MORE = 1;

    public ExperienceListAdapter(List<Experience> experiences, ExperienceActionListener listener) {
        this.experiences = experiences;
        // Placeholder and error images are both the default company drawable, so a missing or
        // failing logo still shows an image.
        this.requestOptions = new GlideRequestOptions();
        this.requestOptions.placeholder(R.drawable.ic_default_company);
        this.requestOptions.error(R.drawable.ic_default_company);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return experiences.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last experience is the footer: with 3 experiences and
        // showLoadMore true, position 3 is VIEW_TYPE_LOAD_MORE and positions 0 to 2 are items.
        return showLoadMore ?  position < experiences.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOAD_MORE : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind; any other holder is treated as a Holder for the
        // experience at this position.
        if (!(holder instanceof LoadMoreViewHolder)) {
            Holder holder1 = (Holder)holder;
            Experience experience = experiences.get(position);

            holder1.designationTextView.setText(experience.title);
            holder1.companyTextView.setText(experience.companyName);

            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(experience.logoUrl);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(holder1.companyProfileImageView);

            // Dates are converted from yyyy-MM-dd to month name and year, and a null date shows
            // the present string. Over 12 months, whole years come before the leftover months: 26
            // gives "2 yrs 2 mos", 13 gives "1 yr 1 mo", and 24 gives "2 yrs " with an empty month
            // part. Exactly 12 is not over 12, so it becomes "12 mos".
            if (experience.durationMonths > 0) {
                holder1.durationTextView.setText(
                        String.format(
                                "%s - %s - (%s)",
                                experience.startDate != null ? DateUtils.convertDateFormat(experience.startDate, "yyyy-MM-dd", "MMMM yyyy") : context.getString(R.string.present),
                                experience.endDate != null ? DateUtils.convertDateFormat(experience.endDate, "yyyy-MM-dd", "MMMM yyyy") : context.getString(R.string.present),
                                (int)experience.durationMonths > 12 ? ((int)experience.durationMonths / 12 > 1 ?
                                        (int)experience.durationMonths / 12 + " yrs" :
                                        (int)experience.durationMonths / 12 > 0 ?
                                                (int)experience.durationMonths / 12 + " yr" : "")
                                        + " " + formatDuration((int)experience.durationMonths % 12) : formatDuration((int)experience.durationMonths)
                        ));
            } else {
                // With zero or negative months, only the two dates are shown, with no length in
                // parentheses.
                holder1.durationTextView.setText(
                        String.format(
                                "%s - %s",
                                experience.startDate != null ? DateUtils.convertDateFormat(experience.startDate, "yyyy-MM-dd", "MMMM yyyy") : context.getString(R.string.present),
                                experience.endDate != null ? DateUtils.convertDateFormat(experience.endDate, "yyyy-MM-dd", "MMMM yyyy") : context.getString(R.string.present)
                        ));
            }

            // The city gets a trailing comma and space only when it is non-empty, so city "Lyon"
            // with an empty state yields "Lyon, ", and a state alone yields just the state.
            holder1.addressTextView.setText(
                    String.format(
                            "%s%s",
                            !TextUtils.isEmpty(experience.city) ? experience.city + ", ": "",
                            !TextUtils.isEmpty(experience.state) ? experience.state: ""
                    )
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.row_my_profile_experience, parent, false));
        }
    }

    public final String formatDuration(int duration) {
        // 2 gives "2 mos", 1 gives "1 mo", and 0 or less gives an empty string.
        return duration > 1 ? duration + " mos": duration > 0 ? duration + " mo" : "";
    }

    /**
     * Declares no methods; the holders cast the listener to ProfileFragment to reach its
     * presenter, so the listener passed in must be one.
     */
    public interface ExperienceActionListener {

    }

    /**
     * The footer sits at index experiences.size(), so that index is reported as inserted or
     * removed.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        if (showLoadMore)
            notifyItemInserted(experiences.size());
        else
            notifyItemRemoved(experiences.size());
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.companyProfileImageView)
        public ImageView companyProfileImageView;

        @BindView(R.id.designationTextView)
        public TextView designationTextView;

        @BindView(R.id.companyTextView)
        public TextView companyTextView;

        @BindView(R.id.durationTextView)
        public TextView durationTextView;

        @BindView(R.id.addressTextView)
        public TextView addressTextView;

        @BindView(R.id.deleteImageView)
        public ImageView deleteTextView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onDeleteClicked() {
            // Taps on a row with no adapter position, such as one being removed, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Experience experience = experiences.get(getAdapterPosition());
            ((ProfileFragment)listener).presenter.
                    showDeleteDialog(experience.experienceId, experience.experienceExternal, (ProfileFragment)listener);

        }

        @OnClick
        public void onEditClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Experience experience = experiences.get(getAdapterPosition());
                ((ProfileFragment)listener).presenter.
                        onExperienceSaved(experience);
        }

    }

    /**
     * Holds the load-more footer row; it needs no fields because onBindViewHolder skips it.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View view) {
            super(view);

        }
    }
}
