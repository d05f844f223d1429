/*
 * Maps the filter choices for transaction lists: five NamedOption lists under arr_* keys and a
 * numeric code. Each list stays null when its key is missing, and the getters return the parsed
 * lists as they are.
 */
package app.transaction;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FilterOptions extends ApiResponse {
    /**
     * Int read straight from the reply's "code" key; it is 0 when the key is absent.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("arr_dbuckets")
    private List<NamedOption> dBuckets = null;
    @SerializedName("arr_brands")
    private List<NamedOption> brands = null;
    @SerializedName("arr_markets")
    private List<NamedOption> markets = null;
    @SerializedName("arr_ind_acct")
    private List<NamedOption> indAcct = null;
    @SerializedName("arr_sum_account")
    private List<NamedOption> sumAccount = null;

    public List<NamedOption> getBrands() {
        return brands;
    }

    public List<NamedOption> getDBuckets() {
        return dBuckets;
    }

    public List<NamedOption> getIndAcct() {
        return indAcct;
    }

    public List<NamedOption> getMarkets() {
        return markets;
    }

    public List<NamedOption> getSumAccount() {
        return sumAccount;
    }

    public int getCode() {
        return code;
    }
}
