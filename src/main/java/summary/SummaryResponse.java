package summary;

import app.dto.OptionDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The bottle units of one beverage category (interactive_pricing_tool/dropdowns?bevtypegroup). */
public class SummaryResponse {

    @SerializedName("data")
    private List<OptionDto> summary;

    public List<OptionDto> getSummary() {
        return summary;
    }
}
