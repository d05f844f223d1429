/*
 * Order data source built on OrderCallAction. Each reactive method wraps a new OrderCallAction,
 * carrying this repository, the request string and a fixed code, in a we.b_2, so the request is
 * sent only when that action's b runs. getOrder is the exception: it calls orderSearchItem
 * synchronously and returns the parsed DataResponse directly.
 */
package app.remote;

import app.mapper.TestMapper;
import app.model.DataResponse;
import app.model.Lookups;
import app.model.PagedResponse;
import app.model.Product;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import com.talbelix.data.net.retrofit.ApiService;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class OrderRepository implements OrderDataSource {

    public final TestMapper mapper;
    public final ApiClient retrofit;
    public final NetworkChecker networkChecker;


    /**
     * Rejects any null argument with IllegalArgumentException, so every constructed instance holds
     * all three collaborators the call actions read.
     */
    public OrderRepository(TestMapper mapper, ApiClient apiClient, NetworkChecker checker) {
        if (mapper == null || apiClient == null || checker == null)
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        this.mapper = mapper;
        this.retrofit = apiClient;
        this.networkChecker = checker;
    }

    @Override
    public me.k_2<Lookups> getOrders(String request) {
        return new we.b_2<>(new OrderCallAction(this, request, 4));
    }

    @Override
    public me.k_2<ApiResponse> cancelOrder(String orderId) {
        return new we.b_2<>(new OrderCallAction(this, orderId, 2));
    }

    @Override
    public me.k_2<ApiResponse> createRetailOrder(String s) {
        return new we.b_2<>(new OrderCallAction(this, s, 0));
    }

    /**
     * Returns null when offline, when the status is unsuccessful, or when an IOException is
     * thrown. Only IOException is caught, so other exceptions reach the caller. The call blocks
     * the calling thread for the whole request.
     */
    @Override
    public DataResponse getOrder(String uid) {

        DataResponse response = null;
        try {

            if (networkChecker.isNetworkAvailable()) {

                Response<String> result = this.retrofit.createService(ApiService.class)
                        .orderSearchItem(uid)
                        .execute();

                //parse the body only when the response is successful
                if (result.isSuccessful())
                    response = mapper.jsonParser.fromJson(result.body(), DataResponse.class);

            }
        } catch (IOException exception) {

            exception.printStackTrace();
        }
        return response;
    }
    @Override
    public me.k_2<List<Product>> getProductsByClient(String request) {
        return new we.b_2<>(new OrderCallAction(this, request, 1));
    }

    @Override
    public me.k_2<PagedResponse> orderStatusSummary(String request) {
        return new we.b_2<>(new OrderCallAction(this, request, 3));
    }
}
