/*
 * Gson model whose "data" object carries one filename, reached through getData().getFilename();
 * getData returns null when the key is absent.
 */
package survey;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

public class FileResponse extends ApiResponse {


    @SerializedName("data")
    private FileData data;

    public FileData getData() {
        return data;
    }

    public class FileData {

        @SerializedName("filename")
        private String filename;

        public String getFilename() {
            return filename;
        }

    }

}
