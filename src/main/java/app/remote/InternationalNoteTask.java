/*
 * Runs one note request each time b is invoked, choosing edit or delete by requestType. Both paths
 * first check the repository's network checker. They then call ApiService synchronously with
 * firstArg and secondArg, parse the string body with the repository's mapper, and hand the result
 * or an exception to the subscriber cast to we.b_2.a_2. No network yields
 * NetworkConnectionException, and a server error body yields GeneralException with the parsed
 * message. Anything else, including a thrown exception, yields ServerConnectionException.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import retrofit2.Response;

public final class InternationalNoteTask implements me.m_2 {
    /**
     * 0 selects editInternationalNote; every other value selects deleteInternationalNote.
     */
    public final int requestType;
    public final InternationalNoteRepository repository;
    public final String firstArg;
    public final String secondArg;

    @Override
    public final void b(me.l_2 subscriber) {
        we.b_2.a_2 emitter = (we.b_2.a_2) subscriber;
        switch (requestType) {
            case 0:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {

                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .editInternationalNote(firstArg, secondArg).execute();
                        // Every emit here is guarded by a() being false; when it is true, none of
                        // the three branches emits anything. Response.isSuccessful is true only
                        // for 2xx codes, so a 200 is parsed here, while a 400 with an error body
                        // falls to the next branch.
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        // Failures of execute, of reading the error body and of parsing all land
                        // here and are reported the same way, as ServerConnectionException.
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // The default label also serves any requestType other than 0, so a value such as 7
            // performs a delete.
            default:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .deleteInternationalNote(firstArg, secondArg).execute();
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
        }
    }

    public InternationalNoteTask(InternationalNoteRepository source, String firstArg, String secondArg, int requestType){
        this.requestType = requestType;
        this.repository = source;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
