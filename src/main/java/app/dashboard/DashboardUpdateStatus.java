package app.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response2.ApiResponse;

/** The sync state of the dashboard's sections (dashboard/dashboard-section-update-status). */
public class DashboardUpdateStatus extends ApiResponse {
    @SerializedName("data")
    public List<Section> sections;

    public static class Section {
        @SerializedName("section_id")
        public int sectionId;
        /** 1 while a refresh of the section runs, 0 once it is done. */
        @SerializedName("status")
        public int status;
    }
}
