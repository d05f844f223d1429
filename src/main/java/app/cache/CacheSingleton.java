/*
 * Lazily creates one shared instance under the class lock and carries a volatile initialized flag.
 */
package app.cache;

public class CacheSingleton {
    public static CacheSingleton instance;
    public volatile boolean initialized;

    public static synchronized CacheSingleton getInstance() {
        if (instance == null) {
            instance = new CacheSingleton();
        }
        return instance;
    }
}
