/*
 * Performs one of four customer and license calls that each send one string, selected by type: 0
 * updateLicense, 1 createCustomer, 2 getCustomers and any other value getCustomerDetail. Each
 * branch checks connectivity and runs the Retrofit call synchronously. On success it parses the
 * body into LicenseResponse, CustomerStatus, CustomerSearchResponse or BillingInfo, then calls c()
 * and b() on the emitter. Failures go to d() as a GeneralException with the server's parsed
 * message, a ServerConnectionException, or a NetworkConnectionException when offline.
 * CustomerRepository supplies the parser, client and checker through its fields and creates the
 * instances.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import app.license.model.BillingInfo;
import app.license.model.CustomerSearchResponse;
import app.license.model.CustomerStatus;
import app.license.model.LicenseResponse;

import retrofit2.Response;

public final class CustomerRequest implements me.m_2 {

    public final CustomerRepository repository;
    /**
     * The one string argument passed to whichever endpoint type selects.
     */
    public final String value;
    /**
     * Only 0 to 2 have explicit cases; CustomerRepository passes 3 for the detail call, which
     * lands in default.
     */
    public final int type;

    @Override
    public final void b(me.l_2 emitter) {
        we.b_2.a_2 singleEmitter = (we.b_2.a_2) emitter;

        switch (type) {

            case 0: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        Response<String> response = this.repository.api.createService(ApiService.class).updateLicense(value).execute();
                        if (response.isSuccessful()) {

                            // In cases 0 to 2, success bodies are parsed with the repository's
                            // Gson directly into the target model class.
                            LicenseResponse licenseResponse = repository.app.gson.fromJson(response.body(), LicenseResponse.class);
                            singleEmitter.c(licenseResponse);
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {
                            // A failed status with an error body yields a GeneralException
                            // carrying parseError's message. A failed status without one yields
                            // ServerConnectionException.
                            singleEmitter.d(new GeneralException(repository.app.parseError(response.errorBody().string()).getMsg()));
                        } else if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        // Exceptions from the call, from reading the body or from parsing are all
                        // reported as ServerConnectionException once the a() check passes.
                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    // Offline, the endpoint is never called and NetworkConnectionException goes to
                    // d().
                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);
                }

                break;
            }

            case 1: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        // Same flow as case 0, using createCustomer and a CustomerStatus result.
                        Response<String> response = this.repository.api.createService(ApiService.class).createCustomer(value).execute();
                        if (response.isSuccessful()) {

                            CustomerStatus customerStatus = repository.app.gson.fromJson(response.body(), CustomerStatus.class);
                            singleEmitter.c(customerStatus);
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {
                            singleEmitter.d(new GeneralException(repository.app.parseError(response.errorBody().string()).getMsg()));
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

            case 2: {

                if (repository.connectivity.isNetworkAvailable()) {

                    try {

                        // Same flow, using getCustomers with the query string sent unchanged and a
                        // CustomerSearchResponse result.
                        Response<String> response = this.repository.api.createService(ApiService.class).getCustomers(value).execute();
                        if (response.isSuccessful()) {

                            CustomerSearchResponse searchResponse = repository.app.gson.fromJson(response.body(), CustomerSearchResponse.class);
                            singleEmitter.c(searchResponse);
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {
                            singleEmitter.d(new GeneralException(repository.app.parseError(response.errorBody().string()).getMsg()));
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

                        Response<String> response = this.repository.api.createService(ApiService.class).getCustomerDetail(value).execute();
                        if (response.isSuccessful()) {

                            // The detail call uses parseResponse instead of Gson. A null result is
                            // reported as ServerConnectionException, so c() never receives null
                            // from this branch.
                            BillingInfo billingInfo = repository.app.parseResponse(response.body());
                            if (billingInfo != null) {
                                singleEmitter.c(billingInfo);
                                singleEmitter.b();
                            } else {

                                ServerConnectionException serverConnectionException = new ServerConnectionException();
                                singleEmitter.d(serverConnectionException);
                            }


                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(repository.app.parseError(response.errorBody().string()).getMsg()));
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

    public CustomerRequest(CustomerRepository repository, String value, int type) {
        this.type = type;
        this.repository = repository;
        this.value = value;
    }
}
