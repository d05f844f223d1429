/*
 * Gathers lookup data in one object: many NamedOption lists, two lists of Destination entries (a
 * NamedOption with its own disclaimer) for exports and imports, several ids kept as Strings, an
 * AuditSettings and a disclaimer text. Every field is private with a setter, and the setters are
 * spread out of order between the getters. Most list fields start null explicitly; commodityTypes
 * has no initializer but is null by the language default. Getters return the stored references
 * themselves, so a caller that changes a returned list changes this object.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class LookupData implements Serializable {

    private List<NamedOption> clients = null;
    /**
     * No initializer, yet it starts null like the other lists because object fields default to
     * null.
     */
    private List<NamedOption> commodityTypes;
    private List<NamedOption> countries = null;
    private List<NamedOption> currentTaxStatus = null;
    private List<NamedOption> destination = null;
    /**
     * Export and import destinations use the Destination subtype so each entry can carry its own
     * disclaimer text.
     */
    private List<LookupData.Destination> destinationExports = null;
    private List<LookupData.Destination> destinationImports = null;
    /**
     * Ids here are Strings, while Settings2 keeps toolId as an int; values moved between the two
     * need converting.
     */
    private String entityNoteKindId;
    private List<NamedOption> entityPermissions = null;
    private List<NamedOption> fileTypes = null;
    /**
     * One disclaimer text for the whole object, separate from the per-destination disclaimer
     * fields.
     */
    private String internationalDisclaimerText;
    /**
     * Written by setCockpit, whose name drops the is prefix.
     */
    private boolean isCockpit;
    private List<NamedOption> modeOfTransportation = null;
    private String menuItemId;
    /**
     * getPermissions returns this same AuditSettings object, so changes through it show up here.
     */
    private AuditSettings permissions;
    private String quotedStatusId;
    private List<NamedOption> shipmentTypes = null;
    private List<NamedOption> statuses = null;
    private List<NamedOption> temperatureTypes = null;
    private String toolId;
    private List<NamedOption> usStates = null;

    public LookupData() {
    }

    /**
     * Each setter stores its argument as given, null included, with no copy or check.
     */
    public void setDestinationImports(List<LookupData.Destination> destinationImports) {
        this.destinationImports = destinationImports;
    }

    public void setEntityNoteKindId(String entityNoteKindId) {
        this.entityNoteKindId = entityNoteKindId;
    }

    public void setEntityPermissions(List<NamedOption> entityPermissions) {
        this.entityPermissions = entityPermissions;
    }

    public void setFileTypes(List<NamedOption> fileTypes) {
        this.fileTypes = fileTypes;
    }

    public void setInternationalDisclaimerText(String internationalDisclaimerText) {
        this.internationalDisclaimerText = internationalDisclaimerText;
    }

    public void setMenuItemId(String menuItemId) {
        this.menuItemId = menuItemId;
    }

    public void setModeOfTransportation(List<NamedOption> modeOfTransportation) {
        this.modeOfTransportation = modeOfTransportation;
    }

    public void setPermissions(AuditSettings permissions) {
        this.permissions = permissions;
    }

    public void setQuotedStatusId(String quotedStatusId) {
        this.quotedStatusId = quotedStatusId;
    }

    public void setShipmentTypes(List<NamedOption> shipmentTypes) {
        this.shipmentTypes = shipmentTypes;
    }

    public void setStatuses(List<NamedOption> statuses) {
        this.statuses = statuses;
    }

    public void setTemperatureTypes(List<NamedOption> temperatureTypes) {
        this.temperatureTypes = temperatureTypes;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public void setUsStates(List<NamedOption> usStates) {
        this.usStates = usStates;
    }

    public List<NamedOption> getClients() {
        return clients;
    }

    public List<NamedOption> getCommodityTypes() {
        return commodityTypes;
    }

    public List<NamedOption> getCountries() {
        return countries;
    }

    public List<NamedOption> getCurrentTaxStatus() {
        return currentTaxStatus;
    }

    public List<NamedOption> getDestination() {
        return destination;
    }

    public List<LookupData.Destination> getDestinationExports() {
        return destinationExports;
    }

    public List<LookupData.Destination> getDestinationImports() {
        return destinationImports;
    }

    public String getEntityNoteKindId() {
        return entityNoteKindId;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getFileTypes() {
        return fileTypes;
    }

    public String getInternationalDisclaimerText() {
        return internationalDisclaimerText;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public List<NamedOption> getModeOfTransportation() {
        return modeOfTransportation;
    }

    public AuditSettings getPermissions() {
        return permissions;
    }

    public List<NamedOption> getShipmentTypes() {
        return shipmentTypes;
    }

    public List<NamedOption> getStatuses() {
        return statuses;
    }

    public List<NamedOption> getTemperatureTypes() {
        return temperatureTypes;
    }

    public String getToolId() {
        return toolId;
    }

    public List<NamedOption> getUsStates() {
        return usStates;
    }

    public void setClients(List<NamedOption> clients) {
        this.clients = clients;
    }

    public void setCockpit(boolean isCockpit) {
        this.isCockpit = isCockpit;
    }

    public void setCommodityTypes(List<NamedOption> commodityTypes) {
        this.commodityTypes = commodityTypes;
    }

    public void setCountries(List<NamedOption> countries) {
        this.countries = countries;
    }

    public void setCurrentTaxStatus(List<NamedOption> currentTaxStatus) {
        this.currentTaxStatus = currentTaxStatus;
    }

    public void setDestination(List<NamedOption> destination) {
        this.destination = destination;
    }

    public void setDestinationExports(List<LookupData.Destination> destinationExports) {
        this.destinationExports = destinationExports;
    }

    /**
     * Adds a public disclaimer to NamedOption; being static, it can be created without a
     * LookupData.
     */
    public static class Destination extends NamedOption{
        public String disclaimer;
    }
}
