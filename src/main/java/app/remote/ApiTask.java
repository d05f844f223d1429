package app.remote;

import app.course.CourseDetail;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import retrofit2.Response;

/**
 * A network task run by we.b_2 with one argument: each constructor fixes the target repository
 * and the argument the call is made with.
 */
public final class ApiTask implements me.m_2 {
    public final Object target;
    public final Object argument;

    public ApiTask(ColaRepository2 target, String argument) {
        this.target = target;
        this.argument = argument;
    }

    /** The push token upload: the request is the {"access_token","firebase_token"} JSON the drawer builds. */
    public ApiTask(AccountRepositoryImpl target, String request) {
        this.target = target;
        this.argument = request;
    }

    @Override
    public final void b(final me.l_2 emitter) {
        if (this.target instanceof AccountRepositoryImpl) {
            sendToken((AccountRepositoryImpl) this.target, (we.b_2.a_2) emitter);
            return;
        }
        // COLA summary page: the request string is the JSON filter of ColaPresenter.
        ColaRepository2 repository = (ColaRepository2) this.target;
        we.b_2.a_2 e = (we.b_2.a_2) emitter;
        if (!repository.connectivity.isNetworkAvailable()) {
            e.d(new NetworkConnectionException());
            return;
        }
        try {
            Response<String> response = repository.serviceFactory.createService(ApiService.class)
                    .colaSummary((String) this.argument).execute();
            if (response.isSuccessful()) {
                e.c(repository.parser.gson.fromJson(response.body(), CourseDetail.class));
                e.b();
            } else if (!e.a() && response.errorBody() != null) {
                e.d(new GeneralException(repository.parser.parseError(response.errorBody().string()).getMsg()));
            } else if (!e.a()) {
                e.d(new ServerConnectionException());
            }
        } catch (Exception ex) {
            if (!e.a()) {
                e.d(new ServerConnectionException());
            }
        }
    }

    private void sendToken(AccountRepositoryImpl repository, we.b_2.a_2 e) {
        if (!repository.networkChecker.isNetworkAvailable()) {
            e.d(new NetworkConnectionException());
            return;
        }
        try {
            Response<String> response = repository.serviceFactory.createService(ApiService.class)
                    .sendFCMToken((String) this.argument).execute();
            if (!e.a() && response.isSuccessful()) {
                e.c(repository.responseParser.parseStatus(response.body()));
                e.b();
            } else if (!e.a() && response.errorBody() != null) {
                e.d(new GeneralException(repository.responseParser.parseError(response.errorBody().string()).getMsg()));
            } else if (!e.a()) {
                e.d(new ServerConnectionException());
            }
        } catch (Exception ex) {
            if (!e.a()) {
                e.d(new ServerConnectionException());
            }
        }
    }
}
