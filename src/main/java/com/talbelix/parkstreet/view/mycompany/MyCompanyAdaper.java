/*
 * Shows pages of company entries as RecyclerView rows, followed by one loading row while
 * hasLoadMore is true. Each row shows a name, a logo loaded through Glide, one of three status
 * labels and a super-admin badge, all chosen from fields of the entry. The row holder handles taps
 * itself: it casts the listener to MyCompanyPresenter and either opens the entry's detail or
 * starts the set-default use case. The items list is changed from outside by the fragment, which
 * also sends the matching notify calls.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.PagedResult2;

import app.usecase.SetDefaultCompanyUseCase;

import app.lorbetro.AffiliateObserver;

import com.bumptech.glide.Glide;
import app.util2.Logger;
import app.crashlytics.CrashlyticsLogger;

public class MyCompanyAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view types
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int LOADING_VIEW_TYPE = 1;

    public LayoutInflater inflater;
    public List<PagedResult2.PagedEntry> items;
    public Context context;
    public final ItemActionListener listener;
    public GlideRequestOptions imageOptions;

    /**
     * When true, one extra loading row sits after the last entry, at position items.size().
     */
    public boolean hasLoadMore;

    public MyCompanyAdaper(Context context, List<PagedResult2.PagedEntry> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);

        imageOptions = new GlideRequestOptions();
        imageOptions.placeholder(R.mipmap.ic_launcher);
        imageOptions.error(R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        // For example, 20 entries with hasLoadMore true give 21 rows, and row 20 is the loading
        // row.
        return items.size() + (hasLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasLoadMore) {
            return position < items.size() ? ITEM_VIEW_TYPE : LOADING_VIEW_TYPE;
        }
        return ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row has no entry. Reading items at its position, items.size(), would go out
        // of bounds.
        if (holder instanceof LoadMoreHolder) return;

        // retrieve the item
        final PagedResult2.PagedEntry item = items.get(position);

        // bind the data to views
        Holder cmpHolder = ((Holder) holder);

        // The entry's path is shown as the name text, and its name value is passed to Glide as the
        // image source. A missing or failing image shows the launcher icon.
        cmpHolder.companyNameTextView.setText(item.path);

        RequestBuilder<Drawable> request = Glide.with(context).load(item.name);
        request.apply(imageOptions);
        request.into(cmpHolder.cmpImageView);

        // Exactly one of the three labels is visible. createdAt 1 shows the default label;
        // otherwise depth 1 shows pending and any other depth shows the set-default button. For
        // example, createdAt 0 with depth 1 shows only pending.
        cmpHolder.defaultTextView.setVisibility(item.createdAt == 1 ? View.VISIBLE : View.GONE);
        cmpHolder.setDefaultTextView.setVisibility(item.createdAt != 1 && item.depth != 1 ? View.VISIBLE : View.GONE);
        cmpHolder.pendingTextView.setVisibility(item.createdAt != 1 && item.depth == 1 ? View.VISIBLE : View.GONE);
        cmpHolder.ivSuperAdmin.setVisibility(item.size == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == LOADING_VIEW_TYPE) {
            final View footerView = inflater.inflate(R.layout.row_load_more, parent, false);

            return new LoadMoreHolder(footerView);
        }

        final View view = inflater.inflate(R.layout.row_my_company, parent, false);

        return new Holder(view);
    }

    /**
     * This notifies at position items.size() whatever the previous value was, so callers change it
     * only when the state differs, as the fragment does. With 10 entries, enabling inserts the
     * loading row at 10 and disabling removes it from 10.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        hasLoadMore = loadMoreEnabled;

        if (hasLoadMore) {
            notifyItemInserted(items.size());
        } else {

            notifyItemRemoved(items.size());
        }
    }

    /**
     * The holder is an inner class, not static, so taps can read the adapter's items and listener
     * at the holder's current position.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.cmpImageView)
        public ImageView cmpImageView;

        @BindView(R.id.defaultTextView)
        public TextView defaultTextView;

        @BindView(R.id.setDefaultTextView)
        public TextView setDefaultTextView;

        @BindView(R.id.pendingTextView)
        public TextView pendingTextView;

        @BindView(R.id.companyNameTextView)
        public TextView companyNameTextView;

        @BindView(R.id.ivSuperAdmin)
        public ImageView ivSuperAdmin;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.cmpImageView, R.id.companyNameTextView})
        public void onCmpImageViewClicked() {
            // NO_POSITION means the row is being removed or is not yet laid out, so there is no
            // entry to read.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final PagedResult2.PagedEntry entry = items.get(getAdapterPosition());

            // Entries with depth 1, the ones labeled pending when not default, do nothing on tap.
            if (entry.depth != 1) {
                MyCompanyPresenter presenter = (MyCompanyPresenter) listener;
                presenter.view.openAffiliateDetail(presenter.navigator, entry);
            }
        }

        @OnClick(R.id.setDefaultTextView)
        public void onSetDefaultClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final PagedResult2.PagedEntry entry = items.get(getAdapterPosition());

            // parentId is sent as a string, so a parentId of 42 becomes the body
            // {"company_id":"42"}.
            String companyId = String.valueOf(entry.parentId);
            MyCompanyPresenter presenter = (MyCompanyPresenter) listener;
            // Progress is shown first. The request is then handed to the presenter's set-default
            // use case with an AffiliateObserver built on the presenter.
            presenter.view.showProgress();
            try {
                JSONObject object = new JSONObject();
                object.put("company_id", companyId);
                presenter.setDefaultCompanyUseCase.executeWith(new AffiliateObserver(presenter),
                        new SetDefaultCompanyUseCase.CompanyParams(object.toString()));
            } catch (JSONException e) {
                // If the JSON put fails, the exception is recorded and logged, and no request is
                // sent.
                CrashlyticsLogger.getInstance().recordException(e);
                Logger.error(MyCompanyPresenter.class.getSimpleName(), e.getLocalizedMessage());
            }
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View view) {
            super(view);
        }
    }

    /**
     * This interface declares no methods. The holder casts the listener to MyCompanyPresenter, so
     * any other implementation throws ClassCastException on the first tap.
     */
    public interface ItemActionListener {
    }
}
