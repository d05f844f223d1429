/*
 * A BaseResponse carrying settings: a Defaults value, kind and tool ids as ints, a menu item id as
 * a String, AuditSettings, and NamedOption lists for statuses, entity permissions and vendors.
 * Every field is private with a getter and a setter that stores the value unchanged. Defaults is
 * an inner class, so building one needs a Settings2 instance. Since getters hand back stored
 * references, changes to a returned list show up in this object.
 */
package app.feed;

import java.util.List;

public class Settings2 extends BaseResponse {

    private Defaults defaults;
    /**
     * kindId and toolId are primitive ints that read 0 until set, so 0 can't be told apart from a
     * missing value.
     */
    private int kindId;
    private String menuItemId;
    private AuditSettings permissions;
    /**
     * All list fields start null, and their getters return null until set.
     */
    private List<NamedOption> poStatus = null;
    private int toolId;
    private List<NamedOption> domShipmentStatus = null;
    private List<NamedOption> intShipmentStatus = null;
    private List<NamedOption> entityPermissions = null;
    private List<NamedOption> vendors = null;

    public Settings2() {
    }

    public Defaults getDefaults() {
        return defaults;
    }

    public List<NamedOption> getDomShipmentStatus() {
        return domShipmentStatus;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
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

    public AuditSettings getPermissions() {
        return permissions;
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

    public void setDefaults(Defaults defaults) {
        this.defaults = defaults;
    }

    public void setDomShipmentStatus(List<NamedOption> domShipmentStatus) {
        this.domShipmentStatus = domShipmentStatus;
    }

    public void setEntityPermissions(List<NamedOption> entityPermissions) {
        this.entityPermissions = entityPermissions;
    }

    public void setIntShipmentStatus(List<NamedOption> intShipmentStatus) {
        this.intShipmentStatus = intShipmentStatus;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public void setMenuItemId(String menuItemId) {
        this.menuItemId = menuItemId;
    }

    public void setPermissions(AuditSettings permissions) {
        this.permissions = permissions;
    }

    public void setPoStatus(List<NamedOption> poStatus) {
        this.poStatus = poStatus;
    }

    public void setToolId(int toolId) {
        this.toolId = toolId;
    }

    public void setVendors(List<NamedOption> vendors) {
        this.vendors = vendors;
    }

    public class Defaults {

        /**
         * Boxed Integers, so entries may be null; unboxing a null entry to int throws
         * NullPointerException.
         */
        public List<Integer> kindIds;

        public NamedOption lookup;
    }
}
