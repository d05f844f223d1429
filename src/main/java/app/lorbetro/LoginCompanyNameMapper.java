/*
 * Single-argument function object that takes a CompanyAccess.LoginCompany and returns its company
 * name. LorbeTroAdapter uses the shared INSTANCE to join the names on the login page.
 */
package app.lorbetro;

import app.feed.CompanyAccess;
import of.b_2;
import kotlin.jvm.internal.Lambda;

public final class LoginCompanyNameMapper extends Lambda implements b_2 {

    public static final LoginCompanyNameMapper INSTANCE = new LoginCompanyNameMapper();

    public LoginCompanyNameMapper() {
        super(1);
    }

    @Override
    public Object b(Object item) {
        CompanyAccess.LoginCompany loginCompany = (CompanyAccess.LoginCompany) item;
        String companyName = loginCompany.getCompanyName();
        return companyName;
    }
}
