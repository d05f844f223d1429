/*
 * Runs one of three separate server requests each time b is invoked, chosen by requestType. Each
 * constructor fixes requestType to match the object it stores in source: AuditRepository gives 0,
 * AccountApi2 gives 1, and InternationalNoteRepository gives 2. The three string fields are shared
 * slots whose meaning depends on that choice. Each branch checks network availability, makes a
 * synchronous ApiService call, and parses the body with the source's own mapper before reporting a
 * result or an exception.
 */
package app.remote;

import android.text.TextUtils;

import app.model3.NotesResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import retrofit2.Response;

public final class RemoteTask implements me.m_2 {
    public final int requestType;
    /**
     * Held as Object and cast in each branch. The casts hold only because requestType and source
     * are always set together by the same constructor.
     */
    public final Object source;
    public final String username;
    public final String password;
    /**
     * For the login branch this slot is optional and sent only when non-empty; for the other two
     * branches it is the third call argument.
     */
    public final String verificationToken;

    @Override
    public final void b(me.l_2 subscriber) {
        we.b_2.a_2 emitter = (we.b_2.a_2) subscriber;
        switch (requestType) {
            case 0:
                if (((AuditRepository) source).networkChecker.isNetworkAvailable()) {
                    try {
                        // execute blocks the calling thread until the response arrives, or throws
                        // on an I/O failure.
                        Response<String> response = ((AuditRepository) source).serviceFactory.createService(ApiService.class)
                                .getAudits(username, password, verificationToken).execute();
                        if (!emitter.a() && response.isSuccessful()) {
                            // Audit bodies use parseProducts, not parseResponse.
                            emitter.c(((AuditRepository) source).mapper.parseProducts(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(((AuditRepository) source).mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        // Any exception, including a parse failure on a successful body, is
                        // reported here as ServerConnectionException rather than GeneralException.
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            case 1:
                // The login branch reads AccountApi2's connectivity, apiFactory and
                // responseHandler, not the networkChecker, serviceFactory and mapper fields the
                // other two sources use.
                if (((AccountApi2) source).connectivity.isNetworkAvailable()) {
                    try {
                        // Builds the login body by hand. For username "u", password "p" and a null
                        // or empty token, the object holds just the username and password keys; a
                        // token "t" adds email_verification_token with value "t".
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("username", username);
                        jsonObject.put("password", password);
                        if (!TextUtils.isEmpty(verificationToken)) {
                            jsonObject.put("email_verification_token", verificationToken);
                        }
                        String json = jsonObject.toString();
                        Response<String> response = ((AccountApi2) source).apiFactory.createService(ApiService.class)
                                .logIn(json).execute();
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(((AccountApi2) source).responseHandler.parseLoginResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(((AccountApi2) source).responseHandler.parseError(response.errorBody().string()).getMsg()));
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
                break;
            // Reached only through the InternationalNoteRepository constructor, which sets
            // requestType to 2.
            default:
                if(((InternationalNoteRepository)source).networkChecker.isNetworkAvailable()){
                    try {
                        Response<String> response = ((InternationalNoteRepository)source).serviceFactory.createService(ApiService.class)
                                .getInternationalNote(username, password, verificationToken).execute();
                        if (!emitter.a() && response.isSuccessful()) {
                            // The body is parsed straight into NotesResponse by the mapper's
                            // jsonParser instead of one of the mapper's own parse methods.
                            emitter.c((NotesResponse) ((InternationalNoteRepository)source).mapper.jsonParser.fromJson(response.body(), NotesResponse.class));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(((InternationalNoteRepository)source).mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else{
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
        }
    }

    /**
     * Login constructor: the three strings go into the JSON body as username, password and
     * optional token.
     */
    public RemoteTask(AccountApi2 source, String username, String password, String verificationToken) {
        this.requestType = 1;
        this.source = source;
        this.username = username;
        this.password = password;
        this.verificationToken = verificationToken;
    }

    /**
     * code, input and end fill the username, password and verificationToken slots and are passed
     * to getAudits in that order.
     */
    public RemoteTask(AuditRepository source, String code, String input, String end) {
        this.requestType = 0;
        this.source = source;
        this.username = code;
        this.password = input;
        this.verificationToken = end;
    }


    /**
     * Uses the same slot mapping as the audit constructor, but the strings are passed to
     * getInternationalNote.
     */
    public RemoteTask(InternationalNoteRepository source, String code, String input, String end) {
        this.requestType = 2;
        this.source = source;
        this.username = code;
        this.password = input;
        this.verificationToken = end;
    }
}
