/*
 * Declares upload calls. Submit takes the nested UploadParams of UploadUseCase, delete takes an
 * id, and rows are fetched for a client id plus a header value.
 */
package api;

import java.util.List;

import app.feed.AddressRecord;
import app.feed.BaseResponse;
import app.feed.EntityKindInfo;
import reactive.core.k_2;
import app.usecase.UploadUseCase;

public interface UploadApi {
    k_2<BaseResponse> deleteUpload(String id);

    k_2<BaseResponse> submitUpload(UploadUseCase.UploadParams params);

    k_2<List<AddressRecord>> getUploadRows(String clientId,
                                           String clientiIdHeader);

    /**
     * Takes no arguments and yields an EntityKindInfo.
     */
    k_2<EntityKindInfo> getUploadDropdownValues();
}
