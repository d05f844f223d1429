package presenter;

/**
 * The add-customer component as its screens see it; AddCustomerComponent implements it.
 */
public interface AddCustomerInjector {
}
