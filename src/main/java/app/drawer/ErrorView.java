/*
 * Contract for the profile header: progress, a profile value, company names, a Context, and errors
 * shown with a criticality flag.
 */
package app.drawer;

import android.content.Context;

import java.util.List;

import app.feed.model.LabeledValue;
import app.provider.ErrorResult;

public interface ErrorView {
    void showProgress();
    void showProfile(LabeledValue value);
    void showCompanyNames(List<String> names);
    Context getContext();
    void showCompanyName(String companyName);
    void showError(ErrorResult e, boolean isCritical);
    void hideError();
}
