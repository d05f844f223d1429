/*
 * Fetches one page of the shipment summary. b builds a JSON filter from the status list, the page
 * number, the destination list and an optional search text, then posts it as an application/json
 * body. A successful response is parsed into ShipmentPage. Failures map as in the other requests:
 * offline gives NetworkConnectionException, an error body gives GeneralException with the mapped
 * message, and anything else gives ServerConnectionException.
 */
package app.remote;

import android.text.TextUtils;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import java.util.List;

import org.json.JSONObject;

import app.cache.ConnectionErrors;
import app.mapper.OrderMapper;
import app.response.ShipmentPage;
import retrofit2.Response;

public final class ShipmentSummaryRequest implements me.m_2 {

    public final ShipmentRepository repository;
    /**
     * Raw List, converted by repository.toJsonArray before it is sent under "status".
     */
    public final List statuses;
    /**
     * Sent as a number under "page", with no range check made here.
     */
    public final int page;
    /**
     * Raw List, converted the same way as statuses and sent under "destination".
     */
    public final List destinations;
    public final String searchQuery;

    public ShipmentSummaryRequest(ShipmentRepository repository, List statuses, int page, List destinations, String searchQuery) {
        this.repository = repository;
        this.statuses = statuses;
        this.page = page;
        this.destinations = destinations;
        this.searchQuery = searchQuery;
    }

    @Override public final void b(me.l_2 emitter) {
        ShipmentRepository repository = this.repository;
        List statuses = this.statuses;
        int page = this.page;
        List destinations = this.destinations;
        String searchQuery = this.searchQuery;

        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                JSONObject object = new JSONObject();
                object.put("status", repository.toJsonArray(statuses));
                object.put("page", page);
                object.put("destination", repository.toJsonArray(destinations));
                // The search key is added only for non-empty text. With page 2 and query "abc",
                // the body holds status, page 2, destination and universal_search "abc". With a
                // null or empty query, it holds only the first three keys.
                if (!TextUtils.isEmpty(searchQuery)) {
                    object.put("universal_search", searchQuery);
                }
                // OkHttp encodes the JSON string with the UTF-8 charset named in the media type.
                okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json; charset=utf-8"), object.toString());
                // Unlike the id-based calls in ShipmentRequest, the filter travels as a request
                // body.
                Response<String> response = repository.serviceFactory.createService(ApiService.class).getInternationalShipmentSummary(requestBody).execute();
                we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                if (!createEmitter.a() && response.isSuccessful()) {
                    OrderMapper parser = repository.parser;
                    String body = response.body();
                    createEmitter.c((ShipmentPage) parser.jsonParser.fromJson(body, ShipmentPage.class));
                    createEmitter.b();
                } else if (!createEmitter.a() && response.errorBody() != null) {
                    createEmitter.d(new GeneralException(repository.parser.mapError(response.errorBody().string()).getMessage()));
                } else if (!createEmitter.a()) {
                    createEmitter.d(new ServerConnectionException());
                }
            } catch (Exception e) {
                // A JSONException from building the filter also lands here, and it is reported as
                // ServerConnectionException just like network and parse failures.
                we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
                if (!createEmitter.a()) {
                    createEmitter.d(new ServerConnectionException());
                }
            }
        } else {
            ((we.b_2.a_2) emitter).d(new NetworkConnectionException());
        }
    }
}
