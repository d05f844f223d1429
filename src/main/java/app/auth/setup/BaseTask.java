package app.auth.setup;

import auth.AuthSetupViewModel;

/**
 * The two-step setup component: what it builds for FaAuthSetupActivity and FaAuthSettingsActivity.
 */
public interface BaseTask {
    AuthSetupViewModel authSetupViewModel();
}
