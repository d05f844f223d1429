/*
 * Creates one task per international-note call and wraps it in a we.b_2; the repository only holds
 * the mapper, service factory and network check that those tasks read. Listing goes to RemoteTask,
 * adding to ApiTask, and delete and edit share InternationalNoteTask, told apart by its last
 * argument.
 */
package app.remote;

import app.mapper.ExamAdapter;
import app.model3.NotesResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class InternationalNoteRepository implements InternationalNoteApi {

    public final ExamAdapter mapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public InternationalNoteRepository(ExamAdapter mapper,
                                       ApiClient serviceFactory,
                                       NetworkChecker networkChecker) {

        // Any null collaborator fails construction with IllegalArgumentException.
        if (mapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters " +
                    "cannot be null!!!");
        }
        this.mapper = mapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }
    @Override
    public me.k_2<NotesResponse> getInternationalNotes(String queryParams, String language, String shipmentId) {
        return new we.b_2<>(new RemoteTask(this, queryParams, language, shipmentId));

    }

    @Override
    public me.k_2<ApiResponse> addInternationalNote(String formData) {
        return new we.b_2<>(new ApiTask(this, formData));
    }

    /**
     * Delete passes code 1 to InternationalNoteTask, while edit below passes 0 with the same
     * formData and orderId arguments.
     */
    @Override
    public me.k_2<ApiResponse> deleteInternationalNote(String formData, String orderId) {
        return new we.b_2<>(new InternationalNoteTask(this, formData, orderId,1));
    }

    @Override
    public me.k_2<ApiResponse> editInternationalNote(String formData, String orderId) {
        return new we.b_2<>(new InternationalNoteTask(this, formData,orderId,0));
    }
}
