package flow;

import auth.AuthSetupViewModel;

/**
 * A host of the two-step screens that holds their AuthSetupViewModel (the settings flow).
 */
public interface FlowHost {
    AuthSetupViewModel getViewModel();
}
