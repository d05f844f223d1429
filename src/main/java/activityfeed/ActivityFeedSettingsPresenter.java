/*
 * Loads the feed category settings and sends category toggles back, using the free or paid use
 * cases according to the isFreeUser preference. A load's observer hands the result to
 * applySettings. That method stores the result in settings, picks the group that matches the saved
 * class id and passes that group's options to the view. A toggle rebuilds the whole request body
 * from settings, whose Option objects the view's list shares, so the body carries whatever enabled
 * values those objects hold. If the request fails, the revert observer restores the old flag.
 * destroy disposes all four use cases.
 */
package activityfeed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.PreferencesCleaner;
import app.feed.Groups;
import app.usecase.ItemCheckUseCase;
import app.usecase.ItemStatusUseCase;
import app.usecase.VariantItemUseCase;
import app.util2.Logger;
import kotlin.collections.CollectionsKt;

public final class ActivityFeedSettingsPresenter implements ActivityFeedPresenter {
    public final ActivityFeedView view;
    public final PreferencesCleaner preferences;
    public final VariantItemUseCase paidLoadUseCase;
    public final VariantItemUseCase freeLoadUseCase;
    public final ItemCheckUseCase paidSetActiveUseCase;
    public final ItemStatusUseCase freeSetActiveUseCase;
    /**
     * Null until a load returns without error and with at least one group; both payload builders
     * read it, so setActive needs a completed load first.
     */
    public Groups settings;
    /**
     * Position within settings' groups of the group on screen; set by applySettings and read by
     * buildFreeUserPayload.
     */
    private int selectedIndex;

    public ActivityFeedSettingsPresenter(ActivityFeedView view, PreferencesCleaner preferences, VariantItemUseCase paidLoadUseCase, VariantItemUseCase freeLoadUseCase, ItemCheckUseCase paidSetActiveUseCase, ItemStatusUseCase freeSetActiveUseCase) {
        this.view = view;
        this.preferences = preferences;
        this.paidLoadUseCase = paidLoadUseCase;
        this.freeLoadUseCase = freeLoadUseCase;
        this.paidSetActiveUseCase = paidSetActiveUseCase;
        this.freeSetActiveUseCase = freeSetActiveUseCase;
    }

    public final Groups getSettings() {
        return this.settings;
    }

    @Override
    public void loadSettings() {

        // A marketPlace value of 1 shows the empty state without loading; otherwise isFreeUser,
        // defaulting to false, picks the free or paid load.
        if (this.preferences.sharedPreferences.getInt("marketPlace", 0) == 1)
            this.view.showNoData();
        else if (this.preferences.sharedPreferences.getBoolean("isFreeUser", false)) {

            // Progress is shown before the request starts; the result arrives later through the
            // observer's callbacks.
            this.view.showProgress();

            try {
                // execute declares no JSONException; this keeps the handler below valid
                if (false) {
                    throw (JSONException) null;
                }
                this.freeLoadUseCase.execute(new FreeLoadObserver(this));
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
        } else {
            this.view.showProgress();

            try {
                // execute declares no JSONException; this keeps the handler below valid
                if (false) {
                    throw (JSONException) null;
                }
                this.paidLoadUseCase.execute(new PaidLoadObserver(this));
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
        }
    }

    @Override
    public void setActive(int position, boolean active) {
        // The same isFreeUser flag picks the body: free users send only the shown group, paid
        // users every group. Nothing changes locally here; on error the observer sets the row back
        // to !active.
        if(this.preferences.sharedPreferences.getBoolean("isFreeUser", false)) {
            try {
                // The payload is built before executeWith runs, so a JSONException while building
                // skips the request and is only logged.
                this.freeSetActiveUseCase.executeWith(new FreeSetActiveRevertObserver(this, position, active), new ItemStatusUseCase.ItemStatusRequest(this.buildFreeUserPayload()));
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }

        } else {
            try{
                 this.paidSetActiveUseCase.executeWith(new PaidSetActiveRevertObserver(this, position, active), new ItemCheckUseCase.ItemCheckRequest(this.buildPaidUserPayload()));
             } catch (JSONException e){
                 Logger.error("Exception", e.toString());
             }

        }
    }

    /**
     * Sends an event_categories entry holding an empty list, then active_event_categories built
     * from the shown group's options only. With no groups, the active array is empty.
     */
    public final String buildFreeUserPayload() throws JSONException {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonDataObject = new JSONObject();
            JSONObject event_categories = new JSONObject();
            JSONObject keyObject = new JSONObject();
            JSONArray valueArray = new JSONArray();
            event_categories.put("event_categories", new ArrayList());
            jsonArray.put(event_categories);
            // Example: if the shown group holds option id 5, named Likes and enabled,
            // active_event_categories holds one object with id 5, display_name Likes and isActive
            // true.
            if (this.getSettings().getData().size() > 0) {
                int j = 0;
                // selectedIndex comes from the last applySettings, so it addresses the same group
                // the view shows.
                Iterable categories = this.getSettings().getData().get(this.selectedIndex).options;
                Iterator iterator = categories.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int i = j++;
                    // The counter only turns negative after int overflow, and throwIndexOverflow
                    // then throws.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Groups.Option element = (Groups.Option) item;
                    JSONObject jObject = new JSONObject();
                    Number id = element.id;
                    jObject.put("id", id.intValue());
                    jObject.put("display_name", element.name);
                    Boolean active = element.enabled;
                    jObject.put("isActive", active.booleanValue());

                    valueArray.put(jObject);
                }
            }
            keyObject.put("active_event_categories", valueArray);
            jsonArray.put(keyObject);
            jsonDataObject.put("data", jsonArray);
            String jsonString = jsonDataObject.toString();
            return jsonString;
        } catch (JSONException e) {
            // Rethrown unchanged; setActive catches and logs it.
            throw e;
        }

    }

