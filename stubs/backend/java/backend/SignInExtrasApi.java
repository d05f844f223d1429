package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's server: the sign-in extras. Social sign-in (Google by e-mail; Apple and
 * LinkedIn by the account id their sign-in stand-ins hand over as the code), sign-up with an
 * e-mail confirmation link, resend / change of that e-mail, forgot and reset password, resend of
 * the login code, and two-step setup (password check, code to a phone, turn off, remind later).
 * Links (whole, under the server's public address, as mailed) and codes go to the store's outbox,
 * as AuthApi's login codes do. Refusals are checked ones (status 200, hasError): the screens show
 * them at the field; social sign-in refuses as api_login does (status 400), since the app saves
 * the session of every 200 answer.
 */
final class SignInExtrasApi {

    /** The server's public address, which its mailed links name (UrlProvider's production base URL). */
    private static final String SITE = "https://mobile-api.example/";

    private final Store store;
    private final AuthApi auth;

    private SignInExtrasApi(Store store) {
        this.store = store;
        this.auth = new AuthApi(store);
    }

    static void register(Store store) {
        SignInExtrasApi api = new SignInExtrasApi(store);
        BackendServer.route("POST", "social-signup-login", true, call -> api.social(call, "email"));
        BackendServer.route("POST", "apple-signup-login", true, call -> api.social(call, "apple_id"));
        BackendServer.route("POST", "linkedin-signup-login", true, call -> api.social(call, "linkedin_id"));
        BackendServer.route("POST", "signup-create-new-user", true, api::signUp);
        BackendServer.route("POST", "resend-verification-email", true, api::resendEmail);
        BackendServer.route("POST", "verify-current-password", true, api::verifyCurrentPassword);
        BackendServer.route("POST", "change-user-email", true, api::changeEmail);
        BackendServer.route("POST", "send-password-reset-email", true, api::sendResetLink);
        BackendServer.route("POST", "reset-password-api", true, api::resetPassword);
        BackendServer.route("POST", "auth/resend_2FA_verification_code", true, api::resendCode);
        BackendServer.route("POST", "auth/password_verification", false, api::verifyPassword);
        BackendServer.route("POST", "auth/send_2FA_verification_code", false, api::sendCode);
        BackendServer.route("POST", "auth/verify_2FA_verification_code", false, api::verifySetupCode);
        BackendServer.route("POST", "auth/update_two_factor_authentication_status", false, api::updateStatus);
        BackendServer.route("GET", "auth/add_next_2FA_reminder", false, api::remindLater);
    }

    /**
     * Google {first_name,last_name,email,action}; Apple {code,user?,action}; LinkedIn {code,action}.
     * "login" finds the account, "signup" makes it when it is new; answers like api_login (with
     * two-step sign-in on, a code is sent and the session waits for it).
     */
    private Http.Reply social(Http.Call call, String key) {
        String id = "email".equals(key) ? call.param("email") : call.param("code");
        if (id == null || id.isBlank()) {
            return Http.Reply.error(400, "The sign-in was not completed.");
        }
        JsonObject user = store.find("users", key, id);
        JsonObject given = call.body.has("user") && call.body.get("user").isJsonObject() ? call.body.getAsJsonObject("user") : null;
        if (user == null && given != null && given.has("email")) {
            user = store.find("users", "email", given.get("email").getAsString());
        }
        if (user == null) {
            if (!"signup".equals(call.param("action"))) {
                return Http.Reply.error(400, "No account is linked to this sign-in. Please sign up first.");
            }
            String email = "email".equals(key) ? id : given != null && given.has("email") ? given.get("email").getAsString() : null;
            if (email == null) {
                return Http.Reply.error(400, "The provider gave no e-mail address.");
            }
            JsonObject name = given != null && given.has("name") ? given.getAsJsonObject("name") : new JsonObject();
            user = newUser(email, first(call.param("first_name"), name, "firstName"),
                    first(call.param("last_name"), name, "lastName"), Store.randomHex(16));
            user.addProperty("email_verified", true);
        }
        if (!"email".equals(key)) {
            user.addProperty(key, id);
        }
        return auth.signIn(user, 0);
    }

    /**
     * Body {email,first_name,last_name,password}: a new free user, unconfirmed, with a link sent. A
     * taken e-mail is refused with "field":"email" (the app then offers to log in).
     */
    private Http.Reply signUp(Http.Call call) {
        for (String field : new String[]{"email", "first_name", "last_name", "password"}) {
            if (call.param(field) == null || call.param(field).isBlank()) {
                return Http.Reply.error(200, "Please fill in " + field.replace('_', ' ') + ".");
            }
        }
        if (store.find("users", "email", call.param("email").trim()) != null) {
            Http.Reply refusal = Http.Reply.error(200, "An account with this e-mail already exists. Please log in.");
            refusal.json.getAsJsonObject().addProperty("field", "email");
            return refusal;
        }
        JsonObject user = newUser(call.param("email").trim(), call.param("first_name"), call.param("last_name"), call.param("password"));
        sendConfirmation(user);
        return Http.Reply.ok("We sent a confirmation link to " + call.param("email").trim() + ".", null);
    }

    /** Body {email}: a new confirmation link for an account not yet confirmed. */
    private Http.Reply resendEmail(Http.Call call) {
        JsonObject user = store.find("users", "email", call.param("email"));
        if (user == null) {
            return Http.Reply.error(200, "No account uses this e-mail.");
        }
        if (user.get("email_verified").getAsBoolean()) {
            return Http.Reply.error(200, "This e-mail is already confirmed.");
        }
        sendConfirmation(user);
        return Http.Reply.ok("We sent the confirmation link again.", null);
    }

    /** Body {email,password}: checks the password of an account before its e-mail changes. */
    private Http.Reply verifyCurrentPassword(Http.Call call) {
        JsonObject user = store.find("users", "email", call.param("email"));
        if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
            return Http.Reply.error(200, "The password is not correct.");
        }
        return Http.Reply.ok("", null);
    }

    /** Body {email (new), old_email}: moves an unconfirmed account to another e-mail and sends a link there. */
    private Http.Reply changeEmail(Http.Call call) {
        JsonObject user = store.find("users", "email", call.param("old_email"));
        String email = call.param("email");
        if (user == null || user.get("email_verified").getAsBoolean()) {
            return Http.Reply.error(200, "This e-mail can no longer be changed here.");
        }
        if (email == null || email.isBlank() || store.find("users", "email", email.trim()) != null) {
            return Http.Reply.error(200, "An account with this e-mail already exists.");
        }
        user.addProperty("email", email.trim());
        user.addProperty("username", email.trim());
        sendConfirmation(user);
        return Http.Reply.ok("Your e-mail is changed. We sent a confirmation link to " + email.trim() + ".", null);
    }

    /** Body {email}: a reset link with a one-time token (query reset-token, which the splash screen reads). */
    private Http.Reply sendResetLink(Http.Call call) {
        JsonObject user = store.find("users", "email", call.param("email"));
        if (user == null) {
            return Http.Reply.error(200, "No account uses this e-mail.");
        }
        user.addProperty("reset_token", Store.randomHex(24));
        store.send(user.get("email").getAsString(), "Reset your password: " + SITE + "router.php/reset-password?reset-token="
                + user.get("reset_token").getAsString());
        return Http.Reply.ok("We sent a link to reset your password to " + user.get("email").getAsString() + ".", null);
    }

    /** Body {token,password,confirm_password}: sets the password of the link's account; the token is spent. */
    private Http.Reply resetPassword(Http.Call call) {
        JsonObject user = store.find("users", "reset_token", call.param("token"));
        String password = call.param("password");
        if (user == null) {
            return Http.Reply.error(200, "This link has expired. Please ask for a new one.");
        }
        if (password == null || password.isEmpty() || !password.equals(call.param("confirm_password"))) {
            return Http.Reply.error(200, "The passwords do not match.");
        }
        user.addProperty("password", password);
        user.remove("reset_token");
        return Http.Reply.ok("Your password is changed. Please sign in.", null);
    }

    /**
     * Body {phone_number,verification_type}: a new code for the pending login (or two-step setup)
     * to that phone; answers data.verification_sid (the same one).
     */
    private Http.Reply resendCode(Http.Call call) {
        String phone = call.param("phone_number");
        for (Map.Entry<String, Store.PendingCode> entry : store.pendingCodes.entrySet()) {
            Store.PendingCode pending = entry.getValue();
            boolean mine = call.session != null ? pending.user == call.session.user
                    : phone != null && phone.equals(pending.user.getAsJsonObject("two_factor").get("phone").getAsString());
            if (mine) {
                Store.PendingCode fresh = new Store.PendingCode(pending.user, Store.randomDigits(6));
                store.pendingCodes.put(entry.getKey(), fresh);
                String to = "email".equals(call.param("verification_type")) ? pending.user.get("email").getAsString() : phone;
                store.send(to, "Your verification code is " + fresh.code);
                return Http.Reply.ok("We sent a new code to " + to + ".", sid(entry.getKey()));
            }
        }
        return Http.Reply.error(200, "There is no code to send again. Please start over.");
    }

    /** Body {password}: the signed-in user's password, checked before two-step setup. */
    private Http.Reply verifyPassword(Http.Call call) {
        if (!call.session.user.get("password").getAsString().equals(call.param("password"))) {
            return Http.Reply.error(200, "The password is not correct.");
        }
        return Http.Reply.ok("", null);
    }

    /** Body {phone_number,verification_type}: a setup code; answers data.verification_sid. */
    private Http.Reply sendCode(Http.Call call) {
        String phone = call.param("phone_number");
        if (phone == null || phone.replaceAll("[^0-9]", "").length() < 7) {
            return Http.Reply.error(200, "Please enter a valid phone number.");
        }
        String sid = "VE" + Store.randomHex(32);
        Store.PendingCode pending = new Store.PendingCode(call.session.user, Store.randomDigits(6));
        store.pendingCodes.put(sid, pending);
        String to = "email".equals(call.param("verification_type")) ? call.session.user.get("email").getAsString() : phone;
        store.send(to, "Your verification code is " + pending.code);
        return Http.Reply.ok("We sent a code to " + to + ".", sid(sid));
    }

    /** Body {verification_sid,phone_no,verification_type,verification_code}: turns two-step sign-in on. */
    private Http.Reply verifySetupCode(Http.Call call) {
        Store.PendingCode pending = store.pendingCodes.get(String.valueOf(call.param("verification_sid")));
        if (pending == null || pending.user != call.session.user) {
            return Http.Reply.error(200, "This verification code has expired. Please ask for a new one.");
        }
        if (!pending.code.equals(call.param("verification_code"))) {
            return Http.Reply.error(200, "The verification code is not valid.");
        }
        store.pendingCodes.remove(call.param("verification_sid"));
        JsonObject twoFactor = call.session.user.getAsJsonObject("two_factor");
        twoFactor.addProperty("active", 1);
        twoFactor.addProperty("phone", call.param("phone_no"));
        twoFactor.addProperty("preference", call.param("verification_type"));
        return Http.Reply.ok("Two-step verification is on.", null);
    }

    /** Body {is_2FA_active}: 0 turns two-step sign-in off (1 needs the code check above). */
    private Http.Reply updateStatus(Http.Call call) {
        if (call.intParam("is_2FA_active", -1) != 0) {
            return Http.Reply.error(200, "Two-step verification is turned on by verifying a code.");
        }
        call.session.user.getAsJsonObject("two_factor").addProperty("active", 0);
        return Http.Reply.ok("Two-step verification is off.", null);
    }

    /** "Not now": asks again in 30 days. */
    private Http.Reply remindLater(Http.Call call) {
        call.session.user.getAsJsonObject("two_factor").addProperty("next_reminder", Store.today().plusDays(30).toString());
        return Http.Reply.ok("We will remind you later.", null);
    }

    private JsonObject sid(String sid) {
        JsonObject data = new JsonObject();
        data.addProperty("verification_sid", sid);
        return data;
    }

    private static String first(String value, JsonObject name, String key) {
        return value != null ? value : name.has(key) ? name.get(key).getAsString() : "";
    }

    /** A free user row like data.json's, e-mail not yet confirmed. */
    private JsonObject newUser(String email, String firstName, String lastName, String password) {
        int max = 0;
        for (com.google.gson.JsonElement row : store.table("users")) {
            max = Math.max(max, row.getAsJsonObject().get("user_id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(max + 1));
        user.addProperty("person_id", 5000 + max + 1);
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("picture_filename", "");
        user.addProperty("profile_picture", "");
        user.addProperty("allow_admin_clients", 0);
        user.addProperty("market_place", 1);
        user.addProperty("isFreeUser", true);
        user.addProperty("email_verified", false);
        user.addProperty("show_mobile_notification_popup", 0);
        user.add("companies", new JsonArray());
        user.add("clients", new JsonArray());
        user.add("emails", new JsonArray());
        user.add("phones", new JsonArray());
        JsonObject twoFactor = new JsonObject();
        twoFactor.addProperty("active", 0);
        twoFactor.addProperty("phone", "");
        twoFactor.addProperty("preference", "sms");
        user.add("two_factor", twoFactor);
        store.table("users").add(user);
        return user;
    }

    /** A new confirmation token, sent as the link the app opens (extra email_verification_token). */
    private void sendConfirmation(JsonObject user) {
        user.addProperty("email_verification_token", Store.randomHex(24));
        store.send(user.get("email").getAsString(), "Confirm your e-mail: " + SITE
                + "router.php/verify-email?email_verification_token="
                + user.get("email_verification_token").getAsString());
    }
}
