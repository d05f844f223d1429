/*
 * Performs one survey request each time b is invoked; requestType chooses among eight ApiService
 * endpoints that all take the single input string. Every branch runs the same sequence: check the
 * repository's network checker, raise the AppConfig enabled flag, run the call synchronously,
 * lower the flag, then parse the string body with the repository's ContactMapper and emit the
 * result or an exception. Codes 0, 3 and 6 parse into typed response classes through the mapper's
 * jsonParser, while the rest use parseResponse. The repository and input are final and fixed at
 * construction.
 */
package app.remote;

import app.config.AppConfig;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import retrofit2.Response;
import survey.GeoFenceResponse;
import survey.GeolocationResponse;
import survey.SurveyQuestionEntity;

public final class SurveyTask implements me.m_2 {
    /**
     * 0 is getRegions, 1 is userGeoFenceEntry, 2 is userGeoFenceExit, 3 is showSurveyExpiredPopup,
     * 4 is addSurveyAnswers, 5 is updateStatus and 6 is getSurveyQuestions. Any other value, such
     * as the 7 that SurveyRepository2 passes, reaches deleteSurveyFile.
     */
    public final int requestType;
    /**
     * Supplies networkChecker, serviceFactory and mapper; SurveyRepository2 always passes itself
     * here.
     */
    public final SurveyRepository2 repository;
    /**
     * Passed unmodified to whichever endpoint requestType selects.
     */
    public final String input;

    /**
     * On the network-available path, each invocation emits at most one outcome. A result goes to
     * c() followed by b(), and an error goes to d() once.
     */
    @Override
    public final void b(me.l_2 subscriber) {
        // The cast requires the subscriber to be a we.b_2.a_2; any other me.l_2 implementation
        // throws ClassCastException here, before any request is made.
        we.b_2.a_2 emitter = (we.b_2.a_2) subscriber;
        switch (requestType) {
            case 0:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        // The flag is raised only around execute and lowered right after it,
                        // before any status check or emit. It is therefore already off when the
                        // result or error is handed on.
                        AppConfig.getInstance().setEnabled(true);
                        // execute blocks the calling thread and throws on an I/O failure, which
                        // the catch below turns into ServerConnectionException.
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .getRegions(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        // A 2xx response is parsed and emitted. A non-2xx response with an error
                        // body emits GeneralException carrying the message parseError extracts;
                        // any other response emits ServerConnectionException.
                        if (!emitter.a() && response.isSuccessful()) {
                            // jsonParser.fromJson maps the raw body directly onto
                            // GeoFenceResponse, bypassing the mapper's own parse methods.
                            emitter.c((GeoFenceResponse) repository.mapper.jsonParser.fromJson(response.body(), GeoFenceResponse.class));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            // If reading the error body or parseError throws, the catch reports
                            // ServerConnectionException instead of GeneralException.
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        // Lowers the flag again because the exception may have come from execute,
                        // before the normal reset ran; without this line the flag would stay on
                        // after a failed call.
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    // With no network, the flag is never raised and no call is made.
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // Same sequence as case 0, but the body goes through parseResponse, the parser shared
            // by codes 1, 2, 4, 5 and the default label.
            case 1:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .userGeoFenceEntry(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // Reached from SurveyRepository2.userGeoFenceExit, which passes code 2.
            case 2:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .userGeoFenceExit(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // Parses into GeolocationResponse through jsonParser, like case 0 but with a different
            // target class.
            case 3:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .showSurveyExpiredPopup(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c((GeolocationResponse) repository.mapper.jsonParser.fromJson(response.body(), GeolocationResponse.class));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // The string given to SurveyRepository2.addSurveyAnswers reaches the addSurveyAnswers
            // endpoint unchanged.
            case 4:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .addSurveyAnswers(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // updateStatus receives the string that SurveyRepository2.updateSurveyAnswer was
            // given.
            case 5:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .updateStatus(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // Parses the questions body into SurveyQuestionEntity via jsonParser. A malformed body
            // throws inside the try and is emitted as ServerConnectionException after the flag
            // reset.
            case 6:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .getSurveyQuestions(input).execute();
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c((SurveyQuestionEntity) repository.mapper.jsonParser.fromJson(response.body(), SurveyQuestionEntity.class));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        // The reset comes before the a() check, so the flag is lowered even when
                        // nothing is emitted.
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
                break;
            // Catches every code not listed above; SurveyRepository2 reaches it with 7, and any
            // other unlisted code reaches it too.
            default:
                if (repository.networkChecker.isNetworkAvailable()) {
                    try {
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = repository.serviceFactory.createService(ApiService.class)
                                .deleteSurveyFile(input).execute();
                        // This reset runs whether the response is 2xx or not, since it comes
                        // before the status check.
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a() && response.isSuccessful()) {
                            emitter.c(repository.mapper.parseResponse(response.body()));
                            emitter.b();
                        } else if (!emitter.a() && response.errorBody() != null) {
                            emitter.d(new GeneralException(repository.mapper.parseError(response.errorBody().string()).getMsg()));
                        } else if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    } catch (Exception e) {
                        AppConfig.getInstance().setEnabled(false);
                        if (!emitter.a()) {
                            emitter.d(new ServerConnectionException());
                        }
                    }
                } else {
                    NetworkConnectionException exception = new NetworkConnectionException();
                    emitter.d(exception);
                }
        }
    }

    /**
     * The switch has only a default label, so the same two assignments run for every requestType.
     */
    public SurveyTask(SurveyRepository2 source, String input, int requestType) {
        this.requestType = requestType;
        switch (requestType) {
            default:
                this.repository = source;
                this.input = input;
        }
    }
}
