/*
 * A product entry in a ListResponse. The id and price are strings, and only id, name and price
 * have getters.
 */
package app.model;

import json.JsonKey;

public class Product {
    @JsonKey("id")
    private String id;

    @JsonKey("value")
    private String value;

    @JsonKey("price")
    private String price;

    @JsonKey("uom")
    private String uom;

    @JsonKey("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
