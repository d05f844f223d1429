/*
 * Watches an Apple sign-in page in a WebView for LoginViaAppleActivity. Both
 * shouldOverrideUrlLoading overloads turn the target into a string and return whatever
 * LoginViaAppleActivity.handleAppleRedirect decides. onPageFinished hides the progress layout and
 * may close the activity. The activity given to the constructor is the only state, and every
 * callback reads it.
 */
package app.confirmemail;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.config.AppConfig;
import com.talbelix.parkstreet.view.login.v2.LoginViaAppleActivity;
import com.parkstreet.R;

import java.util.Objects;

public final class LoginAppleWebViewClient extends WebViewClient {
    public final LoginViaAppleActivity activity;

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        ((LinearLayout) this.activity.findViewById(R.id.progressLoad)).setVisibility(View.GONE);
        Activity activity = this.activity;
        if (url != null) {
            String prefix = "https://app.example/login";
            Objects.requireNonNull(AppConfig.getInstance().urlProvider);
            // Finishes the activity once the loaded URL matches the login prefix or the callback URL.
            if (vf.f_2.z(url, prefix, false, 2) || url.equals(LoginViaAppleActivity.CALLBACK_URL)) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        LoginViaAppleActivity activity = this.activity;
        String uri = webResourceRequest.getUrl().toString();
        return LoginViaAppleActivity.handleAppleRedirect(activity, uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LoginViaAppleActivity activity = this.activity;
        // The older String overload goes through Uri.parse so that, like the request overload, it
        // hands handleAppleRedirect a string built from a Uri.
        String uri = Uri.parse(url).toString();
        return LoginViaAppleActivity.handleAppleRedirect(activity, uri);
    }

    public LoginAppleWebViewClient(LoginViaAppleActivity loginViaAppleActivity) {
        this.activity = loginViaAppleActivity;
    }
}
