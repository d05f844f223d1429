/*
 * Review-screen presenter contract. loadOrder parses the order text, submitOrder sends it, and the
 * getProduct methods read single fields from a product JSON object.
 */
package app.order;

import android.app.Activity;

import presentation.base.RetryableView;

import org.json.JSONObject;

public interface RetailOrderPresenter extends RetryableView
{
    void trackScreen(Activity activity, String screenLabel);

    void onReviewClicked();

    void submitOrder();

    void loadOrder(String orderJson);

    /**
     * Implementations read the named key with optString, returning text even for a missing or
     * numeric value.
     */
    String getProductId(JSONObject jsonObject);

    String getProductQuantity(JSONObject jsonObject);

    String getProductName(JSONObject jsonObject);

    String getProductPrice(JSONObject jsonObject);

    String getProductUom(JSONObject jsonObject);
}
