/*
 * One uploaded file as listed in a FileListResponse, with uploader details, entity kind, names,
 * size and link. Only seven of the fields have getters.
 */
package app.model;

import json.JsonKey;

public class UploadedFile {

    /**
     * The creation time stays a raw string, and nothing here parses it.
     */
    @JsonKey("created_at")
    private String createdAt;

    @JsonKey("upload_id")
    private String uploadId;

    @JsonKey("permission_id")
    private String permissionId;

    @JsonKey("entity_kind")
    private String entityKind;

    @JsonKey("entity_kind_name")
    private String entityKindName;

    @JsonKey("saved_name")
    private String savedName;

    @JsonKey("display_name")
    private String displayName;

    /**
     * This is an int flag, not a boolean, so callers compare it to a number, and it reads 0 when
     * absent.
     */
    @JsonKey("has_delete_permission")
    private int hasDeletePermission;

    /**
     * The size is a string, not a number.
     */
    @JsonKey("filesize")
    private String filesize;

    /**
     * Typed as Object, so no particular value type is fixed here.
     */
    @JsonKey("label_image_type")
    private Object labelImageType;

    @JsonKey("url")
    private String url;

    @JsonKey("first_name")
    private String firstName;

    @JsonKey("last_name")
    private String lastName;

    @JsonKey("username")
    private String username;

    @JsonKey("email")
    private String email;

    @JsonKey("picture_filename")
    private String pictureFilename;


    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEntityKindName() {
        return entityKindName;
    }

    public int getHasDeletePermission() {
        return hasDeletePermission;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getUrl() {
        return url;
    }
}
