package app.provider;

import app.response.Permissions;
import app.response.PermissionsResponse;

/**
 * Takes the data (the permissions) out of a permissions reply.
 */
public final class ResponseUnwrapper implements pe.c_2<PermissionsResponse, Permissions> {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    @Override
    public Permissions a(PermissionsResponse response) {
        return response.getData();
    }
}