    /**
     * Sends every group, not just the shown one. Each group becomes an object with class_id,
     * class_name, its memberIds under event_categories and its options under
     * active_event_categories. Example: groups with 3 and 1 options give a data array of 2 objects
     * holding 3 and 1 option entries.
     */
    public final String buildPaidUserPayload() throws JSONException {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonDataObject = new JSONObject();
            Iterable groups = (Iterable) this.getSettings().getData();
            Iterator groupIterator = groups.iterator();
            int j = 0;
            while (groupIterator.hasNext()) {
                Object item = groupIterator.next();
                int i = j++;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Groups.Group2 element = (Groups.Group2) item;
                JSONObject jObject = new JSONObject();
                Number classId = element.id;
                jObject.put("class_id", classId.intValue());
                jObject.put("class_name", element.name);
                jObject.put("event_categories", element.memberIds);
                JSONArray valueArray = new JSONArray();

                Iterable categories = (Iterable) element.options;
                Iterator categoryIterator = categories.iterator();
                int y = 0;

                while (categoryIterator.hasNext()) {
                    Object categoryItem = categoryIterator.next();
                    int x = y++;
                    if (x < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    Groups.Option elementCategories = (Groups.Option) categoryItem;
                    JSONObject jObject2 = new JSONObject();
                    Number id = elementCategories.id;
                    jObject2.put("id", id.intValue());
                    jObject2.put("display_name", elementCategories.name);
                    Boolean active = elementCategories.enabled;
                    jObject2.put("isActive", active.booleanValue());
                    valueArray.put(jObject2);
                }

                jObject.put("active_event_categories", valueArray);
                jsonArray.put(jObject);
            }

            jsonDataObject.put("data", jsonArray);
            String jsonString = jsonDataObject.toString();
            return jsonString;
        } catch (JSONException e) {
            throw e;
        }
    }

    @Override
    public void destroy() {
        // Disposes both load use cases and both toggle use cases, whichever kind of user ran them.
        this.paidLoadUseCase.dispose();
        this.freeLoadUseCase.dispose();
        this.paidSetActiveUseCase.dispose();
        this.freeSetActiveUseCase.dispose();
    }

    /**
     * A result flagged hasError, or one with no groups, shows the empty state and keeps the
     * previous settings.
     */
    public static final void applySettings(ActivityFeedSettingsPresenter presenter, Groups settings) {
           if (!settings.getHasError() && !settings.getData().isEmpty()) {
              presenter.settings = settings;
              // Example: for groups with ids 3, 7, 7 and a saved selectedClassId of 7,
              // selectedIndex ends as 2; a saved 9 matches nothing and leaves 0.
              int selectedIndex = 0;
              int j = 0;
              Iterable groups = (Iterable) settings.getData();
              Iterator iterator = groups.iterator();

              while(iterator.hasNext()) {
                 Object item = iterator.next();
                 int i = j++;
                 if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                 }

                 Groups.Group2 group = (Groups.Group2) item;
                 Integer id = group.id;
                 // The preference is read once per group; with no saved value it returns 0, so a
                 // group whose id is 0 counts as a match.
                 int selectedClassId = presenter.preferences.sharedPreferences.getInt("selectedClassId", 0);
                 // the last group matching the saved class wins; the first group is the default
                 if (id != null && id == selectedClassId) {
                    selectedIndex = i;
                 }
              }

              // Index 0 is read when nothing matched; the result holds at least one group here.
              presenter.selectedIndex = selectedIndex;
              // Only the selected group's options go to the view; settings keeps all groups for
              // the paid payload.
              presenter.view.showCategories(settings.getData().get(selectedIndex).options);
           } else {
              presenter.view.showNoData();
           }

    }
}
