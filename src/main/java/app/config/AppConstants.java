package app.config;

import app.constants.StateConstants;

public interface AppConstants {
    /**
     * Interface fields are implicitly static final, so this runs once when AppConstants is
     * initialised.
     */
    int ENVIRONMENT_ID = initEnvironmentId();

    static int initEnvironmentId() {
        // unboxing fails fast if either boxed constant is null
        StateConstants.STATE_INITIAL.intValue();
        StateConstants.STATE_PENDING.intValue();
        return StateConstants.STATE_DEFAULT;
    }
}
