/*
 * Maps cart preference replies into OrderPreferenceResult objects. mapOrder copies the reply's
 * status and header fields, then mapOrderGroup walks the cart items, their sub-preferences and
 * their preference groups with options. mapPrice converts each price tier along the way. Inner
 * classes such as OrderData, OrderItem, SubPreference and PriceTier are created through the result
 * object passed in as mm or ff, so these nested objects are bound to that one outer result.
 * mapItemList separately turns filter items into selectable items.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.OrderPreferenceResult;
import app.feed.SelectableItem;
import app.model4.CartPreferenceResponse;
import app.model4.FilterResponse;
import app.base.FieldInfo;

public class OrderMapper2 extends FieldInfo {

    public final com.google.gson.Gson gson;

    public OrderMapper2() {
        super(18);
        gson = new com.google.gson.Gson();
        this.jsonConverter = gson;
    }

    /**
     * The input list must be non-null, because it is iterated without a check; an empty list gives
     * an empty result. Count, id and name are copied one to one.
     */
    public final List<SelectableItem> mapItemList(List<FilterResponse.FilterItem> items) {
        List<SelectableItem> list = new ArrayList<>();
        for (FilterResponse.FilterItem item : items) {
            SelectableItem coll = new SelectableItem();
            coll.setCount(item.getCount());
            coll.setId(item.getId());
            coll.setName(item.getName());
            list.add(coll);
        }
        return list;
    }

    public OrderPreferenceResult mapOrder(CartPreferenceResponse item) {
        // A null reply returns an empty result object rather than null.
        OrderPreferenceResult expense = new OrderPreferenceResult();
        if (item != null) {
            expense.setHasError(item.getHasError());
            expense.setHasErrors(item.getHasErrors());
            expense.setMessage(item.getMsg());
            expense.setMarketId(item.getMarketId());
            expense.setOrderPreference(item.isOrderPreference());
            // The result object is passed down so that mapOrderGroup can create its inner classes
            // through it.
            expense.setData(mapOrderGroup(item.getData(), expense));
        }
        return expense;
    }

    public final OrderPreferenceResult.OrderData mapOrderGroup(CartPreferenceResponse.OrderDetail item, OrderPreferenceResult mm) {
        // With a null detail, the OrderData is still returned and set on the result, just with no
        // fields filled.
        OrderPreferenceResult.OrderData expense = mm.new OrderData();
        if (item != null) {
            expense.setUserId(item.getUserId());
            expense.setInstruction(item.getInstruction());
            expense.setTotalItem(item.getTotalItem());

            List<CartPreferenceResponse.CartItem> items = item.getItems();
            List<OrderPreferenceResult.OrderItem> list = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                // The base URL is read once per call, and only when there are items. AppConfig's
                // urlProvider must be a UrlProvider for the cast. Image paths are joined to it by
                // plain string concatenation, so any separator must already be on one side.
                String baseUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                for (CartPreferenceResponse.CartItem r : items) {
                    OrderPreferenceResult.OrderItem i = mm.new OrderItem();
                    i.setProductId(r.getProductId());
                    i.setMarketingTitle(r.getMarketingTitle());
                    i.setQuantity(r.getQuantity());
                    i.setPrice(r.getPrice());
                    i.setImagePath(baseUrl + r.getImagePath());
                    i.setTotalAmount(r.getTotalAmount());
                    i.setProductSize(r.getProductSize());
                    i.setPreferenceText(r.getPreferenceText());
                    i.setEstDeliveryWindowDate(r.getEstDeliveryWindowDate());
                    i.setSubPreferenceText(r.getSubPreferenceText());
                    i.setPreference(r.getPreference());

                    // Sub-preferences and preference groups each become empty lists, never null,
                    // when the cart item has none.
                    List<CartPreferenceResponse.SubPreference> l = r.getSubPreference();
                    List<OrderPreferenceResult.SubPreference> subPreferences = new ArrayList<>();
                    if (l != null && !l.isEmpty()) {
                        for (CartPreferenceResponse.SubPreference k : l) {
                            OrderPreferenceResult.SubPreference subPreference = mm.new SubPreference();
                            subPreference.setId(k.getId());
                            subPreference.setName(k.getName());
                            subPreference.setSelected(k.isSelected());
                            // mapPrice returns a PriceTier even for a null tier, so value is never
                            // null here.
                            subPreference.setValue(mapPrice(k.getValue(), mm));
                            subPreferences.add(subPreference);
                        }
                    }
                    i.setSubPreference(subPreferences);

                    List<CartPreferenceResponse.PreferenceGroup> l1 = r.getOrderPreference();
                    List<OrderPreferenceResult.PreferenceGroup> list1 = new ArrayList<>();
                    if (l1 != null && !l1.isEmpty()) {
                        for (CartPreferenceResponse.PreferenceGroup o : l1) {
                            // Unlike the other nested types, PreferenceGroup and PreferenceOption
                            // are created with plain new, not through mm.
                            OrderPreferenceResult.PreferenceGroup pref = new OrderPreferenceResult.PreferenceGroup();
                            pref.setId(o.getId());
                            pref.setName(o.getName());

                            List<CartPreferenceResponse.PreferenceOption> arrayList1 = o.getOptions();
                            List<OrderPreferenceResult.PreferenceOption> list2 = new ArrayList<>();

                            if (arrayList1 != null && !arrayList1.isEmpty()) {
                                for (CartPreferenceResponse.PreferenceOption s : arrayList1) {
                                    OrderPreferenceResult.PreferenceOption c = new OrderPreferenceResult.PreferenceOption();
                                    c.setId(s.getId());
                                    c.setName(s.getName());
                                    c.setValue(mapPrice(s.getValue(), mm));
                                    list2.add(c);
                                }
                            }
                            pref.setOptions(list2);
                            list1.add(pref);
                        }
                    }
                    i.setOrderPreference(list1);
                    list.add(i);
                }
            }
            expense.setItems(list);

            // These two are set only when present; otherwise the fields keep whatever a new
            // OrderData starts with.
            if (item.getOriginalPreference() != null) {
                expense.setOriginalPreference(mapOption(item.getOriginalPreference()));
            }

            if (item.getShortShipAnyPreference() != null) {
                expense.setShortShipAnyPreference(mapOption(item.getShortShipAnyPreference()));
            }
        }
        return expense;
    }


    /** The cart's preference choice as the app's option: id and name. */
    public final app.feed.NamedOption mapOption(app.filter.model.NamedOption option) {
        app.feed.NamedOption result = new app.feed.NamedOption();
        // option must be non-null; the calls in mapOrderGroup check for null before calling.
        result.setId(option.getId());
        result.setName(option.getName());
        return result;
    }

    public final OrderPreferenceResult.PriceTier mapPrice(CartPreferenceResponse.PriceTier item, OrderPreferenceResult ff) {
        // A null tier yields an empty PriceTier instead of null.
        OrderPreferenceResult.PriceTier expense = ff.new PriceTier();
        if (item != null) {
            // start and end are turned into text with String.valueOf, while price is copied as it
            // is.
            expense.setEnd(String.valueOf(item.getEnd()));
            expense.setPrice(item.getPrice());
            expense.setStart(String.valueOf(item.getStart()));
            expense.setTierLabel(item.getTierLabel());
            expense.setType(item.getType());
            expense.setUom(item.getUom());
        }
        return expense;
    }

}
