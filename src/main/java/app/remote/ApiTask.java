package app.remote;

import app.base.FieldInfo;
import app.model.filter.PagedResponse;
import app.transaction.TransactionList;
import app.util2.NetworkChecker;
import com.google.gson.Gson;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import reactive.core.l_2;
import reactive.core.m_2;
import retrofit2.Call;
import we.b_2;

/**
 * One blocking keyed read of a repository, with the JSON request body it was given. The
 * constructor fixes the call: the accounts payable summary (UserRepository), the inventory by
 * location summary (SummaryRepository) or the pricing tool summary (IptRepository). Offline it
 * sends NetworkConnectionException without a request; an error body becomes GeneralException
 * with its message, anything else ServerConnectionException.
 */
public final class ApiTask implements m_2 {

    public final Object target;
    public final String argument;
    public final int kind;

    public ApiTask(UserRepository target, String argument) {
        this(target, argument, 0);
    }

    public ApiTask(SummaryRepository target, String argument) {
        this(target, argument, 1);
    }

    public ApiTask(IptRepository target, String argument) {
        this(target, argument, 2);
    }

    private ApiTask(Object target, String argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void b(l_2 emitter) {
        b_2.a_2 create = (b_2.a_2) emitter;
        switch (kind) {
            case 0: {
                UserRepository repository = (UserRepository) target;
                run(create, repository.networkChecker, repository.mapper, repository.mapper.gson, TransactionList.class,
                        () -> repository.retrofit.createService(ApiService.class).accountPayableSummary(argument));
                return;
            }
            case 1: {
                SummaryRepository repository = (SummaryRepository) target;
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), argument);
                run(create, repository.networkChecker, repository.mapper, repository.mapper.gson, PagedResponse.class,
                        () -> repository.retrofit.createService(ApiService.class).getInventoryByLocationSummary(body));
                return;
            }
            default: {
                IptRepository repository = (IptRepository) target;
                run(create, repository.connectivity, repository.responseHandler, repository.responseHandler.gson,
                        app.dto.SummaryResponse.class,
                        () -> repository.apiFactory.createService(ApiService.class).getSummaryIPT(argument));
            }
        }
    }

    /** Makes the call and hands its parsed body, or the error, to the emitter while it listens. */
    static void run(b_2.a_2 create, NetworkChecker checker, FieldInfo parser, Gson gson, Class<?> type, CallFactory call) {
        if (!checker.isNetworkAvailable()) {
            create.d(new NetworkConnectionException());
            return;
        }
        try {
            retrofit2.Response<String> response = call.create().execute();
            if (!create.a() && response.isSuccessful()) {
                create.c(gson.fromJson(response.body(), type));
                create.b();
            } else if (!create.a() && response.errorBody() != null) {
                create.d(new GeneralException(parser.parseError(response.errorBody().string()).getMsg()));
            } else if (!create.a()) {
                create.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            if (!create.a()) {
                create.d(new ServerConnectionException());
            }
        }
    }

    /** The Retrofit call to make. */
    interface CallFactory {
        Call<String> create();
    }
}
