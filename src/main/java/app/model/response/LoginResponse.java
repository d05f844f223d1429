package app.model.response;

/**
 * The reply of a sign-in call: the session token and the user's profile under data.
 */
public class LoginResponse extends ApiResponse {
}
