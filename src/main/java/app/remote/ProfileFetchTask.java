/*
 * Runs one of four blocking profile requests for a subscriber, chosen by selector: 0 removes the
 * profile picture, 1 loads the experience list, 2 loads the state list, and any other value loads
 * the profile. Each branch takes connectivity, serviceFactory and parser from the UserRepository2,
 * checks the network before calling, and maps the HTTP outcome onto the emitter. Case 0 and the
 * profile branch also inspect an error flag inside a successful body, so a 2xx reply can still end
 * in onError.
 */
package app.remote;

import android.text.TextUtils;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import profile.ExperienceResponse;
import profile.PictureResponse;
import profile.ProfileResponse;
import profile.StatesResponse;
import reactive.core.CompletableOnSubscribe;
import reactive.core.SingleConsumer;
import reactive.internal.ApiObservable;
import retrofit2.Response;

public final class ProfileFetchTask implements CompletableOnSubscribe {

    /**
     * Only 0, 1 and 2 are matched; 3, 10 or -1 all take the profile branch.
     */
    public final int selector;
    public final UserRepository2 source;

    public ProfileFetchTask(UserRepository2 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    /**
     * Casts the subscriber to ApiObservable.CreateEmitter in every branch, so it must be one.
     */
    @Override
    public final void subscribe(SingleConsumer subscriber) {
        switch (selector) {
            case 0:
                UserRepository2 userRepository = source;
                // No network means no call: NetworkConnectionException is emitted without
                // consulting isDisposed.
                if (!userRepository.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    // execute() blocks the calling thread until the server answers or an IO
                    // exception is thrown.
                    Response<String> response = userRepository.serviceFactory
                            .createService(ApiService.class).removeProfilePicture().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        // A 2xx reply is parsed, then its hasError flag decides: false emits only
                        // the picture part, not the whole response; true emits its message as
                        // GeneralException.
                        PictureResponse data = userRepository.parser.gson.fromJson(response.body(), PictureResponse.class);
                        if (!data.getHasError()) {
                            tEmitter.onSuccess(data.getPicture());
                            tEmitter.onComplete();
                        } else {
                            tEmitter.onError(new GeneralException(data.getMsg()));
                        }
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(userRepository.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    // break on every path keeps this case from running case 1's request too.
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
            // Experience list: a 2xx body is parsed into ExperienceResponse and emitted as is,
            // with no hasError check.
            case 1:
                UserRepository2 userRepository1 = source;
                if (!userRepository1.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = userRepository1.serviceFactory
                            .createService(ApiService.class).getExperienceList().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    // The isDisposed guard on each branch silences emission for a cancelled
                    // subscriber; the request itself has already run.
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        ExperienceResponse data = userRepository1.parser.gson.fromJson(response.body(), ExperienceResponse.class);
                        tEmitter.onSuccess(data);
                        tEmitter.onComplete();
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
            // State list: same flow as case 1, parsed into StatesResponse.
            case 2:
                UserRepository2 userRepository2 = source;
                if (!userRepository2.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = userRepository2.serviceFactory
                            .createService(ApiService.class).getStateList().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        StatesResponse data = userRepository2.parser.gson.fromJson(response.body(), StatesResponse.class);
                        tEmitter.onSuccess(data);
                        tEmitter.onComplete();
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
            // Profile: the default branch, reached by every selector above 2 or below 0.
            default:
                UserRepository2 userRepository3 = source;
                if (!userRepository3.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = userRepository3.serviceFactory
                            .createService(ApiService.class).getProfile().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        ProfileResponse data = userRepository3.parser.gson.fromJson(response.body(), ProfileResponse.class);
                        // Three outcomes for a 2xx body: a non-null response without hasError
                        // succeeds; otherwise a non-empty message becomes GeneralException; a null
                        // parse result or empty message becomes ServerConnectionException. For
                        // example, hasError true with an empty message falls to the last branch.
                        if (data != null && !data.getHasError()) {
                            tEmitter.onSuccess(data);
                            tEmitter.onComplete();
                        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            tEmitter.onError(new GeneralException(data.getMsg()));
                        } else {
                            tEmitter.onError(new ServerConnectionException());
                        }
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(userRepository3.parser.parseError(response.errorBody().string()).getMsg()));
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
