package com.talbelix.parkstreet.view.mycompany.add;

/**
 * The kinds of company a user can create; info is the name the sign-up drop-down gives the kind.
 */
public enum CompanyType {
    Maker("Maker"),
    Wholesaler("Wholesaler"),
    Retailer("Retailer"),
    Other("Other");

    private final String info;

    CompanyType(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
