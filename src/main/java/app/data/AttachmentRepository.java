package app.data;

import java.util.List;

import app.feed.AddressRecord;
import app.feed.BaseResponse;
import app.feed.EntityKindInfo;
import app.mapper.RangeMapper;
import app.provider.AttachmentProvider;
import app.usecase.UploadUseCase;

import api.UploadApi;

import reactive.core.k_2;

/**
 * The mode numbers pick AttachmentMapper conversions: 0 for the dropdown values, 3 for the file
 * rows, and 1 and 2 for the same toRange result. Every call goes to the remote attachments source.
 */
public class AttachmentRepository implements UploadApi {

    public final AttachmentProvider dataSource;
    public final RangeMapper converter;

    public AttachmentRepository(AttachmentProvider dataSource, RangeMapper converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public k_2<EntityKindInfo> getUploadDropdownValues() {
        return dataSource.getRemote().getAttachmentTypes().h(new AttachmentMapper(converter, 0));
    }

    @Override
    public k_2<List<AddressRecord>> getUploadRows(String str, String str2) {
        return dataSource.getRemote().getAttachments(str, str2).h(new AttachmentMapper(converter, 3));
    }

    @Override
    public k_2<BaseResponse> submitUpload(UploadUseCase.UploadParams params) {
        return dataSource.getRemote().uploadAttachment(params).h(new AttachmentMapper(converter, 2));
    }

    @Override
    public k_2<BaseResponse> deleteUpload(String str) {
        // Delete uses mode 1 and submit uses mode 2, but both reach toRange and convert alike.
        return dataSource.getRemote().removeAttachment(str).h(new AttachmentMapper(converter, 1));
    }
}
