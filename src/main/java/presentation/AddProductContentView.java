/*
 * Sets the contents screen's totals as ready-made text, shows its product list, and returns the
 * chosen products to the caller.
 */
package presentation;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.internationalshipping.add.content.AddProductContentAdapter;

import java.util.List;

import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;

/**
 * The contents screen of an international shipment, driven by ProductPicker.
 */
public interface AddProductContentView {
    void setNoOfCasesInBond(String value);

    void setNoOfCasesTaxPaid(String value);

    void setTotalCases(String value);

    void setTotalGrossWeight(String value);

    void setProductAdapter(AddProductContentAdapter adapter);

    void showUnsavePopup();

    void openCommodityPicker(Navigator navigator, List<ParcelableEntry> entries);

    /**
     * Hands back the shipment's product records when the contents are done.
     */
    void finishWithProducts(List<ProductRecord> productEntries);
}
