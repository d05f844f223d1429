/*
 * Maps login, profile, company, client, verification and status replies into the app's response
 * types. It also parses raw JSON into reply objects, using a Gson built by AnnotatedFieldNaming.
 * Status-only calls end in toBaseResponse, and most richer mappers start with copyResponseFields,
 * which copies the error flag and message; copyHeader adds the hasErrors flag on top. Every login
 * variant goes through mapTransaction, so they all fill AuthResponse the same way. Apart from
 * mapPermissions, the mappers read their argument without a null check.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.company.CompanyResponse;
import app.feed.BaseResponse;
import app.feed.Contact;
import app.feed.FieldValue;
import app.feed.Metric;
import app.feed.MetricRecord;
import app.feed.PagedPayload;
import app.feed.ProductDataResponse;
import app.field.model.FieldResponse;
import app.model.response.LoginResponse;
import app.model.response.NotificationInfo;
import app.profile.ProfileResponse;
import app.site.model.Site;
import app.site.model.SiteListResponse;
import app.verification.TwoFactorStatusResponse;
import app.verification.VerificationCodeResponse;
import app.feed.AuthResponse;
import app.feed.LookupResult;
import app.model.response.ApiResponse;
import app.model.response.LoginData;
import app.base.FieldInfo;
import billing.BillingResponse;

public class ProfileMapper extends FieldInfo implements app.common.BaseMapper {

    public final com.google.gson.Gson gson;

    public ProfileMapper() {
        super(18);
        gson = app.json.AnnotatedFieldNaming.gson();
        jsonConverter = gson;
    }

    /**
     * The error flag and message are always copied; token, user name and user id only when data
     * and its profile both exist.
     */
    public AuthResponse mapTransaction(ApiResponse item) {
        AuthResponse expense = new AuthResponse();
        expense.setHasError(item.getHasError());
        expense.setMessage(item.getMessage());

        if (item.getData() != null) {
            LoginData data = item.getData();
            // data is already known to be non-null here; the profile check guards the user name
            // and user id reads.
            if (data != null && item.getData().getProfile() != null) {
                expense.setAuthToken(data.getToken());
                expense.setUserName(data.getProfile().getUsername());
                expense.setUserId(data.getProfile().getUserId());
            }
        }

        // The two-step block keys on verificationSid. Only when the server sent one are the 2FA,
        // email-verified, preference and phone fields set, and the reply's message is then reused
        // as the verification message.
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
        // Decodes as LoginResponse and returns it through its ApiResponse type; it matches
        // parseLoginResponse except for the declared return type.
        return gson.fromJson(json, LoginResponse.class);
    }

    public LookupResult mapBilling(BillingResponse item) {
        LookupResult expense = new LookupResult();
        // BillingResponse is passed where an app.response2.ApiResponse is expected, so its error
        // flag and message are read as for any such reply.
        copyResponseFields(item, expense);

        if (item.getDetail() != null) {
            BillingResponse.BillingDetail data = item.getDetail();
            // Only the detail's label is carried over into the entry.
            LookupResult.LookupEntry ent = expense.new LookupEntry();
            ent.label = data.getLabel();
            expense.setData(ent);

        }

        return expense;
    }

    public LoginResponse parseLoginResponse(String json) {
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * parseBody, parseStatus and parseApiResponse all decode the same ApiResponse type with the
     * same Gson; they differ only by name.
     */
    public app.response2.ApiResponse parseBody(String json) {
        return gson.fromJson(json, app.response2.ApiResponse.class);
    }

    public app.response2.ApiResponse parseStatus(String json) {
        return gson.fromJson(json, app.response2.ApiResponse.class);
    }

    public app.response2.ApiResponse parseApiResponse(String json) {
        return gson.fromJson(json, app.response2.ApiResponse.class);
    }

    /**
     * The login variants here all delegate to mapTransaction, so a change there applies to every
     * one of them.
     */
    public AuthResponse mapCredentialsLogin(ApiResponse item) {
        return mapTransaction(item);
    }

    public AuthResponse mapGoogleLogin(ApiResponse item) {
        return mapTransaction(item);
    }

    public AuthResponse mapAppleLogin(ApiResponse item) {
        return mapTransaction(item);
    }

    public AuthResponse mapTokenLogin(ApiResponse item) {
        return mapTransaction(item);
    }

    public AuthResponse mapPinLogin(ApiResponse item) {
        return mapTransaction(item);
    }

    /**
     * The client list: one record per client, the default client marked primary.
     */
    public List<MetricRecord> mapClientList(SiteListResponse response) {
        // A null site list gives an empty list. code holds the QuickBooks id, name the name,
        // description the site name, timestamp the inactive value and count the default flag.
        List<MetricRecord> records = new ArrayList<>();
        if (response.getSites() != null) {
            for (Site site : response.getSites()) {
                MetricRecord record = new MetricRecord();
                record.code = site.getQuickbooksId();
                record.name = site.getName();
                record.description = site.getSiteName();
                record.timestamp = site.getInactive();
                record.count = site.getDefaultFlag();
                records.add(record);
            }
        }
        return records;
    }

    /**
     * The user's companies as the company switcher lists them: name, id, image, QuickBooks id and
     * class, the unread count, whether the company is pending and whether it is the current one.
     */
    public ProductDataResponse mapHeaderData(CompanyResponse response) {
        ProductDataResponse result = new ProductDataResponse();
        copyResponseFields(response, result);
        // Without data, the result holds only the status fields and no ProductGroup.
        CompanyResponse.CompanyData data = response.getData();
        if (data != null) {
            ProductDataResponse.ProductGroup group = result.new ProductGroup();
            group.details = new ArrayList<>();
            if (data.getCompanies() != null) {
                for (CompanyResponse.Company company : data.getCompanies()) {
                    ProductDataResponse.ProductDetails details = result.new ProductDetails();
                    details.name = company.getCompanyName();
                    // Company values go into generic slots: code is the company id, abv the class
                    // id, size the image, type the QuickBooks id, count the pending flag and order
                    // the notification count.
                    details.code = company.getCompanyId();
                    details.abv = company.getClassId();
                    details.size = company.getCompanyImage();
                    details.type = company.getQuickbooksId();
                    details.count = company.getPendingCompany();
                    details.order = company.getNotificationCount();
                    // Only an isDefault of exactly 1 marks the company enabled; 0 or any other
                    // value leaves it false.
                    details.enabled = company.getIsDefault() == 1;
                    group.details.add(details);
                }
            }
            // tags holds the client list as given; selected is true only when an active user
            // exists and is a free user.
            group.tags = data.getClients();
            group.selected = data.getActiveUser() != null && data.getActiveUser().isFreeUser();
            result.setData(group);
        }
        return result;
    }

    /**
     * Two-step verification: offset is whether it is on, limit the state of its set-up reminder.
     */
    public PagedPayload mapTwoFactorAuthStatus(TwoFactorStatusResponse response) {
        PagedPayload result = new PagedPayload();
        copyResponseFields(response, result);
        TwoFactorStatusResponse.Status status = response.getData();
        if (status != null) {
            PagedPayload.PageInfo info = result.new PageInfo();
            // offset, limit, sortKey and sortOrder carry the active flag, the reminder, the phone
            // number and the preference.
            info.offset = status.getActive();
            info.limit = status.getReminder();
            info.sortKey = status.getPhoneNumber();
            info.sortOrder = status.getPreference();
            result.setData(info);
        }
        return result;
    }

    /**
     * The contact e-mails and phones the user is asked to confirm, and the days until the next
     * reminder (negative when it is overdue).
     */
    public Contact mapLoginOptions(ProfileResponse response) {
        Contact contact = new Contact();
        contact.setHasError(response.getHasError());
        contact.setMessage(response.getMsg());
        ProfileResponse.Profile profile = response.getData();
        if (profile != null) {
            Contact.Person person = contact.new Person();
            person.setFirstName(profile.getFirstName());
            person.setLastName(profile.getLastName());
            // A null or empty next-reminder text becomes 0. Any other text must parse as a number,
            // as "-3" gives -3.0; otherwise Double.parseDouble throws a NumberFormatException.
            person.setNextReminder(TextUtils.isEmpty(profile.getNextReminder()) ? 0 : Double.parseDouble(profile.getNextReminder()));
            // Emails and phones default to empty lists when the profile has none, so the person
            // never holds null for them.
            List<Contact.Email> emails = new ArrayList<>();
            if (profile.getEmails() != null) {
                for (ProfileResponse.EmailAddress address : profile.getEmails()) {
                    Contact.Email email = contact.new Email();
                    email.setId(address.getId());
                    email.setEmail(address.getEmail());
                    emails.add(email);
                }
            }
            person.setEmails(emails);
            List<Contact.Phone> phones = new ArrayList<>();
            if (profile.getPhones() != null) {
                for (ProfileResponse.PhoneNumber number : profile.getPhones()) {
                    Contact.Phone phone = contact.new Phone();
                    phone.setId(number.getId());
                    phone.setPhoneNumber(number.getPhoneNumber());
                    phones.add(phone);
                }
            }
            person.setPhones(phones);
            contact.setPerson(person);
        }
        return contact;
    }

    /**
     * The short profile: names, picture, user name, the unread notification count, the pUSer flag
     * and whether the notification introduction is to be shown.
     */
    public Metric mapProfile(NotificationInfo info) {
        Metric metric = new Metric();
        metric.firstName = info.getFirstName();
        metric.lastName = info.getLastName();
        metric.profilePicture = info.getPictureFilename();
        metric.userName = info.getUsername();
        metric.total = info.getNotificationCount();
        // count takes the allow-admin-clients value and rank the mobile notification popup flag,
        // while total is the notification count.
        metric.count = info.getAllowAdminClients();
        metric.rank = info.getShowMobileNotificationPopup();
        return metric;
    }

    public FieldValue mapSignUp(FieldResponse response) {
        FieldValue result = new FieldValue();
        copyResponseFields(response, result);
        // Beyond the status fields, only the reply's value is copied.
        result.setField(response.getValue());
        return result;
    }

    public LookupResult mapSendVerificationCode(VerificationCodeResponse response) {
        LookupResult result = new LookupResult();
        copyResponseFields(response, result);
        if (response.getData() != null) {
            LookupResult.LookupEntry entry = result.new LookupEntry();
            // Only the verification sid is kept, and the entry is set only when the reply has
            // data.
            entry.sid = response.getData().getVerificationSid();
            result.setData(entry);
        }
        return result;
    }

    public LookupResult mapResendVerificationCode(VerificationCodeResponse response) {
        // Resending maps exactly like sending.
        return mapSendVerificationCode(response);
    }

    /**
     * The status-only replies from here on all map through toBaseResponse, which copies just
     * hasError and message.
     */
    public BaseResponse mapChangeCompany(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapSendResetPasswordLink(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapRequestLoginCode(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapResendVerificationEmail(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapVerifyAuthSetupPassword(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapSetPassword(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapNextAuthSetupReminder(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapVerifyCode(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapResetPassword(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapVerifyCurrentPassword(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapUpdateTwoFactorStatus(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapUpdateProfileReminder(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse mapChangeUserEmail(app.response2.ApiResponse response) {
        return toBaseResponse(response);
    }

    public BaseResponse toBaseResponse(app.response2.ApiResponse response) {
        BaseResponse result = new BaseResponse();
        copyResponseFields(response, result);
        return result;
    }

    public void copyResponseFields(app.response2.ApiResponse response, BaseResponse result) {
        // Copies only hasError and the msg text; hasErrors is left alone here and set by
        // copyHeader.
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
    }

    @Override
    public void copyHeader(app.response2.ApiResponse response, BaseResponse result) {
        copyResponseFields(response, result);
        // The extra hasErrors flag is all that separates this from copyResponseFields.
        result.setHasErrors(response.getHasErrors());
    }

    @Override
    public List<app.feed.NamedOption> mapPermissions(List<app.filter.model.NamedOption> options) {
        List<app.feed.NamedOption> mapped = new ArrayList<>();
        if (options != null) {
            for (app.filter.model.NamedOption option : options) {
                // Null entries stay null in place, so the output keeps the input's size and order;
                // a null input list gives an empty list.
                mapped.add(option == null ? null : new app.feed.NamedOption(option.getId(), option.getName()));
            }
        }
        return mapped;
    }

    /** A login-type reply as the app's AuthResponse, as mapTransaction maps it. */
    public AuthResponse mapAuthResponse(ApiResponse item) {
        return mapTransaction(item);
    }
}
