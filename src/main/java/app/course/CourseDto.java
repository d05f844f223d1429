package app.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;

/**
 * The COLA filter options as ajax/federalcompliance/cola_summary_dropDown returns them: clients
 * (accounts), COLA statuses (brands), the date presets (sections) and the preselected ids.
 */
public class CourseDto {
    @SerializedName("clients")
    private List<NamedOption> accounts;
    @SerializedName("cola_status")
    private List<NamedOption> brands;
    @SerializedName("date_filters")
    private List<DatedValue> sections;
    @SerializedName("defaults")
    private Defaults defaults;

    public List<NamedOption> getAccounts() {
        return accounts;
    }

    public List<NamedOption> getBrands() {
        return brands;
    }

    public List<DatedValue> getSections() {
        return sections;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    /** The ids checked when the filter opens. */
    public static class Defaults {
        @SerializedName("clients")
        private List<String> accounts;
        @SerializedName("cola_status")
        private List<String> brands;

        public List<String> getAccounts() {
            return accounts;
        }

        public List<String> getBrands() {
            return brands;
        }
    }
}
