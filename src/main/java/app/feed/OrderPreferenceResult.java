/*
 * Describes an order's per-item preference settings under a BaseResponse. OrderData holds an
 * instruction, two NamedOption preferences, an item count, a user id and the items, and each
 * OrderItem carries product and price text plus a PreferenceGroup list and a SubPreference list. A
 * PreferenceGroup holds PreferenceOption entries, and options and sub-preferences each point to a
 * PriceTier. The check, expanded, clickable, enabled and selected flags are plain mutable fields
 * with setters, kept next to the received data.
 */
package app.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPreferenceResult extends BaseResponse {
    /**
     * Top-level payload; null until setData is called.
     */
    private OrderData data;
    private boolean isOrderPreference;
    private String marketId;

    /**
     * Inner class: each OrderData keeps a reference to its OrderPreferenceResult and is created
     * through that instance, and serializing it also writes the enclosing result, which must
     * therefore be serializable itself.
     */
    public class OrderData implements Serializable {
        private String instruction;
        private app.feed.NamedOption originalPreference;
        private app.feed.NamedOption shortShipAnyPreference;
        /**
         * totalItem is stored apart from items and is not kept in step with items.size(); for
         * example setItems with three items leaves totalItem at whatever setTotalItem last stored,
         * which is 0 by default.
         */
        private int totalItem;
        private int userId;
        /**
         * Null until setItems is called, so getItems can return null.
         */
        private List<OrderItem> items = null;

        public String getInstruction() {
            return this.instruction;
        }

        public List<OrderItem> getItems() {
            return this.items;
        }

        public app.feed.NamedOption getOriginalPreference() {
            return this.originalPreference;
        }

        public app.feed.NamedOption getShortShipAnyPreference() {
            return this.shortShipAnyPreference;
        }

        public int getTotalItem() {
            return this.totalItem;
        }

        public void setInstruction(String str) {
            this.instruction = str;
        }

        public void setItems(List<OrderItem> list) {
            this.items = list;
        }

        public void setOriginalPreference(app.feed.NamedOption namedOption) {
            this.originalPreference = namedOption;
        }

        public void setShortShipAnyPreference(app.feed.NamedOption namedOption) {
            this.shortShipAnyPreference = namedOption;
        }

        public void setTotalItem(int i) {
            this.totalItem = i;
        }

        public void setUserId(int i) {
            this.userId = i;
        }
    }

    /**
     * Inner class, created through an OrderPreferenceResult instance; price, quantity and total
     * amount are Strings, so any arithmetic needs parsing first.
     */
    public class OrderItem implements Serializable {
        private String estDeliveryWindowDate;
        private String imagePath;
        private String marketingTitle;
        private String preference;
        private String preferenceText;
        private String price;
        private String productId;
        private String productSize;
        private String quantity;
        private String selectedName;
        private String subPreferenceText;
        private String totalAmount;
        /**
         * Starts false, and within this class only setOrderPreferenceChanges changes it.
         */
        private boolean isOrderPreferenceChanges = false;
        /**
         * Both lists start null rather than empty, so callers must check for null before
         * iterating.
         */
        private List<PreferenceGroup> orderPreference = null;
        private List<SubPreference> subPreference = null;
        /**
         * Starts as an empty ArrayList and has no setter, so callers fill it by adding to the list
         * that getSelectedId returns; that getter returns this same list, not a copy.
         */
        private List<String> selectedId = new ArrayList<>();

        public String getEstDeliveryWindowDate() {
            return this.estDeliveryWindowDate;
        }

        public String getImagePath() {
            return this.imagePath;
        }

        public String getMarketingTitle() {
            return this.marketingTitle;
        }

        public List<PreferenceGroup> getOrderPreference() {
            return this.orderPreference;
        }

        public String getPreference() {
            return this.preference;
        }

        public String getPreferenceText() {
            return this.preferenceText;
        }

        public String getPrice() {
            return this.price;
        }

        public String getProductId() {
            return this.productId;
        }

        public String getProductSize() {
            return this.productSize;
        }

        public String getQuantity() {
            return this.quantity;
        }

        public List<String> getSelectedId() {
            return this.selectedId;
        }

        public String getSelectedName() {
            return this.selectedName;
        }

        public List<SubPreference> getSubPreference() {
            return this.subPreference;
        }

        public String getSubPreferenceText() {
            return this.subPreferenceText;
        }

        public String getTotalAmount() {
            return this.totalAmount;
        }

        public boolean isOrderPreferenceChanges() {
            return this.isOrderPreferenceChanges;
        }

        public void setEstDeliveryWindowDate(String str) {
            this.estDeliveryWindowDate = str;
        }

        public void setImagePath(String str) {
            this.imagePath = str;
        }

        public void setMarketingTitle(String str) {
            this.marketingTitle = str;
        }

        /**
         * Replaces the list reference; the previous list is neither merged nor copied.
         */
        public void setOrderPreference(List<PreferenceGroup> list) {
            this.orderPreference = list;
        }

        public void setOrderPreferenceChanges(boolean z) {
            this.isOrderPreferenceChanges = z;
        }

        public void setPreference(String str) {
            this.preference = str;
        }

        public void setPreferenceText(String str) {
            this.preferenceText = str;
        }

        public void setPrice(String str) {
            this.price = str;
        }

        public void setProductId(String str) {
            this.productId = str;
        }

        public void setProductSize(String str) {
            this.productSize = str;
        }

        public void setQuantity(String str) {
            this.quantity = str;
        }

        public void setSelectedName(String str) {
            this.selectedName = str;
        }

        public void setSubPreference(List<SubPreference> list) {
            this.subPreference = list;
        }

        public void setSubPreferenceText(String str) {
            this.subPreferenceText = str;
        }

        public void setTotalAmount(String str) {
            this.totalAmount = str;
        }
    }

    /**
     * Static nested, so it can be built without an enclosing result; startIndex, isCheck and
     * isExpanded start at 0, false and false.
     */
    public static class PreferenceGroup implements Serializable {
        private String id;
        private boolean isCheck;
        private boolean isExpanded;
        private String name;
        private int startIndex;

        /**
         * Null until setOptions is called.
         */
        private List<PreferenceOption> options = null;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public List<PreferenceOption> getOptions() {
            return this.options;
        }

        public int getStartIndex() {
            return this.startIndex;
        }

        public boolean isCheck() {
            return this.isCheck;
        }

        public boolean isExpanded() {
            return this.isExpanded;
        }

        public void setCheck(boolean z) {
            this.isCheck = z;
        }

        public void setExpanded(boolean z) {
            this.isExpanded = z;
        }

        public void setId(String str) {
            this.id = str;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setOptions(List<PreferenceOption> list) {
            this.options = list;
        }

        /**
         * Stored as given; nothing here checks it against the size of the options list.
         */
        public void setStartIndex(int i) {
            this.startIndex = i;
        }
    }

    /**
     * Static nested; from the field initializers, a new option starts not checked, not clickable
     * and enabled.
     */
    public static class PreferenceOption implements Serializable {
        private String id;

        private boolean isCheck;
        private boolean isClickable = false;
        private boolean isEnabled = true;
        private String name;
        /**
         * A PreferenceOption can be created alone, but PriceTier is an inner class, so building
         * its value needs an OrderPreferenceResult instance, as result.new PriceTier().
         */
        private PriceTier value;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public PriceTier getValue() {
            return this.value;
        }

        public boolean isCheck() {
            return this.isCheck;
        }

        public boolean isClickable() {
            return this.isClickable;
        }

        public boolean isEnabled() {
            return this.isEnabled;
        }

        public void setCheck(boolean z) {
            this.isCheck = z;
        }

        public void setClickable(boolean z) {
            this.isClickable = z;
        }

        public void setEnabled(boolean z) {
            this.isEnabled = z;
        }

        public void setId(String str) {
            this.id = str;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setValue(PriceTier priceTier) {
            this.value = priceTier;
        }
    }

    /**
     * Pricing for one tier: start and end bounds, price, tier label, type and uom, all kept as
     * Strings.
     */
    public class PriceTier implements Serializable {
        private String end;
        private String price;
        private String start;
        private String tierLabel;
        private String type;
        private String uom;

        public void setEnd(String str) {
            this.end = str;
        }

        public void setPrice(String str) {
            this.price = str;
        }

        public void setStart(String str) {
            this.start = str;
        }

        public void setTierLabel(String str) {
            this.tierLabel = str;
        }

        public void setType(String str) {
            this.type = str;
        }

        public void setUom(String str) {
            this.uom = str;
        }
    }

    /**
     * Inner class for one sub-preference holding an id, a name, a selected flag that starts false,
     * and a PriceTier.
     */
    public class SubPreference implements Serializable {
        private String id;
        private String name;
        private boolean selected;
        private PriceTier value;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(String str) {
            this.id = str;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setSelected(boolean z) {
            this.selected = z;
        }

        public void setValue(PriceTier priceTier) {
            this.value = priceTier;
        }
    }

    public OrderData getData() {
        return this.data;
    }

    /**
     * Reads the top-level flag that setOrderPreference writes; it is separate from each
     * OrderItem's isOrderPreferenceChanges.
     */
    public boolean isOrderPreference() {
        return this.isOrderPreference;
    }

    public void setData(OrderData orderData) {
        this.data = orderData;
    }

    public void setMarketId(String str) {
        this.marketId = str;
    }

    public void setOrderPreference(boolean z) {
        this.isOrderPreference = z;
    }
}
