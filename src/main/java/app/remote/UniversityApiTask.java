/*
 * Runs one of three university requests synchronously inside b and reports the result to the
 * emitter; UniversityRepositoryImpl creates it with codes 0, 1 or 2. Each request checks the
 * network, executes the Retrofit call, parses a successful body with the repository mapper's Gson,
 * turns an error body into a GeneralException via parseError, and sends a
 * ServerConnectionException for any other failure or thrown exception.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import app.model2.ArticleResponse;
import app.model2.PermissionsResponse;
import app.model2.PostListResponse;

import org.json.JSONObject;

import retrofit2.Response;

public final class UniversityApiTask implements me.m_2 {
    public final UniversityRepositoryImpl repository;

    /**
     * 0 selects the drop-down request, 1 the summary.
     */
    public final int type;

    /**
     * Passed straight to the service for codes 0 and 1; for the GaldaTix request it must be JSON
     * object text holding id and tool_type_id.
     */
    public final String argument;

    /**
     * The argument precedes the type code, as in DomesticApiTask.
     */
    public UniversityApiTask(UniversityRepositoryImpl repository, String argument, int type) {
        this.type = type;
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public final void b(final me.l_2 emitter) {
        switch (type) {
            case 0:
                getUniversityDropDown(repository, argument, (we.b_2.a_2) emitter);
                break;
            case 1:
                getUniversitySummary(repository, argument, (we.b_2.a_2) emitter);
                break;
            // Type 2 and any other code not listed run getGaldaTix.
            default:
                getGaldaTix(repository, argument, (we.b_2.a_2) emitter);
        }
    }

    /**
     * Sends argument as is and parses a successful reply into a PermissionsResponse.
     */
    private static void getUniversityDropDown(final UniversityRepositoryImpl repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getUniversityDropDown(argument).execute();
                // Emits are guarded by a(); a successful parse is sent to c and then b is called.
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    emitter.c(repository.mapper.gson.fromJson(dataResponse.body(), PermissionsResponse.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    // parseError reads the error body, and its message becomes the
                    // GeneralException text.
                    emitter.d(new GeneralException(repository.mapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                // Any exception, including a body Gson cannot parse, ends here as a
                // ServerConnectionException.
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            // Offline, no call is made and a NetworkConnectionException goes to d.
            emitter.d(new NetworkConnectionException());
        }
    }

    /**
     * Same flow as getUniversityDropDown, with the reply parsed into a PostListResponse.
     */
    private static void getUniversitySummary(final UniversityRepositoryImpl repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {

                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getUniversitySummary(argument).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    emitter.c(repository.mapper.gson.fromJson(dataResponse.body(), PostListResponse.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.mapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }

    /**
     * Reads id as a long and tool_type_id as an int from argument: {"id":15,"tool_type_id":3}
     * leads to getGaldaTix(15, 3) on the service.
     */
    private static void getGaldaTix(final UniversityRepositoryImpl repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                // This parse comes after the network check, so offline the result is still
                // NetworkConnectionException; a missing key or non-JSON text throws before any
                // request and is reported as ServerConnectionException.
                JSONObject object = new JSONObject(argument);
                long articleId = object.getLong("id");
                int toolType_id = object.getInt("tool_type_id");

                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getGaldaTix(articleId,toolType_id).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    // A successful body becomes an ArticleResponse.
                    emitter.c(repository.mapper.gson.fromJson(dataResponse.body(), ArticleResponse.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.mapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }
}
