/*
 * Parses a JSON reply of change records into ItemGroup objects that set current values beside
 * previous ones. parseProducts reads the data array and fills each group's header from four
 * top-level keys. It then makes two passes over current_data: the first gathers plain fields and
 * the products array into items, and the second turns each product_content entry into its own list
 * in groups. Previous values come from previous_data under the same keys. FIELD_KEYS and
 * FIELD_LABELS are parallel arrays that must keep the same length and order.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.ItemGroup;
import app.feed.ItemInfo;
import app.base.FieldInfo;
import tokens.JsonUtils;

public class ProductParser extends FieldInfo {

    /**
     * Index k of FIELD_KEYS pairs with index k of FIELD_LABELS; a product key not in this array is
     * dropped.
     */
    public static final String[] FIELD_KEYS = {"description", "category", "number_of_bottles"};
    /**
     * Each label takes the 1-based product number through %d; for example, the second product's
     * category becomes "Product 2 TYPE".
     */
    public static final String[] FIELD_LABELS = {"Product %d DESCRIPTION", "Product %d TYPE", "Product %d NUMBER OF BOTTLES IN SAMPLE SHIPMENT"};

    public ProductParser() {
        super(18);
    }

    public List<ItemGroup> parseProducts(String json) throws JSONException {
        // Malformed JSON throws a JSONException straight to the caller.
        JSONObject wrapper = new JSONObject(json);
        boolean hasError = wrapper.optBoolean("hasError", false);
        // A reply flagged hasError gives null, not an empty list; a missing flag counts as false.
        if (hasError) {
            return null;
        }
        // The data array is required: getJSONArray throws a JSONException when it is absent or not
        // an array.
        JSONArray content = wrapper.getJSONArray("data");
        List<ItemGroup> list = new ArrayList<>(content.length());
        int size = content.length();
        for (int i = 0; i < size; i++) {
            JSONObject obj = content.getJSONObject(i);

            ItemGroup group = new ItemGroup();
            // The header takes id from date, name from type, description from profile_link and
            // code from user.
            group.id = JsonUtils.getString(obj, "date");
            group.name = JsonUtils.getString(obj, "type");
            group.description = JsonUtils.getString(obj, "profile_link");
            group.code = JsonUtils.getString(obj, "user");

            // Both objects are optional; without current_data the group gets empty items and
            // groups lists.
            JSONObject content1 = obj.optJSONObject("current_data");
            JSONObject content0 = obj.optJSONObject("previous_data");

            // Plain fields and products; product_content entries are grouped separately below
            List<ItemInfo> contentList = new ArrayList<>();
            if (content1 != null) {
                Iterator<String> keys = content1.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!key.startsWith("product_content")) {
                        if ("products".equals(key)) {
                            JSONArray products = content1.optJSONArray(key);
                            List<ItemInfo> productList = new ArrayList<>();
                            if (products != null) {
                                // getJSONObject throws if an element is not an object, so every
                                // entry of products must be one.
                                for (int j = 0; j < products.length(); j++) {
                                    JSONObject product = products.getJSONObject(j);
                                    if (product != null) {
                                        Iterator<String> keys2 = product.keys();
                                        while (keys2.hasNext()) {
                                            String key2 = keys2.next();
                                            for (int k = 0; k < FIELD_KEYS.length; k++) {
                                                if (FIELD_KEYS[k].equals(key2)) {
                                                    String v2 = JsonUtils.getString(product, key2);
                                                    // Empty product values are skipped, but the break
                                                    // below still ends the search for this key.
                                                    if (!TextUtils.isEmpty(v2)) {
                                                        ItemInfo info = new ItemInfo();
                                                        // j is 0-based, so j + 1 numbers products from 1;
                                                        // for example, index 0 with a description gives the
                                                        // code "Product 1 DESCRIPTION".
                                                        info.code = String.format(FIELD_LABELS[k], j + 1);
                                                        info.description = v2;
                                                        productList.add(info);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            contentList.addAll(productList);
                        } else {
                            String v1 = JsonUtils.getString(content1, key);
                            ItemInfo info = new ItemInfo();
                            info.code = key;
                            info.description = v1;
                            // A field is kept when its current value is non-empty, or when
                            // previous_data gives a non-null value under the same key. This way a
                            // field that is now empty but had an earlier value still appears.
                            if (!TextUtils.isEmpty(v1) || (content0 != null && JsonUtils.getString(content0, key) != null)) {
                                if (content0 != null) {
                                    // name carries the previous value, and description the current
                                    // one.
                                    info.name = JsonUtils.getString(content0, key);
                                }
                                contentList.add(info);
                            }
                        }
                    }
                }
            }
            group.items = contentList;

            // One list of current/previous values per product_content entry
            List<List<ItemInfo>> contentGroups = new ArrayList<>();
            // This second pass runs over the same keys but handles only product_content keys. The
            // lists therefore follow the key iteration order of current_data.
            if (content1 != null) {
                Iterator<String> keys = content1.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.startsWith("product_content")) {
                        JSONObject value1 = content1.optJSONObject(key);
                        // An entry must appear as a key in current_data to be listed at all;
                        // previous_data alone adds nothing.
                        JSONObject value0 = content0 != null ? content0.optJSONObject(key) : null;
                        List<ItemInfo> subList = new ArrayList<>();
                        // When the current entry is not an object, the rows come from the previous
                        // entry with description null. If neither is an object, the entry still
                        // adds an empty list.
                        if (value1 == null) {
                            if (value0 != null) {
                                Iterator<String> subKeys = value0.keys();
                                while (subKeys.hasNext()) {
                                    String subKey = subKeys.next();
                                    String v1 = JsonUtils.getString(value0, subKey);
                                    ItemInfo info = new ItemInfo();
                                    info.code = subKey;
                                    info.description = null;
                                    info.name = v1;
                                    subList.add(info);
                                }
                            }
                        } else {
                            Iterator<String> subKeys = value1.keys();
                            while (subKeys.hasNext()) {
                                String subKey = subKeys.next();
                                String v1 = JsonUtils.getString(value1, subKey);
                                ItemInfo info = new ItemInfo();
                                info.code = subKey;
                                info.description = v1;
                                info.name = null;
                                subList.add(info);
                                // The row is added first and its name filled in afterwards; the
                                // list holds the same object, so the change shows in it.
                                if (value0 != null) {
                                    info.name = JsonUtils.getString(value0, subKey);
                                }
                            }
                        }
                        contentGroups.add(subList);
                    }
                }
            }

            group.groups = contentGroups;

            list.add(group);
        }
        return list;
    }

}
