/*
 * Runs one of three company calls that each send a single string, chosen by type: 0 calls
 * getMyCompanyList, 1 calls setDefaultCompany, and any other value calls affiliateCompany. Each
 * branch checks connectivity and executes the Retrofit call synchronously. On success it parses
 * the body with the repository's parseResponse and calls c() then b() on the emitter. Otherwise it
 * reports a GeneralException, ServerConnectionException or NetworkConnectionException through d().
 * CompanyRepository creates instances with types 0, 1 and 2.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class CompanyRequest implements me.m_2 {

    public final CompanyRepository repository;
    public final String companyId;
    /**
     * Values other than 0 and 1 all reach the default branch, so the 2 that CompanyRepository
     * passes has no explicit case.
     */
    public final int type;

    @Override
    public final void b(me.l_2 emitter) {
        we.b_2.a_2 singleEmitter = (we.b_2.a_2) emitter;

        switch (type) {
            case 0: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        Response<String> response = repository.api.createService(ApiService.class).getMyCompanyList(companyId).execute();
                        // The emitter's a() is checked before each c() or d() that follows the
                        // call. Success bodies go through parseResponse rather than a typed Gson
                        // parse.
                        if (!singleEmitter.a() && response.isSuccessful()) {

                            singleEmitter.c(repository.dataSource.parseResponse(response.body()));
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            // The error body is read once with string() and passed to parseError;
                            // its getMsg() becomes the GeneralException message.
                            singleEmitter.d(new GeneralException(repository.dataSource.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        // Any exception, including one thrown inside parseResponse or parseError,
                        // is reported as ServerConnectionException, so the original cause is not
                        // passed on.
                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    // Offline, no request is made and NetworkConnectionException goes to d().
                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);

                }
                break;
            }

            case 1: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        // Same flow as type 0 with only the endpoint changed; companyId carries
                        // whatever string setDefaultCompany received.
                        Response<String> response = repository.api.createService(ApiService.class).setDefaultCompany(companyId).execute();
                        if (!singleEmitter.a() && response.isSuccessful()) {

                            singleEmitter.c(repository.dataSource.parseResponse(response.body()));
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(repository.dataSource.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);

                }
                break;
            }

            default: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        // Reached for type 2 from updateCompany and for any other unmatched type
                        // value.
                        Response<String> response = repository.api.createService(ApiService.class).affiliateCompany(companyId).execute();
                        if (!singleEmitter.a() && response.isSuccessful()) {

                            singleEmitter.c(repository.dataSource.parseResponse(response.body()));
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(repository.dataSource.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);

                }
                break;

            }
        }
    }

    public CompanyRequest(CompanyRepository repository, String companyId, int type) {
        this.type = type;
        this.repository = repository;
        this.companyId = companyId;

    }
}
