/*
 * Converts cash report API objects into feed values, and the integer type chosen at construction
 * picks the conversion. Types 0 and 2 hand a ReportFilter to the mapper's mapQuiz. Type 1 copies
 * each CashMemoItemResponse of a ReportDataPage into a CashItem list. Every other value builds an
 * Envelope from a ReportResponse: its items, chart series, record total and balances mapped
 * through mapQuestions. CashRepository creates a new instance per call and passes it to an
 * observable's map, so apply runs once per emitted value.
 */
package app.data;

import app.feed.CashItem;
import app.feed.ChartData;
import app.feed.Envelope;
import app.mapper.QuizMapper;
import app.report.model.CashMemoItemResponse;
import app.report.model.ChartSeries;
import app.report.model.ReportDataPage;
import app.report.model.ReportFilter;
import app.report.model.ReportResponse;
import app.util2.Logger;
import functions.Function;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Maps the raw cash API types to domain values.
 */
public final class CashMapper implements Function {
    /**
     * Fixed at construction. apply casts its input to the class this value expects, so a value
     * that does not match the upstream type fails with ClassCastException.
     */
    public final int type;
    /**
     * Holds the mapping helpers. Branch 1 and the default branch check it for null before use.
     * Branches 0 and 2 call it directly.
     */
    public final QuizMapper api;

    public CashMapper(QuizMapper api, int type) {
        this.type = type;
        this.api = api;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                return this.api.mapQuiz((ReportFilter) o);
            case 1:
                QuizMapper quizMapper = this.api;
                ReportDataPage rawPage = (ReportDataPage) o;
                Objects.requireNonNull(quizMapper);
                ArrayList<CashItem> cashItemList = new ArrayList<>();
                // A page flagged with an error gives an empty list, not null, so subscribers see
                // no items rather than a failure.
                if (!rawPage.getHasError()) {
                    // Each response becomes one CashItem, in input order. The amount goes into
                    // value and the balance into unit.
                    for (CashMemoItemResponse response : rawPage.getData()) {
                        CashItem cashItem = new CashItem();
                        cashItem.id = response.getId();
                        cashItem.date = response.getDate();
                        cashItem.paymentDate = response.getPaymentDate();
                        cashItem.cashType = response.getCashType();
                        cashItem.account = response.getAccount();
                        cashItem.customer = response.getCustomer();
                        cashItem.value = response.getAmount();
                        cashItem.unit = response.getBalance();
                        cashItem.inv = response.getInv();
                        cashItem.memoNo = response.getMemoNo();
                        cashItem.memo = response.getMemo();
                        cashItem.reference = response.getReference();
                        cashItem.description = response.getDescription();
                        cashItem.number = response.getNumber();
                        cashItemList.add(cashItem);
                    }
                }
                return cashItemList;
            case 2:
                return this.api.mapQuiz((ReportFilter) o);
            default:
                // requireNonNull makes a missing mapper fail with NullPointerException before any
                // part of the envelope is built.
                QuizMapper quizMapper2 = this.api;
                ReportResponse reportResponse = (ReportResponse) o;
                Objects.requireNonNull(quizMapper2);
                Envelope envelope = new Envelope();
                // Any exception in this block is logged and thrown on, so subscribers get an error
                // and not an envelope filled only up to the failure (for example, a null getGraph()).
                try {
                    ArrayList<CashItem> groupList = new ArrayList<>();
                    // Unlike type 1, this branch has no error-flag check. A null data list throws
                    // inside the try and reaches the subscriber.
                    for (CashMemoItemResponse response : reportResponse.getData()) {
                        CashItem cashItem = new CashItem();
                        cashItem.id = response.getId();
                        cashItem.date = response.getDate();
                        cashItem.paymentDate = response.getPaymentDate();
                        cashItem.cashType = response.getCashType();
                        cashItem.account = response.getAccount();
                        cashItem.customer = response.getCustomer();
                        cashItem.value = response.getAmount();
                        cashItem.unit = response.getBalance();
                        cashItem.inv = response.getInv();
                        cashItem.memoNo = response.getMemoNo();
                        cashItem.memo = response.getMemo();
                        cashItem.reference = response.getReference();
                        cashItem.description = response.getDescription();
                        cashItem.number = response.getNumber();
                        groupList.add(cashItem);
                    }
                    envelope.groups = groupList;
                    ChartData chartData = new ChartData();
                    // getGraph() is read twice, once for the title and once for the series, and
                    // both reads need it to be non-null.
                    chartData.setTitle(reportResponse.getGraph().getTitle());
                    ArrayList<ChartData.Series> seriesList = new ArrayList<>();
                    // Each ChartSeries becomes a ChartData.Series with the same data and name, in
                    // the same order.
                    for (ChartSeries series : reportResponse.getGraph().getValues()) {
                        ChartData.Series s = new ChartData.Series();
                        s.setData(series.getData());
                        s.setName(series.getName());
                        seriesList.add(s);
                    }
                    chartData.setValues(seriesList);
                    envelope.metadata = chartData;
                    // The total record count is stored in the envelope's version field.
                    envelope.version = reportResponse.getTotalRecords();
                    // If the total value is null, this throws before sections are mapped.
                    Objects.requireNonNull(reportResponse.getTotalValue());
                    envelope.sections = quizMapper2.mapQuestions(reportResponse.getBalances());
                } catch (Exception exception) {
                    Logger.error("Exception", exception.toString());
                    throw exception;
                }
                // Reached only when every mapping step has succeeded, so a returned envelope
                // always has groups, metadata, version and sections set.
                return envelope;
        }
    }
}
