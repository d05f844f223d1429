/*
 * Sets up the default Firebase Remote Config instance when constructed. It reads key/value pairs
 * from the remote_config_defaults XML resource, hands them to the instance as in-app defaults, and
 * then applies settings with a 14400-second fetch interval. The XML walk collects entry elements
 * holding key and value children into a map; parse failures are logged, and whatever was collected
 * before them is still used. All work runs in the constructor, so each new instance repeats the
 * parse and the registration.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.config.ConfigComponent;
import app.config.ConfigSettings;
import app.config.DefaultsContinuation;
import app.firebase.ApplySettingsCallable;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parkstreet.R;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigLoader {

    public final FirebaseRemoteConfig remoteConfig;
    public String version = "3.2.2";

    public RemoteConfigLoader() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();

        remoteConfig = firebaseApp
                .get(ConfigComponent.class).getDefault();
        Context applicationContext = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser xmlResourceParser = null;

        try {
            Resources resources = applicationContext.getResources();
            // With no resources the map stays empty, and empty defaults are still submitted below.
            if (resources == null) {
                Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set"
                                + " defaults from an XML.");
            } else {
                xmlResourceParser =
                        resources.getXml(R.xml.remote_config_defaults);
                int eventType = xmlResourceParser.getEventType();
                String tag = null;
                String key = null;
                String value = null;

                // In the pull-parser loop, a start tag records its name, text under key or value
                // is stored, and the end of an entry commits the pair; for example, an entry whose
                // key text is a and value text is b puts a=b into the map.
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        tag = xmlResourceParser.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if (xmlResourceParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are reset after every entry, valid or not, so a half-filled
                            // entry can't lend its key or value to the next one.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on any end tag makes whitespace text between elements
                        // skip the TEXT branch.
                        tag = null;
                    } else if (eventType == XmlResourceParser.TEXT && tag != null) {
                        // c stays 65535 for any tag other than key or value, which reaches the
                        // warning default; each hash case confirms the name with equals.
                        char c = 65535;
                        switch (tag.hashCode()) {
                            case 106079:
                                if (tag.equals("key")) {
                                    c = 0;
                                }
                                break;
                            case 111972721:
                                if (tag.equals("value")) {
                                    c = 1;
                                }
                                break;
                        }
                        switch (c) {
                            case 0:
                                key = xmlResourceParser.getText();
                                break;
                            case 1:
                                value = xmlResourceParser.getText();
                                break;
                            default:
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                    eventType = xmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The finally block still closes the parser, and the map keeps the entries read before
            // the error.
            Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e);
        } finally {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }

        try {
            com.google.firebase.remoteconfig.internal.ConfigContainer.Builder responseBuilder =
                    com.google.firebase.remoteconfig.internal.ConfigContainer.b();
            // The JSON is built from the collected map; a JSONException from here or from the
            // submission is only logged, and the settings step below still runs.
            responseBuilder.a = new JSONObject(defaults);
            remoteConfig
                    .f
                    .c(responseBuilder.a())
                    .o(DefaultsContinuation.INSTANCE);
        } catch (JSONException e) {
            Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    e);
            Tasks.forResult(null);
        }

        ConfigSettings.Builder settings = new ConfigSettings.Builder();
        // 14400 seconds is four hours.
        settings.fetchIntervalSeconds = 14400L;
        ConfigSettings configSettings =
                new ConfigSettings(settings, null);

        // Tasks.call runs the ApplySettingsCallable on the given executor; the returned task is
        // not kept, so the constructor does not wait for the settings to apply.
        Tasks.call(
                remoteConfig.c,
                new ApplySettingsCallable(remoteConfig, configSettings));
    }
}
