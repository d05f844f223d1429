package app.feed.listeners;

/**
 * The pricing tool presenter's data source as the screens build it; the presenter keeps it and
 * asks nothing of it.
 */
public class PassThroughMapper {
}
