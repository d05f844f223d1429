/*
 * Gson model of one work experience. It mixes numeric ids, where experienceId and
 * experienceExternal are long, with a string company id. Dates stay as raw strings, and flags and
 * durations are plain numbers.
 */
package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One work experience of get_experience, with the keys that add_experience sends.
 */
public class Experience {

    /**
     * Being primitive, experienceId reads as 0 when the key is absent. Code that tells new entries
     * from saved ones by this value sees 0 for both.
     */
    @SerializedName("experience_id")
    private long experienceId;

    @SerializedName("experience_external")
    private long experienceExternal;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("period_start")
    private String periodStart;

    @SerializedName("period_end")
    private String periodEnd;

    /**
     * The working flag is a number, not a boolean, so callers compare it with a value such as 1
     * rather than testing it directly.
     */
    @SerializedName("is_currently_working")
    private long isCurrentlyWorking;

    /**
     * A whole number in a long. The class does not derive it from periodStart and periodEnd; it is
     * taken as the server sends it.
     */
    @SerializedName("experience_period_m")
    private long experiencePeriodM;

    @SerializedName("description")
    private String description;

    @SerializedName("picture_filename")
    private String pictureFilename;

    public long getExperienceId() {
        return experienceId;
    }

    public long getExperienceExternal() {
        return experienceExternal;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public long getIsCurrentlyWorking() {
        return isCurrentlyWorking;
    }

    public long getExperiencePeriodM() {
        return experiencePeriodM;
    }

    public String getDescription() {
        return description;
    }

    public String getPictureFilename() {
        return pictureFilename;
    }
}
