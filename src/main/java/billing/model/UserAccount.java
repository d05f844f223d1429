/*
 * Gson model of a response that supplies filter choices and settings for a user. It holds
 * NamedOption lists for allocations, statuses, effective dates, permissions, markets, clients and
 * paid state, plus dated values for date posted. It also carries several numeric ids and flags and
 * a Defaults block. Missing keys leave lists and strings null, ints 0 and booleans false.
 */
package billing.model;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;
import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAccount extends ApiResponse {

    /**
     * Public and declared as a String, so the brand_by_client value is kept as text for callers to
     * read directly rather than parsed into objects.
     */
    @SerializedName("brand_by_client")
    public String brandByClientJson;
    @SerializedName("allocations")
    private List<NamedOption> allocations;

    /**
     * Unlike the other option lists, the date posted options are DatedValue entries.
     */
    @SerializedName("date_posted")
    private List<DatedValue> datePosted;

    @SerializedName("cbStatus")
    private List<NamedOption> cbStatuses;

    @SerializedName("effective_start_date")
    private List<NamedOption> effectiveStartDates;

    @SerializedName("effective_end_date")
    private List<NamedOption> effectiveEndDates;

    @SerializedName("entity_permissions")
    private List<NamedOption> entityPermissions;

    @SerializedName("markets")
    private List<NamedOption> markets;

    @SerializedName("clients")
    private List<NamedOption> clients;

    @SerializedName("paid")
    private List<NamedOption> paid;

    @SerializedName("class_id")
    private String classId;

    /**
     * invoice_entity_kind_id and invoice_tool_id sit beside entity_kind_id and tool_id as separate
     * ints, each with its own getter.
     */
    @SerializedName("invoice_entity_kind_id")
    private int invoiceEntityKindId;

    @SerializedName("isAdmin")
    private boolean isAdmin;

    @SerializedName("userHasPermission")
    private boolean userHasPermission;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    /**
     * Has no SerializedName, so Gson maps it to a JSON key named name; it is public and has no
     * getter.
     */
    public String name;

    @SerializedName("tool_id")
    private int toolId;

    @SerializedName("menu_item_id")
    private int menuItemId;

    @SerializedName("invoice_tool_id")
    private int invoiceToolId;

    @SerializedName("entity_kind_id")
    private int entityKindId;

    /**
     * Null when the response has no defaults object.
     */
    @SerializedName("defaults")
    private Defaults defaults;

    public List<NamedOption> getAllocations() {

        return allocations;
    }

    public List<NamedOption> getCbStatuses() {

        return cbStatuses;
    }

    public String getClassId() {

        return classId;
    }

    public List<NamedOption> getClients() {

        return clients;
    }

    public List<DatedValue> getDatePosted() {

        return datePosted;
    }

    public Defaults getDefaults() {

        return defaults;
    }

    public List<NamedOption> getEffectiveEndDates() {

        return effectiveEndDates;
    }

    public List<NamedOption> getEffectiveStartDates() {

        return effectiveStartDates;
    }

    public int getEntityKindId() {

        return entityKindId;
    }

    public List<NamedOption> getEntityPermissions() {

        return entityPermissions;
    }

    public int getInvoiceEntityKindId() {

        return invoiceEntityKindId;
    }

    public int getInvoiceToolId() {

        return invoiceToolId;
    }

    public boolean isAdmin() {

        return isAdmin;
    }

    public List<NamedOption> getMarkets() {

        return markets;
    }

    public int getMenuItemId() {

        return menuItemId;
    }

    public List<NamedOption> getPaid() {

        return paid;
    }

    public String getRedirectUrl() {

        return redirectUrl;
    }

    public int getToolId() {

        return toolId;
    }

    public boolean isUserHasPermission() {

        return userHasPermission;
    }

    /**
     * Default selections. Here date_posted is a list of integers and entity_permissions a single
     * NamedOption, unlike the outer class's fields for the same keys.
     */
    public class Defaults {
        @SerializedName("date_posted")
        private List<Integer> datePosted;

        @SerializedName("entity_permissions")
        private NamedOption entityPermissions;

        public List<Integer> getDatePosted() {

            return datePosted;
        }

        public NamedOption getEntityPermissions() {

            return entityPermissions;
        }
    }
}
