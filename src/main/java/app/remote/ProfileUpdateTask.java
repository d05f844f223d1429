/*
 * Sends one of three blocking profile writes or lookups built from a payload string, and reports
 * the outcome through the emitter. Selector 0 wraps the payload in a JSON object and filters
 * company experience, 1 sends it unchanged to addEditExperience, and any other value sends it to
 * saveProfile. Every branch takes connectivity, serviceFactory and parser from the UserRepository2
 * and checks the network first. The two write branches also reject a 2xx reply whose body carries
 * an error flag.
 */
package app.remote;

import android.text.TextUtils;

import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import org.json.JSONObject;
import profile.ResultListResponse;
import reactive.core.CompletableOnSubscribe;
import reactive.core.SingleConsumer;
import reactive.internal.ApiObservable;
import retrofit2.Response;

public final class ProfileUpdateTask implements CompletableOnSubscribe {

    /**
     * Only 0 and 1 are matched; any other value, such as 2 or -1, saves the profile.
     */
    public final int selector;
    public final UserRepository2 source;
    /**
     * Request input for every branch; case 0 tolerates null, while the others pass it to the
     * service as given.
     */
    public final String payload;

    public ProfileUpdateTask(UserRepository2 source, String payload, int selector) {
        this.selector = selector;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void subscribe(SingleConsumer subscriber) {
        switch (selector) {
            case 0:
                UserRepository2 userRepository = source;
                String symbol = payload;
                // With no network, NetworkConnectionException is emitted immediately and no JSON
                // is built.
                if (!userRepository.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    String e = "";
                    // The payload becomes the value of a single-field JSON object whose text is
                    // the request argument; a null payload is replaced by e, so put keeps the
                    // field rather than removing it.
                    JSONObject jParams = new JSONObject();
                    jParams.put(e, symbol == null ? e : symbol);
                    // execute() blocks until the reply arrives; JSON or IO exceptions thrown here
                    // land in the catch.
                    Response<String> response = userRepository.serviceFactory
                            .createService(ApiService.class).getFilterCompanyExperience(jParams.toString()).execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        // A 2xx body is mapped straight to ResultListResponse with no error-flag
                        // check.
                        ResultListResponse data = userRepository.parser.gson.fromJson(response.body(), ResultListResponse.class);
                        tEmitter.onSuccess(data);
                        tEmitter.onComplete();
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(userRepository.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    // Every path ends in break, so case 1 is not run as well.
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
            // Edit experience: the payload is sent as is, without the JSON wrapping of case 0.
            case 1:
                UserRepository2 userRepository1 = source;
                String body = payload;
                if (!userRepository1.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = userRepository1.serviceFactory
                            .createService(ApiService.class).addEditExperience(body).execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        // parser.parse turns the body into ApiResponse; a non-null result without
                        // hasError succeeds, a non-empty message becomes GeneralException, and a
                        // null result or a null or empty message becomes
                        // ServerConnectionException.
                        ApiResponse apiResponse = userRepository1.parser.parse(response.body());
                        if (apiResponse != null && !apiResponse.getHasError()) {
                            tEmitter.onSuccess(apiResponse);
                            tEmitter.onComplete();
                        } else if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getMsg())) {
                            tEmitter.onError(new GeneralException(apiResponse.getMsg()));
                        } else {
                            tEmitter.onError(new ServerConnectionException());
                        }
                        // Exits the switch as soon as a 2xx reply is handled; the error-body
                        // branches below apply only to failed statuses.
                        break;
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(userRepository1.parser.parseError(response.errorBody().string()).getMsg()));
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
            // Save profile: same three-way handling of a 2xx body as case 1, via saveProfile.
            default:
                UserRepository2 userRepository2 = source;
                String params = payload;
                if (!userRepository2.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = userRepository2.serviceFactory
                            .createService(ApiService.class).saveProfile(params).execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        ApiResponse data = userRepository2.parser.parse(response.body());
                        // For example, a 2xx body parsed with hasError true and a message present
                        // rejects with that message, even though HTTP succeeded.
                        if (data != null && !data.getHasError()) {
                            tEmitter.onSuccess(data);
                            tEmitter.onComplete();
                        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            tEmitter.onError(new GeneralException(data.getMsg()));
                        } else {
                            tEmitter.onError(new ServerConnectionException());
                        }
                        break;
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(userRepository2.parser.parseError(response.errorBody().string()).getMsg()));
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
