/*
 * Executes one blocking invoice or company request in b, and mode picks which: 0 posts a
 * delinquency flag, 1 posts a payment confirmation, and any other value looks up a company by
 * license through a CompanyRepository. Every branch checks connectivity first and runs the
 * Retrofit call on the calling thread. It then passes either the parsed body through c and then b,
 * or an exception through d. The owner is cast per branch, so mode and owner type must match,
 * which the two constructors set up.
 */
package app.remote;

import app.company2.CompanyProfileResponse;
import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import retrofit2.Response;

public final class InvoiceUpdater implements me.m_2
{
    /**
     * An InvoiceRepositoryImpl in modes 0 and 1 and a CompanyRepository otherwise. The cast
     * precedes the try block, so a mismatch throws out of b.
     */
    public final Object owner;
    /**
     * Holds the invoice number in modes 0 and 1 and the license in the lookup branch.
     */
    public final String invoiceNum;
    /**
     * The integer sent with the request: the delinquency value, the payment value or the shipped
     * id.
     */
    public final int flag;
    public final int mode;

    /**
     * Mode should be 0 or 1 here, because any other value leads b to cast this owner to
     * CompanyRepository.
     */
    public InvoiceUpdater(InvoiceRepositoryImpl invoiceRepository, String invoiceNum, int flag, int mode){
        this.mode = mode;
        this.owner = invoiceRepository;
        this.invoiceNum = invoiceNum;
        this.flag = flag;
    }

    public InvoiceUpdater(CompanyRepository companyRepository, String license, int shippedid){
        // Fixed at 2 so that b takes the default license lookup.
        this.mode = 2;
        this.owner = companyRepository;
        this.invoiceNum = license;
        this.flag = shippedid;

    }

    @Override
    public final void b(me.l_2 emitter) {
        switch (this.mode) {
            case 0: {
                final InvoiceRepositoryImpl invoiceService = (InvoiceRepositoryImpl)this.owner;
                final String invoiceNum = this.invoiceNum;
                final int onDelinquency = this.flag;
                // No request is made offline, and d receives NetworkConnectionException without
                // a() being consulted.
                if (!invoiceService.networkChecker.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // The body is a JSON string; for example, invoice "A1" with flag 1 gives
                    // {"invoice_num":"A1","on_delinquency":1}.
                    final JSONObject payment = new JSONObject();
                    payment.put("invoice_num", invoiceNum);
                    payment.put("on_delinquency", onDelinquency);
                    final Response<String> response2 = invoiceService.apiFactory.createService(ApiService.class).onDelinquency(payment.toString()).execute();
                    // When a() is true, all three outcome checks fail and the method ends without
                    // calling the emitter.
                    if (!((we.b_2.a_2)emitter).a() && response2.isSuccessful()) {
                        // The parsed ApiResponse is emitted as is, since this path makes no
                        // isError check.
                        final ApiResponse apiResponse = invoiceService.gateway.parseResponse(response2.body());
                        ((we.b_2.a_2)emitter).c(apiResponse);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    // Reached for an unsuccessful status, and only the message parsed from the
                    // error body is kept.
                    if (!((we.b_2.a_2)emitter).a() && response2.errorBody() != null) {
                        final String errorBody2 = response2.errorBody().string();
                        ((we.b_2.a_2)emitter).d(new GeneralException(invoiceService.gateway.parseError(errorBody2).getMessage()));
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex2) {
                    // Failures from building the JSON, executing the call, parsing or reading the
                    // error body all map to ServerConnectionException.
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
            case 1: {
                final InvoiceRepositoryImpl paymentService = (InvoiceRepositoryImpl)this.owner;
                final String invoiceNum = this.invoiceNum;
                final int confirmedPayment = this.flag;
                if (!paymentService.networkChecker.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    final JSONObject payment2 = new JSONObject();
                    payment2.put("invoice_num", invoiceNum);
                    // The body has the same shape as in mode 0, with confirmed_payment as the
                    // second key, and is posted through confirmPayment.
                    payment2.put("confirmed_payment", confirmedPayment);
                    final Response<String> response3 = paymentService.apiFactory.createService(ApiService.class).confirmPayment(payment2.toString()).execute();
                    if (!((we.b_2.a_2)emitter).a() && response3.isSuccessful()) {
                        final ApiResponse apiResponse = paymentService.gateway.parseResponse(response3.body());
                        ((we.b_2.a_2)emitter).c(apiResponse);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a() && response3.errorBody() != null) {
                        final String errorBody3 = response3.errorBody().string();
                        final GeneralException exception = new GeneralException(paymentService.gateway.parseError(errorBody3).getMessage());
                        ((we.b_2.a_2)emitter).d(exception);
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex3) {
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
            default: {
                final CompanyRepository companyService2 = (CompanyRepository)this.owner;
                final String license = this.invoiceNum;
                final int shippedId = this.flag;
                if (!companyService2.connectivity.isNetworkAvailable()) {
                    ((we.b_2.a_2)emitter).d(new NetworkConnectionException());
                    return;
                }
                try {
                    // License and shipped id go as call arguments rather than in a JSON body, and
                    // gson reads the reply as a CompanyProfileResponse.
                    final Response<String> response = companyService2.api.createService(ApiService.class).findCompanyByLicense(license, shippedId).execute();
                    if (!((we.b_2.a_2)emitter).a() && response.isSuccessful()) {
                        final CompanyProfileResponse companyProfile = companyService2.dataSource.gson.fromJson(response.body(), CompanyProfileResponse.class);
                        ((we.b_2.a_2)emitter).c(companyProfile);
                        ((we.b_2.a_2)emitter).b();
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a() && response.errorBody() != null) {
                        final String errorBody = response.errorBody().string();
                        ((we.b_2.a_2)emitter).d(new GeneralException(companyService2.dataSource.parseError(errorBody).getMessage()));
                        return;
                    }
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                catch (Exception ex) {
                    if (!((we.b_2.a_2)emitter).a()) {
                        ((we.b_2.a_2)emitter).d(new ServerConnectionException());
                    }
                }
                break;
            }
        }
    }
}
