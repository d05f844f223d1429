package app.response2;

import com.google.gson.annotations.SerializedName;

/**
 * This class is representing base api's response
 */
public class ApiResponse {
	/**
	 * Reads the single-error flag; hasErrors below is mapped separately from its own key.
	 */
	@SerializedName("msg")
	private String msg;
	
	@SerializedName("hasError")
	private boolean hasError;
	
	@SerializedName("hasErrors")
	private boolean hasErrors;

	public String getMsg() {
		return msg;
	}

	/** The message under the name the mappers read it by. */
	public String getMessage() {
		return msg;
	}

	public boolean getHasError() {
		return hasError;
	}

	public boolean isError() {
		return hasError;
	}

	public boolean getHasErrors() {
		return hasErrors;
	}
	
	
}
