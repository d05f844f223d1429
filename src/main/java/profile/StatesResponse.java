package profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;

/**
 * Reply of get_dropdown: the US states (id, name) for the address and experience forms.
 */
public class StatesResponse extends ApiResponse {

    @SerializedName("us_states")
    private List<NamedOption> usStates;

    public List<NamedOption> getUsStates() {
        return usStates;
    }
}
