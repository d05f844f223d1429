package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in for the app's server: sign-in and session endpoints. api_login checks the e-mail and
 * password of data.json's users and opens a session (a new bearer token); a user with two-step
 * sign-in on gets a code sent (outbox) and the token only after
 * auth/verify_2FA_verification_code_for_login checks it. logout ends the token.
 */
final class AuthApi {

    private final Store store;

    AuthApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        AuthApi api = new AuthApi(store);
        BackendServer.route("POST", "api_login", true, api::login);
        BackendServer.route("POST", "auth/verify_2FA_verification_code_for_login", true, api::verifyLoginCode);
        BackendServer.route("GET", "auth/get_two_factor_authentication_settings", false, api::twoFactorSettings);
        BackendServer.route("GET", "logout", false, api::logout);
        BackendServer.route("POST", "notification/save_user_firebase_token", false, api::saveFirebaseToken);
    }

    /** Body {"username","password","email_verification_token"?}; answers ApiResponse (data.token, data.profile). */
    private Http.Reply login(Http.Call call) {
        String username = call.param("username");
        String password = call.param("password");
        if (username == null || username.isBlank() || password == null || password.isEmpty()) {
            return Http.Reply.error(400, "Please enter your email and password.");
        }
        JsonObject user = store.find("users", "email", username.trim());
        if (user == null || !password.equals(user.get("password").getAsString())) {
            return Http.Reply.error(400, "Invalid email or password.");
        }
        int justVerified = 0;
        if (!user.get("email_verified").getAsBoolean()) {
            String token = call.param("email_verification_token");
            if (token == null || !user.has("email_verification_token")
                    || !token.equals(user.get("email_verification_token").getAsString())) {
                return Http.Reply.error(400, "Please verify your email address first. Use the link we sent to "
                        + user.get("email").getAsString() + ".");
            }
            user.addProperty("email_verified", true);
            user.remove("email_verification_token");
            justVerified = 1;
        }
        return signIn(user, justVerified);
    }

    /** A checked user's answer: with two-step sign-in on, a code sent and its sid; else a session. */
    Http.Reply signIn(JsonObject user, int justVerified) {
        JsonObject twoFactor = user.getAsJsonObject("two_factor");
        if (twoFactor.get("active").getAsInt() == 1) {
            String sid = "VE" + Store.randomHex(32);
            String code = Store.randomDigits(6);
            store.pendingCodes.put(sid, new Store.PendingCode(user, code));
            String preference = twoFactor.get("preference").getAsString();
            String to = "email".equals(preference) ? user.get("email").getAsString() : twoFactor.get("phone").getAsString();
            store.send(to, "Your verification code is " + code);
            JsonObject data = new JsonObject();
            data.addProperty("verification_sid", sid);
            data.addProperty("is_2FA_active", true);
            data.addProperty("2FA_preference", preference);
            data.addProperty("phone_number", twoFactor.get("phone").getAsString());
            data.addProperty("is_email_verified", justVerified);
            data.add("profile", profile(user, justVerified));
            return Http.Reply.ok("We sent a verification code to " + to + ".", data);
        }
        return Http.Reply.ok("You are signed in.", session(user, justVerified));
    }

    /** Body {"verification_code","verification_sid","remember_device"}; answers like api_login. */
    private Http.Reply verifyLoginCode(Http.Call call) {
        Store.PendingCode pending = store.pendingCodes.get(String.valueOf(call.param("verification_sid")));
        if (pending == null) {
            return Http.Reply.error(400, "This verification code has expired. Please sign in again.");
        }
        if (!pending.code.equals(call.param("verification_code"))) {
            return Http.Reply.error(400, "The verification code is not valid.");
        }
        store.pendingCodes.remove(call.param("verification_sid"));
        return Http.Reply.ok("You are signed in.", session(pending.user, 0));
    }

    /**
     * data: is_2FA_active (0/1), 2FA_reminder (-1 never asked, 1 reminder due, 0 not due),
     * phone_number, 2FA_preference.
     */
    private Http.Reply twoFactorSettings(Http.Call call) {
        JsonObject twoFactor = call.session.user.getAsJsonObject("two_factor");
        int active = twoFactor.get("active").getAsInt();
        int reminder = 0;
        if (active == 0) {
            String next = twoFactor.has("next_reminder") && !twoFactor.get("next_reminder").isJsonNull()
                    ? twoFactor.get("next_reminder").getAsString() : null;
            reminder = next == null ? -1 : LocalDate.parse(next).isAfter(Store.today()) ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_2FA_active", active);
        data.addProperty("2FA_reminder", reminder);
        data.addProperty("phone_number", twoFactor.get("phone").getAsString());
        data.addProperty("2FA_preference", twoFactor.get("preference").getAsString());
        return Http.Reply.ok("", data);
    }

    private Http.Reply logout(Http.Call call) {
        store.sessions.remove(call.token);
        return Http.Reply.ok("You have been signed out.", null);
    }

    /** Body {"access_token","firebase_token"}: the device's push token, kept on the user. */
    private Http.Reply saveFirebaseToken(Http.Call call) {
        String firebaseToken = call.param("firebase_token");
        if (firebaseToken == null || firebaseToken.isEmpty()) {
            return Http.Reply.error(200, "The firebase token is missing.");
        }
        call.session.user.addProperty("firebase_token", firebaseToken);
        return Http.Reply.ok("The firebase token is saved.", null);
    }

    /** A new session's data: token, profile and the e-mail flag. */
    JsonObject session(JsonObject user, int justVerified) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.newSession(user).token);
        data.addProperty("is_2FA_active", user.getAsJsonObject("two_factor").get("active").getAsInt() == 1);
        data.addProperty("is_email_verified", justVerified);
        data.add("profile", profile(user, justVerified));
        return data;
    }

    /** UserProfile: the account-type flags the app stores (allow_admin_clients = pUSer, market_place, isFreeUser). */
    private JsonObject profile(JsonObject user, int justVerified) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"user_id", "username", "person_id", "first_name", "last_name",
                "picture_filename", "profile_picture", "market_place", "allow_admin_clients", "isFreeUser"}) {
            profile.add(key, user.get(key));
        }
        profile.addProperty("is_email_verified", justVerified);
        JsonObject company = store.find("companies", "company_id", store.defaultCompany(user));
        profile.addProperty("client_name", company == null ? "" : company.get("company_name").getAsString());
        return profile;
    }
}
