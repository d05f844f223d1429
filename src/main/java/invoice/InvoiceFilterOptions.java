package invoice;

/** The filter options of the sales invoices, as the invoice cache stores them. */
public class InvoiceFilterOptions extends app.filter.model.FilterOptions {
}
