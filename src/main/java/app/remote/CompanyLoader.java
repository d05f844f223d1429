/*
 * Runs one blocking request each time b is called, and mode picks which: 0 fetches a company
 * employee page, 1 fetches a company product page, and any other value deletes an experience
 * through a UserRepository2. Each branch checks connectivity first, executes the Retrofit call on
 * the calling thread, and then hands either the parsed body to c and b, or an exception to d, on
 * the we.b_2.a_2 cast of the consumer. The owner is cast per branch, so mode and owner type must
 * agree, which the two constructors arrange.
 */
package app.remote;

import android.text.TextUtils;

import app.company2.ProductPage;
import app.company2.UserPage;
import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import retrofit2.Response;

public final class CompanyLoader implements me.m_2 {
    /**
     * Selects the branch in b and is fixed at construction, so one instance performs the same
     * request every time.
     */
    public final int mode;
    /**
     * Held as Object because it is a CompanyRepository in modes 0 and 1 and a UserRepository2
     * otherwise. The cast runs before the try block, so a mismatch throws out of b instead of
     * reaching d.
     */
    public final Object owner;
    /**
     * Two ids whose meaning depends on mode: company and user id for the fetches, experience id
     * and external value for the delete.
     */
    public final long companyId, externalId;

    @Override
    public final void b(me.l_2 singleConsumer) {
        // Every branch keeps the same order: offline check, request, success, error body,
        // fallback. If a() is true, the success and error-body checks both fail and the fallback
        // is skipped too, so nothing reaches the consumer.
        switch (this.mode) {
            case 0: {
                final CompanyRepository repository = (CompanyRepository)this.owner;
                final long companyId = this.companyId;
                final long userId = this.externalId;
                // Without a network no request is made, and this path calls d without consulting
                // a().
                if (!repository.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)singleConsumer).d(new NetworkConnectionException());
                    return;
                }
                try {
                    Response<String> response = repository.api.createService(ApiService.class).getCompanyEmployee(companyId, userId).execute();
                    if (!((we.b_2.a_2)singleConsumer).a() && response.isSuccessful()) {
                        UserPage user = repository.dataSource.gson.fromJson(response.body(), UserPage.class);
                        ((we.b_2.a_2)singleConsumer).c(user);
                        ((we.b_2.a_2)singleConsumer).b();
                        return;
                    } 
                    // Reached for an unsuccessful status. The error body is parsed and only its
                    // message travels on inside GeneralException; with no error body the next
                    // check yields ServerConnectionException.
                    if (!((we.b_2.a_2)singleConsumer).a() && response.errorBody() != null) {
                        String errorBody = response.errorBody().string();
                        ((we.b_2.a_2)singleConsumer).d(new GeneralException(repository.dataSource.parseError(errorBody).getMessage()));
                        return;
                    } 
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                } catch (Exception ex) {
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                } 
                return;
            }
            case 1: {
                final CompanyRepository repository = (CompanyRepository)this.owner;
                final long companyId = this.companyId;
                final long userId = this.externalId;
                if (!repository.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)singleConsumer).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // Same flow as mode 0, but getCompanyProduct is called and the body is read as
                    // a ProductPage.
                    Response<String> response = repository.api.createService(ApiService.class).getCompanyProduct(companyId, userId).execute();
                    if (!((we.b_2.a_2)singleConsumer).a() && response.isSuccessful()) {
                        ProductPage productPage = repository.dataSource.gson.fromJson(response.body(), ProductPage.class);
                        ((we.b_2.a_2)singleConsumer).c(productPage);
                        ((we.b_2.a_2)singleConsumer).b();
                        return;
                    } 
                    if (!((we.b_2.a_2)singleConsumer).a() && response.errorBody() != null) {
                        String errorBody = response.errorBody().string();
                        ((we.b_2.a_2)singleConsumer).d(new GeneralException(repository.dataSource.parseError(errorBody).getMessage()));
                        return;
                    } 
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                } catch (Exception ex) {
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                } 
                return;
            }
            // Reached for mode 2 from the UserRepository2 constructor, and also for any other
            // value; with a CompanyRepository owner the cast on the next line would throw.
            default: {
                final UserRepository2 repository = (UserRepository2)this.owner;
                final long experienceId = this.companyId;
                final long experienceExternal = this.externalId;
                if (!repository.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)singleConsumer).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // The ids go as a JSON string body; for example, ids 7 and 9 give
                    // {"experience_id":7,"experience_external":9}.
                    JSONObject request = new JSONObject();
                    request.put("experience_id", experienceId);
                    request.put("experience_external", experienceExternal);
                    Response<String> response = repository.serviceFactory.createService(ApiService.class).deleteExperience(request.toString()).execute();
                    if (!((we.b_2.a_2)singleConsumer).a() && response.isSuccessful()) {
                        ApiResponse apiResponse = repository.parser.parseResponse(response.body());
                        // A successful HTTP status is not enough here: the parsed reply must also
                        // be non-null and not report an error before it is emitted.
                        if (apiResponse != null && !apiResponse.isError()) {
                            ((we.b_2.a_2)singleConsumer).c(apiResponse);
                            ((we.b_2.a_2)singleConsumer).b();
                            return;
                        } 
                        // An error reply with a message becomes GeneralException. A null reply, or
                        // one whose message is null or empty, falls through to
                        // ServerConnectionException.
                        if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage())) {
                            ((we.b_2.a_2)singleConsumer).d(new GeneralException(apiResponse.getMessage()));
                            return;
                        } 
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException());
                        return;
                    } 
                    if (!((we.b_2.a_2)singleConsumer).a() && response.errorBody() != null) {
                        String errorBody = response.errorBody().string();
                        ((we.b_2.a_2)singleConsumer).d(new GeneralException(repository.parser.parseError(errorBody).getMessage()));
                        return;
                    } 
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                } catch (Exception ex) {
                    if (!((we.b_2.a_2)singleConsumer).a())
                        ((we.b_2.a_2)singleConsumer).d(new ServerConnectionException()); 
                }
                
                return;
            }
        } 
    }

    /**
     * Fixes mode at 2 so that b takes the default delete branch.
     */
    public CompanyLoader(UserRepository2 repository, long companyId, long externalId) {
        this.mode = 2;
        this.owner = repository;
        this.companyId = companyId;
        this.externalId = externalId;
    }

    /**
     * The caller's mode should be 0 or 1, because any other value routes b into the branch that
     * casts the owner to UserRepository2.
     */
    public CompanyLoader(CompanyRepository companyRepository, long companyId, long externalId, int mode) {
        this.mode = mode;
        this.owner = companyRepository;
        this.companyId = companyId;
        this.externalId = externalId;
    }
}
