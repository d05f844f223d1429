/*
 * Gson type token for List<SiteRecord>, so the stored client JSON deserializes into typed records;
 * the constructor ignores its argument.
 */
package app.splash;

import java.util.List;

import app.feed.model.SiteRecord;

import com.google.gson.reflect.TypeToken;

public class ClientListToken extends TypeToken<List<SiteRecord>> {
    public ClientListToken(SplashPresenterImpl splashPresenterImpl) {
    }
}
