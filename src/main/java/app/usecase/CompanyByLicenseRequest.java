/*
 * Finds a company by license. The string and the integer in Args are passed, in that order, to
 * CompanyApi.findCompanyByLicense, and its Observable is returned.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class CompanyByLicenseRequest extends BaseUseCase {
    public final CompanyApi api;
    public CompanyByLicenseRequest(CompanyApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        CompanyByLicenseRequest.Args args = (CompanyByLicenseRequest.Args)o;
        // requireNonNull guards the first field access. Once args is known to be non-null, the int
        // field second can be read without another check.
        return api.findCompanyByLicense(Objects.requireNonNull(args).value, args.second);
    }
    public static final class Args {
        public final String value;
        /**
         * This is a primitive int, so it always holds a value and needs no null handling. It is
         * filled from the hasReturned constructor parameter.
         */
        public final int second;
        public Args(String value, int hasReturned) {
            this.value = value;
            this.second = hasReturned;
        }
    }

}
