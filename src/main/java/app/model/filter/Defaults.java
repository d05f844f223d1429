/*
 * Gson model holding the API's default view_by selection as a string.
 */
package app.model.filter;

import com.google.gson.annotations.SerializedName;

/** Default selections from API. */
public class Defaults {

    @SerializedName("view_by")
    private String viewBy;

    public String getViewBy() {
        return viewBy;
    }
}
