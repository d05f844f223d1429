/*
 * Performs one blocking cash request when b is called. It checks connectivity, calls the memo or
 * summary endpoint chosen by kind, and parses the string body into ReportDataPage or
 * ReportResponse with the repository's JSON parser. The emitter is cast to we.b_2.a_2, so any
 * other emitter type fails that cast. No network yields NetworkConnectionException, and an error
 * body yields GeneralException carrying the parsed message. Anything else, including a thrown
 * exception, yields ServerConnectionException.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import app.mapper.QuizMapper;
import app.report.model.ReportDataPage;
import app.report.model.ReportResponse;
import retrofit2.Response;

public final class CashRequest implements me.m_2 {

    /**
     * Set only through the constructor, and CashRepository passes 0 or 1.
     */
    public final int kind;
    public final CashRepository repository;
    /**
     * Passed unchanged to whichever ApiService call the kind selects.
     */
    public final String id;

    public CashRequest(CashRepository repository, String id, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.id = id;
    }

    // kind 0 loads the cash memo, any other value the cash summary
    @Override public final void b(me.l_2 emitter) {
        CashRepository repository = this.repository;
        String id = this.id;
        switch (kind) {
            case 0:
                // Connectivity is checked before any service is created, so an offline call never
                // reaches the API client.
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        // execute() runs the call synchronously, so b blocks until a response
                        // arrives or an exception is thrown.
                        Response<String> response = repository.serviceFactory.createService(ApiService.class).cashMemo(id).execute();
                        we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                        // Each emission is guarded by a(), and the branches are tried in order:
                        // success body, then error body, then a bare ServerConnectionException.
                        if (!createEmitter.a() && response.isSuccessful()) {
                            QuizMapper parser = repository.parser;
                            String body = response.body();
                            // If fromJson throws on this body, the catch below reports
                            // ServerConnectionException instead.
                            createEmitter.c(parser.jsonParser.fromJson(body, ReportDataPage.class));
                            createEmitter.b();
                        } else if (!createEmitter.a() && response.errorBody() != null) {
                            // The error body is read as a string and passed to parseError, and
                            // only its message survives inside GeneralException.
                            createEmitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                        } else if (!createEmitter.a()) {
                            createEmitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        // Reached by IO failures from execute and by exceptions thrown while
                        // reading or parsing a body; the original cause is not passed on.
                        we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                        if (!createEmitter.a())
                            createEmitter.d(new ServerConnectionException());
                    }
                } else {
                    ((we.b_2.a_2) emitter).d(new NetworkConnectionException());
                }
                break;
            default:
                // Follows the same sequence as the memo branch, with only the endpoint and the
                // ReportResponse target type changed.
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = repository.serviceFactory.createService(ApiService.class).cashSummary(id).execute();
                        we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                        if (!createEmitter.a() && response.isSuccessful()) {
                            QuizMapper parser = repository.parser;
                            String body = response.body();
                            createEmitter.c(parser.jsonParser.fromJson(body, ReportResponse.class));
                            createEmitter.b();
                        } else if (!createEmitter.a() && response.errorBody() != null) {
                            createEmitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                        } else if (!createEmitter.a()) {
                            createEmitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                        if (!createEmitter.a())
                            createEmitter.d(new ServerConnectionException());
                    }
                } else {
                    ((we.b_2.a_2) emitter).d(new NetworkConnectionException());
                }
            break;
        }
    }
}
