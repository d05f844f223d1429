/*
 * Mirrors the import-type spinner into the presenter's summary state on the pricing screen. On a
 * selection, it takes the option at that position from the getDropDownIPT list and has the
 * fragment refresh its import fields with the option's id. It then records the parsed id as
 * importTypeId and the position as importTypeIndex. A cleared selection sends -1 through the same
 * steps.
 */
package app.quavetro;

import android.view.View;
import android.widget.AdapterView;

import app.feed.Lines;
import app.feed.NamedOption;

import com.talbelix.parkstreet.view.quavetro.PricingStructureFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductTypeListener implements AdapterView.OnItemSelectedListener {

  public final PricingStructureFragment pricing;

  public ProductTypeListener(PricingStructureFragment pricing) {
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
      // No presenter, response or item list means the call returns before any field or state
      // changes.
      List<NamedOption> importTypes = mListResponseImport.items;
      if (importTypes == null) {
        return;
      }

      final PricingStructureFragment pricingFragment = this.pricing;

      // The position is used as a list index as is: position 4 reads items.get(4), and a position
      // at or past the list size throws IndexOutOfBoundsException.
      String typeId = importTypes.get(position).getId();
      Intrinsics.checkNotNullExpressionValue(typeId, "typeId");
      pricingFragment.updateImportFields(typeId);
      PricingInputState pricingInputState = pricingFragment.viewModel == null ? null : pricingFragment.viewModel.getSummaryInfo();
      if (pricingInputState != null) {
        // parseInt needs a numeric id. Otherwise NumberFormatException is thrown after
        // updateImportFields ran and before importTypeIndex is set.
        pricingInputState.importTypeId = Integer.parseInt(typeId);
      }
      QuaveTroPresenter quaveTroPresenter2 = pricingFragment.viewModel;
      PricingInputState pricingState = quaveTroPresenter2 == null ? null : quaveTroPresenter2.getSummaryInfo();
      if (pricingState != null) {
        pricingState.importTypeIndex = position;
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
    final PricingStructureFragment pricingFragment = this.pricing;
    pricingFragment.updateImportFields("-1");

    PricingInputState pricingState = pricingFragment.viewModel == null ? null : pricingFragment.viewModel.getSummaryInfo();
    if (pricingState != null) {
      pricingState.importTypeId = -1;
    }
    pricingState = pricingFragment.viewModel == null ? null : pricingFragment.viewModel.getSummaryInfo();
    if (pricingState != null) {
      pricingState.importTypeIndex = -1;
    }
  }
}
