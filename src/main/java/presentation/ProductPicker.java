package presentation;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.internationalshipping.add.content.AddProductContentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsTracker;
import app.common.NumberUtils;
import app.feed.ProductDetail;
import app.feed.listeners.TypeFilterMapper;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;

/**
 * Presenter of the international shipment contents: keeps the product lines, adds rows, sums the
 * case counts and gross weight into the totals and opens the product picker for a row.
 */
public class ProductPicker {
    public final AddProductContentView view;
    public final Navigator navigator;
    public final TypeFilterMapper typeFilterMapper;
    public final AnalyticsTracker analyticsTracker;
    public List<ProductRecord> productEntries;
    public String shipmentType;
    public AddProductContentAdapter adapter;
    /** The row whose product is being picked; the picked product is applied to it. */
    public int selectedPosition;

    public ProductPicker(AddProductContentView view, Navigator navigator, TypeFilterMapper typeFilterMapper, AnalyticsTracker analyticsTracker) {
        this.view = view;
        this.navigator = navigator;
        this.typeFilterMapper = typeFilterMapper;
        this.analyticsTracker = analyticsTracker;
    }

    /** Appends an empty line (its case counts and weight blank) and shows it. */
    public void addProduct() {
        ProductRecord record = new ProductRecord();
        record.setNoCasesInBond("");
        record.setNoCasesTaxPaid("");
        record.setTotalGrossWeight("");
        productEntries.add(record);
        if (adapter != null) {
            adapter.notifyItemInserted(productEntries.size() - 1);
            // The first row shows its delete button again once a second row exists.
            if (productEntries.size() == 2) {
                adapter.notifyItemChanged(0);
            }
        }
        refresh();
    }

    /** Sums the cases in bond, cases tax paid and gross weight of every line into the totals. */
    public void refresh() {
        int inBond = 0;
        int taxPaid = 0;
        double grossWeight = 0;
        for (ProductRecord record : productEntries) {
            inBond += NumberUtils.parseIntOrZero(record.getNoCasesInBond());
            taxPaid += NumberUtils.parseIntOrZero(record.getNoCasesTaxPaid());
            String weight = record.getTotalGrossWeight();
            try {
                grossWeight += weight == null || weight.trim().isEmpty() ? 0 : Double.parseDouble(weight.trim());
            } catch (NumberFormatException e) {
                // text that is no number counts as 0, as the case counts do
            }
        }
        view.setNoOfCasesInBond(String.valueOf(inBond));
        view.setNoOfCasesTaxPaid(String.valueOf(taxPaid));
        view.setTotalCases(String.valueOf(inBond + taxPaid));
        view.setTotalGrossWeight(NumberUtils.formatDecimal(grossWeight));
    }

    /** Offers the product templates (id, name), the row's current product marked, for the row at selectedPosition. */
    public void openProductPicker(List<ProductDetail> templates, String productId) {
        List<ParcelableEntry> entries = new ArrayList<>();
        if (templates != null) {
            for (ProductDetail template : templates) {
                ParcelableEntry entry = new ParcelableEntry();
                entry.key = template.getId();
                entry.value = template.getName();
                entry.enabled = template.getId() != null && template.getId().equals(productId);
                entries.add(entry);
            }
        }
        view.openCommodityPicker(navigator, entries);
    }
}
