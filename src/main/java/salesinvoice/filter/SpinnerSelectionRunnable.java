/*
 * Runnable that, when run, selects a given position in one of the fragment's two dropdowns, chosen
 * by dropdownType.
 */
package salesinvoice.filter;

import com.talbelix.parkstreet.view.salesinvoice.filter.AdvanceFilterFragment;

public final class SpinnerSelectionRunnable implements Runnable {

    // 0 targets the case conversion dropdown, any other value the sort-by dropdown
    public final int dropdownType;
    public final AdvanceFilterFragment fragment;
    public final int position;

    @Override
    public final void run() {
        // position is passed on unchecked, so it must already be valid for the chosen dropdown.
        switch (dropdownType) {
            case 0:
                fragment.caseConversionDropdown.setSelection(position);
                return;
            default:
                fragment.sortByDropdown.setSelection(position);
                return;
        }
    }

    /**
     * Argument order differs from field order: position comes before dropdownType.
     */
    public SpinnerSelectionRunnable(AdvanceFilterFragment fragment, int position, int dropdownType) {
        this.dropdownType = dropdownType;
        this.fragment = fragment;
        this.position = position;
    }
}
