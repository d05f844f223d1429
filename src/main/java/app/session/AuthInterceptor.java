/*
 * Adds JSON, platform, device-id and bearer-token headers to each request, then handles 401
 * responses. Depending on the URL and stored flags, it logs out, retries, re-selects the stored
 * clients or asks the app to choose a client. Set-Cookie headers from a response that reaches the
 * end replace the cookie set held by ApiClient.
 */
package app.session;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.config.AppConfig;
import app.util2.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;

import com.talbelix.data.net.retrofit.ApiService;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AuthInterceptor implements Interceptor {

    public final ApiClient apiClient;

    public AuthInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final okhttp3.Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any earlier value with the same name, so these values override
        // whatever the caller set.
        builder.header("Content-Type", "application/json");
        builder.header("accept", "application/json");
        builder.header("os", "android");
        builder.header("device-id", Settings.Secure.getString(apiClient.context.getContentResolver(), "android_id"));

        // Without a stored token the request is sent with no authorization header.
        String token = apiClient.session.preferences.getString("token", null);

        // Set authorization header
        if (token != null) {
            builder.header("authorization", String.format("%s %s", "Bearer", token));
        }

        // Keeps the original method and body; only the headers change.
        builder.method(request.method(), request.body());
        request = builder.build();
        okhttp3.Response response = chain.proceed(request);

        if (response.code() == 401) {
            try {
                apiClient.cookies.clear();
                // The marketplace flag is stored as an int, and only the value 1 counts as true.
                boolean marketPlace = apiClient.session.preferences.getInt("marketPlace", 0) == 1;
                boolean isFreeUser = apiClient.session.preferences.getBoolean("isFreeUser", false);

                String url = response.request().url().toString();

                // Log out on a 401 from client selection, and for marketplace or free users.
                // Otherwise an api_login call is sent again, and other calls re-select the
                // stored clients before being sent again.
                if (url.contains("doSelectClient") || url.contains("selectclient") || marketPlace || isFreeUser) {
                    apiClient.logout();
                    return response;
                } else if (url.contains("api_login")) {
                    // The first response is closed before proceeding again, because OkHttp does
                    // not allow a new call on the chain while the earlier response is still open.
                    response.close();
                    // The retried response is returned directly, so its Set-Cookie headers skip
                    // the cookie capture further down.
                    return chain.proceed(request);
                } else {
                    boolean isRemembered = apiClient.session.preferences.getBoolean("rememberMe", false);
                    boolean jsChange = AppConfig.getInstance().enabled;
                    if (isRemembered || jsChange) {
                        // The flag is cleared before re-selecting, so when rememberMe is false
                        // only the first 401 after enabling takes this path.
                        AppConfig.getInstance().setEnabled(false);
                        JSONObject payload = new JSONObject();
                        JSONArray prevSelection = new JSONArray(apiClient.session.preferences.getString("selectedClient", null));
                        JSONArray selection = new JSONArray();

                        // Example: a stored [{"quickbooksId":"A"},{"quickbooksId":""}] produces
                        // {"clients":["A"]}, because empty ids are dropped.
                        for (int i = 0; i < prevSelection.length(); i++) {
                            String qbooksId = prevSelection.getJSONObject(i).optString("quickbooksId");
                            if (!TextUtils.isEmpty(qbooksId)) {
                                selection.put(qbooksId);
                            }
                        }

                        payload.put("clients", selection);
                        ApiService apiService = apiClient.createService(ApiService.class);
                        // Runs synchronously through a new service built on the same client, so
                        // the re-select request also passes through this interceptor.
                        Response<String> reauthResponse = apiService.doSelectClient(payload.toString()).execute();
                        if (reauthResponse.isSuccessful()) {
                            response.close();
                            return chain.proceed(request);
                        } else if (reauthResponse.code() == 401) {
                            Logger.info(ApiClient.class.getSimpleName(), "Received not authorised error");
                            apiClient.logout();
                        }
                    } else {
                        // With neither rememberMe nor the config flag set, the app is asked to
                        // select a client and the original 401 is returned.
                        LocalBroadcastManager.getInstance(apiClient.context).sendBroadcast(new Intent("SELECT_CLIENT"));
                    }
                }
            } catch (JSONException jsonException) {
                Logger.error("Exception", jsonException.toString());
            }
        }

        List<String> cookies = response.headers("Set-Cookie");
        // A non-empty Set-Cookie list replaces the whole stored set rather than merging with it.
        if (cookies != null && !cookies.isEmpty()) {
            apiClient.cookies.clear();
            apiClient.cookies.addAll(cookies);
        }

        return response;
    }
}
