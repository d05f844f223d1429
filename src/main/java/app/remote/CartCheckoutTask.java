/*
 * Performs one blocking cart request on subscribe and reports it through the emitter. Selector 0
 * calls checkout and passes the body to parser.parse; any other value calls getTortaToSummary and
 * parses a CartPreferenceResponse with the parser's Gson. The CatalogRepository supplies
 * connectivity, serviceFactory and parser. Both branches follow the same order: network check,
 * execute, then success, error-body or generic error emission.
 */
package app.remote;

import app.model4.CartPreferenceResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import reactive.core.CompletableOnSubscribe;
import reactive.core.SingleConsumer;
import reactive.internal.ApiObservable;
import retrofit2.Response;

public final class CartCheckoutTask implements CompletableOnSubscribe {

    /**
     * Only 0 is matched explicitly; 1, 2 or any other value selects the summary request.
     */
    public final int selector;
    public final CatalogRepository source;

    public CartCheckoutTask(CatalogRepository source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final void subscribe(SingleConsumer subscriber) {
        switch (selector) {
            case 0:
                CatalogRepository catalogRepository = source;
                // An offline device gets NetworkConnectionException at once and no call is
                // created.
                if (!catalogRepository.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = catalogRepository.serviceFactory
                            .createService(ApiService.class).checkout().execute();
                    // The cast comes after execute, so the request runs even if the subscriber has
                    // since been disposed; the isDisposed checks only suppress the emission.
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        // onSuccess precedes onComplete; the checkout result is whatever
                        // parser.parse returns for the body.
                        tEmitter.onSuccess(catalogRepository.parser.parse(response.body()));
                        tEmitter.onComplete();
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(catalogRepository.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    // Breaking on every path stops fall-through into the summary branch.
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
            // Same handling as case 0, but the body is mapped directly to CartPreferenceResponse
            // by Gson.
            default:
                CatalogRepository catalogRepository1 = source;
                if(!catalogRepository1.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = catalogRepository1.serviceFactory
                            .createService(ApiService.class).getTortaToSummary().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        CartPreferenceResponse preferenceResponse = catalogRepository1.parser.gson.fromJson(response.body(), CartPreferenceResponse.class);
                        tEmitter.onSuccess(preferenceResponse);
                        tEmitter.onComplete();
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(catalogRepository1.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
        }
    }
}
