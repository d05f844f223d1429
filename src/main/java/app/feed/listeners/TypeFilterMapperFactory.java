package app.feed.listeners;

/**
 * Gives the shipping screens their option list mapper.
 */
public final class TypeFilterMapperFactory {

    private TypeFilterMapperFactory() {
    }

    public static TypeFilterMapper create() {
        return new TypeFilterMapper(0);
    }
}
