package app.usecase;

import api.InternationalNoteApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for company approval.
 */
public class LorbeTroUpdateRequest extends BaseUseCase {

    /**
     * International Note Api
     */
    public final InternationalNoteApi companyApi;

    /**
     * Instantiates a new Company approval update request.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public LorbeTroUpdateRequest(
            final InternationalNoteApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.companyApi = companyApi;
    }

    /**
     * Sends the approval id to deleteInternationalNoteById.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final LorbeTroParams c = (LorbeTroParams) parameters;
        // Throws NullPointerException on null parameters before any call is made; casting null
        // alone would not catch it.
        Objects.requireNonNull(c);
        return companyApi.deleteInternationalNoteById(
                c.approvalId);
    }

    /**
     * A Parameter class for Company approval request.
     */
    public static final class LorbeTroParams {

        /**
         * A param to hold approval Id.
         */
        public final String approvalId;

        /**
         * approvalId itself may still be null, since only the params object is checked.
         */
        public LorbeTroParams(
                final String approvalId) {
            this.approvalId = approvalId;
        }
    }
}
