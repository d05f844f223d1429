/*
 * Continues a chain of distance entries: each response to the entry request drops the head of the
 * list that was just sent and sends the next, until sendDistance finds the list empty.
 */
package app.location;

import java.util.List;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public class GeofenceRemovalSubscriber extends EmptySubscriber {
    public final LocationTracker tracker;
    public final List regions;

    public GeofenceRemovalSubscriber(LocationTracker tracker, List regions) {
        this.tracker = tracker;
        this.regions = regions;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse baseResponse = (BaseResponse) t;
        // the first entry was sent; continue with the rest
        regions.remove(0);
        // The list is the caller's own and shrinks in place. The removal never meets an empty
        // list, because sendDistance only sends while an entry remains.
        LocationTracker.sendDistance(tracker, regions);
    }
}
