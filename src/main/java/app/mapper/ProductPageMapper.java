/*
 * Parses item replies, turns a tool configuration into Settings2, and turns purchase orders into
 * page entries. toProductPage copies the configuration's status, permission and vendor lists
 * through the inherited toOptions. It then selects the default permission in the copied list and
 * records the default status ids and permission selection in a Defaults object tied to the same
 * Settings2.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.base.FieldInfo;
import app.feed.NamedOption;
import app.feed.Page;
import app.feed.Settings2;
import data.order.ItemsResponse;
import data.order.PagedResponse;
import data.order.ToolConfig;
import data.order.ToolConfig.ToolDefaults;
import com.google.gson.Gson;

public class ProductPageMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public ProductPageMapper() {
        super(18);
        this.serializer = this.gson;
    }

    public ItemsResponse parseBody(String json) {
        return this.gson.fromJson(json, ItemsResponse.class);
    }

    public List<NamedOption> toProducts(ItemsResponse products) {
        // products must be non-null; its data list goes through the inherited toOptions.
        return toOptions(products.getData());
    }

    /**
     * A null page gives an empty Settings2 with no defaults. Otherwise defaults are always set,
     * and they stay empty when the page has none.
     */
    public Settings2 toProductPage(ToolConfig page) {
        Settings2 settings = new Settings2();
        if (page != null) {
            settings.setHasError(page.getHasError());
            settings.setMessage(page.getMessage());
            settings.setPoStatus(toOptions(page.getPoStatus()));
            settings.setDomShipmentStatus(toOptions(page.getDomShipmentStatus()));
            settings.setIntShipmentStatus(toOptions(page.getIntShipmentStatus()));
            settings.setKindId(page.getKindId());
            settings.setToolId(page.getToolId());
            settings.setMenuItemId(page.getMenuItemId());
            settings.setEntityPermissions(toOptions(page.getEntityPermissions()));
            ToolDefaults defaults = page.getDefaults();
            // Defaults is an inner class, so it is created through the settings instance it
            // belongs to.
            Settings2.Defaults defaults2 = settings.new Defaults();
            if (defaults != null) {
                // Selection is skipped when the permission default or its value is missing or
                // empty.
                if (!(defaults.getEntityPermissions() == null || TextUtils.isEmpty(defaults.getEntityPermissions().getValue()))) {
                    selectDefault(defaults.getEntityPermissions().getValue(), settings.getEntityPermissions());
                }
                defaults2.kindIds = defaults.getPoStatus();
                defaults2.lookup = toSelection(defaults.getEntityPermissions());
            }
            settings.setDefaults(defaults2);
            settings.setVendors(toOptions(page.getVendors()));
        }
        return settings;
    }

    /**
     * page is the outer instance for every PageEntry and Line created here. A null or empty items
     * list gives an empty list.
     */
    public final List<Page.PageEntry> toNestedItems(List<PagedResponse.PurchaseOrder> items, Page page) {
        List<Page.PageEntry> request = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (PagedResponse.PurchaseOrder item : items) {
                Page.PageEntry product = page.new PageEntry();
                // Target fields take values from differently named source fields: type holds the
                // order status, status the vendor name, date the shipment id, reference the
                // shipment status, customer the destination, amount the received date, and
                // description the order amount.
                product.id = item.getUniqueOrderId();
                product.title = item.getPoNumber();
                product.type = item.getPoStatus();
                product.status = item.getVendorName();
                product.date = item.getShipmentId();
                product.reference = item.getShipmentStatus();
                product.customer = item.getDestinationName();
                product.amount = item.getDateReceived();
                product.description = item.getPoAmount();
                List<PagedResponse.ProductLine> lines = item.getProductContent();
                List<Page.Line> products = new ArrayList<>();
                if (lines != null && !lines.isEmpty()) {
                    for (PagedResponse.ProductLine line : lines) {
                        Page.Line nested = page.new Line();
                        // A null product line throws NullPointerException here.
                        Objects.requireNonNull(line);
                        // Here too the names differ: code holds the description, name the unit
                        // price, unit the received value, and note the unit.
                        nested.code = line.getProductDesc();
                        nested.name = line.getUnitPrice();
                        nested.quantity = line.getQuantity();
                        nested.unit = line.getReceived();
                        nested.note = line.getUnit();
                        products.add(nested);
                    }
                }
                product.lines = products;
                request.add(product);
            }
        }
        return request;
    }
}
