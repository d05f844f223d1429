/*
 * Wraps the "data" array of UploadedFile records, and getData returns null until that field is
 * filled.
 */
package app.model;

import json.JsonKey;

import java.util.List;

public class FileListResponse {
    @JsonKey("data")
    private List<UploadedFile> data = null;

    public List<UploadedFile> getData() {
        return data;
    }
}
