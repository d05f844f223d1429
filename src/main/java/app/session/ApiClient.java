/*
 * Builds Retrofit services on one OkHttp client that keeps cookies in memory, uses 60-second
 * connect, write and read timeouts, and sends every call through AuthInterceptor. The interceptor
 * reads the session preferences, context and cookie set from this object. When a request returns
 * 401, it calls createService and logout on it. logout clears the session and sends a local
 * ACTION_LOGOUT broadcast.
 */
package app.session;

import android.content.Context;
import android.content.Intent;

import app.cache.PreferencesCleaner;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.util2.Logger;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import java.net.CookieManager;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ApiClient {

    /**
     * Read once when the class loads; createService reads the provider again on each call, so a
     * base URL that changes later still applies to services built afterwards.
     */
    public static final String baseUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();

    public PreferencesCleaner session;
    public Context context;
    public HashSet<String> cookies;

    public final OkHttpClient.Builder clientBuilder;
    public final Retrofit.Builder retrofitBuilder;

    public ApiClient(PreferencesCleaner session, Context context) {

        // Initialize Retrofit and OkHttp
        clientBuilder = new OkHttpClient.Builder();
        CookieManager cookieManager = new CookieManager();
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
        clientBuilder.cookieJar(cookieJar);
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        cookies = new HashSet<>();
        this.session = session;
        this.context = context;
        // The interceptor gets a reference to this object so it can reach the session, context and
        // cookies, and can log out.
        AuthInterceptor authInterceptor = new AuthInterceptor(this);
        // The interceptor must be added before build() below; the client is built only once and
        // shared by every service this object creates.
        clientBuilder.addInterceptor(authInterceptor);
        retrofitBuilder.client(clientBuilder.build());
    }

    public <S> S createService(Class<S> serviceClass) {
        // Resetting the base URL on the shared builder each time means a new service always points
        // at the provider's current URL.
        retrofitBuilder.baseUrl(((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(serviceClass);
    }

    public final void logout() {
        Logger.info(ApiClient.class.getSimpleName(), "Auto logging out");
        session.clear();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_LOGOUT"));
    }
}
