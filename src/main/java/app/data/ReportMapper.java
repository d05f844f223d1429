/*
 * Converts responses into app-level objects for ReportRepository's reactive chains. The kind fixed
 * at construction picks the conversion. Kinds 0 and 1 turn StatsPreferences into stats through
 * GroupStatsMapper.toStats, and kinds 2 and 3 pass an ApiResponse to mapError. Every other kind
 * builds an AccountBalanceReport from a BalanceResponse: invoice items become InvoiceRecords,
 * balance groups go through the shared mapper, and chart labels and series are rebuilt. Because
 * apply casts its argument, the kind must match the type the chain emits, or a ClassCastException
 * is thrown.
 */
package app.data;

import app.feed.AccountBalanceReport;
import app.mapper.GroupStatsMapper;
import app.response2.ApiResponse;
import app.util2.Logger;
import reactive.functions.Function;
import report.BalanceResponse;
import report.InvoiceItem;
import report.SeriesItem;
import app.stats.StatsPreferences;

import java.util.ArrayList;

public final class ReportMapper implements Function {
    /**
     * Selects the branch in apply and never changes, so ReportRepository builds a separate
     * instance for each conversion it needs.
     */
    public final int kind;
    /**
     * Does the stats and error conversions, and the balance branch also uses it for toGroups.
     */
    public final GroupStatsMapper mapper;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.mapper.toStats((StatsPreferences) obj);
            case 1:
                return this.mapper.toStats((StatsPreferences) obj);
            case 2:
                return this.mapper.mapError((ApiResponse) obj);
            case 3:
                return this.mapper.mapError((ApiResponse) obj);
            // Reached by kind 4, as used by getAccountBalance, and by any other unlisted value.
            default:
                GroupStatsMapper statsMapper = this.mapper;
                BalanceResponse balanceResponse = (BalanceResponse) obj;
                AccountBalanceReport accountBalanceReport = new AccountBalanceReport();
                // A null response yields an empty AccountBalanceReport rather than null.
                if (balanceResponse != null) {
                    // Any exception, such as one from a null data list or graph, is caught and
                    // logged, and the report is returned with only the fields set before the
                    // failure. For example, if getGraph() is null, the invoice data, page size,
                    // balances and total records are already set but the graph is not.
                    try {
                        accountBalanceReport.setArrayClient(balanceResponse.getArrayClient());
                        ArrayList<AccountBalanceReport.InvoiceRecord> records = new ArrayList<>();
                        for (InvoiceItem invoiceItem : balanceResponse.getData()) {
                            // InvoiceRecord is an inner class, so each record is created through
                            // the owning report instance.
                            AccountBalanceReport.InvoiceRecord invoiceRecord = accountBalanceReport.new InvoiceRecord();
                            invoiceRecord.setAging(invoiceItem.getAging());
                            invoiceRecord.setAgingCategory(invoiceItem.getAgingCategory());
                            invoiceRecord.setAmount(invoiceItem.getAmount());
                            invoiceRecord.setArAuthorizationRemove(invoiceItem.getArAuthorizationRemove());
                            invoiceRecord.setArAuthorizationRemoveDate(invoiceItem.getArAuthorizationRemoveDate());
                            invoiceRecord.setBalance(invoiceItem.getBalance());
                            invoiceRecord.setClientName(invoiceItem.getClientName());
                            invoiceRecord.setConfirmedPayment(invoiceItem.getConfirmedPayment());
                            invoiceRecord.setCustomerName(invoiceItem.getCustomerName());
                            invoiceRecord.setCustomerType(invoiceItem.getCustomerType());
                            invoiceRecord.setDateDiff(invoiceItem.getDateDiff());
                            invoiceRecord.setDelinquencyReportingDate(invoiceItem.getDelinquencyReportingDate());
                            invoiceRecord.setDuedate(invoiceItem.getDuedate());
                            invoiceRecord.setInvoiceDate(invoiceItem.getInvoiceDate());
                            invoiceRecord.setInvoiceNum(invoiceItem.getInvoiceNum());
                            invoiceRecord.setInvoiceWithDate(invoiceItem.getInvoiceWithDate());
                            invoiceRecord.setDue(invoiceItem.getDue());
                            invoiceRecord.setLicenseNumber(invoiceItem.getLicenseNumber());
                            invoiceRecord.setOnDelinquencyList(invoiceItem.getOnDelinquencyList());
                            invoiceRecord.setPoNumber(invoiceItem.getPoNumber());
                            invoiceRecord.setBalance(invoiceItem.getBalance());
                            invoiceRecord.setState(invoiceItem.getState());
                            invoiceRecord.setTerms(invoiceItem.getTerms());
                            records.add(invoiceRecord);
                        }
                        accountBalanceReport.setData(records);
                        accountBalanceReport.setPageSize(balanceResponse.getPageSize());
                        // Balance groups are converted by the shared GroupStatsMapper, not copied
                        // field by field.
                        accountBalanceReport.setBalances(statsMapper.toGroups(balanceResponse.getBalances()));
                        accountBalanceReport.setTotalRecords(balanceResponse.getTotalRecords());
                        AccountBalanceReport.ChartData chartData = accountBalanceReport.new ChartData();
                        AccountBalanceReport.ChartLabels chartLabels = accountBalanceReport.new ChartLabels();
                        AccountBalanceReport.ChartSeriesList chartSeriesList = accountBalanceReport.new ChartSeriesList();
                        // Label data is passed through as is; only the series items are rebuilt
                        // into ChartSeries objects.
                        chartLabels.setData(balanceResponse.getGraph().getLabels().getData());
                        ArrayList<AccountBalanceReport.ChartSeries> seriesList = new ArrayList<>();
                        for (SeriesItem seriesItem : balanceResponse.getGraph().getSeries().getData()) {
                            AccountBalanceReport.ChartSeries chartSeries = accountBalanceReport.new ChartSeries();
                            chartSeries.setName(seriesItem.getName());
                            chartSeries.setColor(seriesItem.getColor());
                            chartSeries.setData(seriesItem.getData());
                            seriesList.add(chartSeries);
                        }
                        chartSeriesList.setData(seriesList);
                        chartData.setLabels(chartLabels);
                        chartData.setSeries(chartSeriesList);
                        // The graph is attached only after both labels and series are filled, so a
                        // failure in the series loop leaves it unset.
                        accountBalanceReport.setGraph(chartData);
                    } catch (Exception exception) {
                        Logger.error("Exception", exception.toString());
                    }
                }
                return accountBalanceReport;
        }
    }

    /**
     * Arguments come as mapper then kind, matching how ReportRepository builds each instance.
     */
    public ReportMapper(GroupStatsMapper mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
