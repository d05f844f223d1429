/*
 * Runs one of eighteen account and authentication requests against ApiService and reports the
 * outcome to a reactive emitter. The constructor fixes a selector, the shared AccountApi2 context
 * and a single string argument. subscribe switches on the selector, checks connectivity, makes a
 * blocking Retrofit call and converts the string body with the context's response handler or its
 * gson. Every branch keeps the same order: network check, request, then a success, a
 * server-message error or a generic server error, with no signal once the emitter is disposed.
 * Exceptions during the request or parsing become connection errors instead of escaping subscribe.
 */
package app.remote;

import app.cache.ConnectionErrors;
import app.field.model.FieldResponse;
import app.util2.NetworkChecker;
import app.verification.VerificationCodeResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import org.json.JSONObject;
import reactive.api.ApiObservable;
import reactive.core.CompletableOnSubscribe;
import reactive.core.SingleConsumer;
import retrofit2.Response;

/**
 * All fields are final and nothing is cached, so each subscribe call issues a fresh request;
 * because Retrofit's execute() is synchronous, that request blocks whichever thread runs
 * subscribe.
 */
public final class ApiTask2 implements CompletableOnSubscribe {
    // Selects which ApiService endpoint this task calls.
    public final int taskType;
    /**
     * Supplies connectivity, the service factory apiFactory and the response handler to every
     * branch. Each case dereferences it before its try block, so a null context makes subscribe
     * throw NullPointerException instead of emitting an error.
     */
    public final AccountApi2 context;
    /**
     * Sent unchanged as the only argument of the selected endpoint, except in selector 16, where
     * it becomes the email field of a JSON body.
     */
    public final String input;

    /**
     * Stores the arguments without validation; a taskType outside 0 to 16 is not rejected and
     * simply routes to the default branch.
     */
    public ApiTask2(AccountApi2 context, String input, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.input = input;
    }

