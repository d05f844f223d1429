/*
 * Implements CashDataSource by wrapping each call in a we.b_2 built around a task object that
 * holds this repository. The task later reads the mapper, API client and network checker through
 * the public fields. cashMemo and cashSummary share CashRequest and differ only in a numeric kind,
 * while getCashHistory uses RequestTask instead.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.QuizMapper;
import app.report.model.ReportDataPage;
import app.report.model.ReportFilter;
import app.report.model.ReportResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

/**
 * This is an implementation of the interface {@link CashDataSource}.
 */
public class CashRepository implements CashDataSource {

    public final QuizMapper parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public CashRepository(QuizMapper parser, ApiClient serviceFactory, NetworkChecker checker) {
        // All three collaborators are required, because CashRequest reads each of them through the
        // repository without null checks.
        if (parser == null || serviceFactory == null || checker == null)
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");

        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.networkChecker = checker;
    }

    @Override
    public me.k_2<ReportDataPage> cashMemo(String id) {
        return new we.b_2<>(new CashRequest(this, id, 0));
    }

    @Override
    public me.k_2<ReportResponse> cashSummary(String userCode) {
        // Kind 1 reaches the default branch of CashRequest.b, which fetches the summary.
        return new we.b_2<>(new CashRequest(this, userCode, 1));
    }

    @Override
    public me.k_2<ReportFilter> getCashHistory() {
        return new we.b_2<>(new RequestTask(this));
    }
}
