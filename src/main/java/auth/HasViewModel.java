/*
 * Lets an implementing class hand out its AuthSetupViewModel instance.
 */
package auth;

public interface HasViewModel {
    AuthSetupViewModel getViewModel();
}