    /**
     * Precondition: singleConsumer must be an ApiObservable.CreateEmitter, because every branch
     * casts it. A path ends in onSuccess followed by onComplete, or in a single onError. A
     * response or failure that arrives after disposal produces no signal at all.
     */
    @Override
    public final void subscribe(SingleConsumer singleConsumer) {
        // Cases differ only in the ApiService method called and in how a successful body becomes a
        // value; the error handling is repeated in each. For example, taskType 6 calls
        // loginViaGoogle and parses with parseTransaction, while 42 or -1 reach default and call
        // verifyCurrentPassword.
        switch (this.taskType) {
            // Selector 0: changeCompany with the input string; a successful body goes through
            // responseHandler.parseBody.
            case 0:
                AccountApi2 apiContext = this.context;
                String query = this.input;
                // Connectivity is consulted before the service is built, so an offline device
                // never reaches the network layer.
                NetworkChecker networkChecker = apiContext.connectivity;
                // When this reports no network, control skips the try block and reaches the
                // NetworkConnectionException emission below; that emission happens without an
                // isDisposed check.
                if (networkChecker.isNetworkAvailable()) {
                    try {
                        // A new service proxy is created per request through apiFactory. execute()
                        // blocks until the HTTP exchange finishes and yields the raw String body,
                        // which is null for non-2xx replies, whose content is in errorBody()
                        // instead.
                        Response<String> execute = apiContext.apiFactory.createService(ApiService.class).changeCompany(query).execute();
                        // The three guarded branches are tried in order. A 200 reply while
                        // subscribed emits the parsed body and completes. A 400 reply with an
                        // error body emits GeneralException carrying the msg that parseApiResponse
                        // extracts, and a failure with no error body emits
                        // ServerConnectionException. If the emitter is disposed, every condition
                        // is false, nothing is emitted and the body is never parsed.
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext.responseHandler.parseBody(execute.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext.responseHandler.parseApiResponse(execute.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        // This return is required: without it control would leave the if block and
                        // also emit NetworkConnectionException after the real result.
                        return;
                    } catch (Exception unused) {
                        // Catches anything thrown by execute(), by reading errorBody().string() or
                        // by the handler's parsing, so a timeout and a malformed body both surface
                        // as ServerConnectionException.
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            // A disposed subscriber gets no error here, matching the silent
                            // handling of replies that arrive after disposal.
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        // As in the try block, this return keeps the catch from falling through to
                        // the offline error.
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                // Without this return the switch would fall through into the next case and issue a
                // second request.
                return;
            // Selector 1: doSelectClient, with the same flow and parseBody conversion as selector
            // 0.
            case 1:
                AccountApi2 apiContext2 = this.context;
                String query2 = this.input;
                NetworkChecker networkChecker2 = apiContext2.connectivity;
                if (networkChecker2.isNetworkAvailable()) {
                    try {
                        Response<String> execute2 = apiContext2.apiFactory.createService(ApiService.class).doSelectClient(query2).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute2.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext2.responseHandler.parseBody(execute2.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute2.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext2.responseHandler.parseApiResponse(execute2.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused2) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 2: saveProfileReminder, converted with parseBody.
            case 2:
                AccountApi2 apiContext3 = this.context;
                String query3 = this.input;
                NetworkChecker networkChecker3 = apiContext3.connectivity;
                if (networkChecker3.isNetworkAvailable()) {
                    try {
                        Response<String> execute3 = apiContext3.apiFactory.createService(ApiService.class).saveProfileReminder(query3).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute3.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext3.responseHandler.parseBody(execute3.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute3.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext3.responseHandler.parseApiResponse(execute3.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused3) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 3: verifyCode, converted with parseBody.
            case 3:
                AccountApi2 apiContext4 = this.context;
                String query4 = this.input;
                NetworkChecker networkChecker4 = apiContext4.connectivity;
                if (networkChecker4.isNetworkAvailable()) {
                    try {
                        Response<String> execute4 = apiContext4.apiFactory.createService(ApiService.class).verifyCode(query4).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute4.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext4.responseHandler.parseBody(execute4.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute4.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext4.responseHandler.parseApiResponse(execute4.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused4) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 4: resendVerificationEmail, converted with parseBody.
            case 4:
                AccountApi2 apiContext5 = this.context;
                String query5 = this.input;
                NetworkChecker networkChecker5 = apiContext5.connectivity;
                if (networkChecker5.isNetworkAvailable()) {
                    try {
                        Response<String> execute5 = apiContext5.apiFactory.createService(ApiService.class).resendVerificationEmail(query5).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute5.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext5.responseHandler.parseBody(execute5.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute5.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext5.responseHandler.parseApiResponse(execute5.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused5) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 5: signUp. Unlike the parseBody cases, the handler's gson reads the success
            // body directly into FieldResponse, so malformed JSON throws inside the try and is
            // reported as ServerConnectionException.
            case 5:
                AccountApi2 apiContext6 = this.context;
                String s = this.input;
                NetworkChecker networkChecker6 = apiContext6.connectivity;
                if (networkChecker6.isNetworkAvailable()) {
                    try {
                        Response<String> execute6 = apiContext6.apiFactory.createService(ApiService.class).signUp(s).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute6.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext6.responseHandler.gson.fromJson(execute6.body(), FieldResponse.class));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute6.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext6.responseHandler.parseApiResponse(execute6.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused6) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 6: loginViaGoogle, with the input passed as the auth code; success goes
            // through parseTransaction instead of parseBody, as for selectors 7, 12 and 15.
            case 6:
                AccountApi2 apiContext7 = this.context;
                String authCode = this.input;
                NetworkChecker networkChecker7 = apiContext7.connectivity;
                if (networkChecker7.isNetworkAvailable()) {
                    try {
                        Response<String> execute7 = apiContext7.apiFactory.createService(ApiService.class).loginViaGoogle(authCode).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute7.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext7.responseHandler.parseTransaction(execute7.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute7.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext7.responseHandler.parseApiResponse(execute7.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused7) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 7: logInViaLinkedIn, parsed with parseTransaction like selector 6.
            case 7:
                AccountApi2 apiContext8 = this.context;
                String authCode2 = this.input;
                NetworkChecker networkChecker8 = apiContext8.connectivity;
                if (networkChecker8.isNetworkAvailable()) {
                    try {
                        Response<String> execute8 = apiContext8.apiFactory.createService(ApiService.class).logInViaLinkedIn(authCode2).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute8.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext8.responseHandler.parseTransaction(execute8.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute8.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext8.responseHandler.parseApiResponse(execute8.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused8) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 8: verifyAuthSetupPassword, parsed with parseBody.
            case 8:
                AccountApi2 apiContext9 = this.context;
                String query6 = this.input;
                NetworkChecker networkChecker9 = apiContext9.connectivity;
                if (networkChecker9.isNetworkAvailable()) {
                    try {
                        Response<String> execute9 = apiContext9.apiFactory.createService(ApiService.class).verifyAuthSetupPassword(query6).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute9.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext9.responseHandler.parseBody(execute9.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute9.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext9.responseHandler.parseApiResponse(execute9.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused9) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 9: updateTwoFactorStatus, parsed with parseBody.
            case 9:
                AccountApi2 apiContext10 = this.context;
                String query7 = this.input;
                NetworkChecker networkChecker10 = apiContext10.connectivity;
                if (networkChecker10.isNetworkAvailable()) {
                    try {
                        Response<String> execute10 = apiContext10.apiFactory.createService(ApiService.class).updateTwoFactorStatus(query7).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute10.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext10.responseHandler.parseBody(execute10.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute10.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext10.responseHandler.parseApiResponse(execute10.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused10) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 10: changeUserEmail, parsed with parseBody.
            case 10:
                AccountApi2 apiContext11 = this.context;
                String query8 = this.input;
                NetworkChecker networkChecker11 = apiContext11.connectivity;
                if (networkChecker11.isNetworkAvailable()) {
                    try {
                        Response<String> execute11 = apiContext11.apiFactory.createService(ApiService.class).changeUserEmail(query8).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute11.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext11.responseHandler.parseBody(execute11.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute11.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext11.responseHandler.parseApiResponse(execute11.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused11) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Calls reSendVerificationCode. The success body is deserialized with gson into
            // VerificationCodeResponse, as in case 14.
            case 11:
                AccountApi2 apiContext12 = this.context;
                String query9 = this.input;
                NetworkChecker networkChecker12 = apiContext12.connectivity;
                if (networkChecker12.isNetworkAvailable()) {
                    try {
                        Response<String> execute12 = apiContext12.apiFactory.createService(ApiService.class).reSendVerificationCode(query9).execute();
                        // A malformed body throws from gson inside the try, so the subscriber sees
                        // ServerConnectionException, not GeneralException.
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute12.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext12.responseHandler.gson.fromJson(execute12.body(), VerificationCodeResponse.class));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute12.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext12.responseHandler.parseApiResponse(execute12.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused12) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 12: appleLoginSignup, parsed with parseTransaction like selectors 6, 7 and
            // 15.
            case 12:
                AccountApi2 apiContext13 = this.context;
                String query10 = this.input;
                NetworkChecker networkChecker13 = apiContext13.connectivity;
                if (networkChecker13.isNetworkAvailable()) {
                    try {
                        Response<String> execute13 = apiContext13.apiFactory.createService(ApiService.class).appleLoginSignup(query10).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute13.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext13.responseHandler.parseTransaction(execute13.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute13.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext13.responseHandler.parseApiResponse(execute13.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused13) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 13: resetPassword, parsed with parseBody; the input is sent as given, in
            // contrast to selector 16, which builds its own JSON.
            case 13:
                AccountApi2 apiContext14 = this.context;
                String query11 = this.input;
                NetworkChecker networkChecker14 = apiContext14.connectivity;
                if (networkChecker14.isNetworkAvailable()) {
                    try {
                        Response<String> execute14 = apiContext14.apiFactory.createService(ApiService.class).resetPassword(query11).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute14.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext14.responseHandler.parseBody(execute14.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute14.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext14.responseHandler.parseApiResponse(execute14.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused14) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Calls sendVerificationCode. The success body is deserialized with gson into
            // VerificationCodeResponse, matching case 11.
            case 14:
                AccountApi2 apiContext15 = this.context;
                String query12 = this.input;
                NetworkChecker networkChecker15 = apiContext15.connectivity;
                if (networkChecker15.isNetworkAvailable()) {
                    try {
                        Response<String> execute15 = apiContext15.apiFactory.createService(ApiService.class).sendVerificationCode(query12).execute();
                        // Both disposal checks come before fromJson runs, so a disposed subscriber
                        // never triggers deserialization.
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute15.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext15.responseHandler.gson.fromJson(execute15.body(), VerificationCodeResponse.class));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute15.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext15.responseHandler.parseApiResponse(execute15.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused15) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 15: loginVerifyCode, parsed with parseTransaction.
            case 15:
                AccountApi2 apiContext16 = this.context;
                String query13 = this.input;
                NetworkChecker networkChecker16 = apiContext16.connectivity;
                if (networkChecker16.isNetworkAvailable()) {
                    try {
                        Response<String> execute16 = apiContext16.apiFactory.createService(ApiService.class).loginVerifyCode(query13).execute();
                        if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute16.isSuccessful()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext16.responseHandler.parseTransaction(execute16.body()));
                            ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed() && execute16.errorBody() != null) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new GeneralException(apiContext16.responseHandler.parseApiResponse(execute16.errorBody().string()).getMsg()));
                        } else if (!((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        }
                        return;
                    } catch (Exception unused16) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Selector 16: sendResetPasswordLink. This branch and default differ from the others
            // in two ways: their conditions are nested in inverted form, and their exceptions are
            // handed to ConnectionErrors.emitConnectionError.
            case 16:
                String email = this.input;
                NetworkChecker networkChecker17 = this.context.connectivity;
                if (networkChecker17.isNetworkAvailable()) {
                    try {
                        // The request body is built here instead of being taken from input. For
                        // input x the result is {"email":"x"}: org.json drops a key whose value is
                        // put as null, so no token field appears. A JSONException from put stays
                        // inside the try.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("email", email);
                        jSONObject.put("token", null);
                        // The JSON is sent as a string, so this endpoint receives the same String
                        // argument type as the other selectors.
                        Response<String> execute17 = this.context.apiFactory.createService(ApiService.class).sendResetPasswordLink(jSONObject.toString()).execute();
                        AccountApi2 apiContext17 = this.context;
                        // Inverted check: this block handles disposed or non-2xx replies, and only
                        // a live subscriber with a successful reply falls through to onSuccess
                        // below. A 200 while subscribed skips the block, a 404 with an error body
                        // while subscribed reaches GeneralException, and a disposed emitter
                        // returns silently.
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed() || !execute17.isSuccessful()) {
                            // Disposed, or failed with no error body: the inner check separates a
                            // silent return from ServerConnectionException.
                            if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed() || execute17.errorBody() == null) {
                                if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                                    // Disposed subscriber: stop without any signal.
                                    return;
                                }
                                ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                                return;
                            }
                            ApiObservable.CreateEmitter createEmitter17 = (ApiObservable.CreateEmitter) singleConsumer;
                            // The server's message is extracted from the error body with
                            // parseApiResponse, as in the other selectors.
                            createEmitter17.onError(new GeneralException(apiContext17.responseHandler.parseApiResponse(execute17.errorBody().string()).getMsg()));
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext17.responseHandler.parseBody(execute17.body()));
                        ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        // This return keeps control from reaching the offline error after the
                        // success signals.
                        return;
                    } catch (Exception unused17) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        // Failures here go to ConnectionErrors.emitConnectionError with the
                        // emitter, not to a direct ServerConnectionException as in selectors 0 to
                        // 15.
                        ConnectionErrors.emitConnectionError((ApiObservable.CreateEmitter) singleConsumer);
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
            // Any selector not matched above, including negatives and values above 16, calls
            // verifyCurrentPassword with the input unchanged.
            default:
                String body = this.input;
                NetworkChecker networkChecker18 = this.context.connectivity;
                if (networkChecker18.isNetworkAvailable()) {
                    try {
                        // Unlike selector 16, the body is the raw input string; the context is
                        // read again afterwards only to reach the response handler.
                        Response<String> execute18 = this.context.apiFactory.createService(ApiService.class).verifyCurrentPassword(body).execute();
                        AccountApi2 apiContext18 = this.context;
                        // Same inverted structure as selector 16: disposed or non-2xx replies are
                        // resolved inside this block, and a success falls through to parseBody.
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed() || !execute18.isSuccessful()) {
                            if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed() || execute18.errorBody() == null) {
                                if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                                    return;
                                }
                                ((ApiObservable.CreateEmitter) singleConsumer).onError(new ServerConnectionException());
                                return;
                            }
                            ApiObservable.CreateEmitter createEmitter18 = (ApiObservable.CreateEmitter) singleConsumer;
                            createEmitter18.onError(new GeneralException(apiContext18.responseHandler.parseApiResponse(execute18.errorBody().string()).getMsg()));
                            return;
                        }
                        ((ApiObservable.CreateEmitter) singleConsumer).onSuccess(apiContext18.responseHandler.parseBody(execute18.body()));
                        ((ApiObservable.CreateEmitter) singleConsumer).onComplete();
                        // Returning here prevents the offline error from following the success
                        // signals.
                        return;
                    } catch (Exception unused18) {
                        if (((ApiObservable.CreateEmitter) singleConsumer).isDisposed()) {
                            return;
                        }
                        // As in selector 16, exceptions are delegated to
                        // ConnectionErrors.emitConnectionError.
                        ConnectionErrors.emitConnectionError((ApiObservable.CreateEmitter) singleConsumer);
                        return;
                    }
                }
                ((ApiObservable.CreateEmitter) singleConsumer).onError(new NetworkConnectionException());
                return;
        }
    }
}
