package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a lookup list (filter_company_experience): id, code and name.
 */
public class ReferenceItem {

    @SerializedName("id")
    private long id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
