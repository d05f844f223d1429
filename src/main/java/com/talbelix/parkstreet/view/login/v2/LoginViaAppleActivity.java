package com.talbelix.parkstreet.view.login.v2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.parkstreet.R;

import java.nio.charset.StandardCharsets;

import app.confirmemail.LoginAppleWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in with Apple: Apple's web sign-in page in a WebView (LoginAppleWebViewClient watches it).
 * When the page redirects to REDIRECT_URL with the authorization code (and, on the first sign-in,
 * the user JSON), the activity hands them back as extra "apple_login", Base64 JSON {code,user}.
 */
public final class LoginViaAppleActivity extends AppCompatActivity {
    public static final String REDIRECT_URL = "https://app.example/router.php/apple-signup-login-callback";
    public static final String CALLBACK_URL = "https://app.example/router.php/apple-signup-login-cancel";
    static final String AUTHORIZE_URL = "https://appleid.apple.com/auth/authorize?response_type=code&response_mode=query&scope=name%20email&redirect_uri=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout progressLoad = new LinearLayout(this);
        progressLoad.setId(R.id.progressLoad);
        progressLoad.addView(new ProgressBar(this));
        WebView webView = new WebView(this);
        root.addView(progressLoad);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginAppleWebViewClient(this));
        webView.loadUrl(AUTHORIZE_URL + Uri.encode(REDIRECT_URL));
    }

    /** True (the WebView loads nothing) when url is the redirect: the code goes back to the caller. */
    public static boolean handleAppleRedirect(LoginViaAppleActivity activity, String url) {
        if (url == null || !url.startsWith(REDIRECT_URL)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        JSONObject result = new JSONObject();
        try {
            result.put("code", uri.getQueryParameter("code"));
            result.put("user", uri.getQueryParameter("user"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String data = Base64.encodeToString(result.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        activity.setResult(uri.getQueryParameter("code") == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("apple_login", data));
        activity.finish();
        return true;
    }
}
