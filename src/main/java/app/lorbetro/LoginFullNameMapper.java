/*
 * Single-argument function object that takes a CompanyAccess.LoginCompany and returns its full
 * name. LorbeTroAdapter uses the shared INSTANCE for the login page title.
 */
package app.lorbetro;

import app.feed.CompanyAccess;
import of.b_2;
import kotlin.jvm.internal.Lambda;

public final class LoginFullNameMapper extends Lambda implements b_2 {

    public static final LoginFullNameMapper INSTANCE = new LoginFullNameMapper();

    public LoginFullNameMapper() {
        super(1);
    }

    @Override
    public Object b(Object item) {
        CompanyAccess.LoginCompany loginCompany = (CompanyAccess.LoginCompany) item;
        String fullName = loginCompany.getFullName();
        return fullName;
    }
}
