/*
 * Holds a lazily created shared AppConfig with a URL provider and an enabled flag. preprod is
 * static, so it belongs to the class and not to any instance.
 */
package app.config;

public class AppConfig {

    public static AppConfig instance;

    public final AppConstants urlProvider = new UrlProvider();
    public boolean enabled = false;
    public static boolean preprod = false;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    
}
