/*
 * Fills one product-details widget from the presenter's summary state, the widget chosen by an
 * integer id given at construction. As a Runnable, it can be posted to run once the views exist.
 * Id 0 sets the beverage-category spinner, and ids 1 to 4 write product name, case size, ABV and
 * cost of goods sold into their edit texts. Any other id writes the estimated value field. The
 * presenter and its summary are read from the fragment at run time.
 */
package app.quavetro;

import android.text.TextUtils;
import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.ProductDetailsFragment;
import com.parkstreet.R;

import app.feed.NamedOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsFieldUpdater implements Runnable {
    /**
     * 0 to 4 have their own cases, and every other value takes the default branch.
     */
    public final int fieldId;
    public final ProductDetailsFragment fragment;

    @Override
    public final void run() {
        switch (this.fieldId) {
            case 0: {
                ProductDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                QuaveTroPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    List<NamedOption> bottleUnitArrayList = presenter.getProducts();
                    if (bottleUnitArrayList != null) {
                        View view = fragment.getView();
                        BubbleSpinner spinner = (BubbleSpinner) (view == null ? null : view.findViewById(R.id.beverageCategorySpinner));
                        // Worked example: an id matching at list index 3 selects row 4. With no
                        // match namedOption stays null, indexOf returns -1 when the list holds no
                        // null, and row 0, the placeholder, is selected.
                        NamedOption namedOption = null;
                        // Finds the first option whose id equals the summary's beverageCategoryId
                        // as text, re-reading the summary on each pass. A null category id becomes
                        // the string "null" through String.valueOf.
                        for (NamedOption option : bottleUnitArrayList) {
                            QuaveTroPresenter presenter2 = fragment.presenter;
                            PricingInputState summaryInfo2;
                            Integer categoryId = presenter2 != null && (summaryInfo2 = presenter2.getSummaryInfo()) != null ? summaryInfo2.beverageCategoryId : null;
                            if (option.getId().equals(String.valueOf(categoryId))) {
                                namedOption = option;
                                break;
                            }
                        }
                        // the spinner's first row is the placeholder, hence the offset of one
                        spinner.setSelection(bottleUnitArrayList.indexOf(namedOption) + 1);
                        return;
                    }
                }
                // A null presenter or product list leaves the spinner untouched.
                return;
            }
            case 1: {
                ProductDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.getView();
                BubbleEditText text = (BubbleEditText) (view == null ? null : view.findViewById(R.id.productNameEditText));
                // Unlike the other text cases, the product name is written with no emptiness
                // check, so null or empty values go to setText too.
                PricingInputState summaryInfo3 = fragment.presenter == null ? null : fragment.presenter.getSummaryInfo();
                text.setText(summaryInfo3 == null ? null : summaryInfo3.productName);
                return;
            }
            case 2: {
                final ProductDetailsFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                PricingInputState summaryInfo3 = fragment2.presenter == null ? null : fragment2.presenter.getSummaryInfo();
                // TextUtils.isEmpty is true for null and "", so an empty or missing caseSize
                // leaves the field's current text in place.
                if (!TextUtils.isEmpty(summaryInfo3 == null ? null : summaryInfo3.caseSize)) {
                    View view = fragment2.getView();
                    BubbleEditText text = (BubbleEditText) (view == null ? null : view.findViewById(R.id.caseSizeEditText));
                    // The summary is fetched again for the write rather than reusing summaryInfo3.
                    PricingInputState summaryInfo4 = fragment2.presenter == null ? null : fragment2.presenter.getSummaryInfo();
                    text.setText(summaryInfo4 == null ? null : summaryInfo4.caseSize);
                }
                return;
            }
            case 3: {
                final ProductDetailsFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                PricingInputState summaryInfo3 = fragment3.presenter == null ? null : fragment3.presenter.getSummaryInfo();
                // The same emptiness guard protects the ABV field.
                if (!TextUtils.isEmpty(summaryInfo3 == null ? null : summaryInfo3.abv)) {
                    View view = fragment3.getView();
                    BubbleEditText text = (BubbleEditText) (view == null ? null : view.findViewById(R.id.abvEditText));
                    PricingInputState summaryInfo4 = fragment3.presenter == null ? null : fragment3.presenter.getSummaryInfo();
                    text.setText(summaryInfo4 == null ? null : summaryInfo4.abv);
                }
                return;
            }
            case 4: {
                final ProductDetailsFragment productDetailsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
                PricingInputState summaryInfo3 = productDetailsFragment.presenter == null ? null : productDetailsFragment.presenter.getSummaryInfo();
                // The same emptiness guard protects the cost of goods sold field.
                if (!TextUtils.isEmpty(summaryInfo3 == null ? null : summaryInfo3.costOfGoodsSold)) {
                    View view = productDetailsFragment.getView();
                    BubbleEditText text = (BubbleEditText) (view == null ? null : view.findViewById(R.id.costOfGoodSoldEditText));
                    PricingInputState summaryInfo4 = productDetailsFragment.presenter == null ? null : productDetailsFragment.presenter.getSummaryInfo();
                    text.setText(summaryInfo4 == null ? null : summaryInfo4.costOfGoodsSold);
                }
                return;
            }
            default: {
                final ProductDetailsFragment productDetailsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(productDetailsFragment2, "this$0");
                PricingInputState summaryInfo3 = productDetailsFragment2.presenter == null ? null : productDetailsFragment2.presenter.getSummaryInfo();
                // The default case writes estimatedComValue under the same emptiness guard.
                if (!TextUtils.isEmpty(summaryInfo3 == null ? null : summaryInfo3.estimatedComValue)) {
                    View view = productDetailsFragment2.getView();
                    BubbleEditText text = (BubbleEditText) (view == null ? null : view.findViewById(R.id.estimatedComValueEditText));
                    PricingInputState summaryInfo4 = productDetailsFragment2.presenter == null ? null : productDetailsFragment2.presenter.getSummaryInfo();
                    text.setText(summaryInfo4 == null ? null : summaryInfo4.estimatedComValue);
                }
                return;
            }
        }
    }

    /**
     * fieldId is stored without a range check.
     */
    public ProductDetailsFieldUpdater(ProductDetailsFragment productDetailsFragment, int i) {
        this.fieldId = i;
        this.fragment = productDetailsFragment;
    }
}
