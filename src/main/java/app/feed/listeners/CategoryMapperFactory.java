package app.feed.listeners;

/**
 * Creates the marketplace screens' CategoryMapper.
 */
public final class CategoryMapperFactory {

    private CategoryMapperFactory() {
    }

    /** A new mapper on every call; nothing is cached. */
    public static CategoryMapper create() {
        return new CategoryMapper(0);
    }
}
