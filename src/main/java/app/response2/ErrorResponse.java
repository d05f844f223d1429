/*
 * Gson model of an error reply; only msg has a getter.
 */
package app.response2;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
	@SerializedName("msg") 	private String msg;

	@SerializedName("hasError") private boolean hasError;

	public String getMsg() {
		return msg;
	}
}
