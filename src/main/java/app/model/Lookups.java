/*
 * Gathers the option lists that filter and order screens draw from. Most keys hold NamedOption
 * lists, posted_date holds DatedValue entries, and defaults nests an OrderOptions with preselected
 * values. Each getter returns its field as is, so a key the response lacks leaves its list null
 * and toolId at 0.
 */
package app.model;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;

import json.JsonKey;

import java.util.List;

public class Lookups {

    @JsonKey("classification_types")
    private List<NamedOption> classificationTypes;

    @JsonKey("clients")
    private List<NamedOption> clients;

    @JsonKey("approval_status")
    private List<NamedOption> approvalStatus;

    /**
     * Unlike the other lists, posted dates use DatedValue rather than NamedOption.
     */
    @JsonKey("posted_date")
    private List<DatedValue> postedDate;

    /**
     * These two ids are kept as strings while tool_id below is a long, so callers must not assume
     * a single id type.
     */
    @JsonKey("note_kind_id")
    private String  noteKindId;

    @JsonKey("menu_item_id")
    private String  menuItemId;

    /**
     * This is a primitive, so an absent key reads as 0, not null.
     */
    @JsonKey("tool_id")
    private long toolId;

    @JsonKey("transaction_type")
    private List<NamedOption> transactionType;

    @JsonKey("order_status")
    private List<NamedOption> orderStatus;

    @JsonKey("entity_permissions")
    private List<NamedOption> entityPermissions;

    @JsonKey("license_state")
    private List<NamedOption> licenseState;

    @JsonKey("delivery_types")
    private List<NamedOption> deliveryTypes;

    @JsonKey("brand")
    private List<NamedOption> brand;
    @JsonKey("national_account")
    private List<NamedOption> nationalAccount;
    @JsonKey("state_distribution_group")
    private List<NamedOption> stateDistributionGroup;

    @JsonKey("sub_brand")
    private List<NamedOption> subBrand;
    @JsonKey("sub_brand_product")
    private List<NamedOption> subBrandProduct;
    @JsonKey("inventory_products")
    private List<NamedOption> inventoryProducts;
    /**
     * This is a nested object, not a list, and it holds defaults for several lists above, such as
     * order status and transaction type.
     */
    @JsonKey("defaults")
    private OrderOptions defaults;


    /**
     * customer_type and customer_name come after defaults but are plain NamedOption lists like the
     * rest.
     */
    @JsonKey("customer_type")
    private List<NamedOption> customerType;

    @JsonKey("customer_name")
    private List<NamedOption> customerName;

    /**
     * The list getters return the held list itself and make no copy, so a caller that changes the
     * returned list changes the one held here.
     */
    public List<NamedOption> getApprovalStatus() {
        return approvalStatus;
    }

    public List<NamedOption> getBrand() {
        return brand;
    }

    public List<NamedOption> getClients() {
        return clients;
    }

    public List<NamedOption> getCustomerType() {
        return customerType;
    }

    public List<DatedValue> getPostedDate() {
        return postedDate;
    }

    public OrderOptions getDefaults() {
        return defaults;
    }

    public List<NamedOption> getDeliveryTypes() {
        return deliveryTypes;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getInventoryProducts() {
        return inventoryProducts;
    }

    public List<NamedOption> getLicenseState() {
        return licenseState;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public List<NamedOption> getNationalAccount() {
        return nationalAccount;
    }

    public String getNoteKindId() {
        return noteKindId;
    }

    public List<NamedOption> getOrderStatus() {
        return orderStatus;
    }

    public List<NamedOption> getStateDistributionGroup() {
        return stateDistributionGroup;
    }

    public List<NamedOption> getSubBrand() {
        return subBrand;
    }

    public List<NamedOption> getSubBrandProduct() {
        return subBrandProduct;
    }

    public long getToolId() {
        return toolId;
    }

    public List<NamedOption> getTransactionType() {
        return transactionType;
    }

    public List<NamedOption> getClassificationTypes() {
        return classificationTypes;
    }

    public List<NamedOption> getCustomerName() {
        return customerName;
    }
}
