/*
 * Sends the form values in Params to api.searchLicense when createObservableFor is asked for the
 * request. The base constructor receives the executor, the result provider and the number 1.
 * Params fields are final and set only in its constructor, and CompanyCreateUseCase.Params extends
 * it.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;
import reactive.core.Observable;

/**
 * Creates a new company (company-signup/create-company) from the form's values in Params; the
 * view model holds it as its createCompanyUseCase.
 */
public class LicenseSearchUseCase extends BaseUseCase {
    /**
     * Public, so CompanyCreateUseCase can make a different call on the same api.
     */
    public final CompanyApi api;
    public LicenseSearchUseCase(CompanyApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        // The argument arrives as Object. A value that is not Params throws ClassCastException,
        // while the subclass's Params passes the cast.
        return api.searchLicense((LicenseSearchUseCase.Params) o);
    }
    /**
     * Not final, so CompanyCreateUseCase.Params can add its fields.
     */
    public static class Params {
        public final String companyName, licenseNumber, companySubTypes, website, beverageCategories,
                companyTypeId, addressOne, city, country, state, nonUsState, zipCode, firstName, lastName,
                email, phone, termsAccepted;
        /**
         * The one field that is not a string. The File is stored as passed, so it refers to the
         * same file.
         */
        public final File file;
        public final String addressTwo;
        /**
         * Takes nineteen parameters: seventeen strings, then the File, then addressTwo. Any two
         * neighbouring strings can be swapped without a compile error.
         */
        public Params(String companyName, String licenseNumber, String companySubTypes, String website,
                      String beverageCategories, String companyTypeId, String addressOne, String city,
                      String country, String state, String nonUsState, String zipCode, String firstName,
                      String lastName, String email, String phone, String termsAccepted, File file,
                      String addressTwo) {
            this.companyName = companyName;
            this.licenseNumber = licenseNumber;
            this.companySubTypes = companySubTypes;
            this.website = website;
            this.beverageCategories = beverageCategories;
            this.companyTypeId = companyTypeId;
            this.addressOne = addressOne;
            this.city = city;
            this.country = country;
            this.state = state;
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
