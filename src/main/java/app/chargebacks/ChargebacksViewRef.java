/*
 * Carries whichever chargebacks view, filter or list, the component is built for.
 */
package app.chargebacks;

public final class ChargebacksViewRef {
    public ChargebacksFilterView filterView;
    public ChargebacksNavView navView;

    /**
     * Each constructor fills one view field and leaves the other null.
     */
    public ChargebacksViewRef(ChargebacksNavView navView) {
        this.navView = navView;
    }

    public ChargebacksViewRef(ChargebacksFilterView filterView) {
        this.filterView = filterView;
    }
}
