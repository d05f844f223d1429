/*
 * Wraps the details reply. hasError is a primitive, so a missing key reads as false. detail stays
 * null when it is absent, so check it before reading.
 */
package report;

import com.google.gson.annotations.SerializedName;

/**
 * A COLA waiver as ajax/federalcompliance/com_cola_waiver_mobile/details returns it.
 */
public class WaiverDto {
    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("id")
    private String id;
    @SerializedName("detail")
    private WaiverDetailDto detail;

    public boolean getHasError() {
        return hasError;
    }

    public String getId() {
        return id;
    }

    public WaiverDetailDto getDetail() {
        return detail;
    }
}
