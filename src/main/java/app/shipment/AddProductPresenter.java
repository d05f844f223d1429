/*
 * Keeps a list of product rows for an add-product screen, appends blank rows and sums three
 * numeric text fields across all rows for display. productRows and contentAdapter are public
 * fields set from outside. productRows must be set before either method runs; the adapter is
 * optional and only used to refresh the list. The view receives the three sums as strings
 * formatted by NumberUtils.formatDecimal.
 */
package app.shipment;

import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.common.NumberUtils;
import app.feed.listeners.TypeFilterMapper;
import app.feed.model.ProductRecord;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.fenberen.add.content.AddProductContentAdapter;

import java.util.List;

public class AddProductPresenter {

    public final AddProductView view;
    public final Navigator navigator;
    public final AnalyticsTracker analyticUtil;
    public final TypeFilterMapper productMapper;
    public int rowIndex;
    public List<ProductRecord> productRows;
    public AddProductContentAdapter contentAdapter;

    public AddProductPresenter(AddProductView view, Navigator navigator, TypeFilterMapper productMapper, AnalyticsTracker analyticUtil) {
        this.view = view;
        this.navigator = navigator;
        this.productMapper = productMapper;
        this.analyticUtil = analyticUtil;
    }



    /**
     * The new row is appended, so the adapter is told about position size - 1.
     */
    public final void addProductRow() {
        ProductRecord newItem = new ProductRecord();
        productRows.add(newItem);
        if (contentAdapter != null) {
            contentAdapter.notifyItemInserted(productRows.size() - 1);
            // When the second row is added, row 0 is redrawn as well as the new row; at any other
            // size only the inserted row is notified.
            if (productRows.size() == 2) {
                contentAdapter.notifyItemChanged(0);

            }
        }
    }


    /**
     * Each sum counts a null or empty field as 0 and parses the rest with Double.parseDouble. For
     * example, weights "2.5" and "" give 2.5, and non-numeric text throws NumberFormatException.
     * The CS weight sum is shown as subtotal, the total-weight sum as discount and the case-count
     * sum as tax.
     */
    public void recalculateTotals() {
        double totalSubtotal = 0, totalDiscount = 0, totalTax = 0;
        for (ProductRecord productRecord : productRows) {
            totalSubtotal = totalSubtotal + (TextUtils.isEmpty(productRecord.getCsWeight()) ? 0 : Double.parseDouble(productRecord.getCsWeight()));
            totalDiscount = totalDiscount + (TextUtils.isEmpty(productRecord.getTotalWeight()) ? 0 : Double.parseDouble(productRecord.getTotalWeight()));
            totalTax = totalTax + (TextUtils.isEmpty(productRecord.getTotalNoOfCases()) ? 0 : Double.parseDouble(productRecord.getTotalNoOfCases()));
        }
        view.showTax(NumberUtils.formatDecimal(totalTax));
        view.showDiscount(NumberUtils.formatDecimal(totalDiscount));
        view.showSubtotal(NumberUtils.formatDecimal(totalSubtotal));
    }


}
