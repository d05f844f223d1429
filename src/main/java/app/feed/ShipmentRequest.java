/*
 * Serializable shipment form model holding option lists for status, tax status, transport,
 * climate, origin, destination and commodities, plus tool, menu and note kind ids, a disclaimer,
 * permissions, clients and a Defaults block. A second set of accessors under other names reads and
 * writes the same fields as the first, so both names always see one value. Setters store the
 * caller's list reference without copying.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

/*Model that represents Shipment request*/

public class ShipmentRequest implements Serializable {

    /**
     * Default selections: a client list, a status list and a single entity-permission option; only
     * the clients have accessors.
     */
    public static class Defaults implements  Serializable {
        private List<Client> mClients;
        private List<NamedOption> mStatus;
        private NamedOption mEntityPermissions;

        public void setClients(List<Client> clients) {
            mClients = clients;
        }

        public List<Client> getClients() {
            return mClients;
        }
    }

    /**
     * Declares its own private id and name and overrides NamedOption's accessors to use them, so
     * values set here reach only these fields, not any storage NamedOption may keep.
     */
    public static class Client extends NamedOption {
        private String id;
        private String name;
        private String quickbooksId;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        public String getQuickbooksId() {
            return quickbooksId;
        }

        public void setQuickbooksId(String quickbooksId) {
            this.quickbooksId = quickbooksId;
        }

        /**
         * Renders as the name, or an empty string when name is null; for example, a name of
         * "North" gives "North".
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }

    /**
     * Writing an instance with Java serialization also writes every referenced list, element and
     * object, each of which must be Serializable or a NotSerializableException is thrown.
     */
    private List<NamedOption> mStatus;
    private List<NamedOption> mTaxStatus;
    private List<NamedOption> mTransport;
    private List<NamedOption> mSpecialRequirement;
    private List<NamedOption> mClimate;
    private List<NamedOption> mOrigin;
    private List<NamedOption> mDestination;
    private List<ScheduleSlot> mDates;
    /**
     * Ids are Strings here, unlike the int ids FilterRequest uses.
     */
    private String mToolId;
    private String mMenuItemId;
    private String mEntityNoteKindId;
    private String disclaimerText;
    private List<NamedOption> mCommodities;
    private List<NamedOption> mEntityPermissions;
    private AuditSettings permissions;
    /**
     * Holds full Client objects, set by setClient and read by getClients.
     */
    private List<Client> mClient;
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing members makes previously serialized instances fail to deserialize.
     */
    private Defaults mDefaults;

    public void setStatus(List<NamedOption> status) {
        mStatus = status;
    }

    public void setTaxStatus(List<NamedOption> taxStatus) {
        mTaxStatus = taxStatus;
    }

    public void setToolId(String toolId) {
        mToolId = toolId;
    }

    public void setTransport(List<NamedOption> transport) {
        mTransport = transport;
    }

    public List<NamedOption> getClimate() {
        return mClimate;
    }

    public List<ScheduleSlot> getDates() {
        return mDates;
    }

    public Defaults getDefaults() {
        return mDefaults;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public String getEntityNoteKindId() {
        return mEntityNoteKindId;
    }

    public List<NamedOption> getEntityPermissions() {
        return mEntityPermissions;
    }

    public String getMenuItemId() {
        return mMenuItemId;
    }

    public AuditSettings getPermissions() {
        return permissions;
    }

    public List<NamedOption> getSpecialRequirement() {
        return mSpecialRequirement;
    }

    public List<NamedOption> getStatus() {
        return mStatus;
    }

    public List<NamedOption> getTaxStatus() {
        return mTaxStatus;
    }

    public String getToolId() {
        return mToolId;
    }

    public List<NamedOption> getTransport() {
        return mTransport;
    }

    public void setClient(List<Client> client) {
        mClient = client;
    }

    public void setClimate(List<NamedOption> climate) {
        mClimate = climate;
    }

    public void setCommodities(List<NamedOption> commodities) {
        mCommodities = commodities;
    }

    public void setDates(List<ScheduleSlot> dates) {
        mDates = dates;
    }

    public void setDefaults(Defaults defaults) {
        mDefaults = defaults;
    }

    public void setDestination(List<NamedOption> destination) {
        mDestination = destination;
    }

    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    public void setEntityNoteKindId(String entityNoteKindId) {
        mEntityNoteKindId = entityNoteKindId;
    }

    public void setEntityPermissions(List<NamedOption> entityPermissions) {
        mEntityPermissions = entityPermissions;
    }

    public void setMenuItemId(String menuItemId) {
        mMenuItemId = menuItemId;
    }

    public void setOrigin(List<NamedOption> origin) {
        mOrigin = origin;
    }

    public void setPermissions(AuditSettings permissions) {
        this.permissions = permissions;
    }

    public void setSpecialRequirement(List<NamedOption> specialRequirement) {
        mSpecialRequirement = specialRequirement;
    }

    /**
     * These lists are declared after the methods but are ordinary instance fields; they stay null
     * until their setters run.
     */
    private List<NamedOption> mFileTypes;
    private List<NamedOption> mCountries;
    private List<NamedOption> mShipmentTypes;
    private List<NamedOption> mModeOfTransportation;
    private List<NamedOption> mUsStates;

    // The dropdown mapper and the add screen read the lists above under these names.
    public List<Client> getClients() {
        return mClient;
    }

    /**
     * Alias of setStatus: both write mStatus, so whichever runs last wins.
     */
    public void setStatuses(List<NamedOption> statuses) {
        mStatus = statuses;
    }

    public List<NamedOption> getStatuses() {
        return mStatus;
    }

    /**
     * Alias of setClimate on mClimate; getClimate and getTemperatureTypes return the same list.
     */
    public void setTemperatureTypes(List<NamedOption> temperatureTypes) {
        mClimate = temperatureTypes;
    }

    public List<NamedOption> getTemperatureTypes() {
        return mClimate;
    }

    /**
     * getTransportSpeeds, getTaxStatuses and getSpecialRequirements return the same fields as
     * getTransport, getTaxStatus and getSpecialRequirement.
     */
    public List<NamedOption> getTransportSpeeds() {
        return mTransport;
    }

    public List<NamedOption> getTaxStatuses() {
        return mTaxStatus;
    }

    public List<NamedOption> getSpecialRequirements() {
        return mSpecialRequirement;
    }

    /**
     * Same value as getDisclaimerText.
     */
    public String getDisclaimer() {
        return disclaimerText;
    }

    /**
     * Alias of setCommodities; both write mCommodities.
     */
    public void setCommodityTypes(List<NamedOption> commodityTypes) {
        mCommodities = commodityTypes;
    }

    /**
     * File types, countries, shipment types, transport modes and states have only these setters,
     * with no second name.
     */
    public void setFileTypes(List<NamedOption> fileTypes) {
        mFileTypes = fileTypes;
    }

    public List<NamedOption> getFileTypes() {
        return mFileTypes;
    }

    public void setCountries(List<NamedOption> countries) {
        mCountries = countries;
    }

    public void setShipmentTypes(List<NamedOption> shipmentTypes) {
        mShipmentTypes = shipmentTypes;
    }

    public void setModeOfTransportation(List<NamedOption> modeOfTransportation) {
        mModeOfTransportation = modeOfTransportation;
    }

    public void setUsStates(List<NamedOption> usStates) {
        mUsStates = usStates;
    }
}
