/*
 * Performs one of two blocking customer requests in b: mode 0 loads customer filters as a
 * LicenseConfig, and any other mode loads permissions and unwraps getData from the
 * PermissionsResponse. Both branches check connectivity before any request, then report one of
 * three outcomes through d: no network, a parsed server error message, or a generic server
 * failure.
 */
package app.remote;

import app.license.model.LicenseConfig;
import app.response.Permissions;
import app.response.PermissionsResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class CustomerLoader implements me.m_2
{
    /**
     * Supplies the connectivity check and the Retrofit service factory, and through app it
     * supplies gson and the error parser.
     */
    public final CustomerRepository owner;
    /**
     * 0 selects filters; every other value selects permissions.
     */
    public final int mode;

    public CustomerLoader(CustomerRepository customerRepository, int mode){
        this.mode = mode;
        this.owner = customerRepository;

    }

    @Override
    public final void b(final me.l_2 emitter) {
        switch (this.mode) {
            case 0: {
                final CustomerRepository customerService = this.owner;
                // With no network the request is skipped, and d gets NetworkConnectionException
                // without a() being checked.
                if (!customerService.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    final Response<String> response = customerService.api.createService(ApiService.class).getCustomerFilters().execute();
                    // Unlike the error paths, the success branch does not consult a(), so the
                    // parsed result goes to c and b whatever a() returns.
                    if (response.isSuccessful()) {
                        final LicenseConfig configModel = customerService.app.gson.fromJson(response.body(), LicenseConfig.class);
                        ((we.b_2.a_2)emitter).c(configModel);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    // Only reached for an unsuccessful status. The error body is parsed and its
                    // message is wrapped in GeneralException.
                    if (!((we.b_2.a_2)emitter).a() && response.errorBody() != null) {
                        final String errorBody = response.errorBody().string();
                        final GeneralException exception = new GeneralException(customerService.app.parseError(errorBody).getMessage());
                        ((we.b_2.a_2)emitter).d(exception);
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex) {
                    // Failures from execute, gson and reading the error body are all mapped to one
                    // ServerConnectionException.
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
            default: {
                final CustomerRepository customerService = this.owner;
                if (!customerService.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    final Response<String> response2 = customerService.api.createService(ApiService.class).getCustomerPermissions().execute();
                    if (response2.isSuccessful()) {
                        // If gson yields null, for instance for a null body, getData throws and
                        // the catch reports ServerConnectionException.
                        final PermissionsResponse permissionResponse = customerService.app.gson.fromJson(response2.body(), PermissionsResponse.class);
                        // Only the inner data object is emitted, not the wrapper around it.
                        Permissions permissions = permissionResponse.getData();
                        ((we.b_2.a_2)emitter).c(permissions);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a() && response2.errorBody() != null) {
                        final String errorBody2 = response2.errorBody().string();
                        final GeneralException exception2 = new GeneralException(customerService.app.parseError(errorBody2).getMessage());
                        ((we.b_2.a_2)emitter).d(exception2);
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex2) {
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
        }
    }
}
