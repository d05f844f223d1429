/*
 * Performs one chargeback HTTP call, chosen by an integer code, and reports the outcome to the
 * me.l_2 passed to b. Each branch follows the same path: check the repository's networkChecker,
 * build an ApiService from apiProvider, run the call with execute(), then parse the String body
 * with responseParser. A success goes to c followed by b. A server error body becomes a
 * GeneralException carrying the parsed message. Any other failure, including a thrown exception,
 * becomes a ServerConnectionException, and no connectivity becomes a NetworkConnectionException;
 * all of these go to d. Every c and d call except the offline one comes after an a() check.
 */
package app.remote;

import billing.model.SearchResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class ChargebackCallAction implements me.m_2 {

    /**
     * Selects the endpoint: 0 brand update, 1 summary, 2 effective date update, 3 market update, 4
     * status change; every other value, negative or above 4, runs the allocation update in the
     * default branch.
     */
    public final int action;

    /**
     * Source of the network check, the service factory and the parsers that every branch reads at
     * its start.
     */
    public final ApiRepositoryImpl repository;
    /**
     * Passed unchanged as the single argument of whichever ApiService method the action selects;
     * this class never inspects or builds it.
     */
    public final String request;


    /**
     * Runs the selected call synchronously on the calling thread, because Retrofit's execute()
     * blocks until the response arrives. Each invocation makes at most one request and ends in c
     * then b, in a single d, or, when a() is true at each check, in no call except on the offline
     * path.
     */
    @Override
    public final void b(me.l_2 emitter) {
        switch (this.action) {

            case 0:
                ApiRepositoryImpl apiRepository = this.repository;
                String body = this.request;
                // Connectivity is checked before any request is built; when it reports none, no
                // ApiService is created and the else branch reports a NetworkConnectionException.
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        // A fresh ApiService is created from apiProvider on every run; execute()
                        // throws IOException on a transport failure, which the catch below turns
                        // into a ServerConnectionException.
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksUpdateBrand(body).execute();
                        // The three branches are tried in order and each re-checks a(). For
                        // example, HTTP 200 with a body goes through parseResponse, then to c and
                        // b. HTTP 400 with an error body goes through parseError, and d receives a
                        // GeneralException with that message. An unsuccessful response without an
                        // error body reaches d as a ServerConnectionException. If a() is true, a
                        // successful response matches none of the branches and is dropped.
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(apiRepository.responseParser.parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() && response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(new GeneralException(apiRepository.responseParser.parseError(response.errorBody().string()).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        // Catches anything thrown inside the try, such as an IOException from
                        // execute() or from reading the error body with string(), or a parser
                        // failure. The original exception is discarded, and only a
                        // ServerConnectionException reaches d, and only when a() is false.
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(new ServerConnectionException());
                        }
                    }
                } else {
                    // Offline, d receives a new NetworkConnectionException; this path has no a()
                    // check before the call.
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }
                // Without this break, execution would fall into case 1 and send a second request.
                break;


            // Case 1 differs only in parsing: the body is read straight into a SearchResponse with
            // responseParser.jsonParser instead of parseResponse, so c receives that
            // SearchResponse.
            case 1:
                apiRepository = this.repository;
                body = this.request;
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksSummary(body).execute();
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(
                                    apiRepository.responseParser.jsonParser.fromJson(response.body(),
                                            SearchResponse.class));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(
                                    new GeneralException(apiRepository.responseParser.parseError(
                                            response.errorBody().string()).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }

                break;
            // Case 2 sends the request to the effective date endpoint; the success body goes
            // through parseResponse as in case 0.
            case 2:
                apiRepository = this.repository;
                body = this.request;
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksUpdateEffectiveDate(body).execute();
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(apiRepository.responseParser
                                    .parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(new GeneralException(apiRepository.responseParser
                                    .parseError(response.errorBody().string()).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }
                break;


            // Case 3 targets the market endpoint, with the same handling as case 0.
            case 3:
                apiRepository = this.repository;
                body = this.request;
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksUpdateMarket(body).execute();
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(apiRepository.responseParser
                                    .parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter)
                                    .d(new GeneralException(apiRepository.responseParser.parseError(
                                            response.errorBody().string()
                                    ).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }
                break;
            // Case 4 targets the status change endpoint, handled as in case 0.
            case 4:
                apiRepository = this.repository;
                body = this.request;
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksChangeStatus(body).execute();
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(apiRepository.responseParser
                                    .parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(new GeneralException(apiRepository.responseParser
                                    .parseError(response.errorBody().string()).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }
                break;
            // The default branch catches every code other than 0 to 4, for example 5 or -1, and
            // calls the allocation endpoint; as the last branch it needs no break.
            default:

                //getChargebacksUpdateAllocation
                apiRepository = this.repository;
                body = this.request;
                if (apiRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = apiRepository.apiProvider.createService(ApiService.class)
                                .getChargebacksUpdateAllocation(body).execute();
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(apiRepository.responseParser
                                    .parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(
                                    new GeneralException(apiRepository.responseParser
                                            .parseError(response.errorBody().string()).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }

        }
    }


    /**
     * Stores the repository, request and code unchanged; since all three fields are final, one
     * instance repeats the same call each time b runs.
     */
    public ChargebackCallAction(ApiRepositoryImpl repository, String request, int action) {
        super();
        this.action = action;
        this.repository = repository;
        this.request = request;
    }
}
