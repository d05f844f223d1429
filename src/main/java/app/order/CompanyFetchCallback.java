/*
 * Handles the company options response for the add-order presenter. It stores the options on the
 * presenter and shows the delivery types. It then preselects the company remembered in shared
 * preferences and starts that company's product request, handled by ProductFetchCallback.
 */
package app.order;

import app.provider.ErrorResult;

import app.feed.NamedOption;
import app.feed.Options;

import app.usecase.ClientProductsRequest;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.customer.detail.addorder.AddOrderPresenter;

import java.util.Objects;

/**
 * Receives company options.
 */
public class CompanyFetchCallback extends EmptySubscriber<Options>
{
    public CompanyFetchCallback(final AddOrderPresenter owner) { this.presenter = owner; }

    @Override public void a(final Throwable error)
    {
        this.presenter.view.hideError();

        // Only Exception instances are wrapped in ErrorResult and shown; any other Throwable just
        // clears the error display.
        if (error instanceof Exception)
        {
            this.presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }

    @Override public void c(final Options response)
    {
        this.presenter.view.hideError();

        presenter.options = response;
        // the delivery type spinner: buildOrderJson reads groups at its selected index
        presenter.view.showDeliveryTypes(response.groups);

        // A missing preference gives null here.
        final String selectedQuickBookId =
            presenter.preferences.sharedPreferences.getString("selectedCompanyQuickBookId", null);

        // preselect the stored company and load its products
        for (final NamedOption company : response.companies)
        {
            // Objects.equals treats two nulls as equal, so with no stored id the first company
            // whose getQuickBookId() is null is chosen. Only the first match is used. If nothing
            // matches, no company is selected and no products are requested.
            if (!Objects.equals(selectedQuickBookId, company.getQuickBookId()))
            {
                continue;
            }

            presenter.view.setSelectedClient(company);
            final String quickBookId = company.getQuickBookId();
            presenter.view.showProgress();
            presenter.productsRequest.executeWith(new ProductFetchCallback(presenter),
                                                  new ClientProductsRequest.ClientProductsParams(quickBookId));
            break;
        }
    }


    public final AddOrderPresenter presenter;
}
