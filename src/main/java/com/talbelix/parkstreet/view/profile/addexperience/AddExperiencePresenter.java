/*
 * Drives an add-or-edit work experience form. It validates the form values read from the view,
 * builds a JSON payload and sends it through the interactor, and later hands the loaded experience
 * list to the view for navigation. State arrives piecemeal through interface callbacks:
 * showMessage stores the company name, joinSkillNames sets companyId, setTitle clears it, and
 * showError stores the state, all of which buildPayload reads at save time. setSaveEnabled
 * subscribes observers to the shared ExperienceCache streams, and destroy releases them together
 * with the interactor.
 */
package com.talbelix.parkstreet.view.profile.addexperience;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import java.util.List;

import app.common.AnalyticsTracker;
import app.common.DialogUtils;
import app.experience.ExperienceCache;
import app.feed.Experience;
import app.feed.NamedOption;
import app.feed.Reference;
import app.feed.listeners.TypeFilterMapper;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ExtendedEntry;
import app.usecase.DateUtils;
import app.usecase.StringApiRequest;
import app.util2.Logger;

import experience.ExperienceDetailObserver;
import experience.ExperienceErrorObserver;
import experience.ExperienceListObserver;
import experience.ExperiencePresenter;
import experience.ExperienceSelectObserver;
import experience.ExperienceView;

