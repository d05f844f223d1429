/*
 * Presents a retail order, given as JSON text, for review and submits it. loadOrder parses the
 * text into orderJson, shows the summary fields and passes any products to the view. submitOrder
 * serialises orderJson again and sends it through the create-order interactor, with
 * OrderSubmitCallback routing the response. orderJson is the only shared state and stays null
 * until a parse succeeds. Until then, showOrderDetails and submitOrder do nothing, so loadOrder
 * must run first. destroy releases the interactor.
 */
package app.order;

import android.app.Activity;

import app.common.AnalyticsTracker;

import app.usecase.RetailOrderCreateRequest;

import com.talbelix.parkstreet.navigation.Navigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class RetailOrderPresenterImpl implements RetailOrderPresenter
{

    public RetailOrderPresenterImpl(OrderFormView view,
                                    RetailOrderCreateRequest interactor,
                                    AnalyticsTracker tracker,
                                    Navigator navigator)
    {
        this.view       = view;
        this.interactor = interactor;
        this.tracker    = tracker;
        this.navigator  = navigator;
    }


    /**
     * optString yields "" for a missing key, so an absent field such as po_number shows as empty
     * text rather than failing.
     */
    public final void showOrderDetails()
    {
        if (null != orderJson)
        view.showOrderSummary(orderJson.optString("client_name"),
                              orderJson.optString("customer_name"),
                              orderJson.optString("po_number"),
                              orderJson.optString("delivery_types_name"),
                              orderJson.optString("delivery_date"),
                              orderJson.optString("special_instructions"));
    }

    @Override
    public void onReviewClicked()
    {
        view.navigateToMyOrders(navigator);
    }

    @Override
    public String getProductPrice(JSONObject jsonObject)
    {
        return jsonObject.optString("price");
    }

    @Override
    public String getProductUom(JSONObject jsonObject)
    {
        return jsonObject.optString("uom");
    }

    /**
     * Records a fixed page name, then logs a screen view labelled "Review" for the given activity.
     */
    @Override
    public void trackScreen(Activity activity, String screenName)
    {
        tracker.setPageName("Place a Retail Order");
        tracker.logScreenView(activity, "Review");
    }

    @Override
    public void submitOrder()
    {
        if (null != orderJson)
        {
            view.showProgress();

            // The request carries the parsed object serialised back to text, not the original
            // string passed to loadOrder.
            String order = orderJson.toString();
            interactor.executeWith(new OrderSubmitCallback(this),
                                   new RetailOrderCreateRequest.RetailOrderParams(order));
        }
    }


    @Override
    public void loadOrder(String currentOrder)
    {
        if (null != currentOrder)
        {
            try
            {
                // If parsing throws, the assignment never happens and any earlier orderJson is
                // kept. If parsing succeeds but "products" is missing, getJSONArray throws after
                // the summary is already shown, so the summary appears without a product list.
                orderJson = new JSONObject(currentOrder);
                showOrderDetails();
                if (null != orderJson)
                {
                    JSONArray jsonArray = orderJson.getJSONArray("products");

                    // An empty products array does not reach showProducts.
                    if (null != jsonArray && jsonArray.length() > 0)
                    {
                        view.showProducts(jsonArray);
                    }
                }
            }
            catch (JSONException e)
            {
                Logger.error("Exception", e.toString());
            }
        }
    }

    @Override
    public String getProductName(JSONObject jsonObject)
    {
        return jsonObject.optString("name");
    }

    @Override
    public String getProductQuantity(JSONObject jsonObject)
    {
        return jsonObject.optString("quantity");
    }

    /**
     * Like the other product getters, this uses optString, so {"product_id": 42} gives "42" and a
     * missing key gives "".
     */
    @Override
    public String getProductId(JSONObject jsonObject)
    {
        return jsonObject.optString("product_id");
    }


    @Override public void destroy()
    {
        interactor.release();
    }


    public final OrderFormView  view;
    public final RetailOrderCreateRequest interactor;
    public final AnalyticsTracker tracker;
    public final Navigator navigator;

    public JSONObject orderJson = null;
}
