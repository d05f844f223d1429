/*
 * Performs one order HTTP call, chosen by an integer code, and reports the result to the me.l_2
 * given to b. Each branch checks the repository's networkChecker, executes through its ApiClient,
 * parses with its mapper, then calls c and b on success or d on failure. OrderRepository fixes the
 * codes: 0 for createRetailOrder, 1 for getProductsByClient, 2 for cancelOrder, 3 for
 * orderStatusSummary and 4 for getOrders, which lands in the default branch. Cases 0 and 1 also
 * inspect an error flag inside a successful body, so an HTTP success can still end in a
 * ServerConnectionException.
 */
package app.remote;

import app.model.ListResponse;
import app.model.Lookups;
import app.model.PagedResponse;
import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

public final class OrderCallAction implements me.m_2 {

    /**
     * Endpoint code; any value other than 0 to 3 runs the default orderStatusDropDown branch,
     * which OrderRepository reaches with 4.
     */
    public final int action;

    /**
     * Supplies networkChecker, the ApiClient held in its retrofit field, and the mapper used for
     * parsing.
     */
    public final OrderRepository repository;
    /**
     * Sent unchanged to the selected ApiService method.
     */
    public final String request;

    /**
     * Runs synchronously, since execute() blocks until the server answers. Each invocation makes
     * at most one request and ends in c then b, in a single d, or, when a() is true at every
     * check, in no call except on the offline path.
     */
    @Override
    public final void b(me.l_2 emitter) {

        switch (this.action) {
            case 0:
                OrderRepository orderRepository = this.repository;
                String body = this.request;
                // No request is built when the network check fails; the else branch reports a
                // NetworkConnectionException instead.
                if (orderRepository.networkChecker.isNetworkAvailable()) {

                    //main call action started, executing the action
                    try {
                        // For createRetailOrder, parseResponse turns the body into an ApiResponse,
                        // and that object's error flag decides the outcome.
                        Response<String> response = orderRepository.retrofit.createService(ApiService.class)
                                .createRetailOrder(body).execute();

                        // If a() is already true when a successful response arrives, all three
                        // outer branches are skipped and nothing is reported.
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            //when success then return the response back to the observer
                            ApiResponse apiResponse = orderRepository.mapper.parseResponse(response.body());
                            // A successful HTTP status is not enough here: a null ApiResponse, or
                            // one whose getHasError() is true, goes to d as a
                            // ServerConnectionException. For example, HTTP 200 with hasError true
                            // yields that exception, and c is never called.
                            if (apiResponse != null && !apiResponse.getHasError()) {
                                ((we.b_2.a_2) emitter).c(apiResponse);
                                ((we.b_2.a_2) emitter).b();
                            }  else if (!((we.b_2.a_2) emitter).a()) {

                                ((we.b_2.a_2) emitter)
                                        .d(new ServerConnectionException());
                            }
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(
                                    new GeneralException(orderRepository.mapper.parseError(
                                            response.errorBody().string()
                                    ).getMessage())
                            );
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    } catch (Exception exception) {
                        // Anything thrown inside the try, including an IOException from execute()
                        // or string() and any failure while parsing, is replaced by a
                        // ServerConnectionException; the original is not kept.
                        if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
                        }
                    }
                } else {
                    // The offline branch calls d with no a() check before it.
                    NetworkConnectionException exception = new NetworkConnectionException();
                    ((we.b_2.a_2) emitter).d(exception);
                }

                // Each break stops execution from falling into the next case, which would
                // otherwise send a second request.
                break;
            // Case 1 serves getProductsByClient.
            case 1:
                orderRepository = this.repository;
                body = this.request;
                if (orderRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = orderRepository.retrofit.createService(ApiService.class).getProductsByClient(body).execute();
                        if (!((we.b_2.a_2) emitter).a() &&
                                response.isSuccessful()) {
                            // The body is read into a ListResponse, and only its getData() is
                            // passed to c, so subscribers see the product list rather than the
                            // wrapper. A null result or isHasError() true gives a
                            // ServerConnectionException.
                            ListResponse

                                    listResponse = orderRepository.mapper.jsonParser.fromJson(response.body(), ListResponse.class);

                            if (listResponse != null && !listResponse.isHasError()) {
                                ((we.b_2.a_2) emitter).c(listResponse.getData());
                                ((we.b_2.a_2) emitter).b();
                            } else if (!((we.b_2.a_2) emitter).a()) {
                                ((we.b_2.a_2) emitter).d(
                                        new ServerConnectionException());
                            }
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter)
                                    .d(new GeneralException(orderRepository.mapper.parseError(
                                            response.errorBody().string()
                                    ).getMessage()));
                        } else if (!((we.b_2.a_2) emitter).a()) {
                            ((we.b_2.a_2) emitter).d(
                                    new ServerConnectionException());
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

                break;
            // Case 2 serves cancelOrder through the changeStatusMyOrder endpoint; unlike case 0,
            // the parsed ApiResponse is passed to c without checking its error flag.
            case 2:
                orderRepository = this.repository;
                body = this.request;
                if (orderRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = orderRepository.retrofit.createService(ApiService.class).changeStatusMyOrder(body).execute();
                        if (!((we.b_2.a_2) emitter).a() &&
                                response.isSuccessful()) {
                            ((we.b_2.a_2) emitter).c(orderRepository.mapper
                                    .parseResponse(response.body()));
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(new GeneralException(orderRepository.mapper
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
            // Case 3 serves orderStatusSummary: the body is parsed into a PagedResponse and passed
            // on as is, with no error flag check.
            case 3:
                orderRepository = this.repository;
                body = this.request;
                if (orderRepository.networkChecker.isNetworkAvailable()) {
                    try {
                        Response<String> response = orderRepository.retrofit.createService(ApiService.class).orderStatusSummary(body).execute();
                        if (!((we.b_2.a_2) emitter).a() &&
                                response.isSuccessful()) {
                            PagedResponse pagedResponse = orderRepository.mapper.jsonParser.fromJson(response.body(), PagedResponse.class);
                            ((we.b_2.a_2) emitter).c(pagedResponse);
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(
                                    new GeneralException(orderRepository.mapper.parseError(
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
            // The default branch serves getOrders, which passes 4, and every other code outside 0
            // to 3; the body is parsed into Lookups and passed straight to c.
            default:

                orderRepository = this.repository;
                body = this.request;
                if (orderRepository.networkChecker.isNetworkAvailable()) {

                    //if the network is available then make call through retrofit
                    try {
                        Response<String> response = orderRepository.retrofit.createService(ApiService.class).orderStatusDropDown(body).execute();

                        //if the response is successful and main action is not disposed
                        //then return the response back to the observer
                        if (!((we.b_2.a_2) emitter).a() && response.isSuccessful()) {
                            Lookups lookups = orderRepository.mapper.jsonParser.fromJson(response.body(), Lookups.class);
                            ((we.b_2.a_2) emitter).c(lookups);
                            ((we.b_2.a_2) emitter).b();
                        } else if (!((we.b_2.a_2) emitter).a() &&
                                response.errorBody() != null) {
                            ((we.b_2.a_2) emitter).d(new GeneralException(orderRepository.mapper.parseError(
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
        }

    }

    /**
     * Stores the three arguments unchanged; the code is fixed for the life of the instance, so
     * every b run repeats the same endpoint.
     */
    public OrderCallAction(OrderRepository repository, String request, int action) {

        this.action = action;
        this.repository = repository;
        this.request = request;
    }
}
