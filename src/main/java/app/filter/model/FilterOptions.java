/*
 * Holds filter choices: DatedValue dates, and NamedOption lists for sorting, view modes, quantity
 * and price operators, case conversion, products, brands, states and customers. It also holds two
 * operator strings, an isSample flag and a FilterSettings block of defaults. The class assigns
 * none of its fields, so every getter returns null until they are set, and lists come back as the
 * stored references.
 */
package app.filter.model;

import java.util.List;

import k7.b_2;

public class FilterOptions {
    @b_2("dates")
    private List<DatedValue> dates;
    /**
     * The view, operator and case conversion defaults in FilterSettings are Long values while
     * NamedOption ids are Strings, so comparing a default with an option needs a conversion.
     */
    @b_2("defaults")
    private FilterSettings defaults;
    /**
     * The "_mobile" suffix appears only in the annotation string; the field and its getter drop
     * it.
     */
    @b_2("sorting_fields_mobile")
    private List<NamedOption> sortingFieldsMobile;
    @b_2("view_by")
    private List<NamedOption> viewBy;
    @b_2("quantity_operators")
    private List<NamedOption> quantityOperators;
    @b_2("price_operators")
    private List<NamedOption> priceOperators;
    /**
     * Annotation strings need not match field names: priceEqual is tagged "p_eq" and quantityEqual
     * "q_eq", and neither has a getter here.
     */
    @b_2("p_eq")
    private String priceEqual;
    @b_2("q_eq")
    private String quantityEqual;
    @b_2("case_conversion")
    private List<NamedOption> caseConversion;
    @b_2("product_sub_type")
    private List<NamedOption> productSubType;
    @b_2("inventory_products")
    private List<NamedOption> inventoryProducts;
    @b_2("brand")
    private List<NamedOption> brand;
    @b_2("sub_brand")
    private List<NamedOption> subBrand;
    @b_2("sub_brand_product")
    private List<NamedOption> subBrandProduct;
    @b_2("licensed_state")
    private List<NamedOption> licensedState;
    @b_2("customer_name")
    private List<NamedOption> customerName;
    @b_2("national_account")
    private List<NamedOption> nationalAccount;
    @b_2("state_distribution_group")
    private List<NamedOption> stateDistributionGroup;
    @b_2("customer_type")
    private List<NamedOption> customerType;
    /**
     * A boxed Boolean, so null stays distinct from false; FilterSettings carries its own isSample
     * value.
     */
    @b_2("is_sample")
    private Boolean isSample;

    public List<DatedValue> getDates() {
        return dates;
    }

    public FilterSettings getDefaults() {
        return defaults;
    }

    public List<NamedOption> getSortingFieldsMobile() {
        return sortingFieldsMobile;
    }

    public List<NamedOption> getViewBy() {
        return viewBy;
    }

    public List<NamedOption> getQuantityOperators() {
        return quantityOperators;
    }

    public List<NamedOption> getPriceOperators() {
        return priceOperators;
    }

    public List<NamedOption> getCaseConversion() {
        return caseConversion;
    }

    public List<NamedOption> getProductSubType() {
        return productSubType;
    }

    public List<NamedOption> getInventoryProducts() {
        return inventoryProducts;
    }

    public List<NamedOption> getBrand() {
        return brand;
    }

    public List<NamedOption> getSubBrand() {
        return subBrand;
    }

    public List<NamedOption> getSubBrandProduct() {
        return subBrandProduct;
    }

    public List<NamedOption> getLicensedState() {
        return licensedState;
    }

    public List<NamedOption> getCustomerName() {
        return customerName;
    }

    public List<NamedOption> getNationalAccount() {
        return nationalAccount;
    }

    public List<NamedOption> getStateDistributionGroup() {
        return stateDistributionGroup;
    }

    public List<NamedOption> getCustomerType() {
        return customerType;
    }

    public Boolean getIsSample() {
        return isSample;
    }
}
