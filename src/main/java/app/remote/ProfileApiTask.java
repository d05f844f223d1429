/*
 * Runs one of seven blocking account and profile API calls, chosen by caseIndex, and reports the
 * result through the emitter handed to b(). Each branch reads the shared AccountApi2: connectivity
 * gates the request, and apiFactory builds the ApiService whose call is executed synchronously.
 * responseHandler then turns the String body or error body into the emitted object or the
 * exception message. The flow matches DashboardApiTask except in checkAccountStatus, which unwraps
 * an envelope with hasError, message and data fields before mapping.
 */
package app.remote;

import app.company.CompanyResponse;
import app.verification.TwoFactorStatusResponse;
import app.model.response.NotificationInfo;
import app.profile.ProfileResponse;
import app.site.model.SiteListResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import reactive.core.l_2;
import reactive.core.m_2;
import retrofit2.Response;
import we.b_2;

public final class ProfileApiTask implements m_2 {

    /**
     * Final and used only by the switch in b(), so one instance always runs the same request.
     */
    public final int caseIndex;
    /**
     * Provider whose connectivity, apiFactory and responseHandler fields every branch reads.
     */
    public final AccountApi2 source;

    // Emitter calls: a() checks disposal, c() emits the result, b() completes, d() signals an error.
    @Override
    public final void b(l_2 singleConsumer) {
        // The mapping is 0 profileReminder, 1 updateProfileReminder, 2 getClientList, 3
        // getTwoFactorAuthStatus, 4 getHeaderData and 5 checkAccountStatus. Any other value, such
        // as 6 or -1, runs setNextAuthSetupReminder through default.
        switch (caseIndex) {
            default:
                setNextAuthSetupReminder(singleConsumer);
                break;
            case 1:
                updateProfileReminder(singleConsumer);
                break;
            case 2:
                getClientList(singleConsumer);
                break;
            case 3:
                getTwoFactorAuthStatus(singleConsumer);
                break;
            case 4:
                getHeaderData(singleConsumer);
                break;
            case 5:
                checkAccountStatus(singleConsumer);
                break;
            case 0:
                profileReminder(singleConsumer);
                break;
        }
    }

    public ProfileApiTask(AccountApi2 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        // The single-label switch assigns source for every index. Out-of-range values are accepted
        // and only affect which branch b() picks.
        switch (caseIndex) {
            default:
                source = provider;
                return;
        }
    }

    /**
     * Sends the reminder request with no arguments and emits the result of parseStatus. This is
     * also the branch that unmapped indexes fall into.
     */
    private void setNextAuthSetupReminder(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        // When offline, d() is called straight away without first checking a(), unlike every later
        // signal in this method.
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).setNextAuthSetupReminder().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            // Emission, completion and error reporting below are all guarded by a(), so a consumer
            // disposed while execute() was blocking receives nothing.
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c(apiProvider.responseHandler.parseStatus((String) execute.body()));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Has the same shape as setNextAuthSetupReminder but calls updateProfileReminder. Both pass
     * their body through parseStatus, so the consumer gets the same result type from either.
     */
    private void updateProfileReminder(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).updateProfileReminder().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c(apiProvider.responseHandler.parseStatus((String) execute.body()));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                // parseError is applied to the raw error text read with string(). If that read or
                // parseError throws, the catch reports ServerConnectionException instead of
                // GeneralException.
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Maps the whole body onto SiteListResponse. No envelope or error flag is inspected, so a
     * successful HTTP status is enough for it to be emitted.
     */
    private void getClientList(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).getClientList().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c((SiteListResponse) apiProvider.responseHandler.jsonParser.fromJson((String) execute.body(), SiteListResponse.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * An HTTP failure without an error body yields ServerConnectionException here.
     * NetworkConnectionException comes only from the connectivity check.
     */
    private void getTwoFactorAuthStatus(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).getTwoFactorAuthStatus().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c((TwoFactorStatusResponse) apiProvider.responseHandler.jsonParser.fromJson((String) execute.body(), TwoFactorStatusResponse.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * createService is invoked on every call, and the task keeps no service reference between
     * calls.
     */
    private void getHeaderData(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).getHeaderData().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c((CompanyResponse) apiProvider.responseHandler.jsonParser.fromJson((String) execute.body(), CompanyResponse.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Treats a 2xx response from getProfileShort as an envelope: hasError decides between failure
     * and success, and only the data object is mapped to NotificationInfo.
     */
    private void checkAccountStatus(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).getProfileShort().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                // A successful body that is not a JSON object throws JSONException here, reported
                // below as ServerConnectionException.
                JSONObject jSONObject = new JSONObject((String) execute.body());
                // hasError defaults to false when absent, so a body without the flag takes the
                // success path. For example, {"hasError":true,"message":"Locked"} emits
                // GeneralException("Locked") and never calls b().
                if (jSONObject.optBoolean("hasError", false)) {
                    // optString yields an empty string when message is missing, so the exception
                    // message is not null.
                    emitterVar.d(new GeneralException(jSONObject.optString("message")));
                } else {
                    // optJSONObject returns null when data is missing or not an object, and
                    // toString() on null throws NullPointerException. That exception reaches the
                    // catch as ServerConnectionException; for example, {"hasError":false} ends
                    // that way.
                    emitterVar.c((NotificationInfo) apiProvider.responseHandler.jsonParser.fromJson(jSONObject.optJSONObject("data").toString(), NotificationInfo.class));
                    emitterVar.b();
                }
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * The branch for index 0 maps the body onto ProfileResponse, emits it and completes.
     */
    private void profileReminder(l_2 singleEmitter) {
        AccountApi2 apiProvider = source;
        if (!apiProvider.connectivity.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = apiProvider.apiFactory.createService(ApiService.class).profileReminder().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c((ProfileResponse) apiProvider.responseHandler.jsonParser.fromJson((String) execute.body(), ProfileResponse.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(apiProvider.responseHandler.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            // Mapping errors from jsonParser land here as well, so the consumer cannot tell a
            // malformed profile body from a dropped connection.
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }
}
