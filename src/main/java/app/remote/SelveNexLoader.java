/*
 * Runs one blocking waiver request in b: mode 0 fetches a summary read as ReportItems, and any
 * other mode fetches a detail read as WaiverDto, both keyed by waiverId. Each branch checks
 * connectivity and executes the Retrofit call on the calling thread. It then reports either the
 * parsed body through c and b or an exception through d, using if-else chains instead of early
 * returns.
 */
package app.remote;

import report.ReportItems;
import report.WaiverDto;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class SelveNexLoader implements me.m_2
{
    /**
     * Supplies the connectivity check and the service factory, and through parser it supplies gson
     * and the error parser.
     */
    public final SelveNexRepository owner;
    /**
     * Passed unchanged as the request argument in both modes.
     */
    public final String waiverId;
    /**
     * 0 selects summary; every other value selects detail.
     */
    public final int mode;

    public SelveNexLoader(SelveNexRepository owner, String waiverId, int mode){
        this.mode = mode;
        this.owner = owner;
        this.waiverId = waiverId;

    }

    @Override
    public final void b(final me.l_2 emitter) {
        switch (this.mode) {
            case 0:
            {
                final SelveNexRepository repository = this.owner;
                final String waiverId = this.waiverId;
                // The network check wraps the whole request, and offline the else branch reports
                // NetworkConnectionException without consulting a().
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        final Response<String> response = repository.apiFactory.createService(ApiService.class).selveNexSummary(waiverId).execute();
                        // The success path does not check a(), so a successful reply is parsed and
                        // emitted whatever a() returns; only the error branches are guarded.
                        if (response.isSuccessful()) {
                            final ReportItems summary = repository.parser.gson.fromJson(response.body(), ReportItems.class);
                            ((we.b_2.a_2)emitter).c(summary);
                            ((we.b_2.a_2)emitter).b();
                        }
                        else if (!((we.b_2.a_2)emitter).a() && response.errorBody() != null) {
                            // For an unsuccessful status, the message parsed from the error body
                            // becomes a GeneralException.
                            final String string = response.errorBody().string();
                            ((we.b_2.a_2)emitter).d(new GeneralException(repository.parser.parseError(string).getMessage()));
                        }
                        else if (!((we.b_2.a_2)emitter).a()) {
                            ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                        }
                    }
                    catch (Exception ex) {
                        // Parse failures, IO errors and failures reading the error body all end as
                        // ServerConnectionException when a() is false.
                        if (!((we.b_2.a_2)emitter).a()) {
                            ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                        }
                    }
                }
                else {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                }
                return;
            }
            default:
            {
                final SelveNexRepository repository = this.owner;
                final String waiverId = this.waiverId;
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        // Same flow as the summary branch, but it calls selveNexDetail and parses
                        // the body to WaiverDto.
                        final Response<String> response = repository.apiFactory.createService(ApiService.class).selveNexDetail(waiverId).execute();
                        if (response.isSuccessful()) {
                            final WaiverDto detail = repository.parser.gson.fromJson(response.body(), WaiverDto.class);
                            ((we.b_2.a_2)emitter).c(detail);
                            ((we.b_2.a_2)emitter).b();
                        }
                        else if (!((we.b_2.a_2)emitter).a() && response.errorBody() != null) {
                            final String val = response.errorBody().string();
                            ((we.b_2.a_2)emitter).d(new GeneralException(repository.parser.parseError(val).getMessage()));
                        }
                        else if (!((we.b_2.a_2)emitter).a()) {
                            ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                        }
                    }
                    catch (Exception ex) {
                        if (!((we.b_2.a_2)emitter).a()) {
                            ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                        }
                    }
                }
                else {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                }
                return;
            }
        }
    }
}
