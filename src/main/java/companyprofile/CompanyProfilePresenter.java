/*
 * Marker contract for the company profile presenter; it adds nothing to RetryableView.
 */
package companyprofile;

import presentation.base.RetryableView;

public interface CompanyProfilePresenter extends RetryableView {

}
