/*
 * Two shipment kinds, import and export, each tied to a string id that getId returns.
 */
package com.talbelix.parkstreet.view.internationalshipping;

public enum ShipmentType {
    IMPORT("1"),
    EXPORT("2");

    private String id;

    ShipmentType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
