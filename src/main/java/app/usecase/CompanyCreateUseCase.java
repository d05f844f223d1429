/*
 * Extends the licence-search use case with a different request. createObservableFor casts its
 * argument to this class's Params and sends it through api.createCompany instead of searchLicense.
 * Params adds company, age-check, distributor, country and state ids to the inherited form fields,
 * so one object carries both sets.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;
import reactive.core.Observable;

/**
 * Confirms a retailer company matched by its licence (company-signup/confirm-retailer-company) with
 * the form's values in Params: those of a new company and the matched company's own.
 */
public class CompanyCreateUseCase extends LicenseSearchUseCase {
    /**
     * Passes the api, executor and provider unchanged to the parent, which stores the api this
     * class calls.
     */
    public CompanyCreateUseCase(CompanyApi api, TaskExecutor executor, ResultProvider d) {
        super(api, executor, d);
    }
    @Override
    public Observable createObservableFor(Object o) {
        // Any argument other than this class's Params, including a plain
        // LicenseSearchUseCase.Params, throws ClassCastException here.
        return api.createCompany((CompanyCreateUseCase.Params) o);
    }
    /**
     * Typed entry point, so callers can pass only this class's Params. It forwards both arguments
     * to executeWith.
     */
    public void execute(df.a_2 callback, Params params) {
        executeWith(callback, params);
    }
    public static final class Params extends LicenseSearchUseCase.Params {
        public final String companyId, ageCheckType, distributorIds, countryId, stateId;
        /**
         * The argument order differs from the parent's: companyId comes first and the extra ids
         * are interleaved. All but file are strings, so a swapped pair still compiles.
         */
        public Params(String companyId, String companyName, String licenseNumber, String ageCheckType,
                      String companySubTypes, String website, String beverageCategories, String companyTypeId,
                      String distributorIds, String addressOne, String city, String country, String countryId,
                      String state, String stateId, String nonUsState, String zipCode, String firstName,
                      String lastName, String email, String phone, String termsAccepted, File file,
                      String addressTwo) {
            // Hands the shared fields to the parent in the parent's own order.
            super(companyName, licenseNumber, companySubTypes, website, beverageCategories, companyTypeId,
                    addressOne, city, country, state, nonUsState, zipCode, firstName, lastName, email, phone,
                    termsAccepted, file, addressTwo);
            this.companyId = companyId;
            this.ageCheckType = ageCheckType;
            this.distributorIds = distributorIds;
            this.countryId = countryId;
            this.stateId = stateId;
        }
    }
}
