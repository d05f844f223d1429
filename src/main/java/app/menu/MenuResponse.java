/*
 * Menu reply: the base msg and error flags, plus a MenuItem2 list.
 */
package app.menu;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuResponse extends ApiResponse {
	/**
	 * Null when the reply has no data key.
	 */
	@SerializedName("data") private List<MenuItem2> data;

	public List<MenuItem2> getData() {
		return data;
	}
}
