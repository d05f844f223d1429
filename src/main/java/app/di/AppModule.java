/*
 * Carries the application instance that the provider classes check is non-null before returning.
 */
package app.di;

import com.talbelix.parkstreet.AndroidApplication;

public class AppModule {
    public final AndroidApplication application;

    public AppModule(AndroidApplication application){
        this.application = application;
    }

}
