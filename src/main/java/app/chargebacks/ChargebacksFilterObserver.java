/*
 * Handles the result of a chargebacks filter request for ChargebacksPresenter. On a success
 * without an error flag it stores the FilterRequest on the presenter, publishes it and the derived
 * ChargebacksFilterState through the ChargebacksStore subjects, and turns the status and client
 * lists into entries. An error flag or a thrown exception shows an error instead. The error view
 * is hidden first on every path.
 */
package app.chargebacks;

import java.util.ArrayList;

import app.feed.FilterRequest;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import gf.a_2;

public final class ChargebacksFilterObserver extends EmptySubscriber {

    public final ChargebacksPresenter presenter;

    public ChargebacksFilterObserver(ChargebacksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a FilterRequest; any other type fails this cast with
        // ClassCastException.
        FilterRequest chargebacksFilter = (FilterRequest) object;
        presenter.view.hideError();
        ChargebacksPresenter chargebacksPresenter = presenter;
        if (!chargebacksFilter.hasError()) {
            chargebacksPresenter.view.dismissDialog();
            chargebacksPresenter.filterOptions = chargebacksFilter;
            ChargebacksStore chargebacksStore = ChargebacksStore.INSTANCE;
            // The store subjects are static and may still be null, so each publish is skipped
            // until something assigns them.
            a_2<FilterRequest> filterSubject = chargebacksStore.filterSubject;
            if (filterSubject != null) {
                filterSubject.c(chargebacksFilter);
            }
            // The first two statuses are preselected
            if (chargebacksFilter.getCbStatus().size() > 0) {
                ((NamedOption) chargebacksFilter.getCbStatus().get(0)).setDefault(true);
            }
            if (chargebacksFilter.getCbStatus().size() > 1) {
                ((NamedOption) chargebacksFilter.getCbStatus().get(1)).setDefault(true);
            }
            ChargebacksFilterState chargebacksFilterState = chargebacksPresenter.filter;
            // The defaults are set before this conversion, so the entries are built from options
            // already marked. With one status only the first is marked, and with none neither is.
            ArrayList<ParcelableEntry> selectedItems = chargebacksPresenter.formatter.toEntries(chargebacksFilter.getCbStatus());
            chargebacksFilterState.selectedItems = selectedItems;
            ChargebacksFilterState chargebacksFilterState2 = chargebacksPresenter.filter;
            ArrayList<ParcelableEntry> secondaryItems = chargebacksPresenter.formatter.toEntries(chargebacksFilter.getClients());
            chargebacksFilterState2.secondaryItems = secondaryItems;
            // The state is published only after both lists are filled, so subscribers receive it
            // with selectedItems and secondaryItems set.
            a_2<ChargebacksFilterState> stateSubject = chargebacksStore.stateSubject;
            if (stateSubject != null) {
                stateSubject.c(chargebacksPresenter.filter);
            }
            chargebacksPresenter.hideLoadingState();
        } else {
            chargebacksPresenter.view.showErrorDialog();
            chargebacksPresenter.view.showSnackbar(chargebacksFilter.getErrorMessage());
        }
    }

    @Override
    public void onError(Throwable exception) {
        presenter.view.hideError();
        // Only Exception subtypes are shown as an ErrorResult; any other Throwable, such as an
        // Error, leaves just the hidden error view.
        if (exception instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }
}
