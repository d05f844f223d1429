package vendor;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.filter.model.NamedOption;

/**
 * The vendors whose name holds the typed text (domestic_shipments/vendor_search).
 */
public class VendorSearchResult {
    @SerializedName("data")
    private List<NamedOption> data;

    public List<NamedOption> getData() {
        return data;
    }
}
