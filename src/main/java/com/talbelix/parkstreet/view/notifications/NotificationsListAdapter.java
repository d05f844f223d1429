/*
 * Feeds a RecyclerView with notification rows plus an optional trailing load-more row. The list is
 * the caller's own ArrayList; getItemCount and getItemViewType add one footer position at its end
 * while loadingMore is true, and setLoadingMore announces that row's insertion or removal.
 * onBindViewHolder puts summary.title in durationTextView, puts the subtitle or a styled message
 * for known url values in the title view, and tints the row by its count. Holder, wired by
 * NotificationsListAdapter$Holder_ViewBinding, turns taps into listener calls and sets the tapped
 * row's count to 1.
 */
package com.talbelix.parkstreet.view.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.view.ViewInflater;
import app.common.TypefaceSpanHelper;
import app.feed.PagedList;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.parkstreet.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import compat.ColorResolver;

import text.StringReplacer;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;

public final class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so the caller's edits show after a matching notify
     * call.
     */
    public final ArrayList<PagedList.ItemSummary> notifications;
    public int pendingCount;
    /**
     * When true the adapter reports one extra row at index notifications.size().
     */
    public boolean loadingMore;
    public final NotificationsListAdapter.OnNotificationActionListener listener;
    /**
     * Taken from the parent in onCreateViewHolder; binding does nothing while it is null.
     */
    public Context context;

    @Override
    public int getItemViewType(int position) {
        // Example: 10 notifications with loadingMore true give 11 rows; positions 0 to 9 are type
        // 0 and position 10 is type 1, the footer.
        return loadingMore && position >= this.notifications.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return this.notifications.size() + (this.loadingMore ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // JSONObject throws a checked JSONException on a malformed description; the catch rethrows
        // it unchanged through sneakyThrow.
        try {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Footer rows have nothing to bind.
        if (!(viewHolder instanceof LoadMoreViewHolder)) {
            Holder holder = (Holder) viewHolder;
            Object item = this.notifications.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "data[position]");
            PagedList.ItemSummary summary = (PagedList.ItemSummary) item;


            Intrinsics.checkNotNullParameter(summary, "summary");
            // outer is this adapter; its context field is read once into a local for the null
            // check.
            final NotificationsListAdapter outer = NotificationsListAdapter.this;
            Context context = outer.context;
            if (context != null) {
                int count;
                // summary.title goes to durationTextView, while the title view first receives the
                // subtitle and is overwritten below for known url values.
                TextView durationView = (TextView) holder.itemView.findViewById(R.id.durationTextView);
                durationView.setText(summary.title);
                // Count used for the background at the end; the affiliation case overrides it to
                // 1.
                count = summary.count;
                ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(summary.subtitle);
                if (summary.url != null) {
            // Each known url builds a full sentence, then colors one part redShade3 and sets it in
            // the medium font; the span bounds come from the first match of that part, searched
            // from index 0.
            switch (summary.url) {
                case "field_sales_survey":
                    // A null description breaks out, so the title keeps the subtitle set above.
                    JSONObject description = summary.description != null ? new JSONObject(summary.description) : null;
                    if (description == null) break;

                // A single %s format returns the value as it is; optString gives an empty string
                // when customer_name is absent.
                String customerName = String.format("%s", Arrays.copyOf( new Object[]{description.optString("customer_name")}, 1));
                Intrinsics.checkNotNullExpressionValue(customerName, "java.lang.String.format(format, *args)");
                String surveyNotification = context.getString(R.string.notification_salse_visit_survey);
                Intrinsics.checkNotNullExpressionValue(surveyNotification, "it.getString(R.string.no…ation_salse_visit_survey)");
                // outer.context is the field already checked as non-null above.
                String surveyText = surveyNotification + " " + (outer.context == null ? null : outer.context.getString(R.string.is_available_for)) + " " + customerName + '.';
                Typeface surveyTypeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_medium);
                SpannableString spannable = new SpannableString(surveyText);
                // The color and typeface spans cover the same range: the first match of
                // surveyNotification. Because surveyText starts with it, the range is 0 to its length.
                spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.redShade3)), StringReplacer.indexOf(surveyText, surveyNotification, 0, false, 6),
                        StringReplacer.indexOf(surveyText, surveyNotification, 0, false, 6) + (surveyNotification).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The typeface span covers the same bounds as the color span, with the same flag.
                TypefaceSpanHelper.applyTypeface(surveyTypeface, spannable, StringReplacer.indexOf(surveyText, surveyNotification, 0, false, 6),
                        StringReplacer.indexOf(surveyText, surveyNotification, 0, false, 6) + (surveyNotification).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(spannable, TextView.BufferType.SPANNABLE);
                ((TextView) holder.itemView.findViewById(R.id.notificationTitleTextView)).setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case "chargeback_approval":
                // With the three strings as A, B and C, the text is A, a space, B, a space and C,
                // and the span covers the first match of B; if A has 16 characters, B has 11 and A
                // does not contain B, the span runs from 17 to 28.
                String pendingNotification = String.format("%s", Arrays.copyOf(new Object[]{context.getString(R.string.notification_chargebacks)}, 1));
                Intrinsics.checkNotNullExpressionValue(pendingNotification, "java.lang.String.format(format, *args)");
                String pendingNotificationString = String.format("%s %s %s", Arrays.copyOf(new Object[]{context.getString(R.string.notification_you_have_pending),
                        pendingNotification, context.getString(R.string.notification_that_require_your_approval)}, 3));
                Intrinsics.checkNotNullExpressionValue(pendingNotificationString, "java.lang.String.format(format, *args)");
                Typeface chargebackTypeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_medium);
                SpannableString chargebackSpannable = new SpannableString(pendingNotificationString);
                chargebackSpannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.redShade3)),
                        StringReplacer.indexOf(pendingNotificationString, pendingNotification, 0, false, 6),
                        StringReplacer.indexOf(pendingNotificationString, pendingNotification, 0, false, 6) + (pendingNotification).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                TypefaceSpanHelper.applyTypeface(chargebackTypeface, chargebackSpannable, StringReplacer.indexOf(pendingNotificationString, pendingNotification, 0, false, 6),
                        StringReplacer.indexOf(pendingNotificationString, pendingNotification, 0, false, 6) + (pendingNotification).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(chargebackSpannable, TextView.BufferType.SPANNABLE);
                ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case "order_approval":
                // Each JSON-based case parses description again for itself, and a null description
                // breaks out before any text is built.
                description = summary.description != null ? new JSONObject(summary.description) : null;
                if (description == null) break;
                // orderText is the order label, a space and the so_number value, and it starts the
                // sentence, so the highlight begins at 0.
                String orderText = String.format("%s %s", Arrays.copyOf(new Object[]{context.getString(R.string.order), description.optString("so_number")}, 2));
                Intrinsics.checkNotNullExpressionValue(orderText, "java.lang.String.format(format, *args)");
                String textString = String.format("%s %s", Arrays.copyOf(new Object[]{orderText, context.getString(R.string.notification_requires_your_approval)}, 2));
                Intrinsics.checkNotNullExpressionValue(textString, "java.lang.String.format(format, *args)");
                Typeface orderTypeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_medium);
                SpannableString orderSpannable = new SpannableString(textString);
                orderSpannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.redShade3)),
                        StringReplacer.indexOf(textString, orderText, 0, false, 6),
                        StringReplacer.indexOf(textString, orderText, 0, false, 6) + (orderText).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                TypefaceSpanHelper.applyTypeface(orderTypeface, orderSpannable,
                        StringReplacer.indexOf(textString, orderText, 0, false, 6),
                        StringReplacer.indexOf(textString, orderText, 0, false, 6) + (orderText).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(orderSpannable, TextView.BufferType.SPANNABLE);
                 ((TextView) holder.itemView.findViewById(R.id.notificationTitleTextView)).setMovementMethod(LinkMovementMethod.getInstance());
                break;
                case "affiliation_request_accepted":
                    description = summary.description != null ? new JSONObject(summary.description) : null;
                    if (description == null) break;
                    // The affiliate name starts the sentence and is the highlighted part.
                    String affiliateUserName = String.format("%s", Arrays.copyOf(new Object[]{description.optString("affiliate_user_name")}, 1));
                    Intrinsics.checkNotNullExpressionValue(affiliateUserName, "java.lang.String.format(format, *args)");
                    String notificationText = String.format("%s %s", Arrays.copyOf(new Object[]{affiliateUserName, context.getString(R.string.notification_accepted_your_company_invite)}, 2));
                    Intrinsics.checkNotNullExpressionValue(notificationText, "java.lang.String.format(format, *args)");
                    Typeface affiliationTypeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_medium);
                    SpannableString affiliationSpannable = new SpannableString(notificationText);
                    affiliationSpannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.redShade3)), StringReplacer.indexOf(notificationText, affiliateUserName, 0, false, 6),
                            StringReplacer.indexOf(notificationText, affiliateUserName, 0, false, 6) + (affiliateUserName).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    TypefaceSpanHelper.applyTypeface(affiliationTypeface, affiliationSpannable, StringReplacer.indexOf(notificationText, affiliateUserName, 0, false, 6),
                            StringReplacer.indexOf(notificationText, affiliateUserName, 0, false, 6) + (affiliateUserName).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(affiliationSpannable, TextView.BufferType.SPANNABLE);
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setMovementMethod(LinkMovementMethod.getInstance());
                    // Forcing count to 1 paints every affiliation row white, whatever its stored
                    // count.
                    count = 1;
                    break;
                case "negative_cash_balance":
                    // The resource is formatted with the literal argument $0, and the first $0 in
                    // the result is the highlighted part.
                    String notificationMessage = String.format("%s", Arrays.copyOf(new Object[]{context.getString(R.string.notification_negative_cash_balance, new Object[]{"$0"})}, 1));
                    Intrinsics.checkNotNullExpressionValue(notificationMessage, "java.lang.String.format(format, *args)");
                    Typeface balanceTypeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_medium);
                    SpannableString balanceSpannable = new SpannableString(notificationMessage);
                    balanceSpannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.redShade3)),
                            StringReplacer.indexOf(notificationMessage, "$0", 0, false, 6),
                            StringReplacer.indexOf(notificationMessage, "$0", 0, false, 6) + ("$0").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    TypefaceSpanHelper.applyTypeface(balanceTypeface, balanceSpannable, StringReplacer.indexOf(notificationMessage, "$0", 0, false, 6),
                            StringReplacer.indexOf(notificationMessage, "$0", 0, false, 6) + ("$0").length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(balanceSpannable, TextView.BufferType.SPANNABLE);
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // Unknown url values keep the plain subtitle, as does a null url below.
                default:
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(summary.subtitle);
            }
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.notificationTitleTextView)).setText(summary.subtitle);
                }
                // A count of 1, which onClick sets on tap, gives white; any other value, such as 0
                // or 3, gives red_5_opacity.
                if (count == 1) {
                    ((ConstraintLayout)holder.itemView.findViewById(R.id.statusContainer)).setBackgroundColor(ColorResolver.getColor(context, android.R.color.white));
                } else {
                    ((ConstraintLayout)holder.itemView.findViewById(R.id.statusContainer)).setBackgroundColor(ColorResolver.getColor(context, R.color.red_5_opacity));
                }

            }
        }
        } catch (JSONException e) {
            throw NotificationsListAdapter.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // onBindViewHolder relies on this cached parent context, so rows bound before any holder
        // is created would draw nothing.
        this.context = viewGroup.getContext();
        // Type 1 is the load-more footer from getItemViewType; every other type gets a
        // notification row Holder.
        if (viewType == 1) {
            View view = com.google.android.material.datepicker.e_2.a(viewGroup, R.layout.row_load_more, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return (RecyclerView.ViewHolder) (new LoadMoreViewHolder(view));
        } else {
            return (RecyclerView.ViewHolder) (new Holder(ViewInflater.inflate(viewGroup, R.layout.raw_notifications, viewGroup, false, "from(parent.context).inf\u2026fications, parent, false)")));
        }
    }

    /**
     * The footer sits at index notifications.size(), for example 10 with 10 items, so that index
     * is reported; the call assumes the flag actually flips, because a repeated value reports the
     * same insertion or removal again.
     */
    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            this.notifyItemInserted(this.notifications.size());
        } else {
            this.notifyItemRemoved(this.notifications.size());
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original exception object
        // propagates as it is; the RuntimeException return type lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }

    public NotificationsListAdapter(
             ArrayList<PagedList.ItemSummary> data,
             NotificationsListAdapter.OnNotificationActionListener listener) {
        this.notifications = data;
        this.listener = listener;
    }

    /**
     * Receives taps from Holder; both methods get the row's summary and its adapter position.
     */
    public interface OnNotificationActionListener {
        void onItemClicked(PagedList.ItemSummary summary, int position);
        void onMoreClicked(PagedList.ItemSummary summary, int position);
    }

    /**
     * ButterKnife.bind runs the generated NotificationsListAdapter$Holder_ViewBinding, which
     * points the three clickable views at onClick.
     */
    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.statusContainer, R.id.notificationTitleTextView, R.id.moreImageView})
        @Optional
        public final void onClick( View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // A row being removed or not yet laid out has NO_POSITION, and indexing the list with
            // it would fail.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Object item = NotificationsListAdapter.this.notifications.get(this.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "data.get(getAdapterPosition())");
            PagedList.ItemSummary summary = (PagedList.ItemSummary) item;
            switch(view.getId()) {
                // The more icon only notifies the listener and leaves the row's count untouched.
                case R.id.moreImageView:
                    NotificationsListAdapter.OnNotificationActionListener listener = NotificationsListAdapter.this.listener;
                    Object obj = NotificationsListAdapter.this.notifications.get(this.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(obj, "data.get(adapterPosition)");
                    listener.onMoreClicked((PagedList.ItemSummary) obj, this.getAdapterPosition());
                    break;
                case R.id.notificationTitleTextView:
                // Tapping the row body or the title sets count to 1 and rebinds the row, so it
                // turns white before the listener is told.
                case R.id.statusContainer:
                    summary.count = 1;
                    NotificationsListAdapter.this.notifyItemChanged(this.getAdapterPosition());
                    NotificationsListAdapter.this.listener.onItemClicked(summary, this.getAdapterPosition());
                default:
            }
        }
    }

    /**
     * Plain holder for the footer row; onBindViewHolder skips it.
     */
    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }
}
