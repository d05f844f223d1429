package summary;

import app.dto.OptionDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The states a beverage category can be priced for (interactive_pricing_tool/states). */
public class SummaryResponse {

    @SerializedName("states")
    private List<OptionDto> summary;

    public List<OptionDto> getSummary() {
        return summary;
    }
}
