/*
 * Runs one of four blocking shipment calls, chosen by kind, when b is invoked. Every branch
 * follows the same flow: check connectivity, execute the ApiService call with shipmentId, then
 * report to the emitter cast to we.b_2.a_2. On success, kind 0 turns the body into a result with
 * parser.parseApiResponse. The other kinds parse the body with the parser's JSON parser into
 * AddressResponse, ShipmentResponse or ProductsResponse. An error body goes through mapError into
 * GeneralException, a missing body or any thrown exception becomes ServerConnectionException, and
 * no connectivity becomes NetworkConnectionException.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import app.mapper.OrderMapper;
import app.response.AddressResponse;
import app.response.ProductsResponse;
import retrofit2.Response;
import shipment.model.ShipmentResponse;

public final class ShipmentRequest implements me.m_2 {

	/**
	 * Any value other than 0, 1 or 2, including a negative one, falls to the products branch.
	 */
	public final int kind;
	public final ShipmentRepository repository;
	/**
	 * Kind 1 wraps this in a JSON object, and every other kind sends it unchanged.
	 */
	public final String shipmentId;

	public ShipmentRequest(ShipmentRepository repository, String shipmentId, int kind) {
		this.kind = kind;
		this.repository = repository;
		this.shipmentId = shipmentId;
	}

	// kind 0 adds a shipment, 1 loads its address, 2 its detail, any other value the products
	@Override public final void b(me.l_2 emitter) {
		// Each case copies the fields into locals and ends with return, so no case falls through
		// into the next.
		switch (kind) {
			case 0: {
				ShipmentRepository repository = this.repository;
				String shipmentId = this.shipmentId;
				if (repository.networkChecker.isNetworkAvailable()) {
					try {
						// The add call sends shipmentId as is, and its result comes from
						// parseApiResponse rather than from a JSON model class.
						Response<String> response = repository.serviceFactory.createService(ApiService.class).addInternationalShipment(shipmentId).execute();
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a() && response.isSuccessful()) {
							createEmitter.c(repository.parser.parseApiResponse(response.body()));
							createEmitter.b();
						} else if (!createEmitter.a() && response.errorBody() != null) {
							// mapError turns the error body text into an object, and that object's
							// message becomes the GeneralException text.
							createEmitter.d(new GeneralException(repository.parser.mapError(response.errorBody().string()).getMessage()));
						} else if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					} catch (Exception e) {
						// Catches failures from execute, from reading the error body and from
						// parsing, and reports them as ServerConnectionException unless a()
						// returns true.
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					}
				} else {
					((we.b_2.a_2) emitter).d(new NetworkConnectionException());
				}
				return;
			}
			case 1: {
				ShipmentRepository repository = this.repository;
				String shipmentId = this.shipmentId;
				if (repository.networkChecker.isNetworkAvailable()) {
					try {
						// The address endpoint takes a JSON string, so an id of "42" is sent as
						// {"id":"42"}. A null id leaves the object empty, because org.json's put
						// with a null value removes the key. A JSONException from put lands in the
						// catch below.
						JSONObject object = new JSONObject();
						object.put("id", shipmentId);
						Response<String> response = repository.serviceFactory.createService(ApiService.class)
								.getInternationalShipmentAddress(object.toString()).execute();
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a() && response.isSuccessful()) {
							OrderMapper parser = repository.parser;
							String body = response.body();
							createEmitter.c((AddressResponse) parser.jsonParser.fromJson(body, AddressResponse.class));
							createEmitter.b();
						} else if (!createEmitter.a() && response.errorBody() != null) {
							createEmitter.d(new GeneralException(repository.parser.mapError(response.errorBody().string()).getMessage()));
						} else if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					} catch (Exception e) {
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					}
				} else {
					((we.b_2.a_2) emitter).d(new NetworkConnectionException());
				}
				return;
			}
			case 2: {
				ShipmentRepository repository = this.repository;
				String shipmentId = this.shipmentId;
				if (repository.networkChecker.isNetworkAvailable()) {
					try {
						// Detail works like the address branch, except that it passes shipmentId
						// directly and parses the body into ShipmentResponse.
						Response<String> response = repository.serviceFactory.createService(ApiService.class).getInternationalShipmentDetail(shipmentId)
								.execute();
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a() && response.isSuccessful()) {
							OrderMapper parser = repository.parser;
							String body = response.body();
							createEmitter.c((ShipmentResponse) parser.jsonParser.fromJson(body, ShipmentResponse.class));
							createEmitter.b();
						} else if (!createEmitter.a() && response.errorBody() != null) {
							createEmitter.d(new GeneralException(repository.parser.mapError(response.errorBody().string()).getMessage()));
						} else if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					} catch (Exception e) {
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					}
				} else {
					((we.b_2.a_2) emitter).d(new NetworkConnectionException());
				}
				return;
			}
			default: {
				ShipmentRepository repository = this.repository;
				String shipmentId = this.shipmentId;
				if (repository.networkChecker.isNetworkAvailable()) {
					try {
						// Every kind outside 0 to 2 ends here, requesting products for the id and
						// parsing the body into ProductsResponse.
						Response<String> response = repository.serviceFactory.createService(ApiService.class).getProducts(shipmentId).execute();
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a() && response.isSuccessful()) {
							OrderMapper parser = repository.parser;
							String body = response.body();
							createEmitter.c((ProductsResponse) parser.jsonParser.fromJson(body, ProductsResponse.class));
							createEmitter.b();
						} else if (!createEmitter.a() && response.errorBody() != null) {
							createEmitter.d(new GeneralException(repository.parser.mapError(response.errorBody().string()).getMessage()));
						} else if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					} catch (Exception e) {
						we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;
						if (!createEmitter.a()) {
							createEmitter.d(new ServerConnectionException());
						}
					}
				} else {
					((we.b_2.a_2) emitter).d(new NetworkConnectionException());
				}
				return;
			}
		}
	}
}
