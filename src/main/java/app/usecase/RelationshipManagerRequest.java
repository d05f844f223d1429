package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for Vendor Details.
 */
public class RelationshipManagerRequest extends BaseUseCase {
    /**
     * Vendor Api
     */
    public final VendorApi managerApi;


    /**
     * Instantiates a new Relationship manager request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public RelationshipManagerRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final VendorApi productApi
    ) {
        super(executor, provider, 1);
        this.managerApi = productApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final RelationshipManagerParams p = (RelationshipManagerParams) parameters;
        // Parameters must be a non-null RelationshipManagerParams, even though the class has no
        // fields and nothing is read from it.
        Objects.requireNonNull(p);
        return managerApi.getRelationShipManager(
                null);
    }

    /**
     * Represents Relationship manager parameters.
     */
    public static class RelationshipManagerParams {
    }
}
