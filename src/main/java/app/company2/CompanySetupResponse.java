/*
 * Maps the reply used to set up a company: contact fields plus lists of company entities,
 * countries, states and beverage categories. Company entities are inner CompanyEntity objects, and
 * each one carries its own NamedOption sub-type list. The other lists use NamedOption directly.
 */
package app.company2;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CompanySetupResponse extends ApiResponse {

    @SerializedName("data")
    private CompanySetup data;

    public CompanySetup getData() {
        return data;
    }

    public class CompanyEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        /**
         * Null when the entity has no company_sub_types key; sub types belong to each entity
         * rather than to the setup as a whole.
         */
        @SerializedName("company_sub_types")
        private List<NamedOption> companySubTypes;

        public List<NamedOption> getCompanySubTypes() {
            return companySubTypes;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    public static class CompanySetup {

        @SerializedName("contact_first_name")
        private String contactFirstName;
        @SerializedName("contact_last_name")
        private String contactLastName;
        @SerializedName("contact_email")
        private String contactEmail;
        @SerializedName("contact_phone")
        private String contactPhone;
        /**
         * The explicit null initializers match the field defaults, so each list stays null unless
         * its key is present in the reply.
         */
        @SerializedName("company_entities")
        private List<CompanyEntity> companyEntities = null;
        @SerializedName("countries")
        private List<NamedOption> countries = null;
        /**
         * The JSON key is the singular "state" while the field and getter are plural; keep the
         * annotation as it is when renaming.
         */
        @SerializedName("state")
        private List<NamedOption> states = null;
        @SerializedName("beverage_categories")
        private List<NamedOption> beverageCategories = null;

        public List<NamedOption> getBeverageCategories() {
            return beverageCategories;
        }

        public List<CompanyEntity> getCompanyEntities() {
            return companyEntities;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactFirstName() {
            return contactFirstName;
        }

        public String getContactLastName() {
            return contactLastName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public List<NamedOption> getCountries() {
            return countries;
        }

        public List<NamedOption> getStates() {
            return states;
        }

    }
}
