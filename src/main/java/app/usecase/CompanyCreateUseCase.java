package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;
import reactive.core.Observable;

/**
 * Confirms a retailer company matched by its licence (company-signup/confirm-retailer-company) with
 * the form's values in Params.
 */
public class CompanyCreateUseCase extends BaseUseCase {
    public final CompanyApi api;
    public CompanyCreateUseCase(CompanyApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        return api.createCompany((CompanyCreateUseCase.Params) o);
    }
    public void execute(df.a_2 callback, Params params) {
        executeWith(callback, params);
    }
    public static final class Params {
        public final String companyId, companyName, licenseNumber, ageCheckType, companySubTypes, website,
                beverageCategories, companyTypeId, distributorIds, addressOne, city, country, countryId, state,
                stateId, nonUsState, zipCode, firstName, lastName, email, phone, termsAccepted;
        public final File file;
        public final String addressTwo;
        public Params(String companyId, String companyName, String licenseNumber, String ageCheckType,
                      String companySubTypes, String website, String beverageCategories, String companyTypeId,
                      String distributorIds, String addressOne, String city, String country, String countryId,
                      String state, String stateId, String nonUsState, String zipCode, String firstName,
                      String lastName, String email, String phone, String termsAccepted, File file,
                      String addressTwo) {
            this.companyId = companyId;
            this.companyName = companyName;
            this.licenseNumber = licenseNumber;
            this.ageCheckType = ageCheckType;
            this.companySubTypes = companySubTypes;
            this.website = website;
            this.beverageCategories = beverageCategories;
            this.companyTypeId = companyTypeId;
            this.distributorIds = distributorIds;
            this.addressOne = addressOne;
            this.city = city;
            this.country = country;
            this.countryId = countryId;
            this.state = state;
            this.stateId = stateId;
            this.nonUsState = nonUsState;
            this.zipCode = zipCode;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phone = phone;
            this.termsAccepted = termsAccepted;
            this.file = file;
            this.addressTwo = addressTwo;
        }
    }
}
