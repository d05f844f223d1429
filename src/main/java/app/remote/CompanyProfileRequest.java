/*
 * Fetches one company profile for a company, branch and year, and reports the outcome through the
 * emitter handed to b(). CompanyRepository supplies the network checker, the API client and the
 * Gson-backed parser through its public fields. The Retrofit call runs synchronously with
 * execute(), so b() blocks its calling thread until the server answers. The emitter then receives
 * a parsed CompanyDetailResponse, or one of several exception types.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import app.cache.ConnectionErrors;
import app.company2.CompanyDetailResponse;

import retrofit2.Response;

public final class CompanyProfileRequest implements me.m_2 {

    public final CompanyRepository repository;
    public final long companyId;
    public final long branchId;
    public final long year;

    @Override
    public final void b(me.l_2 emitter) {
        we.b_2.a_2 singleEmitter = (we.b_2.a_2) emitter;

        if (repository.connectivity.isNetworkAvailable()) {

            try {

                Response<String> response = repository.api.createService(ApiService.class).getCompanyProfile(companyId, branchId, year, "company_profile").execute();

                // Every outcome after the call first checks the emitter's a(). A success body is
                // parsed with Gson into CompanyDetailResponse and passed to c(), and then b() is
                // called.
                if (!singleEmitter.a() && response.isSuccessful()) {

                    singleEmitter.c(repository.dataSource.gson.fromJson(response.body(), CompanyDetailResponse.class));
                    singleEmitter.b();

                } else if (!singleEmitter.a() && response.errorBody() != null) {

                    // A failed status with an error body becomes a GeneralException carrying the
                    // message that parseError extracts. A failed status with no error body falls
                    // to ServerConnectionException below.
                    singleEmitter.d(new GeneralException(repository.dataSource.parseError(response.errorBody().string()).getMsg()));

                } else if (!singleEmitter.a()) {

                    singleEmitter.d(new ServerConnectionException());
                }

            } catch (Exception e) {

                if (!singleEmitter.a()) {
                    // Any exception from the call, from reading the error body or from Gson
                    // parsing is handed to ConnectionErrors.emit rather than mapped to a fixed
                    // exception here.
                    ConnectionErrors.emit(singleEmitter);
                }
            }
        } else {

            // Offline, the server is never contacted and NetworkConnectionException is passed
            // straight to d().
            NetworkConnectionException networkConnectionException = new NetworkConnectionException();
            singleEmitter.d(networkConnectionException);

        }
    }

    public CompanyProfileRequest(CompanyRepository repository, long companyId, long branchId, long year) {
        this.repository = repository;
        this.companyId = companyId;
        this.branchId = branchId;
        this.year = year;
    }
}
