/*
 * Provides the attachment operations of AttachmentRepository. Each call packs this repository and
 * its arguments into a task object and wraps that task in we.b_2. The constructor rejects null
 * collaborators. The three public final fields hold the mapper, client and network check, and
 * tasks can reach them through the repository reference they are given.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.RangeMapper;
import app.model.FileListResponse;
import app.model.Settings2;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.usecase.UploadUseCase;
import app.util2.NetworkChecker;

public class ApiRepository implements AttachmentRepository {

    public final RangeMapper mapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    /**
     * Throws IllegalArgumentException if any one of the three arguments is null, so none of the
     * fields is ever null after construction.
     */
    public ApiRepository(RangeMapper mapper, ApiClient serviceFactory, NetworkChecker networkChecker) {
        if (mapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException(
                    "The constructor parameters cannot be null!!!");
        }        this.mapper = mapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }


    @Override
    public me.k_2<ApiResponse> removeAttachment(String customerName) {
        // Delete and upload both go through ApiTask, but with different argument types.
        return new we.b_2<>(new ApiTask(this, customerName));
    }

    @Override
    public me.k_2<ApiResponse> uploadAttachment(UploadUseCase.UploadParams uploadParams) {
        return new we.b_2<>(new ApiTask(this, uploadParams));
    }


    @Override
    public me.k_2<Settings2> getAttachmentTypes() {
        return new we.b_2<>(new RequestTask(this));
    }


    /**
     * Both strings go to SurveyRequest unchanged, in the order given.
     */
    @Override
    public me.k_2<FileListResponse> getAttachments(String surveyId, String listType) {
        return new we.b_2<>(new SurveyRequest(this, surveyId, listType));
    }
}
