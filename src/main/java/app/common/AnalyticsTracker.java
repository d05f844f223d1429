/*
 * Sends screen views and user properties to Firebase Analytics, taking the user's details from the
 * preference store held by the PreferencesCleaner it is given. setUserProperties fills
 * selectedClient, userName and psUser from that store, and setPageName fills pageName and
 * screenTitle. logScreenView then reads all of these fields, sets user properties and logs a
 * screens event whose bundle repeats the same values. Calls made before those setters send
 * whatever the fields hold at that moment, which is null for any field not yet set.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import app.cache.PreferencesCleaner;

public class AnalyticsTracker {

    /**
     * Its preferences member is read again on every logScreenView and setUserProperties call, so
     * names reflect the store at call time.
     */
    public final PreferencesCleaner preferences;
    public FirebaseAnalytics analytics;
    /**
     * Public and set by setUserProperties, so a caller can overwrite them before logScreenView
     * reads them.
     */
    public String selectedClient;
    public String psUser;
    /**
     * pageName and screenTitle change together through setPageName.
     */
    public String pageName;
    public String screenTitle;
    /**
     * When non-null, this stored name is used as the user value in preference to the
     * first-plus-last name built from the store.
     */
    public String userName;

    public AnalyticsTracker(PreferencesCleaner preferences, Context context) {
        this.preferences = preferences;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void logScreenView(Activity activity, String pageParameter) {
        // The screen name is the prefixed title from setPageName, a space, then the parameter;
        // page "Orders" with parameter "42" ends in "Orders 42".
        analytics.setCurrentScreen(activity, this.screenTitle + " " + pageParameter, null);
        analytics.setUserProperty("client", this.selectedClient);
        analytics.setUserProperty("psuser", this.psUser);
        analytics.setUserProperty("pageParameter", pageParameter);
        analytics.setUserProperty("pages", this.pageName);

        // Missing names default to empty strings, so the fallback name is never null; with neither
        // name stored it is a single space.
        var firstName = preferences.preferences.getString("firstName", "");
        var lastName = preferences.preferences.getString("lastName", "");

        var userName = firstName + " " + lastName;
        analytics.setUserProperty("user", this.userName == null ? userName : this.userName);
        // The bundle repeats the user properties and adds screenName, which is the title without
        // the page parameter.
        Bundle bundle = new Bundle();
        bundle.putString("client", this.selectedClient);
        bundle.putString("psuser", this.psUser);
        bundle.putString("pageParameter", pageParameter);

        bundle.putString("pages", this.pageName);
        bundle.putString("user", this.userName == null ? userName : this.userName);

        bundle.putString("screenName", this.screenTitle);

        analytics.logEvent("screens", bundle);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
        this.screenTitle = "Brightwater | " + pageName;
    }

    /**
     * Run this before logScreenView so client and psuser are filled. It pushes the client, psuser
     * and user properties at once without logging an event.
     */
    public void setUserProperties() {
        this.selectedClient = preferences.preferences.getString("selectedClientGA", null);
        this.userName = preferences.preferences.getString("userName", null);

        // Any stored value other than 1, including a missing key read as 0, gives "No".
        int pUSer = preferences.preferences.getInt("pUSer", 0);
        this.psUser = (pUSer == 1) ? "Yes" : "No";

        analytics.setUserProperty("client", this.selectedClient);
        analytics.setUserProperty("psuser", this.psUser);

        var firstName = preferences.preferences.getString("firstName", "");
        var lastName = preferences.preferences.getString("lastName", "");

        var userName = firstName + " " + lastName;

        analytics.setUserProperty("user", this.userName == null ? userName : this.userName);
    }

    public void readTimestamp() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
    }
}
