/*
 * Routes profile and company requests to handlers through BackendServer.route, so register must
 * run with a Store before these paths are answered. Each handler reads the session's user object,
 * the body or the query, changes the user or the Store's tables in place, and answers with
 * Http.Reply.ok, or with Http.Reply.error carrying status 200 and a message. Both company lists
 * build their rows with companyRow, then page drops rows whose name lacks the search text, sorts
 * by name and cuts out the requested page. The user's companies array holds the memberships and
 * their is_default flags, which setDefault, newCompany and leaving a company rewrite.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: the signed-in user's own profile (details, picture, work
 * experiences, contact e-mails and phones with their reminder, password) and companies (the
 * affiliated ones, search of all, affiliation requests, the default company, a company's profile,
 * team and products, and company sign-up with the retailer licence lookup). Profile data lives on
 * the user's row; experiences, company details and products, licences and affiliation requests in
 * their tables. In these calls a
 * company is named by the numeric "id" of its row (the app sends company ids as numbers).
 */
final class ProfileApi {

    /** Days until the user is asked again after confirming the contacts, and after "remind me later". */
    private static final int CONFIRMED_DAYS = 180;
    private static final int LATER_DAYS = 7;

    private final Store store;

    private ProfileApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        ProfileApi api = new ProfileApi(store);
        BackendServer.route("GET", "get_profile", false, api::profile);
        BackendServer.route("POST", "save_profile", false, api::saveProfile);
        BackendServer.route("POST", "update_profile_picture", false, api::uploadPicture);
        BackendServer.route("POST", "delete_profile_picture", false, api::deletePicture);
        BackendServer.route("POST", "get_dropdown", false, api::states);
        BackendServer.route("POST", "get_experience", false, api::experiences);
        BackendServer.route("POST", "add_experience", false, api::saveExperience);
        BackendServer.route("POST", "delete_experience", false, api::deleteExperience);
        BackendServer.route("POST", "filter_company_experience", false, api::filterCompanies);
        BackendServer.route("POST", "save_profile_emails_phones", false, api::saveContacts);
        BackendServer.route("POST", "update_reminder", false, api::remindLater);
        BackendServer.route("POST", "settings/update_password", false, api::changePassword);
        BackendServer.route("POST", "company/get-my-affiliated-company", false, api::myCompanies);
        BackendServer.route("POST", "company/get-all-companies", false, api::allCompanies);
        BackendServer.route("POST", "company/affiliate-company", false, api::affiliate);
        BackendServer.route("POST", "company/set-default-company", false, api::setDefault);
        BackendServer.route("GET", "company-profile", false, api::companyProfile);
        BackendServer.route("GET", "company-profile/employees", false, api::employees);
        BackendServer.route("GET", "company-profile/products", false, api::products);
        BackendServer.route("GET", "company-signup/company-signup-dropdown", false, api::signupDropdown);
        BackendServer.route("GET", "company-signup/get-license", false, api::findLicense);
        BackendServer.route("POST", "company-signup/create-company", false, api::createCompany);
        BackendServer.route("POST", "company-signup/confirm-retailer-company", false, api::confirmRetailer);
    }

    // ---- profile ----

    /** data: profile.ProfileData (names, biography, birthdate, web sites, picture, addresess, emails, phones). */
    private Http.Reply profile(Http.Call call) {
        JsonObject user = call.session.user;
        JsonObject data = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "biography", "birthdate", "web_site_url",
                "web_site_url_important", "emails", "phones", "addresess"}) {
            if (user.has(key)) {
                data.add(key, user.get(key));
            }
        }
        String picture = text(user, "profile_picture");
        data.addProperty("picture", picture);
        data.addProperty("is_profile_picture", picture.isEmpty() ? 0 : 1);
        return Http.Reply.ok("", data);
    }

    /** Body of ProfileEditPresenter: first and last name required; the address's state named from its state_id. */
    private Http.Reply saveProfile(Http.Call call) {
        if (call.body == null || blank(call.param("first_name")) || blank(call.param("last_name"))) {
            return Http.Reply.error(200, "First name and last name are required.");
        }
        JsonObject user = call.session.user;
        for (String key : new String[]{"first_name", "last_name", "biography", "birthdate", "web_site_url",
                "web_site_url_important"}) {
            if (call.body.has(key)) {
                user.add(key, call.body.get(key));
            }
        }
        for (String key : new String[]{"emails", "phones"}) {
            if (call.body.has(key) && call.body.get(key).isJsonArray()) {
                user.add(key, numbered(call.body.getAsJsonArray(key)));
            }
        }
        if (call.body.has("addresess") && call.body.get("addresess").isJsonArray()) {
            JsonArray addresses = new JsonArray();
            for (JsonElement element : call.body.getAsJsonArray("addresess")) {
                JsonObject address = element.getAsJsonObject().deepCopy();
                JsonObject state = address.has("state_id") ? store.find("us_states", "id", address.get("state_id").getAsString()) : null;
                address.addProperty("state", state == null ? "" : state.get("name").getAsString());
                addresses.add(address);
            }
            user.add("addresess", addresses);
        }
        return Http.Reply.ok("Profile saved.", null);
    }

    /** Multipart part "file": the picture is stored under the user's name; data: {picture}. */
    private Http.Reply uploadPicture(Http.Call call) {
        if (call.body == null || !call.body.has("file") || !call.body.get("file").isJsonObject()) {
            return Http.Reply.error(200, "Please choose a picture.");
        }
        String filename = call.body.getAsJsonObject("file").get("filename").getAsString();
        String picture = "profile_pictures/" + call.session.user.get("user_id").getAsString() + "_" + filename;
        call.session.user.addProperty("profile_picture", picture);
        call.session.user.addProperty("picture_filename", picture);
        return pictureReply("Profile picture updated.", picture);
    }

    private Http.Reply deletePicture(Http.Call call) {
        call.session.user.addProperty("profile_picture", "");
        call.session.user.addProperty("picture_filename", "");
        return pictureReply("Profile picture removed.", "");
    }

    private static Http.Reply pictureReply(String msg, String picture) {
        Http.Reply reply = Http.Reply.ok(msg, null);
        reply.json.getAsJsonObject().addProperty("picture", picture);
        return reply;
    }

    /** us_states [{id, name}] by name (top level of the reply, as StatesResponse reads it). */
    private Http.Reply states(Http.Call call) {
        Http.Reply reply = Http.Reply.ok("", null);
        reply.json.getAsJsonObject().add("us_states", sorted(store.table("us_states"), "name"));
        return reply;
    }

    // ---- experiences ----

    /** data: the user's experiences, current ones first (period_end null), then newest start first; experience_period_m computed. */
    private Http.Reply experiences(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("experiences")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(userId(call))) {
                JsonObject experience = row.deepCopy();
                experience.remove("user_id");
                LocalDate start = LocalDate.parse(text(row, "period_start"));
                LocalDate end = row.get("is_currently_working").getAsInt() == 1 || blank(text(row, "period_end"))
                        ? Store.today() : LocalDate.parse(text(row, "period_end"));
                experience.addProperty("experience_period_m", ChronoUnit.MONTHS.between(start, end) + 1);
                if (row.get("is_currently_working").getAsInt() == 1) {
                    experience.add("period_end", com.google.gson.JsonNull.INSTANCE); // no end: the app shows "Present"
                }
                JsonObject company = companyByName(text(row, "company_name"));
                experience.addProperty("picture_filename", company == null ? "" : text(company, "company_image"));
                rows.add(experience);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> -row.get("is_currently_working").getAsInt())
                .thenComparing(row -> text(row, "period_start"), Comparator.reverseOrder()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Http.Reply.ok("", data);
    }

    /** Body of AddExperiencePresenter.buildPayload; with experience_id it edits that experience, else adds one. */
    private Http.Reply saveExperience(Http.Call call) {
        if (call.body == null || blank(call.param("company_name")) || blank(call.param("job_title"))
                || blank(call.param("period_start"))) {
            return Http.Reply.error(200, "Company, title and start date are required.");
        }
        boolean current = Boolean.parseBoolean(call.param("is_currently_working")) || "1".equals(call.param("is_currently_working"));
        if (!current && (blank(call.param("period_end")) || call.param("period_end").compareTo(call.param("period_start")) < 0)) {
            return Http.Reply.error(200, "The end date must come after the start date.");
        }
        JsonObject row;
        int id = call.intParam("experience_id", 0);
        if (id > 0) {
            row = store.find("experiences", "experience_id", String.valueOf(id));
            if (row == null || !row.get("user_id").getAsString().equals(userId(call))) {
                return Http.Reply.error(200, "This experience does not exist.");
            }
        } else {
            row = new JsonObject();
            row.addProperty("experience_id", nextId("experiences", "experience_id"));
            row.addProperty("experience_external", 0);
            row.addProperty("user_id", userId(call));
            store.table("experiences").add(row);
        }
        for (String key : new String[]{"company_id", "company_name", "job_title", "city", "state", "period_start", "description"}) {
            row.addProperty(key, call.param(key) == null ? "" : call.param(key));
        }
        JsonObject state = store.find("us_states", "id", call.param("state_id"));
        if (state != null) {
            row.add("state", state.get("name")); // the app sends the state's id
        }
        row.addProperty("is_currently_working", current ? 1 : 0);
        row.addProperty("period_end", current || call.param("period_end") == null ? "" : call.param("period_end"));
        return Http.Reply.ok(id > 0 ? "Experience updated." : "Experience added.", null);
    }

    /** Body {experience_id, experience_external}: removes that experience of the user. */
    private Http.Reply deleteExperience(Http.Call call) {
        JsonArray table = store.table("experiences");
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (row.get("experience_id").getAsString().equals(call.param("experience_id"))
                    && row.get("user_id").getAsString().equals(userId(call))) {
                table.remove(i);
                return Http.Reply.ok("Experience deleted.", null);
            }
        }
        return Http.Reply.error(200, "This experience does not exist.");
    }

    /** Body {"": text} (ProfileUpdateTask): data: companies whose name contains the text, as {id, code, name}. */
    private Http.Reply filterCompanies(Http.Call call) {
        String text = call.param("") == null ? "" : call.param("").toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonObject company : sortedRows(store.table("companies"), "company_name")) {
            if (text(company, "company_name").toLowerCase().contains(text)) {
                JsonObject item = new JsonObject();
                item.add("id", company.get("id"));
                item.add("code", company.get("company_id"));
                item.add("name", company.get("company_name"));
                data.add(item);
            }
        }
        return Http.Reply.ok("", data);
    }

    // ---- contact reminders and password ----

    /** Body {emails:[{email}], phones:[{phone_number}]}: one e-mail and one phone required, each well formed. */
    private Http.Reply saveContacts(Http.Call call) {
        JsonArray emails = array(call, "emails");
        JsonArray phones = array(call, "phones");
        if (emails.size() == 0 || phones.size() == 0) {
            return Http.Reply.error(200, "Please enter at least one e-mail address and one phone number.");
        }
        for (JsonElement email : emails) {
            if (!text(email.getAsJsonObject(), "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Http.Reply.error(200, "Invalid e-mail address: " + text(email.getAsJsonObject(), "email"));
            }
        }
        for (JsonElement phone : phones) {
            if (!text(phone.getAsJsonObject(), "phone_number").matches("\\+?[0-9 ()-]{7,20}")) {
                return Http.Reply.error(200, "Invalid phone number: " + text(phone.getAsJsonObject(), "phone_number"));
            }
        }
        call.session.user.add("emails", numbered(emails));
        call.session.user.add("phones", numbered(phones));
        call.session.user.addProperty("next_reminder", Store.today().plusDays(CONFIRMED_DAYS).toString());
        return Http.Reply.ok("Your contact details are confirmed.", null);
    }

    private Http.Reply remindLater(Http.Call call) {
        call.session.user.addProperty("next_reminder", Store.today().plusDays(LATER_DAYS).toString());
        return Http.Reply.ok("We will remind you later.", null);
    }

    /** Body {password, confirmedPassword} (SignUpPresenterImpl): equal, 8 or more characters with a letter and a digit. */
    private Http.Reply changePassword(Http.Call call) {
        String password = call.param("password");
        if (blank(password) || !password.equals(call.param("confirmedPassword"))) {
            return Http.Reply.error(200, "The passwords do not match.");
        }
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return Http.Reply.error(200, "The password must have at least 8 characters, with letters and digits.");
        }
        call.session.user.addProperty("password", password);
        return Http.Reply.ok("Your password has been changed.", null);
    }

    // ---- companies ----

    /**
     * Body {page, pageSize, search} (all optional): ManagedCompanyPage of the user's companies and
     * pending affiliation requests, by name; the session's default flagged is_default.
     */
    private Http.Reply myCompanies(Http.Call call) {
        JsonObject user = call.session.user;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : user.getAsJsonArray("companies")) {
            JsonObject membership = element.getAsJsonObject();
            JsonObject company = store.find("companies", "company_id", membership.get("company_id").getAsString());
            JsonObject row = companyRow(company);
            row.addProperty("is_default", membership.get("is_default").getAsInt());
            row.add("class_admin", membership.get("class_admin"));
            row.add("super_admin", membership.get("super_admin"));
            row.addProperty("pending_company", 0);
            rows.add(row);
        }
        for (JsonElement element : store.table("affiliation_requests")) {
            JsonObject request = element.getAsJsonObject();
            if (request.get("user_id").getAsString().equals(userId(call))) {
                JsonObject row = companyRow(store.find("companies", "id", request.get("company").getAsString()));
                row.addProperty("is_default", 0);
                row.addProperty("class_admin", 0);
                row.addProperty("super_admin", 0);
                row.addProperty("pending_company", 1);
                rows.add(row);
            }
        }
        return page(call, rows);
    }

    /** Body {page, pageSize, search}: AffiliatedCompanyPage of all companies, with the user's relation to each. */
    private Http.Reply allCompanies(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("companies")) {
            JsonObject company = element.getAsJsonObject();
            JsonObject row = companyRow(company);
            row.addProperty("is_affiliated", isMember(call, company) ? 1 : 0);
            row.addProperty("pending_request", pendingRequest(call, company) == null ? 0 : 1);
            rows.add(row);
        }
        return page(call, rows);
    }

    /**
     * Body {company_id, class_id, is_external_company, status}: status 1 asks to join (a pending
     * request), 0 withdraws the request or leaves the company (not the last one).
     */
    private Http.Reply affiliate(Http.Call call) {
        JsonObject company = store.find("companies", "id", call.param("company_id"));
        if (company == null) {
            return Http.Reply.error(200, "This company does not exist.");
        }
        JsonObject pending = pendingRequest(call, company);
        if (call.intParam("status", 0) == 1) {
            if (isMember(call, company) || pending != null) {
                return Http.Reply.error(200, "You are already affiliated with this company or have asked to be.");
            }
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId(call));
            request.add("company", company.get("id"));
            store.table("affiliation_requests").add(request);
            return Http.Reply.ok("Your affiliation request has been sent.", null);
        }
        if (pending != null) {
            store.table("affiliation_requests").remove(pending);
            return Http.Reply.ok("Your affiliation request has been withdrawn.", null);
        }
        JsonArray memberships = call.session.user.getAsJsonArray("companies");
        JsonObject membership = SessionApi.membership(memberships, "company_id", company.get("company_id").getAsString());
        if (membership == null) {
            return Http.Reply.error(200, "You are not affiliated with this company.");
        }
        if (memberships.size() == 1) {
            return Http.Reply.error(200, "You can't leave your only company.");
        }
        memberships.remove(membership);
        if (membership.get("is_default").getAsInt() == 1) {
            memberships.get(0).getAsJsonObject().addProperty("is_default", 1);
        }
        return Http.Reply.ok("You have left the company.", null);
    }

    /** Body {company_id}: one of the user's companies becomes the default (and the session's current one). */
    private Http.Reply setDefault(Http.Call call) {
        JsonObject company = store.find("companies", "id", call.param("company_id"));
        JsonArray memberships = call.session.user.getAsJsonArray("companies");
        if (company == null || SessionApi.membership(memberships, "company_id", company.get("company_id").getAsString()) == null) {
            return Http.Reply.error(200, "You are not affiliated with this company.");
        }
        for (JsonElement element : memberships) {
            JsonObject membership = element.getAsJsonObject();
            membership.addProperty("is_default", membership.get("company_id").getAsString()
                    .equals(company.get("company_id").getAsString()) ? 1 : 0);
        }
        call.session.companyId = company.get("company_id").getAsString();
        return Http.Reply.ok("Default company changed.", null);
    }

    /** Query company_id: data: CompanyDetailResponse.CompanyDetails with the user's relation to the company. */
    private Http.Reply companyProfile(Http.Call call) {
        JsonObject company = store.find("companies", "id", call.query.get("company_id"));
        if (company == null) {
            return Http.Reply.error(200, "This company does not exist.");
        }
        JsonObject data = companyRow(company);
        JsonObject details = store.find("company_profiles", "company", company.get("id").getAsString());
        if (details != null) {
            for (String key : details.keySet()) {
                data.add(key, details.get(key));
            }
            data.remove("company");
        }
        JsonObject membership = SessionApi.membership(call.session.user.getAsJsonArray("companies"), "company_id",
                company.get("company_id").getAsString());
        data.addProperty("is_affiliated", membership == null ? 0 : 1);
        data.addProperty("pending_request", pendingRequest(call, company) == null ? 0 : 1);
        data.addProperty("class_admin", membership == null ? 0 : membership.get("class_admin").getAsInt());
        data.addProperty("super_admin", membership == null ? 0 : membership.get("super_admin").getAsInt());
        data.addProperty("has_company_image", text(company, "company_image").isEmpty() ? 0 : 1);
        return Http.Reply.ok("", data);
    }

    /** Query company_id: data: the users affiliated with it [{id, name, job_title, picture_filename}], by name. */
    private Http.Reply employees(Http.Call call) {
        JsonObject company = store.find("companies", "id", call.query.get("company_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("users")) {
            JsonObject user = element.getAsJsonObject();
            if (company != null && SessionApi.membership(user.getAsJsonArray("companies"), "company_id",
                    company.get("company_id").getAsString()) != null) {
                JsonObject row = new JsonObject();
                row.add("id", user.get("person_id"));
                row.addProperty("name", text(user, "first_name") + " " + text(user, "last_name"));
                row.addProperty("job_title", currentTitle(user.get("user_id").getAsString()));
                row.add("picture_filename", user.get("picture_filename"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> row.get("name").getAsString()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Http.Reply.ok("", data);
    }

    /** Query company_id: data: its products [{product_id, product_name, product_image}], by name. */
    private Http.Reply products(Http.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject product : sortedRows(store.table("company_products"), "product_name")) {
            if (product.get("company").getAsString().equals(call.query.get("company_id"))) {
                JsonObject row = product.deepCopy();
                row.remove("company");
                data.add(row);
            }
        }
        return Http.Reply.ok("", data);
    }

    // ---- company sign-up ----

    /** data: CompanySetupResponse.CompanySetup: the user as contact, company types, countries, states, beverage categories. */
    private Http.Reply signupDropdown(Http.Call call) {
        JsonObject user = call.session.user;
        JsonObject data = store.data.getAsJsonObject("company_signup").deepCopy();
        data.add("contact_first_name", user.get("first_name"));
        data.add("contact_last_name", user.get("last_name"));
        data.add("contact_email", user.get("email"));
        JsonArray phones = user.getAsJsonArray("phones");
        data.addProperty("contact_phone", phones.size() == 0 ? "" : text(phones.get(0).getAsJsonObject(), "phone_number"));
        data.add("state", store.table("us_states"));
        return Http.Reply.ok("", data);
    }

    /** Query license_number, license_state: data: CompanyProfileResponse.CompanyProfile of the licensed retailer. */
    private Http.Reply findLicense(Http.Call call) {
        String number = call.query.get("license_number");
        String state = call.query.get("license_state");
        for (JsonElement element : store.table("licenses")) {
            JsonObject license = element.getAsJsonObject();
            if (text(license, "company_license").equalsIgnoreCase(number == null ? "" : number.trim())
                    && text(license, "state_id").equals(state)) {
                return Http.Reply.ok("", license.deepCopy());
            }
        }
        return Http.Reply.error(200, "No licence found for this number and state.");
    }

    /** Multipart fields of the form: a new company with the user as its admin and default company. */
    private Http.Reply createCompany(Http.Call call) {
        if (call.body == null || blank(call.param("company_name")) || blank(call.param("company_type"))) {
            return Http.Reply.error(200, "Company name and company type are required.");
        }
        if (companyByName(call.param("company_name")) != null) {
            return Http.Reply.error(200, "A company with this name already exists.");
        }
        return Http.Reply.ok("Your company has been created.", newCompany(call, call.param("company_name"), null));
    }

    /** Multipart field company_license (found by get-license): the licensed retailer becomes the user's company. */
    private Http.Reply confirmRetailer(Http.Call call) {
        JsonObject license = call.body == null ? null : store.find("licenses", "company_license", call.param("company_license"));
        if (license == null) {
            return Http.Reply.error(200, "Please find your licence first.");
        }
        if (store.find("companies", "license_number", text(license, "company_license")) != null) {
            return Http.Reply.error(200, "This licence already belongs to a company.");
        }
        return Http.Reply.ok("Your company has been created.", newCompany(call, text(license, "company_name"), license));
    }

    private JsonObject newCompany(Http.Call call, String name, JsonObject license) {
        int id = store.nextId("companies");
        JsonObject company = new JsonObject();
        company.addProperty("id", id);
        company.addProperty("company_id", "C" + id * 100);
        company.addProperty("company_name", name);
        company.addProperty("class_id", "CL" + id);
        company.addProperty("company_image", "");
        company.addProperty("is_external_company", 0);
        company.addProperty("status", "pending");
        company.addProperty("pending_company", 1);
        company.addProperty("company_type", license != null ? "Retailer" : call.param("company_type"));
        company.addProperty("license_number", license != null ? text(license, "company_license") : text(call.body, "license_number"));
        company.add("site_name", new JsonArray());
        store.table("companies").add(company);
        JsonArray memberships = call.session.user.getAsJsonArray("companies");
        for (JsonElement element : memberships) {
            element.getAsJsonObject().addProperty("is_default", 0);
        }
        JsonObject membership = new JsonObject();
        membership.add("company_id", company.get("company_id"));
        membership.addProperty("is_default", 1);
        membership.addProperty("class_admin", 1);
        membership.addProperty("super_admin", 1);
        memberships.add(membership);
        call.session.companyId = company.get("company_id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("company_id", id);
        data.addProperty("company_name", name);
        return data;
    }

    // ---- helpers ----

    private Http.Reply page(Http.Call call, List<JsonObject> rows) {
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase();
        rows.removeIf(row -> !text(row, "company_name").toLowerCase().contains(search));
        rows.sort(Comparator.comparing(row -> text(row, "company_name").toLowerCase()));
        int size = Math.max(1, call.intParam("pageSize", 20));
        int first = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = first; i < Math.min(rows.size(), first + size); i++) {
            data.add(rows.get(i));
        }
        Http.Reply reply = Http.Reply.ok("", data);
        reply.json.getAsJsonObject().addProperty("pageSize", size);
        reply.json.getAsJsonObject().addProperty("totalCount", rows.size());
        return reply;
    }

    /** The list fields of a company (numeric company_id and class_id, as the app reads them). */
    private static JsonObject companyRow(JsonObject company) {
        JsonObject row = new JsonObject();
        row.add("id", company.get("id"));
        row.add("company_id", company.get("id"));
        row.addProperty("class_id", Integer.parseInt(text(company, "class_id").replaceAll("\\D", "")));
        row.add("company_name", company.get("company_name"));
        row.add("client_name", company.get("company_name"));
        row.add("company_image", company.get("company_image"));
        row.add("is_external_company", company.get("is_external_company"));
        return row;
    }

    private boolean isMember(Http.Call call, JsonObject company) {
        return SessionApi.membership(call.session.user.getAsJsonArray("companies"), "company_id",
                company.get("company_id").getAsString()) != null;
    }

    private JsonObject pendingRequest(Http.Call call, JsonObject company) {
        for (JsonElement element : store.table("affiliation_requests")) {
            JsonObject request = element.getAsJsonObject();
            if (request.get("user_id").getAsString().equals(userId(call))
                    && request.get("company").getAsString().equals(company.get("id").getAsString())) {
                return request;
            }
        }
        return null;
    }

    private JsonObject companyByName(String name) {
        return store.find("companies", "company_name", name);
    }

    /** The job title of the user's current experience, or "". */
    private String currentTitle(String userId) {
        for (JsonElement element : store.table("experiences")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(userId) && row.get("is_currently_working").getAsInt() == 1) {
                return text(row, "job_title");
            }
        }
        return "";
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonElement row : store.table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static String userId(Http.Call call) {
        return call.session.user.get("user_id").getAsString();
    }

    private static JsonArray array(Http.Call call, String key) {
        return call.body != null && call.body.has(key) && call.body.get(key).isJsonArray() ? call.body.getAsJsonArray(key) : new JsonArray();
    }

    /** Contact rows with ids 1..n (as get_profile_emails_phones lists them), empty values left out. */
    private static JsonArray numbered(JsonArray rows) {
        JsonArray result = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            String value = row.has("email") ? text(row, "email") : text(row, "phone_number");
            if (!value.trim().isEmpty()) {
                row.addProperty("id", result.size() + 1);
                result.add(row);
            }
        }
        return result;
    }

    private static List<JsonObject> sortedRows(JsonArray table, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table) {
            rows.add(element.getAsJsonObject());
        }
        rows.sort(Comparator.comparing(row -> text(row, key).toLowerCase()));
        return rows;
    }

    private static JsonArray sorted(JsonArray table, String key) {
        List<JsonObject> rows = sortedRows(table, key);
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
    }

    private static String text(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
