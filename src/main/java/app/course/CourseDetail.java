package app.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the COLA summary as ajax/federalcompliance/get_cola_summary returns it: the
 * total for the query and the page's rows.
 */
public class CourseDetail {
    @SerializedName("total_count")
    private long totalCount;
    @SerializedName("data")
    private List<CourseSection> sections;

    public long getTotalCount() {
        return totalCount;
    }

    public List<CourseSection> getSections() {
        return sections;
    }
}
