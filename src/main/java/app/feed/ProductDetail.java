/*
 * Serializable product record whose ten fields are all strings, weights and counts included, so
 * nothing here parses or checks values.
 */
package app.feed;

import java.io.Serializable;

public class ProductDetail implements Serializable {

    private String alcoholByVolume;

    private String bottlesPerCase;

    private String caseWeight;

    private String clientCode;

    private String commodityType;

    private String id;

    private String name;

    private String size;

    private String totalWeight;

    private String ttbId;

    /**
     * Getters return the stored strings as they are, null when the matching setter was never
     * called.
     */
    public String getAlcoholByVolume() {
        return alcoholByVolume;
    }

    public String getBottlesPerCase() {
        return bottlesPerCase;
    }

    public String getCaseWeight() {
        return caseWeight;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getTtbId() {
        return ttbId;
    }

    /**
     * Setters store the given value without trimming or validation; passing null clears the field.
     */
    public void setAlcoholByVolume(String n) {
        this.alcoholByVolume = n;
    }

    public void setBottlesPerCase(String n) {
        this.bottlesPerCase = n;
    }

    public void setCaseWeight(String n) {
        this.caseWeight = n;
    }

    public void setClientCode(String n) {
        this.clientCode = n;
    }

    public void setCommodityType(String s) {
        this.commodityType = s;
    }

    public void setId(String s) {
        this.id = s;
    }

    public void setName(String s) {
        this.name = s;
    }

    public void setSize(String s) {
        this.size = s;
    }

    public void setTtbId(String s) {
        this.ttbId = s;
    }

    /**
     * Returns just the name, so any text built from this object shows only the name, or "null" in
     * string concatenation when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
