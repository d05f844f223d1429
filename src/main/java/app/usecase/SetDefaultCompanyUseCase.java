/*
 * Asks CompanyApi to set the default company, taking the id from a CompanyParams that is passed to
 * createObservableFor; this class passes 1 to its base class.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class SetDefaultCompanyUseCase extends BaseUseCase {

    public final CompanyApi companyRepository;

    public SetDefaultCompanyUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider,
                                    CompanyApi companyRepository) {
        super(taskExecutor, resultProvider, 1);
        this.companyRepository = companyRepository;
    }

    @Override
    public Observable createObservableFor(Object params) {
        // params must be a CompanyParams, or the cast throws ClassCastException; null throws
        // NullPointerException when the field is read.
        CompanyParams companyParams = (CompanyParams) params;
        return companyRepository.setDefaultCompany(companyParams.companyId);
    }

    /**
     * Carries the company id through the untyped params argument.
     */
    public static class CompanyParams {
        public final String companyId;

        public CompanyParams(String companyId) {
            this.companyId = companyId;
        }
    }
}
