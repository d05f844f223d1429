/*
 * Converts attachment API payloads into app models, with the integer mode fixed at construction
 * choosing the conversion inside a. Mode 0 turns Settings2 into an EntityKindInfo whose options
 * have their defaults flagged. Modes 1 and 2 both hand an ApiResponse to the RangeMapper's
 * toRange. Every other mode turns a FileListResponse into a list of AddressRecord, building each
 * absolute URL from the configured base URL.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.AddressRecord;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.mapper.RangeMapper;
import app.model.FileListResponse;
import app.model.Settings2;
import app.model.UploadedFile;
import app.response2.ApiResponse;

import pe.c_2;

public final class AttachmentMapper implements c_2 {
    public final int mode;
    public final RangeMapper converter;

    public AttachmentMapper(RangeMapper rangeMapper, int i) {
        this.mode = i;
        this.converter = rangeMapper;
    }

    @Override
    public final Object a(Object obj) {
        // Each branch casts obj to the type its mode expects, so a non-null input of another type
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                RangeMapper rangeMapper = this.converter;
                Settings2 settings2 = (Settings2) obj;
                EntityKindInfo entityKindInfo = null;
                // A null Settings2 makes the result null rather than an empty EntityKindInfo.
                if (settings2 != null) {
                    entityKindInfo = new EntityKindInfo();
                    entityKindInfo.setClassificationTypes(rangeMapper.toOptions(settings2.getClassificationTypes()));
                    entityKindInfo.setEntityPermissions(rangeMapper.toOptions(settings2.getUploadsPermissions()));
                    if (settings2.getDefaults() != null) {
                        // Only the first option whose id equals the default classification type is
                        // flagged. The break stops the scan, so a duplicate id later in the list
                        // stays unflagged.
                        Iterator<NamedOption> it = entityKindInfo.getClassificationTypes().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            NamedOption next = it.next();
                            if (next.getId().equals(settings2.getDefaults().getClassificationType())) {
                                next.setDefault(true);
                                break;
                            }
                        }
                        // Permissions are matched against getUploadsPermissions in the same way,
                        // independently of the classification match.
                        Iterator<NamedOption> it2 = entityKindInfo.getEntityPermissions().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            NamedOption next2 = it2.next();
                            if (next2.getId().equals(settings2.getDefaults().getUploadsPermissions())) {
                                next2.setDefault(true);
                                break;
                            }
                        }
                    }
                }
                return entityKindInfo;
            case 1:
            case 2:
                return this.converter.toRange((ApiResponse) obj);
            default:
                FileListResponse fileListResponse = (FileListResponse) obj;
                ArrayList arrayList = new ArrayList();
                // A null response or a null data list yields an empty list, never null.
                if (fileListResponse != null && fileListResponse.getData() != null) {
                    for (UploadedFile uploadedFile : fileListResponse.getData()) {
                        AddressRecord addressRecord = null;
                        // A null entry is still added as a null element, so the output keeps the
                        // input's size and order.
                        if (uploadedFile != null) {
                            addressRecord = new AddressRecord();
                            addressRecord.entityKindName = uploadedFile.getEntityKindName();
                            addressRecord.displayName = uploadedFile.getDisplayName();
                            // Only the value 1 means delete is allowed; 0, 2 or any other number
                            // gives false.
                            addressRecord.hasDeletePermission = uploadedFile.getHasDeletePermission() == 1;
                            addressRecord.permissionId = uploadedFile.getPermissionId();
                            addressRecord.createdAt = uploadedFile.getCreatedAt();
                            addressRecord.uploadId = uploadedFile.getUploadId();
                            String url2 = uploadedFile.getUrl();
                            // A null URL leaves url unset.
                            if (url2 != null) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl());
                                // Only one leading slash is removed before the path is appended to
                                // the base URL: "/docs/a.pdf" becomes "docs/a.pdf", while "//a"
                                // keeps one slash as "/a".
                                if (url2.startsWith("/")) {
                                    url2 = url2.substring(1);
                                }
                                sb.append(url2);
                                addressRecord.url = sb.toString();
                            }
                        }
                        arrayList.add(addressRecord);
                    }
                }
                return arrayList;
        }
    }
}
