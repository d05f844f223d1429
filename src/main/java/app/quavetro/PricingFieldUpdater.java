/*
 * Copies one value from a pricing form state into one widget of the pricing-structure screen. The
 * widget is chosen by an integer field id fixed at construction. As a Runnable, it can be posted
 * and run later. Ids 1 to 17 each write one String field into one BubbleEditText, while id 0 and
 * any id outside 0 to 17 set the market dropdown's selection from importType. The view is looked
 * up through the fragment at run time, not when the object is built, so run reaches whatever view
 * the fragment holds when it executes.
 */
package app.quavetro;

import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.PricingStructureFragment;
import com.parkstreet.R;

import kotlin.jvm.internal.Intrinsics;

public final class PricingFieldUpdater implements Runnable {

  /**
   * Selects which widget and state field run writes. Values 0 to 17 have their own cases, and
   * every other value, negative ones included, falls to the default case.
   */
  public final int fieldId;
  public final PricingStructureFragment pricing;
  /**
   * State whose fields are copied. It may be null, and every case checks for that before reading a
   * field.
   */
  public final PricingInputState formState;

  @Override
  public final void run() {
    // Each case fetches the fragment's view anew and returns right after its single write, so one
    // run touches exactly one widget.
    switch (this.fieldId) {
      case 0: {
        PricingStructureFragment pricingStructureFragment = this.pricing;
        PricingInputState pricingInputState = this.formState;
        // Throws when the fragment passed to the constructor was null, before any view is touched.
        Intrinsics.checkNotNullParameter(pricingStructureFragment, "this$0");
        // Worked example: importType 2 selects row 3, and a null state gives -1 + 1 = 0, the
        // placeholder row.
        View view = pricingStructureFragment.getView();
        // the spinner's first row is the placeholder, hence the offset of one
        ((BubbleSpinner) (view == null ? null : view.findViewById(R.id.marketDropdown)))
            .setSelection((pricingInputState == null ? -1 : pricingInputState.importType) + 1);
        return;
      }
      case 1: {
        // Case 1 writes importStatus into the import margin field. A null state passes null to
        // setText, here and in every text case below.
        PricingStructureFragment pricingStructureFragment2 = this.pricing;
        PricingInputState pricingInputState2 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment2, "this$0");
        View view = pricingStructureFragment2.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.importMarginEditText)))
            .setText(pricingInputState2 == null ? null : pricingInputState2.importStatus);
        return;
      }
      case 2: {
        // Case 2 writes distributionStatus into the distribution margin field.
        PricingStructureFragment pricingStructureFragment3 = this.pricing;
        PricingInputState pricingInputState3 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment3, "this$0");
        View view = pricingStructureFragment3.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.distributionMarginEditText)))
            .setText(pricingInputState3 == null ? null : pricingInputState3.distributionStatus);
        return;
      }
      case 3: {
        // Case 3 writes distributionFlatFee into distributionFlatFreeEditText.
        PricingStructureFragment pricingStructureFragment4 = this.pricing;
        PricingInputState pricingInputState4 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment4, "this$0");
        View view = pricingStructureFragment4.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.distributionFlatFreeEditText)))
            .setText(pricingInputState4 == null ? null : pricingInputState4.distributionFlatFee);
        return;
      }
      case 4: {
        // Case 4 writes distributionExciseTax into domesticTransportationEditText, so the view id
        // and the state field carry different names.
        PricingStructureFragment pricingStructureFragment5 = this.pricing;
        PricingInputState pricingInputState5 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment5, "this$0");
        View view = pricingStructureFragment5.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.domesticTransportationEditText)))
            .setText(pricingInputState5 == null ? null : pricingInputState5.distributionExciseTax);
        return;
      }
      case 5: {
        // Case 5 writes exciseTax into distributionLastMileEditText.
        PricingStructureFragment pricingStructureFragment6 = this.pricing;
        PricingInputState pricingInputState6 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment6, "this$0");
        View view = pricingStructureFragment6.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.distributionLastMileEditText)))
            .setText(pricingInputState6 == null ? null : pricingInputState6.exciseTax);
        return;
      }
      case 6: {
        // Case 6 writes msrpstatus into the retail percentage field.
        PricingStructureFragment pricingStructureFragment7 = this.pricing;
        PricingInputState pricingInputState7 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment7, "this$0");
        View view = pricingStructureFragment7.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.retailPercentageEditText)))
            .setText(pricingInputState7 == null ? null : pricingInputState7.msrpstatus);
        return;
      }
      case 7: {
        // Case 7 writes retailShelf into the retail shelf field.
        PricingStructureFragment pricingStructureFragment8 = this.pricing;
        PricingInputState pricingInputState8 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment8, "this$0");
        View view = pricingStructureFragment8.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.retailShelfEditText)))
            .setText(pricingInputState8 == null ? null : pricingInputState8.retailShelf);
        return;
      }
      case 8: {
        // Case 8 writes supplierMargin into the supplier margin field.
        PricingStructureFragment pricingStructureFragment9 = this.pricing;
        PricingInputState pricingInputState9 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment9, "this$0");
        View view = pricingStructureFragment9.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.supplierMarginEditText)))
            .setText(pricingInputState9 == null ? null : pricingInputState9.supplierMargin);
        return;
      }
      case 9: {
        // Case 9 writes noOfCasesInBond into its matching field.
        PricingStructureFragment pricingStructureFragment10 = this.pricing;
        PricingInputState pricingInputState10 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment10, "this$0");
        View view = pricingStructureFragment10.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.noOfCasesInBondEditText)))
            .setText(pricingInputState10 == null ? null : pricingInputState10.noOfCasesInBond);
        return;
      }
      case 10: {
        // Case 10 writes pallets into the pallets field.
        PricingStructureFragment pricingStructureFragment11 = this.pricing;
        PricingInputState pricingInputState11 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment11, "this$0");
        View view = pricingStructureFragment11.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.palletsEditText)))
            .setText(pricingInputState11 == null ? null : pricingInputState11.pallets);
        return;
      }
      case 11: {
        // Case 11 writes freight into the freight field.
        PricingStructureFragment pricingStructureFragment12 = this.pricing;
        PricingInputState pricingInputState12 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment12, "this$0");
        View view = pricingStructureFragment12.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.freightEditText)))
            .setText(pricingInputState12 == null ? null : pricingInputState12.freight);
        return;
      }
      case 12: {
        // Case 12 writes drayage into the drayage field.
        PricingStructureFragment pricingStructureFragment13 = this.pricing;
        PricingInputState pricingInputState13 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment13, "this$0");
        View view = pricingStructureFragment13.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.drayageEditText)))
            .setText(pricingInputState13 == null ? null : pricingInputState13.drayage);
        return;
      }
      case 13: {
        // Case 13 writes brokerage into the brokerage field.
        PricingStructureFragment pricingStructureFragment14 = this.pricing;
        PricingInputState pricingInputState14 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment14, "this$0");
        View view = pricingStructureFragment14.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.brokerageEditText)))
            .setText(pricingInputState14 == null ? null : pricingInputState14.brokerage);
        return;
      }
      case 14: {
        // Case 14 writes inOut into the in-out field.
        PricingStructureFragment pricingStructureFragment15 = this.pricing;
        PricingInputState pricingInputState15 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment15, "this$0");
        View view = pricingStructureFragment15.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.inOutEditText)))
            .setText(pricingInputState15 == null ? null : pricingInputState15.inOut);
        return;
      }
      case 15: {
        // Case 15 writes monthlyStorage into the monthly storage field.
        PricingStructureFragment pricingStructureFragment16 = this.pricing;
        PricingInputState pricingInputState16 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment16, "this$0");
        View view = pricingStructureFragment16.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.monthlyStorageEditText)))
            .setText(pricingInputState16 == null ? null : pricingInputState16.monthlyStorage);
        return;
      }
      case 16: {
        // Case 16 writes storageTime into the storage time field.
        PricingStructureFragment pricingStructureFragment17 = this.pricing;
        PricingInputState pricingInputState17 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment17, "this$0");
        View view = pricingStructureFragment17.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.storageTimeEditText)))
            .setText(pricingInputState17 == null ? null : pricingInputState17.storageTime);
        return;
      }
      case 17: {
        // Case 17 writes importExciteTax into importFlatFeeEditText.
        PricingStructureFragment pricingStructureFragment18 = this.pricing;
        PricingInputState pricingInputState18 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment18, "this$0");
        View view = pricingStructureFragment18.getView();
        ((BubbleEditText) (view == null ? null : view.findViewById(R.id.importFlatFeeEditText)))
            .setText(pricingInputState18 == null ? null : pricingInputState18.importExciteTax);
        return;
      }
      default: {
        // Repeats case 0 step for step, so an id such as 18 or -1 still sets the market dropdown
        // from importType.
        PricingStructureFragment pricingStructureFragment19 = this.pricing;
        PricingInputState pricingInputState19 = this.formState;
        Intrinsics.checkNotNullParameter(pricingStructureFragment19, "this$0");
        View view = pricingStructureFragment19.getView();
        ((BubbleSpinner) (view == null ? null : view.findViewById(R.id.marketDropdown)))
            .setSelection((pricingInputState19 == null ? -1 : pricingInputState19.importType) + 1);
        return;
      }
    }
  }

  /**
   * Arguments come in the order fragment, state, id. fieldId is stored as given with no range
   * check, and the default case absorbs any value outside 0 to 17.
   */
  public PricingFieldUpdater(PricingStructureFragment pricing, PricingInputState formState, int fieldId) {
    this.fieldId = fieldId;
    this.pricing = pricing;
    this.formState = formState;
  }
}
