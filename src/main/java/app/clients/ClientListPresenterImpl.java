/*
 * Loads the user's clients, lets the user pick some, and signs the session in for that pick.
 * loadClients runs clientLoader and maps each MetricRecord into a SiteRecord behind a leading
 * select-all entry. It stores the result in clientList, then restores a saved selection or picks
 * one automatically. submitSelectedClients sends the chosen ids through clientSubmitter and, on
 * success, runs sessionLoader with LoginSuccessCallback, which saves the choice under
 * "selectedClient" for the next loadClients and opens the dashboard. destroy releases all three
 * use cases.
 */
package app.clients;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.cache.PreferencesCleaner;
import app.common.AnalyticsTracker;
import app.crashlytics.CrashlyticsLogger;
import app.feed.BaseResponse;
import app.feed.MetricRecord;
import app.feed.model.SiteRecord;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.ItemRemovalUseCase;
import app.usecase.ProfileDataUseCase;
import app.util2.Logger;

import mapper.BaseMapper;

import com.google.gson.Gson;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.SearchClientActivity;
import com.parkstreet.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientListPresenterImpl implements ClientListPresenter {

    /**
     * Read directly by LoginSuccessCallback, along with preferences, tracker and navigator.
     */
    public final ClientListView view;

    /**
     * Fetches the raw client records that loadClients maps.
     */
    public final ProfileDataUseCase clientLoader;
    public final ItemRemovalUseCase clientSubmitter;
    /**
     * Runs only after the submission reports no error, with LoginSuccessCallback as subscriber.
     */
    public final ProfileDataUseCase sessionLoader;
    public final Navigator navigator;

    public final BaseMapper mapper;
    /**
     * Its sharedPreferences supply selectedClient, pUSer, rememberMe, userID and userName as read
     * here.
     */
    public final PreferencesCleaner preferences;
    public final AnalyticsTracker tracker;
    /**
     * Null until the first successful load; then the select-all entry followed by one SiteRecord
     * per fetched record, or empty when nothing was fetched.
     */
    public List<SiteRecord> clientList;

    public ClientListPresenterImpl(ClientListView view, ProfileDataUseCase clientLoader, ItemRemovalUseCase clientSubmitter, ProfileDataUseCase sessionLoader, Navigator navigator, BaseMapper mapper, PreferencesCleaner preferences, AnalyticsTracker tracker) {
        this.view = view;
        this.clientLoader = clientLoader;
        this.clientSubmitter = clientSubmitter;
        this.sessionLoader = sessionLoader;
        this.navigator = navigator;
        this.mapper = mapper;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    @Override
    public void openClientSearch() {
        // Does nothing before the first load has filled clientList, or when the view has no
        // context.
        List<SiteRecord> clientItem = clientList;
        if (clientItem != null) {
            Context context = view.getViewContext();
            Fragment fragment = view.getFragment();
            if (context != null) {
                Intent intent = new Intent(context, SearchClientActivity.class);
                // The cast holds for the ArrayList that loadClients stores; the whole list,
                // select-all entry included, goes to the search screen as a parcelable extra.
                intent.putParcelableArrayListExtra("client_list", (ArrayList<SiteRecord>) clientItem);
                // Started from the fragment with request code 1, so the result comes back to that
                // fragment.
                fragment.startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public List<SiteRecord> getSelectedClients() {

        // Returns the full loaded list, select-all entry included, not the view's ticked subset;
        // null before the first load.
        return clientList == null ? null : (ArrayList<SiteRecord>) clientList;
    }

    public final void loadClients() {
        // Clears any previous selection and switches the view to its loading state before the
        // request starts.
        view.resetSelection();
        view.showProgress();
        view.clearClientSelection();
        view.showLoading();
        clientLoader.execute(new EmptySubscriber() {
            @Override
            public void onFailure(Throwable throwable) {
                view.hideError();
                view.showLoadError();
                // Only Exception subclasses are wrapped in an ErrorResult; any other Throwable
                // leaves just the load-error state.
                if (throwable instanceof Exception) {
                    view.showError(new ErrorResult(((Exception) throwable)), false);
                }
            }

            @Override
            public void onResult(Object result) {
                List<MetricRecord> itemList = (List<MetricRecord>) result;
                view.hideError();
                view.showClientList();
                view.showClientDialog();
                Context context = view.getViewContext();
                ArrayList<SiteRecord> mappedClients = new ArrayList<>();
                // A null or empty result yields an empty list with no select-all entry.
                if (itemList != null && !itemList.isEmpty()) {
                    // Synthetic first entry carrying only a localized name, so real clients start
                    // at index 1.
                    SiteRecord selectAll = new SiteRecord();
                    selectAll.setName(context.getString(R.string.select_all));
                    mappedClients.add(selectAll);
                    for (MetricRecord record : itemList) {
                        SiteRecord siteRecord = new SiteRecord();
                        siteRecord.setQuickbooksId(record.code);
                        siteRecord.setName(record.name);
                        siteRecord.setSiteName(record.description);
                        siteRecord.setInactiveSince(record.timestamp);
                        // A record counts as primary only when count is exactly 1; primary drives
                        // the auto-pick below.
                        siteRecord.primary = record.count == 1;
                        mappedClients.add(siteRecord);
                    }
                }
                // Always an ArrayList here, which openClientSearch and getSelectedClients cast to.
                clientList = mappedClients;
                // Null when no selection has been saved, which skips the restore.
                String json = preferences.sharedPreferences.getString("selectedClient", null);

                /* index
                 * 0 = Select All
                 * 1 = Individual Client
                 */
                if (itemList != null && itemList.size() > 1) {
                    // A saved selection is restored only when more than one client was fetched.
                    if (json != null) {
                        // The TypeToken subclass keeps the List<SiteRecord> element type for Gson,
                        // so entries come back as SiteRecord objects; its constructor argument is
                        // ignored.
                        Type type = new ClientListTypeToken(this).getType();
                        List<SiteRecord> users = app.json.AnnotatedFieldNaming.gson().fromJson(json, type);
                        view.restoreSelection(users);
                        view.showSelectedClients(clientList);
                    }

                    // When pUSer is 0, the first primary client replaces any restored selection
                    // and is submitted at once. Example: fetched A, B, C with only B having count
                    // 1 gives clientList [select-all, A, B, C], selection [B] and an immediate
                    // submit; with no primary client, nothing changes.
                    if (preferences.sharedPreferences.getInt("pUSer", 0) == 0) {
                        List<SiteRecord> primaryClients = new ArrayList<>();
                        for (SiteRecord siteItem : clientList) {
                            if (siteItem.primary) {
                                view.clearClientSelection();
                                primaryClients.add(siteItem);
                                view.restoreSelection(primaryClients);
                                view.showSelectedClients(clientList);
                                submitSelectedClients();
                                // Stops at the first primary client, so any later primary client
                                // is never auto-selected.
                                break;
                            }
                        }
                    }
                }
                // With exactly one client, the whole list (the select-all entry plus that client)
                // is selected and submitted without asking.
                if (itemList != null && itemList.size() == 1) {
                    view.clearClientSelection();
                    view.restoreSelection(clientList);
                    view.showSelectedClients(clientList);

                    submitSelectedClients();
                }
            }
        });
    }

    @Override
    public void submitSelectedClients() {
        // A null or empty selection shows the no-clients message and sends nothing.
        if (view.getSelectedClientsList() != null && !view.getSelectedClientsList().isEmpty()) {
            try {
                JSONObject clientIds = new JSONObject();

                JSONArray clientListArray = new JSONArray();
                String gaLog = "";
                // Entries without a QuickBooks id are left out of both the request and the log
                // string.
                for (SiteRecord clientItem : view.getSelectedClientsList()) {
                    if (clientItem.getQuickbooksId() != null) {
                        clientListArray.put(clientItem.getQuickbooksId());
                        // Builds the crash-report label; for picks with ids 5 and 7 named Acme and
                        // Bolt, it grows to "5(Acme) | 7(Bolt) | ".
                        gaLog = gaLog + clientItem.getQuickbooksId() + "(" + clientItem.getName() + ") | ";
                    }
                }
                clientIds.put("clients", clientListArray);

                // Drops the trailing separator, giving "5(Acme) | 7(Bolt)" in that example; the
                // label stays empty when no entry had an id.
                if (gaLog.length() > 0 && gaLog.endsWith(" | ")) {
                    gaLog = gaLog.substring(0, gaLog.length() - 3);
                }

                CrashlyticsLogger.getInstance().setCustomKey("SelectedClients", gaLog);
                // Ties crash reports to the user as "userID/userName", each part falling back to
                // "-" when unset.
                CrashlyticsLogger.getInstance().setCustomKey("User", preferences.sharedPreferences.getString("userID", "-") + "/" + preferences.sharedPreferences.getString("userName", "-"));

                view.showProgress();
                clientSubmitter.executeWith(new EmptySubscriber() {
                                                @Override
                                                public void onFailure(Throwable throwable) {
                                                    view.hideError();
                                                    if (throwable instanceof Exception) {
                                                        view.showError(new ErrorResult(((Exception) throwable)), false);
                                                    }
                                                }

                                                @Override
                                                public void onResult(Object result) {
                                                    BaseResponse response = (BaseResponse) result;
                                                    view.hideError();
                                                    // A server-side error ends the flow here: the
                                                    // message appears only when non-empty, and
                                                    // sessionLoader is not run.
                                                    if (response.getHasError()) {
                                                        if (!TextUtils.isEmpty(response.getMessage())) {
                                                            view.showSnackbar(response.getMessage());
                                                        }
                                                    } else {
                                                        view.showProgress();
                                                        // Chained only on success; LoginSuccessCallback
                                                        // persists the selection and navigates on.
                                                        sessionLoader.execute(new LoginSuccessCallback(ClientListPresenterImpl.this)
                                                        );
                                                    }
                                                }
                                            }
                        , new ItemRemovalUseCase.ItemRemovalRequest(clientIds.toString()));
            } catch (JSONException e) {
                // A JSON build failure is only logged, and no request is sent.
                Logger.error("Exception", e.toString());
            }
        } else {
            view.showNoClientsMessage(true);
        }
    }

    @Override
    public void getClientList() {
        // Same as refreshClients: both re-run loadClients from scratch.
        loadClients();
    }

    @Override
    public boolean isRememberMe() {
        // Defaults to false until LoginSuccessCallback stores the checkbox state.
        return preferences.sharedPreferences.getBoolean("rememberMe", false);
    }

    @Override
    public void refreshClients() {
        loadClients();
    }

    @Override
    public void destroy() {
        clientLoader.release();
        clientSubmitter.release();
        sessionLoader.release();
    }
}
