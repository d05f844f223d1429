package com.talbelix.parkstreet.view.mycompany.add;

/**
 * The steps of creating a company that CreateCompanyActivity shows: the type choice, the form, the
 * retailer licence search, its result or "no licence found", and the dashboard once created.
 */
public enum CompanyScreen {
    CompanyType,
    CreateCompanyForm,
    SearchLicence,
    SearchedCompanyPreView,
    NoLicenceFound,
    DashboardScreen
}