import reactive.core.k_2;
import ne.a_2;
import oe.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class AddExperiencePresenter implements ExperienceView {

    /**
     * The screen-side collaborator; every form value and every error or navigation call goes
     * through it.
     */
    public final ExperiencePresenter view;
    public final AnalyticsTracker analytics;
    public final b_2 disposables = new b_2();
    public final Navigator navigator;
    public final StringApiRequest interactor;
    public final TypeFilterMapper resourceProvider;
    /**
     * Set by joinSkillNames from the chosen entry's key and cleared by setTitle; sent as
     * company_id and passed to the resource provider in hideLoading.
     */
    public String companyId;
    /**
     * When non-null, its id fields are added to the payload, so a null value produces a payload
     * without experience_id or experience_external.
     */
    public Experience experience;
    public String companyName;
    /**
     * Written by showError and sent as both state and state_id.
     */
    public String state;
    public List<Reference> experiences;

    public AddExperiencePresenter(ExperiencePresenter view,
                            Navigator router,
                            StringApiRequest interactor,
                            TypeFilterMapper resourceProvider, AnalyticsTracker analytics) {

        this.view = view;
        this.navigator = router;
        this.interactor = interactor;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;

    }

    @Override
    public void showMessage(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void showLoading() {
        // Every check runs even after one fails, so the view receives an error call for each empty
        // value in a single pass rather than only the first.
        boolean isValid = true;
        view.onSave();
        if (TextUtils.isEmpty(view.getEndDate())) {
            view.showCompanyError();
            isValid = false;
        }
        if (TextUtils.isEmpty(view.getTitle())) {
            view.showDatePicker();
            isValid = false;
        }
        if (TextUtils.isEmpty(view.getStartDate())) {
            view.clearErrors();
            isValid = false;
        }
        if (view.getCurrentPosition() <= -1) {
            view.finishScreen();
            isValid = false;
        }
        if (TextUtils.isEmpty(view.getDescription())) {
            view.onDelete();
            isValid = false;
        }

        // The isEditing flag is sent as is_currently_working; only when it is false is the second
        // date value required and compared, matching buildPayload, which adds period_end only in
        // that case.
        if (!view.isEditing() && TextUtils.isEmpty(view.getLocation())) {
            view.hideKeyboard();
            isValid = false;
        }

        else if (!view.isEditing()) {
            // Reached only when not editing and the location value is non-empty; a start parsing
            // to 2000 ms and an end parsing to 1000 ms shows the alert and blocks the save, while
            // equal values pass.
            long startDateInUs = DateUtils.parseUsDateMillis(view.getDescription());
            long endDateInUs = DateUtils.parseUsDateMillis(view.getLocation());
            if (startDateInUs > endDateInUs) {
                // getViewContext must return an Activity here, or the cast throws
                // ClassCastException.
                DialogUtils.showAlert((Activity) view.getViewContext(), view.getViewContext().getString(R.string.msg_from_date_can_not_greater_than_to_date));
                isValid = false;
            }
        }

        if (isValid) {
            view.showProgress();
            // A JSONException from buildPayload is only logged, so the interactor is not called
            // for that attempt.
            try {
                String data = buildPayload();
                Logger.debug(
                        AddExperiencePresenter.class.getSimpleName(), "Save profile payload=" + data
                );

                // The observer wraps this presenter, and the payload string is the request data.
                interactor.executeWith(new ExperienceErrorObserver(this), data);
            }
            catch (JSONException e)
            {
                Logger.error("Exception", e.toString());
            }
        }
    }

    @Override
    public void hideLoading() {
        // Converts the experiences list against companyId, both as they stand when this is called,
        // and passes the result with the navigator and the view's end-date value.
        view.navigateToSkills(
                navigator,
                resourceProvider.toCheckableList(experiences, companyId), view.getEndDate()
        );
    }

    /**
     * Assembles the save body from the stored fields and the view getters; with org.json, put with
     * a null value removes the key, so a null companyName or companyId leaves that key out instead
     * of sending null.
     */
    public final String buildPayload() throws JSONException {

        JSONObject data = new JSONObject();

        if (experience != null) {
            data.put("experience_id", experience.experienceId);
            data.put("experience_external", experience.experienceExternal);
        }
        data.put("is_currently_working", view.isEditing());
        data.put("company_name", companyName);
        data.put("company_id", companyId);
        data.put("job_title", view.getTitle());
        data.put("city", view.getStartDate());
        // Do not include state or state_id when no state is specified;

        if (!TextUtils.isEmpty(state) && view.getCurrentPosition() != -1) {
            data.put("state", state);
            data.put("state_id", state);
        }

        // The date values are converted to ISO form by DateUtils before being sent; period_end is
        // skipped while isEditing is true.
        data.put("period_start", DateUtils.toIsoDate(view.getDescription()));
        if (!view.isEditing()) {
            data.put("period_end", DateUtils.toIsoDate(view.getLocation()));
        }
        // description is added only when the view's company-name value is non-empty, so an empty
        // one leaves the key out.
        if (!TextUtils.isEmpty(view.getCompanyName())) {
            data.put("description", view.getCompanyName());
        }
        return data.toString();
    }

    @Override
    public void setSaveEnabled(boolean show) {

        // Exactly one of the first two branches runs for a given flag: false subscribes to the
        // single experience stream, true to the summary list stream.
        if (!show) {
            k_2<Experience> resource =
                    ExperienceCache.instance.experienceCache
                            .i(a_2.a());

            ExperienceDetailObserver listener = new ExperienceDetailObserver(this);
            resource.e(listener);
            disposables.a(listener);
        }

        if (show) {
            k_2<List<Reference>> resource =
                    ExperienceCache.instance.summaryCache
                            .i(a_2.a());

            ExperienceListObserver listener = new ExperienceListObserver(this);
            resource.e(listener);
            disposables.a(listener);
        }

        // Runs on every call regardless of the flag, so each call registers two observers with
        // disposables.
        k_2<List<NamedOption>> resource =
                ExperienceCache.instance.listCache
                        .i(a_2.a());

        ExperienceSelectObserver listener = new ExperienceSelectObserver(this);
        resource.e(listener);
        disposables.a(listener);


        // Reset the shared placeholder label.
        EmptyPlaceholder.EMPTY.label = null;
    }

    @Override
    public String joinSkillNames(List<ExtendedEntry> selections) {
        // The first enabled selection wins: its value goes to the view and its key to companyId,
        // and later entries are not examined; with none enabled, or an empty list, the result is
        // null and companyId is unchanged, while a null list throws NullPointerException.
        for (ExtendedEntry selection : selections) {
            if (selection.enabled) {
                view.setCompanyName(selection.value);
                companyId = selection.key;
                return selection.value;
            }
        }
        return null;
    }

    @Override
    public void showError(String stateId) {
        // Set the state identifier to be used during profile save.
        this.state = stateId;
    }

    @Override
    public void setTitle(String id) {
        // Clears the previously selected company id.
        companyId = null;
    }

    @Override
    public void openDatePicker(Activity activity, String title, boolean isAdd) {
        // Track create/update events
        analytics.setPageName("My Profile");
        // setPageName runs before either screen view so both events are logged under the same
        // page.
        if (isAdd) {
            analytics.logScreenView(activity, "Create");
        } else {
            analytics.logScreenView(activity, "Update");
        }
    }

    @Override
    public void destroy() {
        // Clears the observer registrations collected by setSaveEnabled and then disposes the
        // interactor used by showLoading.
        disposables.d();
        disposables.dispose();
        interactor.dispose();
    }
}
