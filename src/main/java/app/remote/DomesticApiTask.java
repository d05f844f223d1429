/*
 * Runs one of five shipment requests synchronously inside b and reports the outcome to the
 * emitter. The type code fixed at construction picks the request; ShipmentRepository2 builds these
 * tasks with codes 0 to 4 and supplies the network check, the Retrofit service factory and the two
 * mappers. Every request follows the same path: check the network, execute the call, parse a
 * successful body with a mapper's Gson into the response type, turn an error body into a
 * GeneralException, and map any thrown exception to a ServerConnectionException.
 */
package app.remote;

import app.response.ProductsResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import app.response2.ApiResponse;
import productdata.ContactListDto;
import productdata.ResponseDto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class DomesticApiTask implements me.m_2 {
    public final ShipmentRepository2 repository;

    /**
     * Request selector: 0 summary, 1 relationship manager, 2 vendor status, 3 vendor profile; any
     * other value, 4 included, fetches products.
     */
    public final int type;

    /**
     * The single input; depending on type it is sent as a JSON request body, wrapped into a JSON
     * object first, or passed to the service method unchanged.
     */
    public final String argument;

    /**
     * The argument comes before the type code in this parameter list.
     */
    public DomesticApiTask(ShipmentRepository2 repository, String argument, int type) {
        this.type = type;
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public final void b(final me.l_2 emitter) {
        // type selects which shipment request is run
        switch(type) {
            case 0: getSummary(repository, argument, (we.b_2.a_2) emitter); break;
            case 1: getRelationShipManager(repository, argument, (we.b_2.a_2) emitter); break;
            case 2: getVendorStatus(repository, argument, (we.b_2.a_2) emitter); break;
            case 3: getVendorProfile(repository, argument, (we.b_2.a_2) emitter); break;
            // Code 4 from ShipmentRepository2.getProducts and any unknown code both land here.
            default: getProducts(repository, argument, (we.b_2.a_2) emitter); break;
        }
    }

    /**
     * Sends argument as a UTF-8 JSON request body exactly as given, so it must already be JSON
     * text, and parses a successful reply into a ContactListDto.
     */
    private static void getSummary(final ShipmentRepository2 repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json; charset=utf-8"), argument);
                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getFenbeRenSummary(body).execute();
                // Every emit is guarded by a(); on success c receives the parsed value and then b
                // is called.
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    emitter.c(repository.summaryMapper.gson.fromJson(dataResponse.body(), ContactListDto.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.summaryMapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                // Any exception, such as I/O failure, a body Gson cannot parse, or parseError
                // returning null, is reported as a ServerConnectionException.
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            // Offline, no request is made and a NetworkConnectionException is passed to d.
            emitter.d(new NetworkConnectionException());
        }
    }

    /**
     * Wraps the id into a client_id array and emits the value summaryMapper.parseFirstName reads
     * from the successful body, which ShipmentRepository2 exposes as a String.
     */
    private static void getRelationShipManager(final ShipmentRepository2 repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                String json = convertClientIdToJson(argument);
                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getRelationShipManager(json).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    emitter.c(repository.summaryMapper.parseFirstName(dataResponse.body()));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.summaryMapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }

    /**
     * Builds a one-element array under client_id: argument "42" gives {"client_id":["42"]}, with
     * the id kept as a JSON string, not a number.
     */
    private static String convertClientIdToJson(String argument) throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(argument);
        object.put("client_id", jsonArray);

        return object.toString();
    }

    /**
     * Same flow as getRelationShipManager, but the argument goes under clients and the success
     * body is parsed by productMapper into ProductsResponse, while error bodies still go through
     * summaryMapper.
     */
    private static void getProducts(final ShipmentRepository2 repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                String json = convertListToJson(argument);

                Response<String> dataResponse = repository.serviceFactory.createService(ApiService.class).getDomesticProducts(json).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    emitter.c(repository.productMapper.gson.fromJson(dataResponse.body(), ProductsResponse.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.summaryMapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }
    /**
     * The whole string becomes one array element: "a,b" gives {"clients":["a,b"]}, not two
     * entries.
     */
    private static String convertListToJson(String arrayList) throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        array.put(arrayList);
        object.put("clients", array);

        return object.toString();
    }

    /**
     * Unlike getSummary, the argument is passed as is rather than as a JSON request body.
     */
    private static void getVendorStatus(final ShipmentRepository2 repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                Response<String> dataResponse;
                // The vendor-status call goes through addFenbeRen, and its body is read
                // with parseShipmentResult.
                dataResponse = repository.serviceFactory.createService(ApiService.class).addFenbeRen(argument).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    // A successful body is parsed with summaryMapper's Gson straight into an
                    // ApiResponse.
                    emitter.c(repository.summaryMapper.gson.fromJson(dataResponse.body(), ApiResponse.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.summaryMapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }

    /**
     * Passes argument unchanged and parses a successful reply into a ResponseDto.
     */
    private static void getVendorProfile(final ShipmentRepository2 repository, final String argument, final we.b_2.a_2 emitter) {
        if (repository.networkChecker.isNetworkAvailable()) {
            try {
                Response<String> dataResponse;
                dataResponse = repository.serviceFactory.createService(ApiService.class).getFenbeRenDetail(argument).execute();
                if (!emitter.a() && dataResponse.isSuccessful()) {
                    // The body is first read as a JSONObject and serialised again, so a reply that
                    // is not a JSON object throws here and ends as ServerConnectionException.
                    JSONObject data = new JSONObject(dataResponse.body());
                    emitter.c(repository.summaryMapper.gson.fromJson(data.toString(), ResponseDto.class));
                    emitter.b();
                } else if (!emitter.a() && dataResponse.errorBody() != null) {
                    emitter.d(new GeneralException(repository.summaryMapper.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            } catch (Exception exp) {
                if (!emitter.a()) {
                    emitter.d(new ServerConnectionException());
                }
            }
        } else {
            emitter.d(new NetworkConnectionException());
        }
    }

}
