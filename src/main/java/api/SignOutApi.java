/*
 * Declares a single sign-out call with no arguments that yields a BaseResponse.
 */
package api;

import app.feed.BaseResponse;
import reactive.core.k_2;

public interface SignOutApi {

    k_2<BaseResponse> signOut();


}
