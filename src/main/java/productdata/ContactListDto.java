package productdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the domestic shipment list (domestic_shipments/summary): the page size, the count of
 * all matching shipments and the shipments of this page.
 */
public class ContactListDto {
    @SerializedName("pageSize")
    private long page;
    @SerializedName("totalCount")
    private long total;
    @SerializedName("data")
    private List<ContactDto> contacts;

    public long getPage() {
        return page;
    }

    public long getTotal() {
        return total;
    }

    public List<ContactDto> getContacts() {
        return contacts;
    }
}
