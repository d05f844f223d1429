package com.talbelix.parkstreet.view.activityfeed.settings;

/**
 * Has no methods. Holders receive the adapter through this type and cast it back.
 */
public interface FeedSettingsListener {

}
