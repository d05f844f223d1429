/*
 * Builds the dashboard overview from a JSON reply. parseReport reads the data object,
 * parseComponents turns each overview component into a MenuItem2 with a data string chosen by
 * category, and toReport copies those into AccountOverviewItems sorted by order number. For sales
 * components without a value, the case count and dollar amount ride in badge and hint, and
 * toReport moves them into totalSales and totalAmount. parseStatus decodes a refresh reply on its
 * own with Gson.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.FieldInfo;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.AccountOverview;
import app.feed.AccountOverviewItem;
import app.format.CurrencyFormatter;
import app.reporting.ReportCategory;
import app.util2.Logger;
import com.google.gson.Gson;
import menu.ItemsPayload;
import menu.MenuItem2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParser extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public ReportParser() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * A null payload gives null; the payload's item list must be non-null.
     */
    public AccountOverview toReport(ItemsPayload payload) {
        AccountOverview app = null;
        if (payload != null) {
            app = new AccountOverview();
            List<MenuItem2> items = payload.getItems();
            List<AccountOverviewItem> listOfItems = new ArrayList<>(items.size());
            for (MenuItem2 cat : items) {
                AccountOverviewItem report = null;
                if (cat != null) {
                    report = new AccountOverviewItem();
                    report.setData(cat.getData());
                    report.setLabel(cat.getLabel());
                    report.setOrderNumber(cat.getOrderNumber());
                    report.setTooltip(cat.getTooltip());
                    report.setTypeId(cat.getTypeId());
                    report.setTypeName(cat.getTypeName());
                    report.setUrl(cat.getUrl());
                    // hint holds the dollars and badge the cases, both as two-decimal strings.
                    // parseComponents fills them only for sales components without a value.
                    report.totalAmount = cat.hint;
                    report.totalSales = cat.badge;
                }
                listOfItems.add(report);
            }
            // Sorting by ascending order number sets the display order, whatever order the
            // components had in the reply.
            Collections.sort(listOfItems, ItemComparator.BY_COUNT);
            app.items = listOfItems;
            app.lastUpdated = payload.getLastUpdated();
        }
        return app;
    }

    /**
     * Reads the overview components; only single and double overview items are kept.
     */
    public final List<MenuItem2> parseComponents(JSONArray arrayComponents) throws JSONException {
        if (arrayComponents == null) {
            return new ArrayList<>(0);
        }
        int counts = arrayComponents.length();
        List<MenuItem2> orders = new ArrayList<>(counts);
        for (int i = 0; i < counts; i++) {
            JSONObject component = arrayComponents.getJSONObject(i);
            if ("overview-item".equals(component.optString("typeName", "")) || "overview-double-item".equals(component.optString("typeName", ""))) {
                MenuItem2 menuItem2 = new MenuItem2();
                // order_number serves both as the category code and as the stored order number; a
                // missing one reads as 0.
                int typeCode = component.optInt("order_number", 0);
                ReportCategory type = ReportCategory.getType(typeCode);
                try {
                    // A missing metadata reads as an empty string. That is not a JSON object, so
                    // the catch below runs, the component's own label is used, and no tooltip is
                    // set.
                    JSONObject meta = new JSONObject(component.optString("metadata", ""));
                    String label = meta.optString("label", "");
                    String tooltip = meta.optString("tooltip", "");
                    menuItem2.setLabel(label);
                    // Sales items show their label as their tooltip as well.
                    if (ReportCategory.SALES.equals(type)) {
                        menuItem2.setTooltip(label);
                    } else {
                        menuItem2.setTooltip(tooltip);
                    }
                } catch (JSONException e2) {
                    Logger.error("Exception",e2.toString());
                    menuItem2.setLabel(component.optString("label", ""));
                }
                if (ReportCategory.CASH.equals(type)) {
                    JSONObject data = new JSONObject(component.optString("data_mobile", "{}"));
                    // With a value, the data is a single currency amount; otherwise the count and
                    // the dollars are joined as "count / currency".
                    String data2 = data.has("value")
                            ? CurrencyFormatter.formatCurrency(data.optDouble("value", 0.0D))
                            : CurrencyFormatter.formatNumber(data.optString("count", "0")) + " / " + CurrencyFormatter.formatCurrency(data.optDouble("dollars", 0.0D));
                    menuItem2.setData(data2);
                } else if (ReportCategory.SALES.equals(type)) {
                    JSONObject data3 = new JSONObject(component.optString("data_mobile", "{}"));
                    String data4;
                    if (data3.has("value")) {
                        data4 = CurrencyFormatter.formatCurrency(data3.optDouble("value", 0.0D));
                    } else {
                        String s = "0";
                        String cases = data3.optString("cases", "0");
                        double dollars = data3.optDouble("dollars", 0.0D);
                        // For example, cases "12" and dollars 345.5 give badge "12.00" and hint
                        // "345.50", and the data joins the formatted count and currency. A
                        // non-numeric cases string makes parseDouble throw NumberFormatException,
                        // and nothing here catches it.
                        if (!TextUtils.isEmpty(cases)) {
                            s = String.format("%.2f", new Object[]{Double.valueOf(Double.parseDouble(cases))});
                        }
                        menuItem2.badge = s;
                        menuItem2.hint = String.format("%.2f", new Object[]{Double.valueOf(dollars)});
                        data4 = CurrencyFormatter.formatNumber(cases)
                                + " / " + CurrencyFormatter.formatCurrency(dollars);
                    }
                    menuItem2.setData(data4);
                } else if (ReportCategory.INVENTORY.equals(type)) {
                    JSONObject data5 = new JSONObject(component.optString("data_mobile", "{}"));
                    // Inventory shows its value as a formatted number, or "0" when there is no
                    // value.
                    menuItem2.setData(data5.has("value")
                            ? CurrencyFormatter.formatNumber(data5.optString("value", "0"))
                            : "0");
                } else if (ReportCategory.COMPLIANCE.equals(type)) {
                    JSONObject data6 = new JSONObject(component.optString("data_mobile", "{}"));
                    // Compliance shows the value, or else the colas and formulas counts joined by
                    // a slash.
                    menuItem2.setData(data6.has("value")
                            ? CurrencyFormatter.formatNumber(data6.optString("value", "0"))
                            : CurrencyFormatter.formatNumber(data6.optString("colas", ""))
                            + " / " + CurrencyFormatter.formatNumber(data6.optString("formulas", "")));
                }
                // Components of other categories get no data string but still keep their order
                // number, type and URL.
                menuItem2.setOrderNumber(typeCode);
                menuItem2.setTypeId(component.optString("typeId", ""));
                menuItem2.setTypeName(component.optString("typeName", ""));
                String url = component.optString("url", "");
                // The URL is the configured base URL followed by the component's relative url.
                menuItem2.setUrl(((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + url);
                orders.add(menuItem2);
            }
        }
        return orders;
    }

    /**
     * Requires a data object at the top level, or getJSONObject throws. lastUpdated defaults to
     * empty, and missing components give an empty item list.
     */
    public ItemsPayload parseReport(String content) throws JSONException {
        JSONObject data = new JSONObject(content);
        JSONObject onReport = data.getJSONObject("data");
        ItemsPayload menuItem = new ItemsPayload();
        menuItem.setLastUpdated(onReport.optString("lastUpdated", ""));
        menuItem.setItems(parseComponents(onReport.optJSONArray("components")));
        return menuItem;
    }

    /** The reply of a dashboard section refresh: its error flag and message. */
    public app.response2.ApiResponse parseStatus(String content) {
        return gson.fromJson(content, app.response2.ApiResponse.class);
    }
}
