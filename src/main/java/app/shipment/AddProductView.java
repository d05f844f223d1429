/*
 * Screen operations for the add-product presenter: the empty state, the three formatted totals, an
 * options list opened through the navigator, the product rows, and setting the list adapter.
 */
package app.shipment;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.fenberen.add.content.AddProductContentAdapter;

import java.util.List;

import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;

public interface AddProductView {

  void showEmptyState();

  void showSubtotal(String subTotal);

  void showDiscount(String discount);

  void showTax(String tax);

  void showOptions(Navigator navigator, List<ParcelableEntry> optionsList);

  void showProductRows(List<ProductRecord> productList);

  void setContentAdapter(AddProductContentAdapter contentAdapter);

}
