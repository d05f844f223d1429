/*
 * Gson model for a list of customer surveys under the "data" key, each with an id, customer and
 * client names and a visit date.
 */
package survey;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

import java.util.List;

public class CustomerSurveyResponse extends ApiResponse {

    @SerializedName("data")
    private List<CustomerSurvey> data;

    public List<CustomerSurvey> getData() {
        return data;
    }

    public class CustomerSurvey {
        @SerializedName("customer_survey_id")
        private int customerSurveyId;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("visited_date")
        private String visitedDate;

        public String getCustomerName() {
            return customerName;
        }

        public String getVisitedDate() {
            return visitedDate;
        }
    }

}
