/*
 * Declares the attachment operations (listing by type and id, removal, upload and type lookup);
 * each method returns its result wrapped in me.k_2.
 */
package app.remote;

import app.model.FileListResponse;
import app.model.Settings2;
import app.response2.ApiResponse;
import app.usecase.UploadUseCase;

public interface AttachmentRepository {

    me.k_2<FileListResponse> getAttachments(String attachType, String qid);

    me.k_2<ApiResponse> removeAttachment(String id);

    me.k_2<ApiResponse> uploadAttachment(UploadUseCase.UploadParams params);

    me.k_2<Settings2> getAttachmentTypes();
}
