/*
 * Declares the sign-out call, which returns an ApiResponse wrapped in me.k_2.
 */
package app.remote;

import app.response2.ApiResponse;

public interface SessionRepository {

    me.k_2<ApiResponse> signOut();
}
