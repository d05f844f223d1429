/*
 * Holds the option lists and starting selections for a tool screen on top of ApiResponse. It
 * carries status lists for purchase orders and for domestic and international shipments, plus
 * entity permissions and vendors, all as NamedOption entries. It also carries the tool, kind and
 * menu item ids, while ToolDefaults names the initial choices. Each getter returns its field
 * unchanged.
 */
package data.order;

import java.util.List;

import app.filter.model.NamedOption;
import k7.b_2;
import app.response2.ApiResponse;

public class ToolConfig extends ApiResponse {

    @b_2("menu_item_id")
    private String menuItemId;
    @b_2("tool_id")
    private int toolId;
    @b_2("kind_id")
    private int kindId;
    @b_2("defaults")
    private ToolDefaults defaults;

    public List<NamedOption> getDomShipmentStatus() {
        return domShipmentStatus;
    }

    /**
     * All five option lists start null, so each getter returns null until a value is set.
     */
    @b_2("po_status")
    private List<NamedOption> poStatus = null;

    @b_2("dom_shipment_status")
    private List<NamedOption> domShipmentStatus = null;

    @b_2("int_shipment_status")
    private List<NamedOption> intShipmentStatus = null;

    @b_2("entity_permissions")
    private List<NamedOption> entityPermissions = null;

    @b_2("vendors")
    private List<NamedOption> vendors = null;

    public ToolDefaults getDefaults() {
        return defaults;
    }

    public List<NamedOption> getIntShipmentStatus() {
        return intShipmentStatus;
    }

    public int getKindId() {
        return kindId;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getPoStatus() {
        return poStatus;
    }

    public int getToolId() {
        return toolId;
    }

    public List<NamedOption> getVendors() {
        return vendors;
    }

    /**
     * A non-static inner class. Its poStatus holds Integer values while the outer poStatus holds
     * NamedOption entries, so the two lists have different element types and cannot be compared
     * directly.
     */
    public class ToolDefaults {
        @b_2("po_status")
        private List<Integer> poStatus;
        @b_2("entity_permissions")
        private NamedOption entityPermissions;

        public List<Integer> getPoStatus() {
            return poStatus;
        }

        public NamedOption getEntityPermissions() {
            return entityPermissions;
        }
    }

}
