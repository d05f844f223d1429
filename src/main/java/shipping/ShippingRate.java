package shipping;

/** The shipping rates reply (the lookup lists of the shipping API). */
public class ShippingRate extends app.response.LookupData {
}
