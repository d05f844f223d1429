/*
 * Performs one blocking lookup request and reports its result through the emitter. It serves two
 * owners: IptRepository for the drop-down list and the states lookup, and CatalogRepository for
 * the order list. That is why the owner is kept as an Object and cast inside each branch. Each
 * branch checks connectivity and executes the Retrofit call. It then emits a Gson-parsed model or
 * a GeneralException with the parsed server message, falling back to ServerConnectionException.
 */
package app.remote;

import summary.SummaryResponse;
import app.dto.OptionListResponse;
import app.model4.OrderListResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import reactive.core.l_2;
import reactive.core.m_2;
import we.b_2;

public final class IptTask implements m_2 {

    // IptRepository for kinds 0 and 1, CatalogRepository for kind 2
    public final Object repository;
    /**
     * An int id passed unchanged to getDropDownIPT, getStatesIPT or getOrders.
     */
    public final int itemId;
    public final int kind;


    /**
     * Only kinds 0 and 1 suit this constructor. Any other kind reaches the default branch, whose
     * CatalogRepository cast of an IptRepository throws ClassCastException before the try is
     * entered.
     */
    public IptTask(IptRepository repository, int itemId, int kind) {
        this.repository = repository;
        this.itemId = itemId;
        this.kind = kind;
    }

    /**
     * Fixes kind at 2, so the switch takes its default branch for this owner.
     */
    public IptTask(CatalogRepository repository, int itemId) {
        this.repository = repository;
        this.itemId = itemId;
        this.kind = 2;
    }

    @Override
    public final void b(l_2 emitter) {
        switch (kind) {
            case 0:
                IptRepository repository = (IptRepository) this.repository;
                int id = this.itemId;
                // Without a network the call is skipped and NetworkConnectionException is
                // reported.
                if (repository.connectivity.isNetworkAvailable()) {
                    try {

                        retrofit2.Response<String> response =
                                repository.apiFactory.createService(ApiService.class).getDropDownIPT(id).
                                        execute();
                        b_2.a_2 create = ((b_2.a_2) emitter);
                        // Successful means an HTTP code of 200 to 299; the body is then read by
                        // the owner's Gson as an OptionListResponse.
                        if (!create.a() && response.isSuccessful()) {
                            OptionListResponse model = repository.responseHandler.gson.fromJson(response.body(), OptionListResponse.class);
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null) {
                            // A failed call with an error body becomes a GeneralException holding
                            // the message that parseError extracts; without a body, the next
                            // branch reports ServerConnectionException.
                            create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
                        } else if (!create.a()) {
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        // Any exception thrown while building, executing or parsing is reported as
                        // ServerConnectionException, provided create.a() is still false.
                        if (!((b_2.a_2) emitter).a()) {
                            ((b_2.a_2) emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2) emitter).d(new NetworkConnectionException());
                }
                return;
            case 1:
                repository = (IptRepository) this.repository;
                id = this.itemId;
                if (repository.connectivity.isNetworkAvailable()) {
                    try {

                        retrofit2.Response<String> response = repository.apiFactory.createService(ApiService.class).getStatesIPT(id).execute();
                        b_2.a_2 create = ((b_2.a_2) emitter);
                        if (!create.a() && response.isSuccessful()) {
                            // Parsed as summary.SummaryResponse, the type that getStatesList
                            // declares.
                            SummaryResponse model = repository.responseHandler.gson.fromJson(response.body(), SummaryResponse.class);
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null) {
                            create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
                        } else if (!create.a()) {
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        if (!((b_2.a_2) emitter).a()) {
                            ((b_2.a_2) emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2) emitter).d(new NetworkConnectionException());
                }
                return;
            default:
                // CatalogRepository names its dependencies differently, so this branch uses
                // serviceFactory and parser where the others use apiFactory and responseHandler.
                CatalogRepository repository2=(CatalogRepository) this.repository;
        int itemId=this.itemId;
        if (repository2.connectivity.isNetworkAvailable()) {
          try {

            // The item id is sent to getOrders, and the reply is parsed as an OrderListResponse.
            retrofit2.Response<String> response=repository2.serviceFactory.createService(ApiService.class).getOrders(itemId).execute();
            b_2.a_2 create = ((b_2.a_2)emitter);
            if (!create.a() && response.isSuccessful()) {
              OrderListResponse model = repository2.parser.gson.fromJson(response.body(), OrderListResponse.class);
              create.c(model);
              create.b();
            } else if (!create.a() && response.errorBody() != null){
              create.d(new GeneralException(repository2.parser.parseError(response.errorBody().string()).getMessage()));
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
