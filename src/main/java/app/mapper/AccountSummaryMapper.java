/*
 * Turns an invoice-list header reply into three titled sections of label/value rows for an account
 * summary screen. mapAccountSummary builds the sections in a fixed order: Totals, then Balance,
 * then Invoices. Each section holds two rows whose values are the reply's numbers turned into text
 * by String.valueOf. The constructor's Gson instance is also stored in the inherited jsonConverter
 * field, although mapAccountSummary reads no JSON itself.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.feed.CatalogSections;
import app.invoice.InvoiceListResponse;
import app.base.FieldInfo;

public class AccountSummaryMapper extends FieldInfo {

    /**
     * A Gson with default settings; the same object is shared with the base class through
     * jsonConverter.
     */
    public final com.google.gson.Gson gson;

    public AccountSummaryMapper() {
        super(18);
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }

    // Builds the Totals, Balance and Invoices sections; each is null when there is no response
    public final List<CatalogSections.Section> mapAccountSummary(InvoiceListResponse.Headers response) {
        // The result always has exactly three entries: index 0 is Totals, 1 is Balance and 2 is
        // Invoices, so callers can read sections by position. For a null response all three
        // entries are null rather than the list being empty.
        List<CatalogSections.Section> sections = new ArrayList<>();

        CatalogSections.Section totals = null;
        // The response's totals, balance and invoices objects are read without checks, so a
        // non-null response must carry all three.
        if (response != null) {
            totals = new CatalogSections.Section();
            totals.setTitle("Totals");
            List<CatalogSections.SectionRow> items = new ArrayList<>();

            List<CatalogSections.SectionRow> totalItems = new ArrayList<>();

            CatalogSections.SectionRow totalBalanceRow = new CatalogSections.SectionRow();
            totalBalanceRow.setLabel("Total Balance");
            // String.valueOf gives the text form of the value; a getter returning a null object
            // would show as the text "null".
            String totalBalance = String.valueOf(response.getTotals().getTotalBalance());
            totalBalanceRow.setValue(totalBalance);
            totalItems.add(totalBalanceRow);

            CatalogSections.SectionRow totalOpenInvoicesRow = new CatalogSections.SectionRow();
            totalOpenInvoicesRow.setLabel("Total Open Invoices");
            String totalOpenInvoices = String.valueOf(response.getTotals().getOpenInvoices());
            totalOpenInvoicesRow.setValue(totalOpenInvoices);
            totalItems.add(totalOpenInvoicesRow);

            // Rows are gathered in a separate list and then copied, so the section's items are
            // Total Balance followed by Total Open Invoices.
            items.addAll(totalItems);
            totals.setItems(items);
        }
        // Added even when null, so that Balance keeps position 1.
        sections.add(totals);

        CatalogSections.Section balance = null;
        if (response != null) {
            balance = new CatalogSections.Section();
            balance.setTitle("Balance");
            List<CatalogSections.SectionRow> items = new ArrayList<>();

            List<CatalogSections.SectionRow> totalItemsBalance = new ArrayList<>();

            CatalogSections.SectionRow overdueBalanceRow = new CatalogSections.SectionRow();
            overdueBalanceRow.setLabel("Total Overdue Balance");
            // The overdue row comes first, then the current row, in the Balance section.
            String totalOverDueBalance = String.valueOf(response.getBalance().getOverdue());
            overdueBalanceRow.setValue(totalOverDueBalance);
            totalItemsBalance.add(overdueBalanceRow);

            CatalogSections.SectionRow currentBalanceRow = new CatalogSections.SectionRow();
            currentBalanceRow.setLabel("Total Current Balance");
            String totalCurrentBalance = String.valueOf(response.getBalance().getCurrent());
            currentBalanceRow.setValue(totalCurrentBalance);
            totalItemsBalance.add(currentBalanceRow);

            items.addAll(totalItemsBalance);

            balance.setItems(items);
        }
        // Added even when null, so that Invoices keeps position 2.
        sections.add(balance);

        CatalogSections.Section invoices = null;
        if (response != null) {
            invoices = new CatalogSections.Section();
            invoices.setTitle("Invoices");
            List<CatalogSections.SectionRow> items = new ArrayList<>();

            List<CatalogSections.SectionRow> totalInvoiceItems = new ArrayList<>();

            CatalogSections.SectionRow overdueInvoicesRow = new CatalogSections.SectionRow();
            overdueInvoicesRow.setLabel("Total Overdue Invoices");
            String totalOverDueInvoices = String.valueOf(response.getInvoices().getOverdue());
            overdueInvoicesRow.setValue(totalOverDueInvoices);
            totalInvoiceItems.add(overdueInvoicesRow);

            CatalogSections.SectionRow currentInvoicesRow = new CatalogSections.SectionRow();
            currentInvoicesRow.setLabel("Total Current Invoices");
            String totalCurrentInvoices = String.valueOf(response.getInvoices().getCurrent());
            currentInvoicesRow.setValue(totalCurrentInvoices);
            totalInvoiceItems.add(currentInvoicesRow);

            items.addAll(totalInvoiceItems);

            invoices.setItems(items);
        }
        // Invoices is always the third and last entry.
        sections.add(invoices);

        return sections;
    }
}
