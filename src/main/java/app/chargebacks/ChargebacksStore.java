/*
 * Process-wide holder of the subjects that carry chargeback option lists, the selected item, the
 * filter request and the filter state between screens.
 */
package app.chargebacks;

import java.util.List;

import app.feed.ChargebacksSummary;
import app.feed.FilterRequest;
import app.feed.NamedOption;
import gf.a_2;

public final class ChargebacksStore {
    public static final ChargebacksStore INSTANCE = new ChargebacksStore();

    /**
     * The fields are static and start null; ChargebacksFilterObserver checks for null before
     * publishing.
     */
    public static a_2<List<NamedOption>> listSubject;
    public static a_2<ChargebacksSummary.ChargebackItem> itemSubject;
    public static a_2<FilterRequest> filterSubject;
    public static a_2<ChargebacksFilterState> stateSubject;
}
