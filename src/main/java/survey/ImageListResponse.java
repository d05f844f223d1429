/*
 * Gson model for a list of uploaded images under "data", each with uploader details, upload
 * metadata, permission values and URLs. Unlike the other Response classes beside it, it does not
 * extend ApiResponse, so no shared response fields are read. Callers reach items through getData
 * and read the creation date, display name, file URL, location message and upload id.
 */
package survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageListResponse {


    @SerializedName("data")
    private List<ImageItem> data = null;

    public List<ImageItem> getData() {
        return data;
    }

    public class ImageItem {

        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("picture_filename")
        private String pictureFilename;
        @SerializedName("username")
        private String username;
        @SerializedName("email")
        private String email;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("upload_id")
        private int uploadId;
        @SerializedName("display_name")
        private String displayName;
        @SerializedName("saved_name")
        private String savedName;
        @SerializedName("entity_kind")
        private int entityKind;
        @SerializedName("permission_id")
        private int permissionId;
        @SerializedName("downloadable")
        private int downloadable;
        @SerializedName("has_delete_permission")
        private int hasDeletePermission;
        @SerializedName("entity_kind_name")
        private String entityKindName;
        /**
         * Declared as Object, so Gson fills these with whatever the JSON holds: a Double for a
         * number, a String for text, a map for an object, or null.
         */
        @SerializedName("label_image_type")
        private Object labelImageType;
        @SerializedName("width")
        private Object width;
        @SerializedName("height")
        private Object height;
        @SerializedName("url")
        private String url;
        @SerializedName("file_url")
        private String fileUrl;
        /**
         * Text rather than a number, so any size arithmetic needs parsing first.
         */
        @SerializedName("filesize")
        private String filesize;
        @SerializedName("image_location_msg")
        private String imageLocationMsg;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getImageLocationMsg() {
            return imageLocationMsg;
        }

        public int getUploadId() {
            return uploadId;
        }

    }

}
