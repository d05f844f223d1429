package app.libraries;

/**
 * A library's name and version, as published in the user agent.
 */
public abstract class Library {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
