package app.mapper;

import app.feed.AuthResponse;
import app.feed.LookupResult;
import app.model.response.ApiResponse;
import app.model.response.LoginData;
import base.FieldInfo;
import billing.BillingResponse;

/**
 * Maps login and billing responses to feed models. Gson is shared with the inherited jsonConverter
 * field.
 */
public class ProfileMapper extends FieldInfo {

    public final com.google.gson.Gson gson;

    public ProfileMapper() {
        super(18);
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }

    /**
     * item must not be null, since its fields are read before any check.
     */
    public AuthResponse mapTransaction(ApiResponse item) {
        AuthResponse expense = new AuthResponse();
        expense.setHasError(item.getHasError());
        expense.setMessage(item.getMessage());

        if (item.getData() != null) {
            LoginData data = item.getData();
            // Token, user name and id are copied only when a profile is present.
            if (data != null && item.getData().getProfile() != null) {
                expense.setAuthToken(data.getToken());
                expense.setUserName(data.getProfile().getUserName());
                expense.setUserId(data.getProfile().getUserId());
            }
        }

        // Two-factor fields are set only when a verification sid exists. The verification message
        // reuses the top-level message.
        if (item.getData() != null && item.getData().getVerificationSid() != null) {
            expense.setIs2FAActive(item.getData().isTwoFactorActive());
            expense.setIsEmailVerified(item.getData().getEmailVerified());
            expense.setVerificationSid(item.getData().getVerificationSid());
            expense.setVerificationMessage(item.getMessage());
            expense.setFaPreference(item.getData().getTwoFaPreference());
            expense.setPhoneNumber(item.getData().getPhoneNumber());
        }

        return expense;
    }

    public ApiResponse parseTransaction(String json) {
        // Gson returns null for null input and throws JsonSyntaxException on malformed JSON.
        return gson.fromJson(json, ApiResponse.class);
    }

    public LookupResult mapBilling(BillingResponse item) {
        LookupResult expense = new LookupResult();
        copyResponseFields(item, expense);

        // A data entry is attached only when detail exists, and only its label is copied.
        if (item.getDetail() != null) {
            BillingResponse.BillingDetail data = item.getDetail();
            LookupResult.LookupEntry ent = expense.new LookupEntry();
            ent.label = data.getLabel();
            expense.setData(ent);

        }

        return expense;
    }

}
