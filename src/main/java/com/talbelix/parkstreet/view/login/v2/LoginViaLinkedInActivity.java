package com.talbelix.parkstreet.view.login.v2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.config.AppConfig;
import app.config.UrlProvider;

/**
 * Sign in with LinkedIn: LinkedIn's web sign-in page in a WebView. When it redirects to the app's
 * redirect URL (base URL + router.php/user-signup, as LoginViewModel.loginWithLinkedIn sends it)
 * with an authorization code, the code goes back to the caller as extra "token".
 */
public final class LoginViaLinkedInActivity extends AppCompatActivity {
    static final String AUTHORIZE_URL = "https://www.linkedin.com/oauth/v2/authorization?response_type=code&scope=r_liteprofile%20r_emailaddress&redirect_uri=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(url);
            }
        });
        webView.loadUrl(AUTHORIZE_URL + Uri.encode(redirectUrl()));
    }

    public static String redirectUrl() {
        return ((UrlProvider) Objects.requireNonNull(AppConfig.getInstance().urlProvider)).getBaseUrl() + "router.php/user-signup";
    }

    /** True when url is the redirect: its code (or the cancel) goes back to the caller. */
    public boolean handleRedirect(String url) {
        if (url == null || !url.startsWith(redirectUrl())) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        setResult(code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putExtra("token", code));
        finish();
        return true;
    }
}
