/*
 * Runs one of two blocking company requests in b. Mode 0 fetches an affiliation status and picks
 * the endpoint from a stored free-user flag; any other mode fetches the data for creating a
 * company. Both check connectivity first, then report the parsed result through c and then b, or
 * an exception through d.
 */
package app.remote;

import app.company2.AffiliationResponse;
import app.company2.CompanySetupResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class LorbeTroLoader implements me.m_2
{
    /**
     * Provides connectivity, the service factory and the preference store, and through dataSource
     * it provides gson and the error parser.
     */
    public final CompanyRepository owner;
    /**
     * 0 selects the status request; every other value selects the company setup request.
     */
    public final int mode;

    public LorbeTroLoader(CompanyRepository companyRepository, int mode){
        this.mode = mode;
        this.owner = companyRepository;

    }

    @Override
    public final void b(final me.l_2 emitter) {
        switch (this.mode) {
            case 0: {
                final CompanyRepository repository = this.owner;
                // Offline, no request is sent, and d receives NetworkConnectionException without
                // a() being checked.
                if (!repository.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // Read on every call, so a change to the stored flag applies to the next
                    // request. A missing key counts as false and uses the regular status endpoint.
                    final boolean isFreeUser = repository.store.preferences.getBoolean("isFreeUser", false);
                    Response<String> response;
                    if (isFreeUser) {
                        response = repository.api.createService(ApiService.class).getLorbeTroStatusForFreeUser().execute();
                    }
                    else {
                        response = repository.api.createService(ApiService.class).getLorbeTroStatus().execute();
                    }
                    // Whichever endpoint answered, the body is parsed as AffiliationResponse. If
                    // a() is true, none of the three outcome checks passes and nothing is emitted.
                    if (!((we.b_2.a_2)emitter).a() && response.isSuccessful()) {
                        final AffiliationResponse approvalStatus = repository.dataSource.gson.fromJson(response.body(), AffiliationResponse.class);
                        ((we.b_2.a_2)emitter).c(approvalStatus);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    // An unsuccessful status with an error body yields GeneralException carrying
                    // only the parsed message; without a body, ServerConnectionException follows.
                    if (!((we.b_2.a_2)emitter).a() && response.errorBody() != null) {
                        final String errorBody3 = response.errorBody().string();
                        ((we.b_2.a_2)emitter).d(new GeneralException(repository.dataSource.parseError(errorBody3).getMessage()));
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex) {
                    // Any exception, including one from reading the preference, from execute or
                    // from the gson parse, is reported as ServerConnectionException.
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
            default: {
                final CompanyRepository repository = this.owner;
                if (!repository.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // Same outcome handling as mode 0, with the body parsed as
                    // CompanySetupResponse.
                    final Response<String> response2 = repository.api.createService(ApiService.class).getCreateCompanyDropdown().execute();
                    if (!((we.b_2.a_2)emitter).a() && response2.isSuccessful()) {
                        final CompanySetupResponse companySetup = repository.dataSource.gson.fromJson(response2.body(), CompanySetupResponse.class);
                        ((we.b_2.a_2)emitter).c(companySetup);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a() && response2.errorBody() != null) {
                        final String errorBody4 = response2.errorBody().string();
                        ((we.b_2.a_2)emitter).d(new GeneralException(repository.dataSource.parseError(errorBody4).getMessage()));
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
