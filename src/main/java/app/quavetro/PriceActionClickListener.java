/*
 * Handles taps on the pricing-structure screen's action buttons, and `type` decides which action
 * runs. Type 0 validates the form one section at a time: retail, distribution, then import,
 * storage and charges unless the calculation type is FOB, and market last. On failure it scrolls
 * to a failing field; on success it submits the inputs and asks the presenter for a summary. Type
 * 1 asks the presenter to start over. Any other type clears the presenter's pricing fields,
 * re-shows and repopulates the sections, resets every field's error state and scrolls to the top.
 * Every branch reads widgets through `fragment.getView()` and the presenter through
 * `fragment.viewModel`.
 */
package app.quavetro;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import app.common.ViewUtils;
import app.feed.Lines;
import app.feed.NamedOption;
import app.util.Pair;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.PricingStructureFragment;
import com.parkstreet.R;

import java.util.List;

/**
 * Both fields are final and set only in the constructor, and the listener holds no other state, so
 * one instance can handle any number of clicks.
 */
public final class PriceActionClickListener implements View.OnClickListener {
    // Selects which button action this listener performs.
    public final int type;
    /**
     * Supplies the view hierarchy, the presenter (`viewModel`) and the dialog, submit, visibility
     * and populate helpers that every branch uses; each branch copies it into a local first.
     */
    public final PricingStructureFragment fragment;

