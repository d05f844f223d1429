/*
 * Renders a list of ActivityFeedEntry objects in a RecyclerView, optionally followed by one
 * load-more row at position items.size(). getItemCount, getItemViewType and onCreateViewHolder
 * agree on that layout: type 1 is the footer, built as a LoadMoreViewHolder, and type 0 is an
 * entry row, built as a Holder. onBindViewHolder fills a Holder's shared header views, empties its
 * linearLayout and then picks the detail rows by item.owner. Most branches call a bind…Row method
 * that inflates a layout with one to five text lines and fills them from item.extras, mostly
 * through FeedTextBinder.bindText and valueOrDash. Holder.onClick turns taps into calls on the
 * fragment's navigator.
 */
package com.talbelix.parkstreet.view.activityfeed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.FeedTextBinder;
import app.activityfeed.StringResources;
import app.common.ViewUtils;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.model.ActivityFeedEntry;
import app.usecase.DateUtils;
import app.util2.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;
import com.sysdata.htmlspanner.HtmlSpanner;

import de.hdodenhof.circleimageview.CircleImageView;

import h.f_2;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import o3.c_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for entry rows: position p, for p below items.size(), shows items.get(p).
     * onBindViewHolder and Holder.onClick both index it directly, so any change to it must be
     * followed by a matching notify call, as clearItems does.
     */
    public List<ActivityFeedEntry> items = new ArrayList<>();

    /**
     * Built once in the constructor and applied to every profile image request in
     * onBindViewHolder. The launcher icon serves as both the placeholder and the error image.
     */
    public RequestOptions glideOptions;
    public Context context;
    /**
     * Holder.onClick casts this to ActivityFeedFragment to reach its navigator. The listener
     * passed to the constructor therefore has to be that fragment for row taps to work;
     * ActivityFeedListener itself declares no methods.
     */
    public ActivityFeedListener listener;
    /**
     * When true, one extra row follows the entries. getItemCount, getItemViewType and
     * setLoadMoreVisible all read it.
     */
    public boolean loadMoreVisible = false;

    public ActivityFeedAdapter(ActivityFeedListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        glideOptions = new RequestOptions();
        glideOptions.placeholder(R.mipmap.ic_launcher);
        glideOptions.error(R.mipmap.ic_launcher);
    }

    /**
     * Reports the footer's appearance or removal at index items.size(), which is where the footer
     * sits. Example: with 10 entries, turning it on makes getItemCount go from 10 to 11 and
     * announces an insert at 10. Each call reports one change regardless of the previous value, so
     * it should be called only when the value actually flips.
     */
    public void setLoadMoreVisible(boolean loadMoreVisible) {
        this.loadMoreVisible = loadMoreVisible;
        if (loadMoreVisible) {
            this.notifyItemInserted(items.size());
        } else {
            this.notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        // Entries plus one for the footer when it is shown. Example: 0 entries with the footer on
        // gives 1, so an empty list can still show the load-more row.
        int c = items.size();
        if (loadMoreVisible) {
            c++;
        }
        return c;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from items.size() onward are type 1 only while the footer is on; with it off,
        // every position is type 0. Example: 5 entries plus the footer give type 0 for positions 0
        // to 4 and type 1 for position 5.
        if (loadMoreVisible) {
            if (position < items.size()) {
                return 0;
            }
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data, so nothing is bound. Any other holder is cast to Holder,
        // which matches because onCreateViewHolder creates only these two types.
        if (holder instanceof LoadMoreViewHolder) {
            // Nothing
        } else {
            final Holder feedHolder = (Holder) holder;
            // A type 0 position is always below items.size() in both footer states, so this lookup
            // stays within the list.
            ActivityFeedEntry item = items.get(position);

            // Loads whatever item.id refers to into the round profile view, using the shared
            // placeholder and error options.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context).load(item.id);
            request.apply(glideOptions);
            request.into(feedHolder.userProfileImageView);

            // styledText is used when present, otherwise the plain body is shown. SPANNABLE keeps
            // the text spannable, and the movement method set next is what lets link spans inside
            // it respond to taps.
            feedHolder.userNameTextView
                    .setText(item.styledText == null ? item.body : item.styledText, TextView.BufferType.SPANNABLE);

            feedHolder.userNameTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Set on every bind, so a recycled holder never keeps the previous entry's text in
            // this view.
            feedHolder.dayAgoTextView.setText(item.avatarUrl);
            // The small logo shows only for kind 1 entries that have no link; every other case
            // hides it. Setting visibility in every branch keeps a recycled holder from carrying
            // over the previous row's state.
            if ((item.kind == 1)) {
                if (item.link == null) {
                    feedHolder.smallParkStreetLogo.setVisibility(View.VISIBLE);
                } else {
                    feedHolder.smallParkStreetLogo.setVisibility(View.GONE);
                }
            } else {
                feedHolder.smallParkStreetLogo.setVisibility(View.GONE);
            }

            try {
                // Holders are recycled, so the detail rows added for an earlier entry are removed
                // first. Without this step, each rebind would stack new rows under the old ones.
                feedHolder.linearLayout.removeAllViews();
                // Chooses the detail rows by comparing item.owner by reference against
                // ActivityFeedEvent constants; the create and update events of one kind share a
                // builder. An owner that matches none of them, including null, leaves the detail
                // area empty.
                if ((ActivityFeedEvent.COLA_FORMULA_CREATE == item.owner) ||
                        (ActivityFeedEvent.COLA_FORMULA_UPDATE == item.owner)) {
                    bindProductOriginRow(feedHolder, item);
                } else if ((ActivityFeedEvent.COLA_WAIVER_CREATE == item.owner) ||
                        (ActivityFeedEvent.COLA_WAIVER_UPDATE == item.owner)) {
                    bindSampleRow(feedHolder, item);
                } else if ((ActivityFeedEvent.COLA_CREATE == item.owner) ||
                        (ActivityFeedEvent.COLA_UPDATE == item.owner)) {
                    bindColaOwnerRow(feedHolder, item);
                } else if (ActivityFeedEvent.PRICE_POSTING == item.owner) {
                    bindPriceRow(feedHolder, item);
                } else if (ActivityFeedEvent.LICENCE == item.owner) {
                    bindLicenceRow(feedHolder, item);
                } else if ((ActivityFeedEvent.SOLICITORS_PERMIT_CREATE == item.owner) ||
                        (ActivityFeedEvent.SOLICITORS_PERMIT_UPDATE == item.owner)) {
                    bindSolicitorsPermitRow(feedHolder, item);
                } else if ((ActivityFeedEvent.BRAND_CREATE == item.owner) ||
                        (ActivityFeedEvent.BRAND_UPDATE == item.owner)) {
                    bindDistributorRow(feedHolder, item);
                } else if (ActivityFeedEvent.INVOICE_EVENTS == item.owner) {
                    bindInvoiceEventRow(feedHolder, item);
                } else if (ActivityFeedEvent.SALES_ORDER == item.owner) {
                    bindSalesOrderRow(feedHolder, item);
                } else if (ActivityFeedEvent.FINANCIAL_CLOSING == item.owner) {
                    // Closing events are built inline as a single line. Example: a null title goes
                    // through valueOrDash("") and shows "-". A non-null title is turned into text
                    // with "" + title, so non-string values also show.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_one_lines, null, false);
                    TextView textOne = inflate.findViewById(R.ViewId.textOne);
                    feedHolder.linearLayout.addView(inflate);
                    if (item.title == null) {
                        textOne.setText(valueOrDash(""));
                    } else {
                        textOne.setText(valueOrDash("" + item.title));
                    }
                } else if ((ActivityFeedEvent.BILL_ISSUED == item.owner) ||
                        (ActivityFeedEvent.BILL_PAID == item.owner)) {
                    bindBillRow(feedHolder, item);
                } else if (ActivityFeedEvent.CASH_BALANCE_EVENTS == item.owner) {
                    bindCashBalanceRow(feedHolder, item);
                } else if ((ActivityFeedEvent.FRONT_OFFICE_EVENTS_CREATE == item.owner) ||
                        (ActivityFeedEvent.FRONT_OFFICE_EVENTS_UPDATE == item.owner)) {
                    bindInvoiceRow(feedHolder, item);
                } else if (ActivityFeedEvent.FRONT_OFFICE_EVENTS_COMMENT_ADD == item.owner) {
                    bindInvoiceWithCommentRow(feedHolder, item);
                } else if ((ActivityFeedEvent.SUPPLIER_INVOICE_CREATE == item.owner) ||
                        (ActivityFeedEvent.SUPPLIER_INVOICE_UPDATE == item.owner)) {
                    bindSupplierInvoiceRow(feedHolder, item);
                } else if (ActivityFeedEvent.SUPPLIER_INVOICE_COMMENT_ADD == item.owner) {
                    bindSupplierInvoiceCommentRow(feedHolder, item);
                } else if ((ActivityFeedEvent.CHARGEBACK_CREATE == item.owner) ||
                        (ActivityFeedEvent.CHARGEBACK_UPDATE == item.owner)) {
                    bindChargebackRow(feedHolder, item);
                } else if (ActivityFeedEvent.CHARGEBACK_COMMENT_ADD == item.owner) {
                    bindChargebackCommentRow(feedHolder, item);
                } else if (ActivityFeedEvent.CREDIT_MEMO_EVENTS == item.owner) {
                    bindCreditMemoRow(feedHolder, item);
                } else if ((ActivityFeedEvent.PRODUCT_CREATE == item.owner) ||
                        (ActivityFeedEvent.PRODUCT_UPDATE == item.owner)) {
                    bindProductRow(feedHolder, item);
                } else if (ActivityFeedEvent.UNIVERSITY_EVENT == item.owner) {
                    bindUniversityEventRow(feedHolder, item);
                } else if ((ActivityFeedEvent.DOMESTIC_SHIPMENT_CREATE == item.owner) ||
                        (ActivityFeedEvent.DOMESTIC_SHIPMENT_UPDATE == item.owner)) {
                    bindShipmentRow(feedHolder, item);
                } else if ((ActivityFeedEvent.INTERNATIONAL_SHIPMENT_CREATE == item.owner) ||
                        (ActivityFeedEvent.INTERNATIONAL_SHIPMENT_UPDATE == item.owner)) {
                    bindInternationalShipmentRow(feedHolder, item);
                } else if (ActivityFeedEvent.MONTHLY_REPORT_CREATE == item.owner) {
                    bindMonthlyReportCreatedRow(feedHolder, item);
                } else if (ActivityFeedEvent.MONTHLY_REPORT_UPDATED == item.owner) {
                    bindMonthlyReportUpdatedRow(feedHolder, item);
                } else {
                    feedHolder.linearLayout.removeAllViews();
                }
            } catch (Exception e) {
                // Any exception from a builder, such as a JSONException or a NumberFormatException
                // from a bad extras value, is only logged. Views the builder added before failing
                // stay in the row, so the entry can show lines left at their layout defaults.
                Logger.error("Exception", "" + e.toString());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for the footer position; every other type gets a full
        // entry Holder with the common row layout.
        if (viewType == 1) { // 1 kind for loadmore
            View v = e_2.a(parent, R.layout.row_load_more, parent, false);
            return new LoadMoreViewHolder(v);
        } else {
            View v = e_2.a(parent, R.layout.row_feed_common, parent, false);
            return new Holder(v);
        }
    }

    /**
     * An inner, non-static class, so onClick can read the adapter's items and listener.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.userProfileImageView)
        public CircleImageView userProfileImageView;
        @BindView(R.id.userNameTextView)
        public TextView userNameTextView;
        @BindView(R.id.smallParkStreetLogo)
        public ImageView smallParkStreetLogo;
        @BindView(R.id.dayAgoTextView)
        public TextView dayAgoTextView;
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;

        public Holder(View view) {
            super(view);
            // ButterKnife finds ActivityFeedAdapter$Holder_ViewBinding for this class. It fills
            // the five fields and sends clicks on the profile image, the name text and
            // linearLayout to onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            ViewUtils.disableBriefly(view);
            // Only the profile image and linearLayout have cases here. Clicks on userNameTextView,
            // which the binding also wires, match neither case and end after the call above.
            switch (view.getId()) {
                case R.ViewId.userProfileImageView: {
                    // getAdapterPosition gives the holder's current index into items. The entry's
                    // subtitle is used as the link to open, and a null subtitle makes the tap do
                    // nothing.
                    ActivityFeedEntry activityFeedEntry = items.get(getAdapterPosition());
                    String url = activityFeedEntry.subtitle;
                    if (url != null) {
                        ((ActivityFeedFragment) listener).navigator.openExternalLink(url);
                    }
                    break;
                }
                case R.ViewId.linearLayout: {
                    // Picks the screen to open from the entry's event. The order of the checks
                    // matters, because the last branch catches every event that is not handled
                    // above it.
                    ActivityFeedEntry activityFeedEntry = items.get(getAdapterPosition());
                    ActivityFeedFragment fragment = (ActivityFeedFragment) listener;
                    ActivityFeedEvent event = activityFeedEntry.owner;
                    if (event == ActivityFeedEvent.COLA_WAIVER_CREATE || event == ActivityFeedEvent.COLA_WAIVER_UPDATE) {
                        fragment.navigator.showReceipt(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.COLA_CREATE || event == ActivityFeedEvent.COLA_UPDATE) {
                        fragment.navigator.showOrder(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.INVOICE_EVENTS) {
                        fragment.navigator.showInvoiceNumber(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.SALES_ORDER) {
                        fragment.navigator.showSalesOrder(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.CREDIT_MEMO_EVENTS
                            && !TextUtils.isEmpty(activityFeedEntry.extras.optString("sales_order"))) {
                        // Credit memos open the sales order only when extras has a non-empty
                        // sales_order. optString yields "" for a missing key, so such memos fall
                        // through to the title check at the end.
                        fragment.navigator.showSalesOrder(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.CASH_BALANCE_EVENTS) {
                        fragment.navigator.showEmptyState();
                    } else if (event == ActivityFeedEvent.CHARGEBACK_CREATE
                            || event == ActivityFeedEvent.CHARGEBACK_UPDATE
                            || event == ActivityFeedEvent.CHARGEBACK_COMMENT_ADD) {
                        fragment.navigator.showQuantityIncrease(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.UNIVERSITY_EVENT) {
                        fragment.navigator.showCmsPost(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.INTERNATIONAL_SHIPMENT_CREATE
                            || event == ActivityFeedEvent.INTERNATIONAL_SHIPMENT_UPDATE) {
                        fragment.navigator.showShipment(activityFeedEntry);
                    } else if (event == ActivityFeedEvent.DOMESTIC_SHIPMENT_CREATE
                            || event == ActivityFeedEvent.DOMESTIC_SHIPMENT_UPDATE) {
                        fragment.navigator.showQuantityDecrease(activityFeedEntry);
                    } else if (!TextUtils.isEmpty(activityFeedEntry.title)) {
                        // Fallback for every other event, and for credit memos without a sales
                        // order: a non-empty title is opened as an external link, and otherwise
                        // the tap does nothing.
                        fragment.navigator.openExternalLink(activityFeedEntry.title);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Footer holder with no fields; onBindViewHolder leaves it untouched.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Empties the entries and redraws every row. loadMoreVisible is left as it is, so a visible
     * footer remains, now at position 0.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public interface ActivityFeedListener {
    }


    // Row builders for the individual feed event types
    public final void bindProductOriginRow(Holder holder, ActivityFeedEntry item) {
        // Every builder follows the same steps. It inflates a row layout without a parent, so the
        // layout's root layout_ attributes are dropped and addView gives it LinearLayout defaults;
        // then it adds the row to holder.linearLayout and fills the text lines. Here, two lines
        // come from product_type and product_origin_text, each passed to FeedTextBinder.bindText
        // with its key, this adapter and a label built with a ": " suffix.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_two_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "product_type", this, StringResources.getStringWithSuffix(context, R.string.product_type, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "product_origin_text", this, StringResources.getStringWithSuffix(context, R.string.product_origin, ": "), textTwo);
    }

    public final void bindSampleRow(Holder holder, ActivityFeedEntry item) {
        // Three lines: producer_name, country_name under the shipping-from label, and
        // purpose_of_samples.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_three_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "producer_name", this, StringResources.getStringWithSuffix(context, R.string.producer_name, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "country_name", this, StringResources.getStringWithSuffix(context, R.string.shipping_from, ": "), textTwo);
        FeedTextBinder.bindText(item.extras, "purpose_of_samples", this, StringResources.getStringWithSuffix(context, R.string.purpose, ": "), textThree);
    }

    public final void bindColaOwnerRow(Holder holder, ActivityFeedEntry item) {
        // Two lines from label_description and cola_owner, in the same two-line layout that
        // bindProductOriginRow and bindProductRow use.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_two_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "label_description", this, StringResources.getStringWithSuffix(context, R.string.sort_by_label_desc, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "cola_owner", this, StringResources.getStringWithSuffix(context, R.string.cola_owner, ": "), textTwo);
    }

    public final void bindPriceRow(Holder holder, ActivityFeedEntry item) throws JSONException {
        // Declares JSONException because postings.get can throw it; the catch in onBindViewHolder
        // logs it.
        String effective_date = null;
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "productId", this, StringResources.getStringWithSuffix(context, R.string.product_code, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "market_state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textTwo);
        JSONArray postings = item.extras.optJSONArray("postings");
        if (postings != null && postings.length() > 0) {
            // Only the first posting's effective_date is shown. A missing or empty postings array
            // leaves effective_date null, which valueOrDash shows as "-". A first element that is
            // not a JSON object fails the cast, and the exception reaches onBindViewHolder's catch
            // after textOne and textTwo are already set.
            JSONObject firstPosting = (JSONObject) postings.get(0);
            effective_date = DateUtils.toUsDate(firstPosting.optString("effective_date"));
        }
        textThree.setText(StringResources.getStringWithSuffix(context, R.string.effective_date, ": ")
                .concat(valueOrDash(effective_date)));
        // optDouble gives NaN when price is missing or not numeric, and that NaN goes to c_2.d
        // unchanged. valueOrDash then replaces only an empty or "null" result.
        double price = item.extras.optDouble("price");
        textFour.setText(StringResources.getStringWithSuffix(context, R.string.price, ": ")
                .concat(valueOrDash(c_2.d(price))));
    }

    public final void bindLicenceRow(Holder holder, ActivityFeedEntry item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        // The licence line's label is built with a single space as its suffix instead of ": ".
        FeedTextBinder.bindText(item.extras, "license_number", this, StringResources.getStringWithSuffix(context, R.string.licence_label, " "), textOne);
        String customStringValue = valueOrDash(item.extras.optString("custom_name"));
        // A missing, empty or literal "null" custom_name becomes "-", and that hides the line. Any
        // real name shows with the custom type label.
        textTwo.setVisibility(customStringValue.equals("-") ? View.GONE : View.VISIBLE);
        textTwo.setText(context.getResources().getString(R.string.custom_type_name).concat(": ")
                .concat(customStringValue));
        FeedTextBinder.bindText(item.extras, "region", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        // The dash is applied before toUsDate, so textFour is hidden only when toUsDate returns
        // exactly "-". Any other result, formatted or not, is shown.
        String expirationDate = DateUtils.toUsDate(valueOrDash(item.extras.optString("expiration_date")));
        textFour.setVisibility(expirationDate.equals("-") ? View.GONE : View.VISIBLE);
        textFour.setText(context.getResources().getString(R.string.expiration_date).concat(": ")
                .concat(expirationDate));
    }

    public final void bindSolicitorsPermitRow(Holder holder, ActivityFeedEntry item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_three_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "permit_id", this, StringResources.getStringWithSuffix(context, R.string.permit_label, " "), textOne);
        // The label for solicitor_last_name is built from the name label, then
        // solicitor_first_name (or "-" if missing), then a space. The first name is therefore part
        // of the label text handed to bindText.
        FeedTextBinder.bindText(item.extras, "solicitor_last_name", this,
                StringResources.getStringWithSuffix(context, R.string.name, ": ")
                        .concat(valueOrDash(item.extras.optString("solicitor_first_name"))).concat(" "), textTwo);
        FeedTextBinder.bindText(item.extras, "solicitor_state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
    }

    public final void bindDistributorRow(Holder holder, ActivityFeedEntry item) throws Exception {
        // Declares Exception because the distributor list is parsed with new JSONArray, which
        // throws JSONException on malformed input. The caller's catch logs it, and textThree keeps
        // its layout default because lines one and two are already set.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_three_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "desc", this, StringResources.getStringWithSuffix(context, R.string.product, ": "), textTwo);
        String distributorNames = StringResources.getStringWithSuffix(context, R.string.distributor_name, ": ");
        // distributors_details holds a JSON array encoded as a string, not a nested array.
        // optString returns "" when the key is missing, so nothing is parsed and the line shows
        // only the label.
        String response = item.extras.optString("distributors_details");
        StringBuilder nameList = new StringBuilder();
        if (!TextUtils.isEmpty(response)) {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                // The last element gets no trailing separator. Example:
                // [{"distributor_name":"A"},{"distributor_name":"B"}] gives "A, B". If the second
                // element lacks distributor_name, optString adds an empty name and the result is
                // "A, ".
                if (i == jsonArray.length() - 1) {
                    nameList.append(jsonArray.getJSONObject(i).optString("distributor_name"));
                } else {
                    nameList.append(jsonArray.getJSONObject(i).optString("distributor_name")).append(", ");
                }
            }
        }
        textThree.setText(distributorNames.concat(nameList.toString()));
    }

    public final void bindBillRow(Holder holder, ActivityFeedEntry item) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        // Four lines: vendor, payment_num under the bill label with a space suffix, the amount,
        // and ind_acct under the individual account label.
        FeedTextBinder.bindText(item.extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.vendor, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "payment_num", this, StringResources.getStringWithSuffix(context, R.string.bill_label, " "), textTwo);
        // A missing or non-numeric amount becomes NaN through optDouble and is passed to c_2.d as
        // it is.
        double amount = item.extras.optDouble("amount");
        textThree.setText(StringResources.getStringWithSuffix(context, R.string.bill_amount, ": ")
                .concat(valueOrDash(c_2.d(amount))));
        FeedTextBinder.bindText(item.extras, "ind_acct", this, StringResources.getStringWithSuffix(context, R.string.individual_account, " "), textFour);
    }

    public final void bindCashBalanceRow(Holder holder, ActivityFeedEntry item) {
        // One line showing the new cash balance in parentheses, coloured with redShade4.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_one_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        holder.linearLayout.addView(inflate);
        // A missing or non-numeric newCashBalance falls back to 0 through the default argument.
        double price = item.extras.optDouble("newCashBalance", 0);
        // Only the absolute value is formatted, so the parentheses and the colour are applied
        // whatever the sign. Example: -1234.5 becomes "1234.50" and then "$(1234.50)"; the default
        // 0 gives "$(0.00)".
        String positiveValue = String.format("%.2f", Math.abs(price));
        String negativeValue = "$(" + positiveValue + ")";
        String text = context.getResources().getString(R.string.gross_cash_balance_).concat(" ").concat(negativeValue);
        SpannableString WordtoSpan;
        // From Android N onward, the fromHtml overload that takes a flag is used; older versions
        // have only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WordtoSpan = new SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            WordtoSpan = new SpannableString(Html.fromHtml(text));
        }
        // The span range is found in the raw text, not in the parsed result. It matches only while
        // fromHtml keeps every character of text up to the value, which holds for a
        // gross_cash_balance_ string without markup or entities. INCLUSIVE_INCLUSIVE also colours
        // text inserted at either edge of the range.
        int negativeValueStart = text.indexOf(negativeValue);
        int negativeValueEnd = (text.indexOf(negativeValue) + negativeValue.length());
        int color = ContextCompat.getColor(context, R.color.redShade4);
        WordtoSpan.setSpan(new ForegroundColorSpan(color), negativeValueStart, negativeValueEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textOne.setText(WordtoSpan);
    }

    public final void bindUniversityEventRow(Holder holder, ActivityFeedEntry item) {
        // Shows the post title on one line and adds an image row below it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_one_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        holder.linearLayout.addView(inflate);
        textOne.setText(valueOrDash("" + item.extras.optString("cmsPostTitle")));
        // The base URL's last character is dropped before the image path is appended. Example:
        // base "a/" and path "/p.png" give "a/p.png". An empty base makes substring throw, and the
        // caller logs the exception after the title line is already added. A missing
        // displayToolImage appends "-".
        String imageUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
        imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
        View image = LayoutInflater.from(context).inflate(R.layout.row_feed_image, null, false);
        ImageView ivImageImage = image.findViewById(R.ViewId.ivImage);
        holder.linearLayout.addView(image);
        com.bumptech.glide.Glide.with(context).load(imageUrl + "" + valueOrDash(item.extras.optString("displayToolImage"))).into(ivImageImage);
    }

    public final void bindShipmentRow(Holder holder, ActivityFeedEntry item) {
        // Five lines for domestic shipments: shipment id, origin, destination and two dates.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "shipment_id", this, StringResources.getStringWithSuffix(context, R.string.shipment_label_, " "), textOne);
        // requested_origin_country is preferred. If it is missing, empty or "null", the origin key
        // is used instead, and that becomes "-" when it is also absent.
        String origin = valueOrDash(item.extras.optString("requested_origin_country"));
        textTwo.setText(StringResources.getStringWithSuffix(context, R.string.origin_, ": ")
                .concat(origin.equals("-") ? valueOrDash(item.extras.optString("origin")) : origin));
        FeedTextBinder.bindText(item.extras, "destination", this, StringResources.getStringWithSuffix(context, R.string.destination, ": "), textThree);
        // A "-" date is shown as it is, and only real values go through toUsDate. The invoice
        // builders differ here, because they pass "-" into toUsDate.
        String pickUpDate = valueOrDash(item.extras.optString("pickup_date"));
        textFour.setText(StringResources.getStringWithSuffix(context, R.string.estimated_pick_up_date, ": ")
                .concat(pickUpDate.equals("-") ? pickUpDate : DateUtils.toUsDate(pickUpDate)));
        String arrivingDate = valueOrDash(item.extras.optString("arrival_date"));
        textFive.setText(StringResources.getStringWithSuffix(context, R.string.estimated_arrival_date, ": ")
                .concat(arrivingDate.equals("-") ? arrivingDate : DateUtils.toUsDate(arrivingDate)));
    }

    public final void bindInvoiceEventRow(Holder holder, ActivityFeedEntry item) {
        // Five lines. The balance comes from optDouble, so a missing value is NaN, while the
        // amount-based builders below parse strings instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "invoice_num", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(item.extras, "customer_name", this, StringResources.getStringWithSuffix(context, R.string.customer, ": "), textTwo);
        FeedTextBinder.bindText(item.extras, "state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        double balance = item.extras.optDouble("balance");
        textFour.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": ")
                .concat(valueOrDash(c_2.d(balance))));
        // Here "-" is passed into toUsDate, so a missing date shows whatever toUsDate returns for
        // "-". The key is duedate, not due_date as in the other builders.
        String dueDate = valueOrDash(item.extras.optString("duedate"));
        textFive.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(DateUtils.toUsDate(dueDate)));
    }

    public final void bindInvoiceRow(Holder holder, ActivityFeedEntry item) {
        // Front-office invoices: number, vendor, market, balance and due date.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "invoice_number", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(item.extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.vendor, ": "), textTwo);
        FeedTextBinder.bindText(item.extras, "market_state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        // amount is a string that may contain thousands separators, and commas are stripped before
        // parsing. Example: "-1,250.5" parses to -1250.5, is made 1250.5 and follows a label built
        // with a ": -" suffix, so the balance always reads as negative. A non-numeric string
        // throws NumberFormatException, which the caller logs, leaving lines four and five at
        // their layout defaults.
        String amount = item.extras.optString("amount");
        Double crossAmount;
        if (!TextUtils.isEmpty(amount)) {
            crossAmount = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (crossAmount < 0) {
                crossAmount = Math.abs(crossAmount);
            }
            textFour.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(crossAmount))));
        } else {
            // An empty or missing amount shows the balance label followed by ": -", which acts as
            // the dash for "no value".
            textFour.setText(context.getResources().getString(R.string.balance)
                    .concat(": -"));
        }
        String dueDate = DateUtils.toUsDate(valueOrDash(item.extras.optString("due_date")));
        textFive.setText(context.getResources().getString(R.string.due_date)
                .concat(": ").concat(dueDate));
    }

    public final void bindInvoiceWithCommentRow(Holder holder, ActivityFeedEntry item) {
        // A non-empty comment_text adds a quoted comment view above the invoice lines. Without
        // one, the output matches bindInvoiceRow.
        JSONObject extras = item.extras;
        String commentText = extras.optString("comment_text");
        if (!TextUtils.isEmpty(commentText)) {
            View commentView = LayoutInflater.from(context).inflate(R.layout.row_comment, null, false);
            TextView textView = commentView.findViewById(R.ViewId.tvComment);
            textView.setVisibility(View.VISIBLE);

            // The spanner is set up from the TextView's own solid colour, text colour and text
            // size before it renders the comment.
            int backColor = textView.getSolidColor();
            int textColor = textView.getCurrentTextColor();

            HtmlSpanner spanner = new HtmlSpanner(textColor, textView.getTextSize());
            spanner.setBackgroundColor(backColor);
            // wrapQuotes adds quote entities around each bare paragraph, or around the whole text,
            // before the HTML is parsed.
            textView.setText(spanner.fromHtml(wrapQuotes(commentText)));
            holder.linearLayout.addView(commentView);
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(extras, "invoice_number", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.vendor, ": "), textTwo);
        FeedTextBinder.bindText(extras, "market_state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        // Same comma stripping and sign handling as in bindInvoiceRow, with the same
        // NumberFormatException path for non-numeric text.
        String amount = extras.optString("amount");
        if (!TextUtils.isEmpty(amount)) {
            Double crossAmount = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (crossAmount < 0) {
                crossAmount = Math.abs(crossAmount);
            }
            textFour.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(crossAmount))));
        } else {
            textFour.setText(context.getResources().getString(R.string.balance)
                    .concat(": -"));
        }
        String dueDate = DateUtils.toUsDate(valueOrDash(extras.optString("due_date")));
        textFive.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    public final void bindSalesOrderRow(Holder holder, ActivityFeedEntry item) {
        // Sales orders: four lines bound straight from extras through bindText, with the id under
        // the unique label.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "id", this, StringResources.getStringWithSuffix(context, R.string.unique_label, " "), textOne);
        FeedTextBinder.bindText(item.extras, "customer_name", this, StringResources.getStringWithSuffix(context, R.string.customer, ": "), textTwo);
        FeedTextBinder.bindText(item.extras, "po_number", this, StringResources.getStringWithSuffix(context, R.string.po_label_, " "), textThree);
        FeedTextBinder.bindText(item.extras, "so_status", this, StringResources.getStringWithSuffix(context, R.string.order_status, ": "), textFour);
    }

    public final void bindSupplierInvoiceRow(Holder holder, ActivityFeedEntry item) {
        // Supplier invoices: like bindInvoiceRow, but with four lines, the vendor under the
        // supplier label and no market line.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "invoice_number", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(item.extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.supplier, ": "), textTwo);
        String amount = item.extras.optString("amount");
        Double a;
        if (!TextUtils.isEmpty(amount)) {
            // Double.valueOf here and parseDouble elsewhere accept the same strings. A negative
            // value is made positive, and the ": -" suffix shows it as negative.
            a = Double.valueOf(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (a < 0) {
                a = Math.abs(a);
            }
            textThree.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(a))));
        } else {
            textThree.setText(context.getResources().getString(R.string.balance).concat(": -"));
        }
        String dueDate = valueOrDash(item.extras.optString("due_date"));
        dueDate = DateUtils.toUsDate(dueDate);
        textFour.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    public final void bindSupplierInvoiceCommentRow(Holder holder, ActivityFeedEntry item) {
        // Comment variant of bindSupplierInvoiceRow: the quoted comment, if there is one, is added
        // before the four detail lines, so it appears above them.
        JSONObject extras = item.extras;
        String commentText = extras.optString("comment_text");
        if (!TextUtils.isEmpty(commentText)) {
            View commentView = LayoutInflater.from(context).inflate(R.layout.row_comment, null, false);
            TextView textView = commentView.findViewById(R.ViewId.tvComment);
            textView.setVisibility(View.VISIBLE);

            int backColor = textView.getSolidColor();
            int textColor = textView.getCurrentTextColor();

            HtmlSpanner spanner = new HtmlSpanner(textColor, textView.getTextSize());
            spanner.setBackgroundColor(backColor);
            textView.setText(spanner.fromHtml(wrapQuotes(commentText)));
            holder.linearLayout.addView(commentView);
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(extras, "invoice_number", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.supplier, ": "), textTwo);
        String amount = extras.optString("amount");
        if (!TextUtils.isEmpty(amount)) {
            Double a = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (a < 0) {
                a = Math.abs(a);
            }
            textThree.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(a))));
        } else {
            textThree.setText(context.getResources().getString(R.string.balance).concat(": -"));
        }
        String dueDate = DateUtils.toUsDate(valueOrDash(extras.optString("due_date")));
        textFour.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    public final void bindChargebackRow(Holder holder, ActivityFeedEntry item) {
        // Chargebacks read payment_num under the invoice label, vendor under the customer label,
        // and market. bindChargebackCommentRow reads invoice_number and market_state for the same
        // lines.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "payment_num", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(item.extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.customer, ": "), textTwo);
        FeedTextBinder.bindText(item.extras, "market", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        String amount = item.extras.optString("amount");
        Double a;
        if (!TextUtils.isEmpty(amount)) {
            a = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (a < 0) {
                a = Math.abs(a);
            }
            textFour.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(a))));
        } else {
            textFour.setText(context.getResources().getString(R.string.balance).concat(": -"));
        }
        String dueDate = DateUtils.toUsDate(valueOrDash(item.extras.optString("due_date")));
        textFive.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    public final void bindChargebackCommentRow(Holder holder, ActivityFeedEntry item) {
        // The comment view, when there is one, is added first so it sits above the five chargeback
        // lines.
        JSONObject extras = item.extras;
        String commentText = extras.optString("comment_text");
        if (!TextUtils.isEmpty(commentText)) {
            View commentView = LayoutInflater.from(context).inflate(R.layout.row_comment, null, false);
            TextView textView = commentView.findViewById(R.ViewId.tvComment);
            textView.setVisibility(View.VISIBLE);

            int backColor = textView.getSolidColor();
            int textColor = textView.getCurrentTextColor();

            HtmlSpanner spanner = new HtmlSpanner(textColor, textView.getTextSize());
            spanner.setBackgroundColor(backColor);
            textView.setText(spanner.fromHtml(wrapQuotes(commentText)));
            holder.linearLayout.addView(commentView);
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(extras, "invoice_number", this, StringResources.getStringWithSuffix(context, R.string.invoice_label, " "), textOne);
        FeedTextBinder.bindText(extras, "vendor", this, StringResources.getStringWithSuffix(context, R.string.customer, ": "), textTwo);
        FeedTextBinder.bindText(extras, "market_state", this, StringResources.getStringWithSuffix(context, R.string.market, ": "), textThree);
        String amount = extras.optString("amount");
        if (!TextUtils.isEmpty(amount)) {
            Double a = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (a < 0) {
                a = Math.abs(a);
            }
            textFour.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": -")
                    .concat(valueOrDash(c_2.d(a))));
        } else {
            textFour.setText(context.getResources().getString(R.string.balance).concat(": -"));
        }
        String dueDate = DateUtils.toUsDate(valueOrDash(extras.optString("due_date")));
        textFive.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    public final void bindCreditMemoRow(Holder holder, ActivityFeedEntry item) {
        // Credit memos: memo id, customer and amount.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_three_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "memoid", this, StringResources.getStringWithSuffix(context, R.string.memo_label_, " "), textOne);
        FeedTextBinder.bindText(item.extras, "customer_name", this, StringResources.getStringWithSuffix(context, R.string.customer, ": "), textTwo);
        String amount = item.extras.optString("amount");
        Double dValue;
        if (!TextUtils.isEmpty(amount)) {
            dValue = Double.parseDouble(amount.replaceAll(",", ""));
            // if negative value then swap sign
            if (dValue < 0) {
                dValue = Math.abs(dValue);
            }
            // The label suffix here is ": " without a minus. A memo amount of "-300" therefore
            // reaches c_2.d as 300.0 with no sign anywhere in the line.
            textThree.setText(StringResources.getStringWithSuffix(context, R.string.balance, ": ")
                    .concat(valueOrDash(c_2.d(dValue))));
        } else {
            textThree.setText(context.getResources().getString(R.string.balance)
                    .concat(": -"));
        }
    }

    public final void bindProductRow(Holder holder, ActivityFeedEntry item) {
        // Products: description and product_id in the two-line layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_two_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "description", this, StringResources.getStringWithSuffix(context, R.string.product_description, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "product_id", this, StringResources.getStringWithSuffix(context, R.string.product_code, ": "), textTwo);
    }

    public final void bindInternationalShipmentRow(Holder holder, ActivityFeedEntry item) {
        // International shipments differ from bindShipmentRow only in their keys: origin_country
        // is the origin fallback, and departure_date fills the pick-up line.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);
        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);
        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "shipment_id", this, StringResources.getStringWithSuffix(context, R.string.shipment_label_, " "), textOne);
        String origin = valueOrDash(item.extras.optString("requested_origin_country"));
        textTwo.setText(StringResources.getStringWithSuffix(context, R.string.origin_, ": ")
                .concat(origin.equals("-") ? valueOrDash(item.extras.optString("origin_country")) : origin));
        FeedTextBinder.bindText(item.extras, "destination", this, StringResources.getStringWithSuffix(context, R.string.destination, ": "), textThree);
        String pickUpDate = valueOrDash(item.extras.optString("departure_date"));
        textFour.setText(StringResources.getStringWithSuffix(context, R.string.estimated_pick_up_date, ": ")
                .concat(pickUpDate.equals("-") ? pickUpDate : DateUtils.toUsDate(pickUpDate)));
        String arrivalDate = valueOrDash(item.extras.optString("arrival_date"));
        textFive.setText(StringResources.getStringWithSuffix(context, R.string.estimated_arrival_date, ": ")
                .concat(arrivalDate.equals("-") ? arrivalDate : DateUtils.toUsDate(arrivalDate)));
    }

    public final void bindMonthlyReportCreatedRow(final Holder holder, final ActivityFeedEntry item) {
        // Five lines for a created monthly report: type, state, period, due date and status.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_five_lines, null, false);

        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);
        TextView textFive = inflate.findViewById(R.ViewId.textFive);

        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "report_type", this, StringResources.getStringWithSuffix(context, R.string.report_type_label, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "state", this, StringResources.getStringWithSuffix(context, R.string.state_label, " "), textTwo);
        // The period label carries the month (or "-") followed by a space and is passed for the
        // year key. Example: month "March" gives a label ending in "March ".
        FeedTextBinder.bindText(item.extras, "year", this,
                StringResources.getStringWithSuffix(context, R.string.period_label, ": ").concat(valueOrDash(item.extras.optString("month"))).concat(" "), textThree);

        // The dash is applied before toUsDate, as in the invoice builders, so a missing due_date
        // shows toUsDate's result for "-".
        String dueDate = valueOrDash(item.extras.optString("due_date"));
        dueDate = DateUtils.toUsDate(dueDate);
        textFour.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));

        FeedTextBinder.bindText(item.extras, "status", this, StringResources.getStringWithSuffix(context, R.string.status, ": "), textFive);
    }

    public final void bindMonthlyReportUpdatedRow(final Holder holder, final ActivityFeedEntry item) {
        // Same as bindMonthlyReportCreatedRow without the status line, using the four-line layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.row_feed_textview_with_four_lines, null, false);

        TextView textOne = inflate.findViewById(R.ViewId.textOne);
        TextView textTwo = inflate.findViewById(R.ViewId.textTwo);
        TextView textThree = inflate.findViewById(R.ViewId.textThree);
        TextView textFour = inflate.findViewById(R.ViewId.textFour);

        holder.linearLayout.addView(inflate);
        FeedTextBinder.bindText(item.extras, "report_type", this, StringResources.getStringWithSuffix(context, R.string.report_type_label, ": "), textOne);
        FeedTextBinder.bindText(item.extras, "state", this, StringResources.getStringWithSuffix(context, R.string.state_label, " "), textTwo);
        FeedTextBinder.bindText(item.extras, "year", this,
                StringResources.getStringWithSuffix(context, R.string.period_label, ": ").concat(valueOrDash(item.extras.optString("month"))).concat(" "), textThree);

        String dueDate = valueOrDash(item.extras.optString("due_date"));
        dueDate = DateUtils.toUsDate(dueDate);
        textFour.setText(context.getResources().getString(R.string.due_date).concat(": ").concat(dueDate));
    }

    /**
     * Each bare paragraph gets its own quote entities. For example, "<p>Hi</p><p>Bye</p>" becomes
     * "<p>&ldquo;Hi&rdquo;</p><p>&ldquo;Bye&rdquo;</p>". A "<p ...>" tag with attributes is not
     * matched. Text with no paragraph tags has neither entity after the replace, so the two checks
     * below handle it.
     */
    public final String wrapQuotes(String text) {
        // replaceAll treats its first argument as a regex, but "<p>" and "</p>" contain no special
        // characters, so they match literally.
        text = text.replaceAll("<p>", "<p>&ldquo;").replaceAll("</p>", "&rdquo;</p>");
        // The two checks run independently, so text with only one kind of tag gets only the
        // missing side. Example: "x</p>" becomes "x&rdquo;</p>" above, so only the &ldquo; check's
        // branch runs.
        if (!text.contains("&ldquo;")) {
            text = f_2.a("&ldquo;", text);
        }
        if (!text.contains("&rdquo;")) {
            text = f_2.a(text, "&rdquo;");
        }
        return text;
    }

    public final String valueOrDash(String input) {
        // Maps null, "" and the literal text "null" to "-". The last case covers org.json
        // optString, which turns a JSON null into "null". Anything else, including whitespace, is
        // returned unchanged.
        return !TextUtils.isEmpty(input) && !input.equals("null") ? input : "-";
    }
}
