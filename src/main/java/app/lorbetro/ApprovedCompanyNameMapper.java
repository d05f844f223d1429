/*
 * Single-argument function object that takes a CompanyAccess.ApprovedCompany and returns its
 * company name. LorbeTroAdapter passes the shared INSTANCE to jf.f_2.k when building the
 * approved-companies title.
 */
package app.lorbetro;

import app.feed.CompanyAccess;
import of.b_2;
import kotlin.jvm.internal.Lambda;

public final class ApprovedCompanyNameMapper extends Lambda implements b_2 {

    public static final ApprovedCompanyNameMapper INSTANCE = new ApprovedCompanyNameMapper();

    public ApprovedCompanyNameMapper() {
        // super(1) declares the lambda's arity of one.
        super(1);
    }

    @Override
    public Object b(Object item) {
        CompanyAccess.ApprovedCompany approvedCompany = (CompanyAccess.ApprovedCompany) item;
        String companyName = approvedCompany.getCompanyName();
        return companyName;
    }
}
