package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.content.Context;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.PreferencesCleaner;
import app.common.AnalyticsTracker;
import app.common.NumberUtils;
import app.feed.Options;
import app.feed.listeners.CategoryMapper;
import app.order.AddOrderView;
import app.order.OrderPresenter;
import app.order.OrderProduct;
import app.usecase.ClientProductsRequest;
import app.usecase.DateUtils;
import app.usecase.OrderCreateRequest;

public class AddOrderPresenter implements OrderPresenter {

    public final AddOrderView view;
    public final OrderCreateRequest orderCreateRequest;
    public Context context;
    public final ClientProductsRequest productsRequest;
    public final CategoryMapper categoryMapper;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    public JSONObject orderData = null;
    public long deliveryDateMillis;
    public Options options;
    public final PreferencesCleaner preferences;

    public AddOrderPresenter(AddOrderView view,
                             OrderCreateRequest orderCreateRequest,
                             ClientProductsRequest productsRequest,
                             CategoryMapper categoryMapper,
                             Navigator navigator,
                             AnalyticsTracker analytics,
                             PreferencesCleaner preferences) {
        this.view = view;
        this.orderCreateRequest = orderCreateRequest;
        this.productsRequest = productsRequest;
        this.categoryMapper = categoryMapper;
        this.navigator = navigator;
        this.analytics = analytics;
        this.preferences = preferences;
    }

    /**
     * Runs every check even after one fails, so each field's flag is updated in a single pass.
     * Returns true only when all checks pass.
     */
    public final boolean isValid() {
        boolean valid = true;

        //Validate the client id entry
        if (TextUtils.isEmpty(view.getClientId())) {
            view.setClientErrorVisible(true);
            valid = false;
        } else view.setClientErrorVisible(false);

        //Validate the po number entry
        if (TextUtils.isEmpty(view.getPoNumber())) {
            view.setPoErrorVisible(true);
            valid = false;
        } else view.setPoErrorVisible(false);

        //Validate the customer name entry
        if (TextUtils.isEmpty(view.getCustomerName())) {
            view.setCustomerErrorVisible(true);
            valid = false;
        } else
            view.setCustomerErrorVisible(false);

        //Validate the selected delivery type
        if (view.getSelectedIndex() == -1) {
            view.setDeliveryTypeErrorVisible(true);
            valid = false;
        } else view.setDeliveryTypeErrorVisible(false);

        //Validate the selected date
        if (deliveryDateMillis == 0) {
            view.setDeliveryDateErrorVisible(true);
            valid = false;
        } else view.setDeliveryDateErrorVisible(false);

        //Validate the selected products of order
        boolean validForEach = true;
        // An empty product list leaves validForEach true, so an order with no products passes this
        // check.
        List<OrderProduct> products = view.getProducts();
        for (OrderProduct product : products) {
            // The || short-circuits, so parseInt only sees a non-empty quantity. A non-numeric
            // quantity is treated as zero, so the product is flagged.
            if (TextUtils.isEmpty(product.productId) ||
                    TextUtils.isEmpty(product.price) ||
                    TextUtils.isEmpty(product.quantity) ||
                    NumberUtils.parseIntOrZero(product.quantity) == 0) {
                validForEach = false;
                // Stops at the first bad product, since one is enough to flag the list.
                break;
            }
        }

        //Set the products error state
        if (!validForEach) view.setProductErrorsVisible(true);
        else view.setProductErrorsVisible(false);


        if (!validForEach) valid = false;
        return valid;
    }

    /**
     * Expects isValid to have passed and orderData, options and context to be set. A
     * null field throws NullPointerException, and a selected index of -1 throws
     * IndexOutOfBoundsException from groups.get.
     */
    public final String buildOrderJson() throws JSONException {
        //creating root json object
        JSONObject jsonBody = new JSONObject();

        //adding parent values to json object
        String dateString = DateUtils.formatDate(new Date(deliveryDateMillis), "yyyy-MM-dd");
        jsonBody.put("delivery_date", dateString);
        jsonBody.put("customer_id", orderData.optString("client_id"));
        jsonBody.put("customer_name", view.getCustomerName());
        jsonBody.put("client_id", view.getClientId());
        jsonBody.put("client_name", view.getClientName());
        // The same group supplies both the id and the display name, so the two keys always
        // describe one delivery type.
        jsonBody.put("delivery_types", options.groups.get(view.getSelectedIndex()).getId());
        jsonBody.put("delivery_types_name", options.groups.get(view.getSelectedIndex()).getName());
        jsonBody.put("po_number", view.getPoNumber());
        jsonBody.put("order_type", context.getString(R.string.sales_order));
        String orderId = view.getSpecialInstructions();
        // The key is left out entirely when empty, rather than sent as an empty string.
        if (!TextUtils.isEmpty(orderId)) {
            jsonBody.put("special_instructions", orderId);
        }

        //getting reference of "products" list from main view
        List<OrderProduct> products = view.getProducts();

        //json array for order products
        JSONArray orderProductArray = new JSONArray();

        for (OrderProduct eachProduct : products) {
            //adding products to json object
            JSONObject productObj = new JSONObject();
            // description and name both carry the product's name.
            productObj.put("description", eachProduct.name);
            productObj.put("price", eachProduct.price);
            productObj.put("uom", eachProduct.uom);
            productObj.put("quantity", eachProduct.quantity);
            productObj.put("product_id", eachProduct.productId);
            productObj.put("name", eachProduct.name);

            //adding the products object to product array
            orderProductArray.put(productObj);
        }

        // Always present, even as an empty array when there are no products.
        jsonBody.put("products", orderProductArray);


        return jsonBody.toString();
    }

    @Override
    public void destroy() {
        orderCreateRequest.dispose();
        productsRequest.dispose();
    }
}
