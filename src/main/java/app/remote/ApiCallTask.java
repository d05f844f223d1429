/*
 * Performs one catalog, cart or order request as a blocking Retrofit call and reports the result
 * to the consumer passed to b. CatalogRepository builds each instance with a request string and an
 * operation code. The code picks the ApiService method and how the body is decoded: either into a
 * fixed model class through the parser's jsonParser, or through parser.parseResponse. All ten
 * branches share one outcome pattern, and the repository's fields are read on each run through the
 * stored reference.
 */
package app.remote;

import app.mapper.OrderMapper2;
import app.model4.CartPreferenceResponse;
import app.model4.CartResponse;
import app.model4.FilterResponse;
import app.model4.ProductDetailResponse;
import app.model4.ProductListResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import retrofit2.Response;

public final class ApiCallTask implements me.m_2 {
    /**
     * Read for its connectivity, serviceFactory and parser fields each time b runs.
     */
    public final CatalogRepository repository;
    /**
     * Passed unchanged as the single argument of the chosen ApiService method; it is not checked
     * or parsed here.
     */
    public final String argument;
    /**
     * Values 0 to 8 each select one endpoint, and 9 or any other value falls to the default
     * branch, the cart-item delete. Every ApiCallTask built in CatalogRepository uses a code from
     * 0 to 9.
     */
    public final int operation;

    /**
     * Only stores its arguments; no request is made until b is called.
     */
    public ApiCallTask(CatalogRepository repository, String argument, int operation) {
        this.repository = repository;
        this.argument = argument;
        this.operation = operation;
    }

    /**
     * The consumer must be a we.b_2.a_2, because every branch casts it. execute() is synchronous,
     * so b holds its calling thread until the server answers or the call throws.
     */
    @Override
    public final void b(me.l_2 consumer) {
        // Each case repeats the same network check and outcome chain; only the ApiService method
        // and the decoding step differ, so a new endpoint needs both a new case and a matching
        // code in CatalogRepository.
        switch (this.operation) {
            case 0:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    // When isNetworkAvailable returns false, the request is skipped and d gets a
                    // NetworkConnectionException with no a() check first; this outcome is the same
                    // in every case.
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 0 calls getCatalogSummary, whose body is decoded as
                            // ProductListResponse.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).getCatalogSummary(argument).execute();
                            // The cast comes after execute() returns, so the request is already
                            // sent before the consumer's type is checked.
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            // Outcomes are tested in order, and each one re-checks a(); if a()
                            // returns true, the response is dropped and the consumer gets no call.
                            // A 2xx status takes this first branch, so c gets the decoded object
                            // and then b is called.
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                // Decoding uses the parser's jsonParser.fromJson with
                                // ProductListResponse as the target class, not parseResponse; an
                                // exception from it lands in the catch below.
                                emitter.c(parser.jsonParser.fromJson(body, ProductListResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    // Each case returns after its outcome, so no case falls through into the next.
                    return;
                }
            case 1:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 1 calls reOrder; the body goes through parseResponse, the same
                            // helper that codes 2, 8 and the default use.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).reOrder(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                // parseResponse gets body() as returned, which Retrofit leaves
                                // null for a 204 or 205 reply because it skips conversion for
                                // those codes.
                                emitter.c(repository.parser.parseResponse(response.body()));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            // The cast is repeated here because the emitter declared in the try
                            // block is out of scope in the catch.
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 2:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 2 calls addInstruction and decodes with parseResponse;
                            // CatalogRepository.updateCatalogItem is the method that selects this
                            // code.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).addInstruction(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                emitter.c(repository.parser.parseResponse(response.body()));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 3:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 3 calls getCatalogFilter and decodes a FilterResponse;
                            // CatalogRepository reaches it through getCartItem.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).getCatalogFilter(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                emitter.c(parser.jsonParser.fromJson(body, FilterResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                // string() reads the whole error body into memory and consumes it,
                                // so the text is read once here and passed straight to parseError.
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 4:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 4 calls getCatalogDetail and decodes a ProductDetailResponse.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).getCatalogDetail(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                // For a 200 reply, the JSON text is converted to
                                // ProductDetailResponse and delivered before b; a 404 with an
                                // error body instead becomes a GeneralException.
                                emitter.c(parser.jsonParser.fromJson(body, ProductDetailResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 5:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 5 calls addItemToCart and decodes a CartPreferenceResponse, the
                            // same class code 6 uses.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).addItemToCart(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            // isSuccessful is true for status codes 200 through 299, so a 201
                            // reply for the added item also takes this branch.
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                emitter.c(parser.jsonParser.fromJson(body, CartPreferenceResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 6:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 6 calls addOrderPreferences; decoding matches code 5, so both
                            // results reach c as CartPreferenceResponse and can be told apart only
                            // by which repository method started them.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).addOrderPreferences(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                emitter.c(parser.jsonParser.fromJson(body, CartPreferenceResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 7:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 7 calls getMarketPlaceOrderDetails and decodes a CartResponse;
                            // CatalogRepository.getCatalogItem selects this code.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).getMarketPlaceOrderDetails(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                OrderMapper2 parser = repository.parser;
                                String body = response.body();
                                // A 2xx body here must be JSON that fromJson can map to
                                // CartResponse; whatever it returns is what c receives.
                                emitter.c(parser.jsonParser.fromJson(body, CartResponse.class));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            case 8:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // Code 8 calls requestProductPrice and decodes with parseResponse;
                            // CatalogRepository.removeCartItem selects this code.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).requestProductPrice(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                // Unlike codes 3 to 7, the decoded type is whatever parseResponse
                                // returns, which CatalogRepository exposes as ApiResponse.
                                emitter.c(repository.parser.parseResponse(response.body()));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            // Code 9 and any unlisted value land here and call deleteItemToCart, so an
            // out-of-range code sends a delete rather than failing.
            default:
                {
                    CatalogRepository repository = this.repository;
                    String argument = this.argument;
                    if (repository.connectivity.isNetworkAvailable()) {
                        try {
                            // CatalogRepository.deleteCatalogItem uses code 9 to reach this
                            // endpoint.
                            Response<String> response = repository.serviceFactory.createService(ApiService.class).deleteItemToCart(argument).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && response.isSuccessful()) {
                                // The delete result is decoded with parseResponse, as for codes 1,
                                // 2 and 8.
                                emitter.c(repository.parser.parseResponse(response.body()));
                                emitter.b();
                            } else if (!emitter.a() && response.errorBody() != null) {
                                emitter.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
        }
    }
}
