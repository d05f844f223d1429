package app.usecase;

import api.UploadApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for address removal.
 */
public class AddressRequest extends BaseUseCase {

    /**
     * Address Api
     */
    public final UploadApi addressApi;

    /**
     * Instantiates new Address request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param addressApi the address api
     */
    public AddressRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final UploadApi addressApi
    ) {
        super(executor, provider, 1);
        this.addressApi = addressApi;
    }

    /**
     * Expects an AddressParams and passes its id to deleteUpload. A null object fails at the field
     * read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final AddressParams a = (AddressParams) parameters;
        return addressApi.deleteUpload(
                a.addressId);
    }

    /**
     * A Parameter class for Address parameters.
     */
    public static class AddressParams {
        /**
         * Address id
         */
        public final String addressId;

        /**
         * The id is not validated before it reaches the API.
         */
        public AddressParams(final String addressId) {
            this.addressId = addressId;
        }
    }

}
