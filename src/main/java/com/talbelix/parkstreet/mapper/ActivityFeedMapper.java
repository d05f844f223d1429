/*
 * Turns activity-feed response items into styled notification entries for a list.
 * buildNotifications parses the item's JSON payload and gives the entry a default link through
 * applyHashLink and a profile link through setDetailUrl. It then runs the first branch whose
 * template name matches, in some cases also checking the category or a payload flag. That branch
 * sets the entry's event owner and often a target URL, builds a sentence from string resources and
 * response fields, and styles it with styleBoldLink, styleWithLinks or HTML parsing.
 * addNotification then appends the entry to the caller's list, and every link is built from the
 * base URL that AppConfig supplies when the mapper is constructed.
 */
package com.talbelix.parkstreet.mapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import app.common.TextStyler;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.ActivityFeedResponseItem;
import app.feed.listeners.LinkClickListener;
import app.feed.model.ActivityFeedEntry;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.activityfeed.ActivityFeedEvent;
import com.parkstreet.R;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Every field is final. The three URL strings are fixed at construction, and the context is used
 * for string, colour and font lookups while each sentence is built.
 */
public class ActivityFeedMapper {

    public final Context context;
    public final Navigator navigator;
    /**
     * This is read while the fields initialise, so AppConfig must already hold its urlProvider
     * before the constructor runs. The provider is cast to UrlProvider, so a provider of any other
     * type throws ClassCastException here. Example: a base of B/ gives B/router.php/.
     */
    public final String routerUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + "router.php/";
    /**
     * Profile links are the router prefix plus "people/profile/", and setDetailUrl appends the
     * person id to this.
     */
    public final String profileUrl = routerUrl + "people/profile/";
    /**
     * Drops the final character of the base URL, so a base of length 20 keeps its first 19
     * characters. With a base of B/ this gives B. The Financial Closing branch adds "/" back
     * itself, while applyHashLink appends response.url directly. An empty base URL makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public final String baseUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl().substring(0, ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl().length() - 1);


    /**
     * The field initialisers run before this body, so the AppConfig lookups above happen before
     * the context is stored.
     */
    public ActivityFeedMapper(Context context, Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Maps one response item onto entry and appends it to out, or appends nothing when the
     * template is null or matches no branch. Branches are tested top to bottom and only the first
     * match runs, so at most one entry is added per call. A malformed payload, or a malformed
     * event route reached through applyHashLink or applyRouteLink, throws JSONException before
     * anything is added. When the template equals one that a branch pairs with a category,
     * getCategory must be non-null or equals throws NullPointerException.
     */
    @SuppressLint("DefaultLocale")
    public final void buildNotifications(ActivityFeedResponseItem response,
                                         ActivityFeedEntry entry,
                                         List<ActivityFeedEntry> out) throws JSONException {

        final String template = response.getTemplate();
        if (template == null) return;
        // A null payload becomes an empty object. Every has check then fails and every optString
        // lookup returns its empty default instead of throwing.
        JSONObject payload = response.getPayload() != null
                ? new JSONObject(response.getPayload())
                : new JSONObject();

        // These two calls run before any branch. The branches therefore start from an entry whose
        // title may already hold a link from the url or event route, and whose subtitle has just
        // been given the profile link. Branches that call setTitle supply their own link; branches
        // that do not call it leave the one chosen here.
        applyHashLink(response, entry);
        setDetailUrl(response, entry);


        // Each branch follows one pattern: set the owner event, optionally set a target link,
        // build a phrase with String.format, put the user name in front with joinWords, style the
        // sentence and hand it to addNotification. A create.html item whose category matches none
        // of the create.html branches falls through and adds nothing.
        if (template.equals("create.html") && response.getCategory().equals("COLA Formula")) {

            entry.setOwner(ActivityFeedEvent.COLA_FORMULA_CREATE);
            // The route_addon value is appended straight after "com_cola_formula_details" with no
            // separator, so any separator has to come from the value itself. Without the key, the
            // title stays as applyHashLink left it.
            if (payload.has("route_addon")) {
                String cola_formula_details_hash_urlencode = payload.optString("route_addon");
                entry.setTitle(routerUrl + "federalcompliance/com_cola_formula_details" + cola_formula_details_hash_urlencode);
            }

            // String.format prints a null argument as the word null, which is why the subject goes
            // through trimOrEmpty. The pieces are joined by single spaces.
            String additionPhrase = String.format("%s %s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_)

            );

            // The user name is read from the entry, not the response; this method never sets it,
            // so it holds whatever the entry carried in. The subtitle passed as the link url is
            // read after setDetailUrl has run.
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            // Example: user name "Name" and phrase P give the sentence "Name P". styleBoldLink
            // then sets the medium font and a link to the subtitle over offsets 0 to 4. A null
            // user name produces "null P" while the trimmed target is empty, so both spans get the
            // range 0 to 0.
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create.html") && response.getCategory().equals("License")) {
            entry.setOwner(ActivityFeedEvent.LICENCE);
            // The license link ends with the entry's comment count as its last path segment.
            entry.setTitle(routerUrl + "app/license-registration/" + entry.getCommentCount());
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.added),
                    context.getString(R.string.a),
                    context.getString(R.string.license).toLowerCase()
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create.html") && response.getCategory().equals("Non-PSI Payment Invoice")) {
            entry.setOwner(ActivityFeedEvent.FRONT_OFFICE_EVENTS_CREATE);
            entry.setTitle(routerUrl + "invoice_manager/non_psi");
            // The actor string is used here without trimOrEmpty, so a null actor is printed as
            // null. The same holds in every branch that passes getActor straight to String.format.
            String additionPhrase = String.format("%s %s",
                    response.getActor(),
                    context.getString(R.string.a_front_office_invoice)
            );
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create.html") && response.getCategory().equals("Supplier Payment Invoice")) {
            entry.setOwner(ActivityFeedEvent.SUPPLIER_INVOICE_CREATE);
            entry.setTitle(routerUrl + "invoice_manager/supplier_payments");
            String additionPhrase = String.format("%s %s",
                    response.getActor(),
                    context.getString(R.string.a_supplier_invoice)
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create.html") && response.getCategory().equals("Chargeback Invoice")) {
            // There is no setTitle call here, so a created chargeback keeps whatever link the
            // entry already had after applyHashLink.
            entry.setOwner(ActivityFeedEvent.CHARGEBACK_CREATE);

            String additionPhrase = String.format("%s %s",
                    response.getActor(),
                    context.getString(R.string.a_chargeback_invoice)
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create.html") && response.getCategory().equals("Product")) {
            entry.setOwner(ActivityFeedEvent.PRODUCT_CREATE);
            // optString returns an empty string for a missing product_id, so the link then ends at
            // "app/product-tool/".
            entry.setTitle(routerUrl + "app/product-tool/" + payload.optString("product_id"));
            String additionPhrase = String.format("%s %s %s",
                    response.getActor(),
                    context.getString(R.string.a),
                    response.getSubject()
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("monthlyreport_created.html") && payload.optString("is_admin_event").equals("1")) {
            entry.setOwner(ActivityFeedEvent.MONTHLY_REPORT_CREATE);

            if (payload.has("route")) {
                String compliance_monthlysales_details_hash_urlencode = payload.optJSONObject("route").optString("route_addon");
                // This branch expects route to be a nested object holding route_addon, unlike the
                // COLA Formula branches, where route_addon sits at the top level. stripHashBang
                // removes every "#!", so "#!/x" becomes "/x" before it is appended to the router
                // prefix.
                entry.setTitle(routerUrl + stripHashBang(compliance_monthlysales_details_hash_urlencode));
            }
            String additionPhrase = String.format("%s %s %s",
                    response.getActor(), context.getString(R.string.a),
                    context.getString(R.string.monthly_report)
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("monthlyreport_updated.html")) {
            // Unlike the created branch, no admin flag is checked, so every monthlyreport_updated
            // item adds an entry.
            if (payload.has("route")) {
                String compliance_monthlysales_details_hash_urlencode = payload.optJSONObject("route").optString("route_addon");
                entry.setTitle(routerUrl + stripHashBang(compliance_monthlysales_details_hash_urlencode));
            }
            entry.setOwner(ActivityFeedEvent.MONTHLY_REPORT_UPDATED);
            // The update phrase and the two status words all come from resources. styleWithLinks
            // bolds the status words only where they occur inside that phrase.
            String additionPhrase = context.getString(R.string.txt_monthly_report_satus_update);
            String m1 = context.getString(R.string.txt_monthly_report_satus_pending);
            String m2 = context.getString(R.string.txt_monthly_report_satus_files);

            String subjectText = entry.getUserName();
            // The name is trimmed before joining here, so the sentence starts with exactly the
            // text that is later searched as the link target.
            subjectText = trimOrEmpty(subjectText);
            String subtitle = entry.getSubtitle();

            // m1 is searched with indexOf and m2 with lastIndexOf, so the first occurrence of m1
            // and the last occurrence of m2 are bolded. If either is absent from the sentence, the
            // search gives -1 and that start is passed to the builder unchecked.
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), m1, m2, subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("product_updated.html")) {
            entry.setOwner(ActivityFeedEvent.PRODUCT_UPDATE);
            entry.setTitle(routerUrl + "app/product-tool/" + payload.optString("product_id"));
            String additionPhrase = context.getString(R.string.updated_a_product);

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("update_invoice_manager_final_status.html") && response.getCategory().equals("Non-PSI Payment Invoice")) {
            entry.setOwner(ActivityFeedEvent.FRONT_OFFICE_EVENTS_UPDATE);
            entry.setTitle(routerUrl + "invoice_manager/non_psi");
            // Both statuses come from the payload's text fields and are trimmed. The strings
            // formatted into the sentence and the strings searched for bolding are therefore
            // identical.
            String oldStatus = trimOrEmpty(payload.optString("old_status_text"));
            String newStatus = trimOrEmpty(payload.optString("new_status_text"));
            // Example: old status "Open" and new status "Open" put "Open" twice near the end.
            // indexOf bolds the first copy and lastIndexOf bolds the final one, so the new status
            // is still highlighted. If the actor text already contained "Open", that earlier copy
            // would get the first bold instead.
            String additionPhrase = String.format("%s %s %s %s %s",
                    response.getActor(),
                    context.getString(R.string.the_status_of_front_office_invoice_from),
                    oldStatus,
                    context.getString(R.string.to_),
                    newStatus
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            // The target is the trimmed name while the sentence keeps the untrimmed one. indexOf
            // still finds the trimmed name inside it, at offset 0 when the name has no leading
            // spaces.
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), oldStatus, newStatus, trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("update_invoice_manager_final_status.html") && response.getCategory().equals("Supplier Payment Invoice")) {

            entry.setOwner(ActivityFeedEvent.SUPPLIER_INVOICE_UPDATE);
            entry.setTitle(routerUrl + "invoice_manager/supplier_payments");
            String oldStatus = trimOrEmpty(payload.optString("old_status_text"));
            String newStatus = trimOrEmpty(payload.optString("new_status_text"));
            String additionPhrase = String.format("%s %s %s %s %s",
                    response.getActor(),
                    context.getString(R.string.the_status_of_supplier_invoice_from),
                    oldStatus,
                    context.getString(R.string.to_),
                    newStatus
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), oldStatus, newStatus, trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("update_invoice_manager_final_status.html") && response.getCategory().equals("Chargeback Invoice")) {
            // There is no setTitle here either, so chargeback status updates keep the link chosen
            // before the branches.
            entry.setOwner(ActivityFeedEvent.CHARGEBACK_UPDATE);
            String oldStatus = trimOrEmpty(payload.optString("old_status_text"));
            String newStatus = trimOrEmpty(payload.optString("new_status_text"));
            String additionPhrase = String.format("%s %s %s %s %s",
                    response.getActor(),
                    context.getString(R.string.the_status_of_a_chargeback_invoice_from),
                    oldStatus,
                    context.getString(R.string.to_),
                    newStatus
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), oldStatus, newStatus, trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create_order.html") && response.getCategory().equals("Order Status System")) {
            // Sales orders likewise keep the link from applyHashLink and get the standard bold,
            // linked name.
            entry.setOwner(ActivityFeedEvent.SALES_ORDER);
            String additionPhrase = context.getString(R.string.created_a_sales_order);

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("bill_issued.html") && response.getCategory().equals("Bill")) {
            entry.setOwner(ActivityFeedEvent.BILL_ISSUED);
            // Both bill branches link to the expense report keyed by QB_Id. A missing QB_Id leaves
            // an empty last segment.
            entry.setTitle(routerUrl + "app/expense-report/" + payload.optString("QB_Id"));
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.received_small),
                    context.getString(R.string.a), trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("bill_paid.html") && response.getCategory().equals("Bill")) {
            entry.setOwner(ActivityFeedEvent.BILL_PAID);
            entry.setTitle(routerUrl + "app/expense-report/" + payload.optString("QB_Id"));
            String additionPhrase = String.format("%s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a), trimOrEmpty(response.getSubject()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("cash_balance.html") && response.getCategory().equals("Cash Balance")) {
            entry.setOwner(ActivityFeedEvent.CASH_BALANCE_EVENTS);
            // The account sentence has no user name in front of it. Its three pieces are joined by
            // single spaces, and the resource after the subject gets a colon appended.
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.account),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.is_now).concat(":"));
            String subtitle = entry.getSubtitle();
            // The empty target makes styleBoldLink search for "", which indexOf finds at 0. The
            // font and link spans are therefore given the range 0 to 0, and no character of the
            // sentence falls inside them.
            SpannableString finalText = styleBoldLink(additionPhrase, "", subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("closing_upload.html") && response.getCategory().equals("Financial Closing")) {
            entry.setOwner(ActivityFeedEvent.FINANCIAL_CLOSING);
            // baseUrl has lost its last character, so this "/" restores one separator: base B/ and
            // path p give B/p. A null path would be concatenated as the text null.
            entry.setTitle(baseUrl + "/" + response.getPath());
            String additionPhrase = String.format("%s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject())
            );
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("cola_waiver_create.html")) {
            entry.setOwner(ActivityFeedEvent.COLA_WAIVER_CREATE);
            // applyRouteLink reads eventRoute again even when applyHashLink already used url. A
            // route in the event route therefore overrides a url-based link for COLA waivers, and
            // it throws JSONException when eventRoute is not valid JSON.
            applyRouteLink(response, entry);
            String additionPhrase = String.format("%s %s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("cola_waiver_update.html")) {
            entry.setOwner(ActivityFeedEvent.COLA_WAIVER_UPDATE);
            // Waiver updates take the same route link. Their statuses come from response getters
            // rather than from the payload.
            applyRouteLink(response, entry);

            String additionPhrase = String.format("%s %s %s %s %s %s %s",
                    context.getString(R.string.updated_the_status_of_a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_),
                    context.getString(R.string.from_),
                    trimOrEmpty(response.getOldStatus()),
                    context.getString(R.string.to_),
                    trimOrEmpty(response.getNewStatus()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            // The old and new status are trimmed both when formatted and when searched, so the
            // searched text matches the formatted text exactly.
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), trimOrEmpty(response.getOldStatus()), trimOrEmpty(response.getNewStatus()), trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create_cola.html")) {
            // COLA creation sets no link of its own and shares its wording with the COLA Formula
            // and waiver create branches.
            entry.setOwner(ActivityFeedEvent.COLA_CREATE);

            String additionPhrase = String.format("%s %s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create_credit_memo.html")) {
            // Apart from the user name, the credit memo text is built only from resources, and no
            // link is set.
            entry.setOwner(ActivityFeedEvent.CREDIT_MEMO_EVENTS);
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    context.getString(R.string.credit_memo));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("overdue.html")) {
            entry.setOwner(ActivityFeedEvent.INVOICE_EVENTS);
            String additionPhrase = String.format("%s %s %s %s",
                    context.getString(R.string.this_),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.is_now),
                    trimOrEmpty(response.getActor()));
            SpannableString finalText;
            // Android N (API 24) added the flags overload of Html.fromHtml, and older devices use
            // the one-argument form. In both cases the parsed text is wrapped in a SpannableString
            // so a span can be added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                finalText = new SpannableString(Html.fromHtml(additionPhrase, Html.FROM_HTML_MODE_LEGACY));
            } else {
                finalText = new SpannableString(Html.fromHtml(additionPhrase));
            }
            // The offsets come from the raw phrase, not the rendered text. They only line up when
            // nothing before the actor is changed by HTML parsing. The actor is searched in the
            // same trimmed form that was formatted into the phrase.
            String actor = trimOrEmpty(response.getActor());
            int start = additionPhrase.indexOf(actor);
            finalText.setSpan(new StyleSpan(Typeface.BOLD), start,
                    actor.length() + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Unlike the other branches, this sentence has no user name in front and no clickable
            // link; only the actor text is bolded.
            addNotification(finalText, entry, out);

        } else if (template.equals("update_brand_registration_change.html")) {
            entry.setOwner(ActivityFeedEvent.BRAND_UPDATE);

            if (payload.has("route")) {
                String routeAddon = payload.optJSONObject("route").optString("route_addon");
                // As in the brand request branch, route_addon is appended straight after
                // "compliance/registrations/details", with no separator added.
                entry.setTitle(routerUrl + "compliance/registrations/details" + routeAddon);
            }
            String oldStatus = trimOrEmpty(payload.optString("old_status"));
            // newStatus is left untrimmed here, but it is trimmed both where it is formatted and
            // where styleWithLinks searches for it, so the two still match.
            String newStatus = payload.optString("new_status");
            String additionPhrase = String.format("%s %s %s %s %s %s %s %s %s",
                    context.getString(R.string.updated_the),
                    trimOrEmpty(response.getAction()),
                    context.getString(R.string.of),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.from_),
                    trimOrEmpty(oldStatus),
                    context.getString(R.string.to_),
                    trimOrEmpty(newStatus));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase),
                    trimOrEmpty(oldStatus), trimOrEmpty(newStatus), trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("status_change.html") && response.getCategory().equals("COLA Formula")) {
            // The COLA Formula status change reads route_addon from the top level of the payload,
            // the same way the COLA Formula create branch does.
            entry.setOwner(ActivityFeedEvent.COLA_FORMULA_UPDATE);
            if (payload.has("route_addon")) {
                String com_cola_formula_details_hash_urlencode = payload.optString("route_addon");
                entry.setTitle(routerUrl + "federalcompliance/com_cola_formula_details" + com_cola_formula_details_hash_urlencode);
            }
            String additionPhrase = String.format("%s %s %s %s %s %s %s",
                    context.getString(R.string.updated_the_status_of_a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_),
                    context.getString(R.string.from_), trimOrEmpty(response.getOldStatus()), context.getString(R.string.to_), trimOrEmpty(response.getNewStatus()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase), trimOrEmpty(response.getOldStatus()), trimOrEmpty(response.getNewStatus()), trimOrEmpty(subjectText), subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("status_change.html") && response.getCategory().equals("COLA")) {
            // Plain COLA status changes set no link and keep the one chosen before the branches.
            entry.setOwner(ActivityFeedEvent.COLA_UPDATE);
            String additionPhrase = String.format("%s %s %s %s %s %s %s",
                    context.getString(R.string.updated_the_status_of_a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_),
                    context.getString(R.string.from_),
                    trimOrEmpty(response.getOldStatus()),

                    context.getString(R.string.to_),
                    trimOrEmpty(response.getNewStatus()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase),
                    trimOrEmpty(response.getOldStatus()),
                    trimOrEmpty(response.getNewStatus()),
                    trimOrEmpty(subjectText),
                    subtitle);

            addNotification(finalText, entry, out);


        } else if (template.equals("status_change.html") && response.getCategory().equals("Solicitor Permit")) {
            entry.setOwner(ActivityFeedEvent.SOLICITORS_PERMIT_UPDATE);
            // The permit link puts request_id after a hash-fragment route, so a missing id leaves
            // "request_id=" with nothing after it.
            entry.setTitle(routerUrl + "compliance/solicitor_permit#/crud?request_id=" + payload.optString("request_id"));
            String additionPhrase = String.format("%s %s %s %s %s %s %s",
                    context.getString(R.string.updated_the_status_of_a),
                    trimOrEmpty(response.getSubject()),
                    context.getString(R.string.application_), context.getString(R.string.from_), trimOrEmpty(response.getOldStatus()), context.getString(R.string.to_), trimOrEmpty(response.getNewStatus()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleWithLinks(joinWords(subjectText, additionPhrase),
                    trimOrEmpty(response.getOldStatus()),
                    trimOrEmpty(response.getNewStatus()),
                    trimOrEmpty(subjectText),
                    subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("solicitor_permit_request.html")) {
            entry.setOwner(ActivityFeedEvent.SOLICITORS_PERMIT_CREATE);
            // Permit requests build the same request_id link as permit status changes.
            entry.setTitle(routerUrl + "compliance/solicitor_permit#/crud?request_id=" + payload.optString("request_id"));
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("request_brand_registration.html")) {
            entry.setOwner(ActivityFeedEvent.BRAND_CREATE);
            // Brand requests read route_addon from the nested route object, as brand updates do.
            if (payload.has("route")) {
                String routeAddon = payload.optJSONObject("route").optString("route_addon");
                entry.setTitle(routerUrl + "compliance/registrations/details" + routeAddon);
            }
            String additionPhrase = String.format("%s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("price_posting_request.html")) {
            entry.setOwner(ActivityFeedEvent.PRICE_POSTING);
            // The market state is matched case-insensitively. NY and NJ get separate price-posting
            // pages. Anything else, including a missing value, sets the title to null instead of
            // keeping the link from applyHashLink.
            String marketState = payload.optString("market_state");
            if (!TextUtils.isEmpty(marketState) && marketState.equalsIgnoreCase("NY")) {
                entry.setTitle(routerUrl + "compliance/price_posting");
            } else if (!TextUtils.isEmpty(marketState) && marketState.equalsIgnoreCase("NJ")) {
                entry.setTitle(routerUrl + "compliance/price_posting_nj");
            } else entry.setTitle(null);
            // The type is lowercased with the default locale before trimming, so " Price " becomes
            // "price". A missing type becomes "", which leaves two spaces between the resource
            // string and the subject. The DefaultLocale suppression on the method covers this call
            // and the unlocalised String.format calls.
            String type = trimOrEmpty(payload.optString("type").toLowerCase());
            String additionPhrase = String.format("%s %s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    type,
                    trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("post_invoice_manager.html") && response.getCategory().equals("Non-PSI Payment Invoice")) {
            entry.setOwner(ActivityFeedEvent.FRONT_OFFICE_EVENTS_COMMENT_ADD);
            entry.setTitle(routerUrl + "invoice_manager/non_psi");
            // Comment postings put the action between resource strings. The three
            // post_invoice_manager branches differ only in owner, link and invoice resource, and
            // the chargeback one sets no link.
            String additionPhrase = String.format("%s %s %s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getAction()),
                    context.getString(R.string.to_),
                    context.getString(R.string.a_front_office_invoice)
            );
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("post_invoice_manager.html") && response.getCategory().equals("Supplier Payment Invoice")) {
            entry.setOwner(ActivityFeedEvent.SUPPLIER_INVOICE_COMMENT_ADD);
            entry.setTitle(routerUrl + "invoice_manager/supplier_payments");
            String additionPhrase = String.format("%s %s %s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getAction()),
                    context.getString(R.string.to_),
                    context.getString(R.string.a_supplier_invoice)
            );

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("post_invoice_manager.html") && response.getCategory().equals("Chargeback Invoice")) {
            entry.setOwner(ActivityFeedEvent.CHARGEBACK_COMMENT_ADD);
            String additionPhrase = String.format("%s %s %s %s %s",
                    trimOrEmpty(response.getActor()),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getAction()),
                    context.getString(R.string.to_),
                    context.getString(R.string.a_chargeback_invoice)
            );
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();

            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("cmspost_published.html")) {
            // University posts use a single resource phrase after the name and set no link.
            entry.setOwner(ActivityFeedEvent.UNIVERSITY_EVENT);
            String additionPhrase = context.getString(R.string.published_park_street_university_article);
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create_international_shipment.html")) {
            // International shipments use the "an" resource and domestic ones use "a". None of the
            // four shipment branches sets a link.
            entry.setOwner(ActivityFeedEvent.INTERNATIONAL_SHIPMENT_CREATE);
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.an),
                    trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("update_international_shipment.html")) {
            entry.setOwner(ActivityFeedEvent.INTERNATIONAL_SHIPMENT_UPDATE);
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.updated),
                    context.getString(R.string.an),
                    trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("create_domestic_shipment.html")) {
            entry.setOwner(ActivityFeedEvent.DOMESTIC_SHIPMENT_CREATE);
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.created),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()));

            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);

        } else if (template.equals("update_domestic_shipment.html")) {
            entry.setOwner(ActivityFeedEvent.DOMESTIC_SHIPMENT_UPDATE);
            String additionPhrase = String.format("%s %s %s",
                    context.getString(R.string.updated),
                    context.getString(R.string.a),
                    trimOrEmpty(response.getSubject()));
            String subjectText = entry.getUserName();
            String subtitle = entry.getSubtitle();
            SpannableString finalText = styleBoldLink(joinWords(subjectText, additionPhrase), subjectText, subtitle);
            addNotification(finalText, entry, out);
        }
    }

    /**
     * This is the only place entries reach out. The styled text is stored on the same entry object
     * that is appended, so passing one entry to several calls would leave every list slot showing
     * the last text.
     */
    public final void addNotification(SpannableString finalText,
                                      ActivityFeedEntry entry,
                                      List<ActivityFeedEntry> out) {
        entry.styledText = finalText;
        out.add(entry);
    }

    // Bolds the role and the last occurrence of the status, and makes the target a link to the url.
    public final SpannableString styleWithLinks(String sentence,
                                                String role,
                                                String status,
                                                String target,
                                                String url) {
        // Both styling methods build on a TextStyler builder created with true and return its
        // spannable once all spans are set.
        TextStyler.SpanBuilder b = new TextStyler.SpanBuilder(sentence, true);

        // Each step is skipped when the sentence or that piece is empty or null, so an empty
        // status or name adds no span at all.
        if (!TextUtils.isEmpty(sentence) && !TextUtils.isEmpty(role)) {
            int start = sentence.indexOf(role);
            b.bold(start, role.length() + start);
        }
        if (!TextUtils.isEmpty(sentence) && !TextUtils.isEmpty(status)) {
            // lastIndexOf picks the final occurrence, which is where the new status sits at the
            // end of the status sentences, even when it equals the old status.
            int start = sentence.lastIndexOf(status);
            b.bold(start, status.length() + start);
        }
        if (!TextUtils.isEmpty(sentence) && !TextUtils.isEmpty(target)) {
            // The link uses the redShade4 colour and a LinkClickListener given this mapper, the
            // url and 1, where styleBoldLink passes 0. Unlike styleBoldLink, the target gets no
            // font change here.
            int start = sentence.indexOf(target);
            b.clickable(start, target.length() + start, ContextCompat.getColor(context, R.color.redShade4),
                    new LinkClickListener(this, url, 1));
        }

        return b.spannable;
    }

    /**
     * Joins with one space and prints null as "null", so joinWords("Name", "P") gives "Name P".
     */
    public final String joinWords(String a, String b) {
        return String.format("%s %s", a, b);
    }


    /** 1 for events posted under a name of their own (shown with the Park Street logo), else 0. */
    public final int getViewType(ActivityFeedResponseItem response) {
        // TextUtils.isEmpty treats null and "" alike, so both give view type 0.
        return TextUtils.isEmpty(response.nameOverride) ? 0 : 1;
    }

    public final String getSubjectText(ActivityFeedResponseItem response) {
        // A null hideName or "0" allows a name. Any other value, such as "1", makes the method
        // return null.
        if ((response.hideName == null || response.hideName.equals("0"))) {
            if (TextUtils.isEmpty(response.nameOverride)) {
                String firstName = !TextUtils.isEmpty(response.firstName) ? response.firstName : "";
                String lastName = !TextUtils.isEmpty(response.lastName) ? response.lastName : "";
                // Missing parts become empty strings but the space between them stays. A first
                // name of "A" alone gives "A ", and neither part gives a single space.
                return String.format("%s %s", firstName, lastName);
            } else {
                // The noun is compared case-insensitively, so an overridden name on a Cash Balance
                // item returns null rather than the override.
                if ("Cash Balance".equalsIgnoreCase(response.nounTitleCase)) return null;
                return response.nameOverride;
            }
        }
        return null;
    }

    /**
     * Gives the first occurrence of the trimmed target the medium font and a link to url. Nothing
     * is checked first: a null sentence throws NullPointerException at indexOf, and an empty or
     * null target yields the range 0 to 0. A target missing from the sentence yields start -1,
     * which is passed on unchanged.
     */
    public final SpannableString styleBoldLink(String sentence,
                                               String target,
                                               String url) {
        // Trimming lets a padded name be found inside the sentence that contains it: sentence " A
        // P" and target " A " search for "A" and find it at offset 1.
        String bold = trimOrEmpty(target);
        TextStyler.SpanBuilder b = new TextStyler.SpanBuilder(sentence, true);
        int start = sentence.indexOf(bold);
        b.typeface(start, bold.length() + start, ResourcesCompat.getFont(context, R.font.helvetica_neue_medium));
        int linkColor = ContextCompat.getColor(context, R.color.redShade4);
        // The link uses the same range as the font span, so the styled text and the clickable text
        // always coincide.
        b.clickable(start, bold.length() + start, linkColor, new LinkClickListener(this, url, 0));
        return b.spannable;
    }


    /**
     * " x " becomes "x" and null becomes "", so the results can be formatted and searched without
     * further null checks.
     */
    public final String trimOrEmpty(String v) {
        return v == null ? "" : v.trim();
    }

    /**
     * Removes every "#!" pair, so "a#!b#!c" becomes "abc". The argument must be non-null; at the
     * call sites it comes from optString, which returns a string even for a missing key.
     */
    public final String stripHashBang(String value) {
        return value.contains("#!") ? value.replace("#!", "") : value;
    }

    /**
     * url wins over eventRoute, and when both are empty the title is left untouched. The url is
     * appended straight to baseUrl, which lacks the base URL's last character, so base B/ and url
     * /x give B/x.
     */
    public final void applyHashLink(ActivityFeedResponseItem response, ActivityFeedEntry entry) throws JSONException {
        if (!TextUtils.isEmpty(response.url)) {
            entry.title = baseUrl + response.url;
        } else if (!TextUtils.isEmpty(response.eventRoute)) {
            applyRouteLink(response, entry);
        }
    }

    /**
     * Stores the profile link in the subtitle field, and buildNotifications later passes
     * getSubtitle as the url for the name link. A person id of 42 gives the router prefix followed
     * by "people/profile/42".
     */
    public final void setDetailUrl(ActivityFeedResponseItem response, ActivityFeedEntry entry) {
        entry.subtitle = profileUrl + response.personId;
    }

    /**
     * Only a "route" key changes anything; without it the title is left as it was. A route object
     * without route_addon sets the title to the bare routerUrl, because optString returns "".
     * Invalid JSON throws JSONException to the caller. Unlike the monthly report branches, no "#!"
     * is stripped here.
     */
    public final void applyRouteLink(ActivityFeedResponseItem response, ActivityFeedEntry entry) throws JSONException {
        // This object is parsed from the event route alone and is separate from the item payload
        // that buildNotifications parses.
        JSONObject payload = new JSONObject(response.eventRoute);
        if (payload.has("route")) {
            String routeAddon = payload.optJSONObject("route").optString("route_addon");
            entry.title = routerUrl + routeAddon;
        }
    }

}