    /**
     * No range check is made on `type`: 0 validates and submits, 1 starts over, and any other
     * value, negative or large, falls into the reset branch.
     */
    public PriceActionClickListener(PricingStructureFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The clicked view argument is never read; the behaviour depends only on the `type` given at
     * construction.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    PricingStructureFragment fragment = this.fragment;
                    // The progress dialog is closed before validation starts, so it is gone
                    // whether the form then fails and scrolls or passes and submits.
                    fragment.dismissProgressDialog();
                    QuaveTroPresenter presenter = fragment.viewModel;
                    // `chargesValid` starts true and is only lowered inside the charges section,
                    // so charges count as valid unless one of its fields fails or the section is
                    // skipped.
                    boolean chargesValid = true;
                    // Each section is validated in turn; the field of the last failing section is scrolled to.
                    Object errorView;
                    // `isValid` works as a boolean, with 1 meaning passed and 0 meaning failed.
                    // The retail section sets its starting value, and every later section can only
                    // lower it to 0, so one failure anywhere blocks submission.
                    int isValid;
                    // With no presenter there is no calculation type and no option list, so
                    // retail, distribution, import, storage and charges are all skipped. The form
                    // starts valid, and only the market check below can still fail it.
                    if (presenter == null) {
                        errorView = null;
                        isValid = 1;
                    } else {
                        // The calculation type decides which retail field is required. `COST_PLUS`
                        // checks the supplier margin, any other non-null type checks the retail
                        // shelf price, and null checks neither of the two.
                        com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType calculationType = presenter.getCalculationType();
                        View retailErrorView;
                        boolean retailValid;
                        if (calculationType != null) {
                            if (calculationType == com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType.COST_PLUS) {
                                View supplierMarginRoot = fragment.getView();
                                // The fragment's view must exist here: a null root gives a null
                                // cast, and the `validate()` call on it would throw
                                // `NullPointerException`. The same holds for every `validate()` in
                                // this branch.
                                if (((BubbleEditText) (supplierMarginRoot == null ? null
                                        : supplierMarginRoot.findViewById(R.id.supplierMarginEditText))).validate()) {
                                    retailErrorView = null;
                                    retailValid = true;
                                } else {
                                    // The view is looked up again to pick the error target; if it
                                    // has become null, the error view is null and the later scroll
                                    // has no field to aim at.
                                    View supplierMarginErrorRoot = fragment.getView();
                                    if (supplierMarginErrorRoot != null) {
                                        retailErrorView = supplierMarginErrorRoot.findViewById(R.id.supplierMarginEditText);
                                    } else {
                                        retailErrorView = null;
                                    }
                                    retailValid = false;
                                }
                            } else {
                                // Any non-null type other than `COST_PLUS`, including FOB,
                                // requires the retail shelf field instead of the supplier margin.
                                View retailShelfRoot = fragment.getView();
                                if (((BubbleEditText) (retailShelfRoot == null ? null
                                        : retailShelfRoot.findViewById(R.id.retailShelfEditText))).validate()) {
                                    retailErrorView = null;
                                    retailValid = true;
                                } else {
                                    View retailShelfErrorRoot = fragment.getView();
                                    if (retailShelfErrorRoot != null) {
                                        retailErrorView = retailShelfErrorRoot.findViewById(R.id.retailShelfEditText);
                                    } else {
                                        retailErrorView = null;
                                    }
                                    retailValid = false;
                                }
                            }
                        } else {
                            // A null calculation type leaves the retail section valid so far; only
                            // the retail percentage below can fail it.
                            retailErrorView = null;
                            retailValid = true;
                        }
                        // Retail percentage is checked whenever a presenter exists, whatever the
                        // calculation type, and its field replaces the earlier retail error view
                        // when it fails. For example, if supplier margin and retail percentage are
                        // both invalid, `retailErrorView` ends on `retailPercentageEditText`.
                        View retailPercentageRoot = fragment.getView();
                        if (!((BubbleEditText) (retailPercentageRoot == null ? null
                                : retailPercentageRoot.findViewById(R.id.retailPercentageEditText))).validate()) {
                            View retailPercentageErrorRoot = fragment.getView();
                            retailErrorView = retailPercentageErrorRoot == null ? null
                                    : retailPercentageErrorRoot.findViewById(R.id.retailPercentageEditText);
                            retailValid = false;
                        }
                        // Each section packs its (valid, error view) result into a `Pair` and
                        // unpacks it at once. The raw `Pair` returns `Object`, hence the `Boolean`
                        // cast, which cannot unbox null because the first element is always a
                        // primitive boolean.
                        Pair retailResult = new Pair<>(retailValid, retailErrorView);
                        // Retail is the first section, so it assigns both `errorView` and
                        // `isValid` in both branches; later sections only overwrite them on
                        // failure.
                        if (!(Boolean) retailResult.getFirst()) {
                            errorView = retailResult.getSecond();
                            isValid = 0;
                        } else {
                            errorView = null;
                            isValid = 1;
                        }
                        // In the distribution section, the compensation dropdown must pass
                        // `validate()` before its selection is read; if it fails, the dropdown
                        // itself becomes the section's error field and no text field is checked.
                        View distributionRoot = fragment.getView();
                        View distributionErrorView;
                        boolean distributionValid;
                        if (((BubbleSpinner) (distributionRoot == null ? null
                                : distributionRoot.findViewById(R.id.distributionCompensationDropdown))).validate()) {
                            QuaveTroPresenter distributionPresenter = fragment.viewModel;
                            Lines dropDownIPT;
                            List<NamedOption> options;
                            // Options come from the presenter's `getDropDownIPT().items`. If the
                            // presenter, the lines object or its items are null, the section
                            // counts as valid without checking any distribution text field.
                            if (distributionPresenter != null && (dropDownIPT = distributionPresenter.getDropDownIPT()) != null
                                    && (options = dropDownIPT.items) != null) {
                                View distributionDropdownRoot = fragment.getView();
                                // The dropdown's selected position is used as an index into
                                // `items`, so it must lie within `0..size-1`, or `List.get` throws
                                // `IndexOutOfBoundsException`; `getId()` of that option decides
                                // the branch.
                                String compensationId = options.get(((BubbleSpinner) (distributionDropdownRoot == null ? null
                                        : distributionDropdownRoot.findViewById(R.id.distributionCompensationDropdown)))
                                        .getSelectedItemPosition()).getId();
                                // Margin compensation requires domestic transportation and
                                // distribution margin. Otherwise last mile, domestic
                                // transportation and flat fee are required. Every field in the
                                // chosen set is validated even after one fails, and the last
                                // failing field becomes the section's error view.
                                if (fragment.isMarginCompensation(compensationId)) {
                                    View transportationRoot = fragment.getView();
                                    // Transportation comes first in the margin branch and assigns
                                    // both result variables, so the margin check below only has to
                                    // overwrite them on failure.
                                    if (!((BubbleEditText) (transportationRoot == null ? null
                                            : transportationRoot.findViewById(R.id.domesticTransportationEditText))).validate()) {
                                        View transportationErrorRoot = fragment.getView();
                                        distributionErrorView = transportationErrorRoot == null ? null
                                                : transportationErrorRoot.findViewById(R.id.domesticTransportationEditText);
                                        distributionValid = false;
                                    } else {
                                        distributionErrorView = null;
                                        distributionValid = true;
                                    }
                                    View distributionMarginRoot = fragment.getView();
                                    // Because the margin field is checked after transportation, it
                                    // is the field reported when both fail.
                                    if (!((BubbleEditText) (distributionMarginRoot == null ? null
                                            : distributionMarginRoot.findViewById(R.id.distributionMarginEditText))).validate()) {
                                        View distributionMarginErrorRoot = fragment.getView();
                                        if (distributionMarginErrorRoot == null) {
                                            distributionErrorView = null;
                                        } else {
                                            distributionErrorView = distributionMarginErrorRoot.findViewById(R.id.distributionMarginEditText);
                                        }
                                        distributionValid = false;
                                    }
                                } else {
                                    View lastMileRoot = fragment.getView();
                                    // Last mile comes first in this branch and sets the starting
                                    // result; transportation and flat fee only overwrite it on
                                    // failure.
                                    if (!((BubbleEditText) (lastMileRoot == null ? null
                                            : lastMileRoot.findViewById(R.id.distributionLastMileEditText))).validate()) {
                                        View lastMileErrorRoot = fragment.getView();
                                        distributionErrorView = lastMileErrorRoot == null ? null
                                                : lastMileErrorRoot.findViewById(R.id.distributionLastMileEditText);
                                        distributionValid = false;
                                    } else {
                                        distributionErrorView = null;
                                        distributionValid = true;
                                    }
                                    View transportationRoot = fragment.getView();
                                    // Domestic transportation is required under both compensation
                                    // kinds. Here a failure overrides a last-mile error but is
                                    // itself overridden by a flat-fee error.
                                    if (!((BubbleEditText) (transportationRoot == null ? null
                                            : transportationRoot.findViewById(R.id.domesticTransportationEditText))).validate()) {
                                        View transportationErrorRoot = fragment.getView();
                                        distributionErrorView = transportationErrorRoot == null ? null
                                                : transportationErrorRoot.findViewById(R.id.domesticTransportationEditText);
                                        distributionValid = false;
                                    }
                                    View flatFeeRoot = fragment.getView();
                                    // Flat fee is checked last, so it is the reported field
                                    // whenever it fails, whatever else failed before it.
                                    if (!((BubbleEditText) (flatFeeRoot == null ? null
                                            : flatFeeRoot.findViewById(R.id.distributionFlatFreeEditText))).validate()) {
                                        View flatFeeErrorRoot = fragment.getView();
                                        if (flatFeeErrorRoot == null) {
                                            distributionErrorView = null;
                                        } else {
                                            distributionErrorView = flatFeeErrorRoot.findViewById(R.id.distributionFlatFreeEditText);
                                        }
                                        distributionValid = false;
                                    }
                                }
                            } else {
                                distributionErrorView = null;
                                distributionValid = true;
                            }
                        } else {
                            // A dropdown that fails validation is itself the field to scroll to.
                            View distributionErrorRoot = fragment.getView();
                            if (distributionErrorRoot != null) {
                                distributionErrorView = distributionErrorRoot.findViewById(R.id.distributionCompensationDropdown);
                            } else {
                                distributionErrorView = null;
                            }
                            distributionValid = false;
                        }
                        Pair distributionResult = new Pair<>(distributionValid, distributionErrorView);
                        // A distribution failure replaces any retail error view, so when both
                        // sections fail, the later section's field is the one scrolled to.
                        if (!(Boolean) distributionResult.getFirst()) {
                            errorView = distributionResult.getSecond();
                            isValid = 0;
                        }
                        // Import, storage and charges apply only when the calculation type is not
                        // FOB. A null calculation type also enters this block, because null
                        // differs from FOB.
                        if (presenter.getCalculationType() != com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter.CalculationType.FOB) {
                            View importRoot = fragment.getView();
                            View importErrorView;
                            boolean importValid;
                            // Import follows the distribution pattern. A valid dropdown leads to a
                            // margin or flat-fee check chosen by the selected option's id. A
                            // failed dropdown becomes the error field. A missing presenter, lines
                            // object or items list counts as valid.
                            if (((BubbleSpinner) (importRoot == null ? null
                                    : importRoot.findViewById(R.id.importCompensationDropdown))).validate()) {
                                QuaveTroPresenter importPresenter = fragment.viewModel;
                                if (importPresenter != null) {
                                    Lines importDropDownIPT = importPresenter.getDropDownIPT();
                                    if (importDropDownIPT != null) {
                                        List<NamedOption> importOptions = importDropDownIPT.items;
                                        if (importOptions != null) {
                                            View importDropdownRoot = fragment.getView();
                                            // This indexes the same `getDropDownIPT().items` list
                                            // as the distribution section, at the import
                                            // dropdown's selected position, so that position must
                                            // also be in range.
                                            String importCompensationId = importOptions.get(((BubbleSpinner) (importDropdownRoot == null ? null
                                                    : importDropdownRoot.findViewById(R.id.importCompensationDropdown)))
                                                    .getSelectedItemPosition()).getId();
                                            // Under margin compensation only the import margin
                                            // field is checked; otherwise only the import flat fee
                                            // is. The two fields are never both required.
                                            if (fragment.isMarginCompensation(importCompensationId)) {
                                                View importMarginRoot = fragment.getView();
                                                if (!((BubbleEditText) (importMarginRoot == null ? null
                                                        : importMarginRoot.findViewById(R.id.importMarginEditText))).validate()) {
                                                    View importMarginErrorRoot = fragment.getView();
                                                    if (importMarginErrorRoot == null) {
                                                        importErrorView = null;
                                                        importValid = false;
                                                    } else {
                                                        importErrorView = importMarginErrorRoot.findViewById(R.id.importMarginEditText);
                                                        importValid = false;
                                                    }
                                                } else {
                                                    importErrorView = null;
                                                    importValid = true;
                                                }
                                            } else {
                                                View importFlatFeeRoot = fragment.getView();
                                                if (!((BubbleEditText) (importFlatFeeRoot == null ? null
                                                        : importFlatFeeRoot.findViewById(R.id.importFlatFeeEditText))).validate()) {
                                                    View importFlatFeeErrorRoot = fragment.getView();
                                                    if (importFlatFeeErrorRoot == null) {
                                                        importErrorView = null;
                                                        importValid = false;
                                                    } else {
                                                        importErrorView = importFlatFeeErrorRoot.findViewById(R.id.importFlatFeeEditText);
                                                        importValid = false;
                                                    }
                                                } else {
                                                    importErrorView = null;
                                                    importValid = true;
                                                }
                                            }
                                        } else {
                                            importErrorView = null;
                                            importValid = true;
                                        }
                                    } else {
                                        importErrorView = null;
                                        importValid = true;
                                    }
                                } else {
                                    importErrorView = null;
                                    importValid = true;
                                }
                            } else {
                                // A failed import dropdown is reported as the error field; only a
                                // null root leaves the error view null.
                                View importErrorRoot = fragment.getView();
                                if (importErrorRoot != null) {
                                    importErrorView = importErrorRoot.findViewById(R.id.importCompensationDropdown);
                                    importValid = false;
                                } else {
                                    importErrorView = null;
                                    importValid = false;
                                }
                            }
                            Pair importResult = new Pair<>(importValid, importErrorView);
                            // An import failure overrides retail and distribution error views for
                            // the scroll target.
                            if (!(Boolean) importResult.getFirst()) {
                                errorView = importResult.getSecond();
                                isValid = 0;
                            }
                            // In the storage section, storage time, monthly storage and in/out are
                            // all validated in that order, and the last one that fails is
                            // reported.
                            View storageTimeRoot = fragment.getView();
                            View storageErrorView;
                            boolean storageValid;
                            // Storage time is validated first and assigns both result variables;
                            // the other two storage fields only overwrite them on failure.
                            if (!((BubbleEditText) (storageTimeRoot == null ? null
                                    : storageTimeRoot.findViewById(R.id.storageTimeEditText))).validate()) {
                                View storageTimeErrorRoot = fragment.getView();
                                storageErrorView = storageTimeErrorRoot == null ? null : storageTimeErrorRoot.findViewById(R.id.storageTimeEditText);
                                storageValid = false;
                            } else {
                                storageErrorView = null;
                                storageValid = true;
                            }
                            View monthlyStorageRoot = fragment.getView();
                            if (!((BubbleEditText) (monthlyStorageRoot == null ? null
                                    : monthlyStorageRoot.findViewById(R.id.monthlyStorageEditText))).validate()) {
                                View monthlyStorageErrorRoot = fragment.getView();
                                storageErrorView = monthlyStorageErrorRoot == null ? null : monthlyStorageErrorRoot.findViewById(R.id.monthlyStorageEditText);
                                storageValid = false;
                            }
                            View inOutRoot = fragment.getView();
                            if (!((BubbleEditText) (inOutRoot == null ? null : inOutRoot.findViewById(R.id.inOutEditText)))
                                    .validate()) {
                                View inOutErrorRoot = fragment.getView();
                                storageErrorView = inOutErrorRoot == null ? null : inOutErrorRoot.findViewById(R.id.inOutEditText);
                                storageValid = false;
                            }
                            Pair storageResult = new Pair<>(storageValid, storageErrorView);
                            // A storage failure overrides every earlier section's error view.
                            if (!(Boolean) storageResult.getFirst()) {
                                errorView = storageResult.getSecond();
                                isValid = 0;
                            }
                            // In the charges section, brokerage, drayage, freight, pallets and
                            // cases in bond are validated in that order. Any failure lowers
                            // `chargesValid`, and the last failing field is reported.
                            View brokerageRoot = fragment.getView();
                            View chargesErrorView;
                            if (!((BubbleEditText) (brokerageRoot == null ? null
                                    : brokerageRoot.findViewById(R.id.brokerageEditText))).validate()) {
                                View brokerageErrorRoot = fragment.getView();
                                chargesErrorView = brokerageErrorRoot == null ? null : brokerageErrorRoot.findViewById(R.id.brokerageEditText);
                                chargesValid = false;
                            } else {
                                // Only brokerage needs to initialise `chargesErrorView`. Later
                                // charge fields assign it only when they fail, and `chargesValid`
                                // already defaults to true.
                                chargesErrorView = null;
                            }
                            View drayageRoot = fragment.getView();
                            if (!((BubbleEditText) (drayageRoot == null ? null : drayageRoot.findViewById(R.id.drayageEditText)))
                                    .validate()) {
                                View drayageErrorRoot = fragment.getView();
                                chargesErrorView = drayageErrorRoot == null ? null : drayageErrorRoot.findViewById(R.id.drayageEditText);
                                chargesValid = false;
                            }
                            View freightRoot = fragment.getView();
                            if (!((BubbleEditText) (freightRoot == null ? null : freightRoot.findViewById(R.id.freightEditText)))
                                    .validate()) {
                                View freightErrorRoot = fragment.getView();
                                chargesErrorView = freightErrorRoot == null ? null : freightErrorRoot.findViewById(R.id.freightEditText);
                                chargesValid = false;
                            }
                            View palletsRoot = fragment.getView();
                            if (!((BubbleEditText) (palletsRoot == null ? null : palletsRoot.findViewById(R.id.palletsEditText)))
                                    .validate()) {
                                View palletsErrorRoot = fragment.getView();
                                chargesErrorView = palletsErrorRoot == null ? null : palletsErrorRoot.findViewById(R.id.palletsEditText);
                                chargesValid = false;
                            }
                            View casesInBondRoot = fragment.getView();
                            if (!((BubbleEditText) (casesInBondRoot == null ? null
                                    : casesInBondRoot.findViewById(R.id.noOfCasesInBondEditText))).validate()) {
                                View casesInBondErrorRoot = fragment.getView();
                                chargesErrorView = casesInBondErrorRoot == null ? null : casesInBondErrorRoot.findViewById(R.id.noOfCasesInBondEditText);
                                chargesValid = false;
                            }
                            Pair chargesResult = new Pair<>(chargesValid, chargesErrorView);
                            // Charges is the last section inside the non-FOB block, so its field
                            // overrides all earlier ones when it fails.
                            if (!(Boolean) chargesResult.getFirst()) {
                                errorView = chargesResult.getSecond();
                                isValid = 0;
                            }
                        }
                    }
                    // Market is validated in every case, even with a null presenter. It is checked
                    // last, so its dropdown becomes the scroll target whenever it fails. For
                    // example, if storage time and market are both invalid, `errorView` ends on
                    // `marketDropdown`.
                    View marketRoot = fragment.getView();
                    if (!((BubbleSpinner) (marketRoot == null ? null : marketRoot.findViewById(R.id.marketDropdown))).validate()) {
                        View marketErrorRoot = fragment.getView();
                        errorView = marketErrorRoot == null ? null : marketErrorRoot.findViewById(R.id.marketDropdown);
                        isValid = 0;
                    }
                    // On failure, the focused view, if there is an activity and a focused view,
                    // loses focus before the scroll runs.
                    if (isValid == 0) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            View currentFocus = activity.getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                            }
                        }
                        View scrollRoot = fragment.getView();
                        View scrollView = scrollRoot != null ? scrollRoot.findViewById(R.id.scrollView) : null;
                        // `errorView` holds the last failing field found in section order (retail,
                        // distribution, import, storage, charges, market). It can be null only if
                        // the root view was gone when the failure was recorded.
                        ViewUtils.scrollToViewDefault((ScrollView) scrollView, (View) errorView, 0, 2);
                    }
                    // Submission happens only when no check failed. `submitInputs` runs before
                    // `generateSummary`, and the summary step is skipped when the presenter is
                    // null.
                    if (isValid != 0) {
                        fragment.submitInputs();
                        QuaveTroPresenter validPresenter = fragment.viewModel;
                        if (validPresenter != null) {
                            validPresenter.generateSummary();
                        }
                    }
                    return;
                }
            // Starts over without validating or submitting the current inputs.
            case 1:
                {
                    PricingStructureFragment fragment = this.fragment;
                    // The dialog and focus are handled before `startOver`; with a null presenter
                    // those two steps are the only effects.
                    fragment.dismissProgressDialog();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                    QuaveTroPresenter presenter = fragment.viewModel;
                    if (presenter != null) {
                        presenter.startOver();
                    }
                    return;
                }
            // Any `type` other than 0 or 1 ends up here.
            default:
                {
                    PricingStructureFragment fragment = this.fragment;
                    QuaveTroPresenter presenter = fragment.viewModel;
                    if (presenter != null) {
                        // The pricing fields are cleared before sections are re-shown and fields repopulated.
                        // dismissProgressDialog is called only after every error state below has
                        // been cleared.
                        presenter.clearPricingFields();
                    }
                    // Sections are re-shown and fields repopulated even when the presenter is
                    // null, in which case the pricing fields were not cleared first.
                    fragment.updateSectionVisibility();
                    fragment.populateFields();
                    // Every widget the validation branch can flag is reset here. The three
                    // dropdowns (market, import, distribution) use `setErrorEnabled(false)`, and
                    // the seventeen text fields use `resetValidation()`. The fragment's view must
                    // exist for each call.
                    View view33 = fragment.getView();
                    ((BubbleSpinner) (view33 == null ? null : view33.findViewById(R.id.marketDropdown))).setErrorEnabled(false);
                    View view34 = fragment.getView();
                    ((BubbleEditText) (view34 == null ? null : view34.findViewById(R.id.noOfCasesInBondEditText))).resetValidation();
                    View view35 = fragment.getView();
                    ((BubbleEditText) (view35 == null ? null : view35.findViewById(R.id.palletsEditText))).resetValidation();
                    View view36 = fragment.getView();
                    ((BubbleEditText) (view36 == null ? null : view36.findViewById(R.id.freightEditText))).resetValidation();
                    View view37 = fragment.getView();
                    ((BubbleEditText) (view37 == null ? null : view37.findViewById(R.id.drayageEditText))).resetValidation();
                    View view38 = fragment.getView();
                    ((BubbleEditText) (view38 == null ? null : view38.findViewById(R.id.brokerageEditText))).resetValidation();
                    View view39 = fragment.getView();
                    ((BubbleEditText) (view39 == null ? null : view39.findViewById(R.id.inOutEditText))).resetValidation();
                    View view40 = fragment.getView();
                    ((BubbleEditText) (view40 == null ? null : view40.findViewById(R.id.monthlyStorageEditText))).resetValidation();
                    View view41 = fragment.getView();
                    ((BubbleEditText) (view41 == null ? null : view41.findViewById(R.id.storageTimeEditText))).resetValidation();
                    View view42 = fragment.getView();
                    ((BubbleSpinner) (view42 == null ? null : view42.findViewById(R.id.importCompensationDropdown))).setErrorEnabled(false);
                    View view43 = fragment.getView();
                    ((BubbleEditText) (view43 == null ? null : view43.findViewById(R.id.importMarginEditText))).resetValidation();
                    View view44 = fragment.getView();
                    ((BubbleEditText) (view44 == null ? null : view44.findViewById(R.id.importFlatFeeEditText))).resetValidation();
                    View view45 = fragment.getView();
                    ((BubbleEditText) (view45 == null ? null : view45.findViewById(R.id.retailPercentageEditText))).resetValidation();
                    View view46 = fragment.getView();
                    ((BubbleEditText) (view46 == null ? null : view46.findViewById(R.id.retailShelfEditText))).resetValidation();
                    View view47 = fragment.getView();
                    ((BubbleEditText) (view47 == null ? null : view47.findViewById(R.id.supplierMarginEditText))).resetValidation();
                    View view48 = fragment.getView();
                    ((BubbleSpinner) (view48 == null ? null : view48.findViewById(R.id.distributionCompensationDropdown))).setErrorEnabled(false);
                    View view49 = fragment.getView();
                    ((BubbleEditText) (view49 == null ? null : view49.findViewById(R.id.distributionMarginEditText))).resetValidation();
                    View view50 = fragment.getView();
                    ((BubbleEditText) (view50 == null ? null : view50.findViewById(R.id.distributionFlatFreeEditText))).resetValidation();
                    View view51 = fragment.getView();
                    ((BubbleEditText) (view51 == null ? null : view51.findViewById(R.id.domesticTransportationEditText))).resetValidation();
                    View view52 = fragment.getView();
                    ((BubbleEditText) (view52 == null ? null : view52.findViewById(R.id.distributionLastMileEditText))).resetValidation();
                    fragment.dismissProgressDialog();
                    // Focus is cleared only when there is both an activity and a focused view.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                    View view53 = fragment.getView();
                    // This scrolls back to the top. The `ScrollView` is used without a null check,
                    // so a missing view or scroll view makes `scrollTo` throw
                    // `NullPointerException`.
                    ScrollView scrollView = (ScrollView) (view53 != null ? view53.findViewById(R.id.scrollView) : null);
                    scrollView.scrollTo(0, 0);
                    return;
                }
        }
    }
}
