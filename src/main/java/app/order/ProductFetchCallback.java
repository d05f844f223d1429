/*
 * Receives the product catalog requested for the selected company and puts it into the view's
 * catalog.
 */
package app.order;

import app.feed.TextValue;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.customer.detail.addorder.AddOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProductFetchCallback extends EmptySubscriber<List<TextValue>>
{
    public ProductFetchCallback(final AddOrderPresenter owner) { this.presenter = owner; }

    @Override public void a(final Throwable error)
    {
        this.presenter.view.hideError();

        // Passes true to showError, where CompanyFetchCallback passes false.
        this.presenter.view.showError(new ErrorResult((Exception) error), true);
        // Replaces the catalog with an empty list, so the view receives a list on the failure path
        // as well as on success.
        this.presenter.view.setProductCatalog(new ArrayList<>(0));
    }

    @Override public void c(final List<TextValue> items)
    {
        this.presenter.view.hideError();
        this.presenter.view.setProductCatalog(items);
    }


    public final AddOrderPresenter presenter;
}
