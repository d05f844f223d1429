/*
 * Turns a transaction filter-options reply into ReportLists. It copies the status fields and
 * converts each option list with the inherited toOptions.
 */
package app.mapper;

import app.base.FieldInfo;
import app.feed.ReportLists;
import app.transaction.FilterOptions;
import com.google.gson.Gson;

public class SummaryMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public SummaryMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * A null reply gives an empty ReportLists rather than null; with a reply, all five option
     * lists are converted.
     */
    public ReportLists toSummary(FilterOptions mobile) {
        ReportLists app = new ReportLists();
        if (mobile != null) {
            app.setHasError(mobile.getHasError());
            app.setCode(mobile.getCode());
            app.setMessage(mobile.getMessage());
            app.setArrDbuckets(toOptions(mobile.getDBuckets()));
            app.setArrBrands(toOptions(mobile.getBrands()));
            app.setArrMarkets(toOptions(mobile.getMarkets()));
            app.setArrIndAcct(toOptions(mobile.getIndAcct()));
            app.setArrSumAccount(toOptions(mobile.getSumAccount()));
        }
        return app;
    }
}
