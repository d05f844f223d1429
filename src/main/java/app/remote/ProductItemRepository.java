/*
 * Fetches product item lists synchronously and also hands out wrapped tasks for the purchase order
 * filter and summary. The four fetch methods share one pattern: check connectivity, execute a
 * Retrofit call on the calling thread, and parse a successful body with the ProductPageMapper. Any
 * other outcome that throws no unchecked exception returns null.
 */
package app.remote;

import app.mapper.ProductPageMapper;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import app.cache.RequestTask;
import data.order.ItemsResponse;
import data.order.ToolConfig;
import data.order.PagedResponse;
import com.talbelix.data.net.retrofit.ApiService;

import java.io.IOException;

import retrofit2.Response;

public class ProductItemRepository implements PurchaseOrderDataSource
{
    public final ProductPageMapper parser;
    public final ApiClient apiFactory;
    public final NetworkChecker networkChecker;

    /**
     * Null dependencies are rejected here, so the fetch methods can use the fields without checks.
     */
    public ProductItemRepository(ProductPageMapper parser, ApiClient apiFactory, NetworkChecker networkChecker)
    {
        if (parser == null || apiFactory == null || networkChecker == null)
        {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.apiFactory = apiFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public ItemsResponse fetchSubBrandProductItem(String subBrandKeyToken)
    {
        Response<String> response;
        try
        {
            // Offline, no call is made and the method falls through to return null, the same as
            // for an unsuccessful status.
            if (networkChecker.isNetworkAvailable())
            {
                response = apiFactory.createService(ApiService.class).subBrandProductItem(subBrandKeyToken).execute();
                if (response.isSuccessful())
                {
                    // Only a successful response is parsed, and the error body is ignored.
                    return parser.parseBody(response.body());
                }
            }
        }
        catch (IOException e)
        {
            // Only IOException is caught here, so an unchecked exception from the parser or the
            // service leaves the method.
            e.printStackTrace();
        }
        // Null covers no network, an unsuccessful status and an IOException alike, so callers
        // cannot tell these cases apart.
        return null;
    }

    @Override
    public ItemsResponse fetchInventoryProductItem(String inventoryKeyToken)
    {
        Response<String> response;
        try
        {
            if (networkChecker.isNetworkAvailable())
            {
                response = apiFactory.createService(ApiService.class).inventoryProductItem(inventoryKeyToken).execute();
                if (response.isSuccessful())
                {
                    return parser.parseBody(response.body());
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ItemsResponse fetchBrandItem(String brandKeyToken)
    {
        Response<String> response;
        try
        {
            if (networkChecker.isNetworkAvailable())
            {
                response = apiFactory.createService(ApiService.class).brandItem(brandKeyToken).execute();
                if (response.isSuccessful())
                {
                    return parser.parseBody(response.body());
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ItemsResponse fetchSubBrandItem(String brandKeyToken)
    {
        Response<String> response;
        try
        {
            if (networkChecker.isNetworkAvailable())
            {
                response = apiFactory.createService(ApiService.class).subBrandItem(brandKeyToken).execute();
                if (response.isSuccessful())
                {
                    return parser.parseBody(response.body());
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public me.k_2<ToolConfig> purchaseOrderFilter()
    {
        // Each call creates a new RequestTask holding this repository and wraps it in a new
        // we.b_2.
        RequestTask task = new RequestTask(this);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<PagedResponse> purchaseOrderSummary(String keyToken)
    {
        // The key token travels with the task, and nothing is fetched in this method itself.
        CashPresenterImpl task = new CashPresenterImpl(this, keyToken);
        return new we.b_2<>(task);
    }
}
