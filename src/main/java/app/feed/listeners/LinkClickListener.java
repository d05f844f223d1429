package app.feed.listeners;

import android.view.View;

import app.common.TextStyler;

import com.talbelix.parkstreet.mapper.ActivityFeedMapper;

/**
 * A link in an activity feed sentence: kind 0 is the person's name (their profile), kind 1 the
 * event's subject. A tap opens the page outside the app.
 */
public class LinkClickListener implements TextStyler.SpanClickListener {
    public final ActivityFeedMapper mapper;
    public final String url;
    public final int kind;

    public LinkClickListener(ActivityFeedMapper mapper, String url, int kind) {
        this.mapper = mapper;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (url != null) {
            mapper.navigator.openLinkInExternalApp(widget.getContext(), url);
        }
    }
}
