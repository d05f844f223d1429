/*
 * Sets a TextView to a label followed by one value from extras. A missing key gives optString's
 * "", which valueOrDash receives before the value is appended, as in "Qty: " plus that result.
 */
package app.activityfeed;

import android.widget.TextView;

import com.talbelix.parkstreet.view.activityfeed.ActivityFeedAdapter;

import org.json.JSONObject;

public final class FeedTextBinder{

    public static void bindText(JSONObject extras, String key, ActivityFeedAdapter adapter, String textLabel, TextView textView) {
        String value = extras.optString(key);
        String displayed = adapter.valueOrDash(value);
        textView.setText(textLabel.concat(displayed));
    }

    }
