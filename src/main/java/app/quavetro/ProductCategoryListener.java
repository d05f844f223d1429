/*
 * Keeps the distribution type chosen on the pricing screen in step with the presenter's summary
 * state. A selection looks up the option at that position in the getDropDownIPT list, asks the
 * fragment to refresh its distribution fields with the option's id, and stores both the parsed id
 * and the position. A cleared selection pushes -1 through the same three places.
 */
package app.quavetro;

import android.view.View;
import android.widget.AdapterView;

import app.feed.Lines;
import app.feed.NamedOption;

import com.talbelix.parkstreet.view.quavetro.PricingStructureFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategoryListener implements AdapterView.OnItemSelectedListener {
  public final PricingStructureFragment pricing;

  public ProductCategoryListener(PricingStructureFragment pricing) {
    this.pricing = pricing;
  }

  @Override
  public void onItemSelected(
      AdapterView<?> adapterView, View view, final int position, long rowId) {
    QuaveTroPresenter quaveTroPresenter = this.pricing.viewModel;
    if (quaveTroPresenter != null) {
      final Lines mListResponseImport = quaveTroPresenter.getDropDownIPT();
      if (mListResponseImport == null) {
        return;
      }
      // A missing presenter, response or item list ends the call with nothing changed.
      List<NamedOption> importTypes = mListResponseImport.items;
      if (importTypes == null) {
        return;
      }

      final PricingStructureFragment imports2 = this.pricing;

      // position indexes the list directly, with no placeholder offset. A position at or past the
      // list size throws IndexOutOfBoundsException.
      final String typeId = importTypes.get(position).getId();
      Intrinsics.checkNotNullExpressionValue(typeId, "typeId");
      imports2.updateDistributionFields(typeId);
      PricingInputState pricingState = imports2.viewModel == null ? null : imports2.viewModel.getSummaryInfo();
      if (pricingState != null) {
        // The id must be numeric text: "7" stores 7. A non-numeric id throws NumberFormatException
        // after updateDistributionFields has already run.
        pricingState.distributionTypeId = Integer.parseInt(typeId);
      }
      pricingState = imports2.viewModel == null ? null : imports2.viewModel.getSummaryInfo();
      if (pricingState != null) {
        pricingState.distributionTypeIndex = position;
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
    final PricingStructureFragment imports2 = this.pricing;
    imports2.updateDistributionFields("-1");

    PricingInputState pricingState = imports2.viewModel == null ? null : imports2.viewModel.getSummaryInfo();
    if (pricingState != null) {
      pricingState.distributionTypeId = -1;
    }
    pricingState = imports2.viewModel == null ? null : imports2.viewModel.getSummaryInfo();
    if (pricingState != null) {
      pricingState.distributionTypeIndex = -1;
    }
  }
}
