package app.view.presenter;

import app.model2.PermissionsResponse;

/**
 * Lets a presenter read and replace the permissions held by the view.
 */
public interface OrderPresenterView {
    PermissionsResponse getPermissions();

    void setPermissions(PermissionsResponse permissionsResponse);
}
