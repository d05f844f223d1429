/*
 * Runs one blocking billing request for a BillingRepository and reports the outcome through the
 * emitter it is given. The kind chosen at construction picks the ApiService endpoint. Each branch
 * checks connectivity and executes the Retrofit call on the calling thread. It then turns the
 * reply into a model, a GeneralException carrying the server's parsed error message, or a
 * ServerConnectionException. Every branch ends in return, so the cases never fall through.
 */
package app.remote;

import app.invoice.InvoiceListResponse;
import app.invoice.InvoiceResponse;
import app.util2.Logger;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import reactive.core.l_2;
import reactive.core.m_2;
import org.json.JSONException;
import org.json.JSONObject;
import we.b_2;

public final class BillingTask implements m_2 {

    public final BillingRepository owner;
    /**
     * Passed unchanged to whichever ApiService method kind selects.
     */
    public final String accountId;
    // Selects the endpoint: 0 summary, 1 product status, otherwise detail
    public final int kind;


    public BillingTask(BillingRepository owner, String accountId, int kind) {
        this.owner = owner;
        this.accountId = accountId;
        this.kind = kind;
    }

    @Override
    public final void b(l_2 emitter) {
        switch (kind) {
            case 0:
                BillingRepository repository = this.owner;
                String id = this.accountId;
                // With no network the request is never attempted, and NetworkConnectionException
                // is reported straight away.
                if (repository.connectivity.isNetworkAvailable()) {
                    try {

                        // execute blocks until the reply arrives or an I/O error is thrown, so b
                        // does not return before the request has finished.
                        retrofit2.Response<String> response =
                                repository.apiFactory.createService(ApiService.class).getBillingSummary(id).
                                        execute();
                        // Every use of the emitter casts it to b_2.a_2, so b relies on receiving
                        // that type.
                        b_2.a_2 create = ((b_2.a_2) emitter);
                        // Each of the three outcomes is guarded by create.a() being false; when it
                        // is true, none of them reports anything. isSuccessful holds for HTTP
                        // codes 200 to 299, so a 404 that carries a body goes to the next branch.
                        if (!create.a() && response.isSuccessful()) {
                            InvoiceListResponse model = repository.responseHandler.gson.fromJson(response.body(), InvoiceListResponse.class);
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null) {
                            // The error body is read as a string and parsed by the mapper; only
                            // its message travels on, wrapped in a GeneralException.
                            create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
                        } else if (!create.a()) {
                            // Reached when the call failed and carried no error body.
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        // Any exception, including an I/O failure, a parse failure or a failure
                        // inside parseError, is reported as ServerConnectionException, and its
                        // detail is lost.
                        if (!((b_2.a_2) emitter).a()) {
                            ((b_2.a_2) emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2) emitter).d(new NetworkConnectionException());
                }
                return;
            case 1:
                repository=this.owner;
                id=this.accountId;
                if (repository.connectivity.isNetworkAvailable()) {
                    try {

                        retrofit2.Response<String> response=repository.apiFactory.createService(ApiService.class).getBillingProductStatus(id).execute();
                        b_2.a_2 create = ((b_2.a_2)emitter);
                        if (!create.a() && response.isSuccessful()) {
                            Boolean model;
                            try {
                                // optBoolean yields false when product_status is absent or cannot
                                // be read as a boolean, so {} gives false while
                                // {"product_status":true} gives true.
                                model = new JSONObject(response.body()).optBoolean("product_status");
                            } catch (JSONException jsonException) {
                                // A body that is not a JSON object is logged and makes the result
                                // null rather than an error; the success path still runs with that
                                // null.
                                Logger.error("Exception", jsonException.toString());
                                model = null;
                            }
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null){
                            create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
                        }else if (!create.a()) {
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        if (!((b_2.a_2)emitter).a()) {
                            ((b_2.a_2)emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2)emitter).d(new NetworkConnectionException());
                }
                return;
            default:
                repository=this.owner;
                id=this.accountId;
                if (repository.connectivity.isNetworkAvailable()) {
                    try {

                        // Default branch: any kind other than 0 or 1 lands here and fetches the
                        // detail as an InvoiceResponse.
                        retrofit2.Response<String> response=repository.apiFactory.createService(ApiService.class).getBillingDetail(id).execute();
                        b_2.a_2 create = ((b_2.a_2)emitter);
                        if (!create.a() && response.isSuccessful()) {
                            InvoiceResponse model = repository.responseHandler.gson.fromJson(response.body(), InvoiceResponse.class);
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null){
                            create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
                        }else if (!create.a()) {
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        if (!((b_2.a_2)emitter).a()) {
                            ((b_2.a_2)emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2)emitter).d(new NetworkConnectionException());
                }
                return;
        }
    }
}
