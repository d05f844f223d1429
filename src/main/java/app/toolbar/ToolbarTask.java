/*
 * Serves the custom toolbar in two roles: as a Function it parses a JSON menu string into
 * NavigationMenuGroup objects, and as a LiveData Observer it reacts to changes chosen by type.
 * Type 0 watches a redirection string and refreshes the red dot from the application's
 * foregroundStatusList. Any other type receives the company list, stores it on the toolbar, writes
 * the enabled company's name and ids to SharedPreferences and loads its image. A null company list
 * with a saved token hides the company widgets and runs a request on the application's
 * authRepository.
 */
package app.toolbar;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.drawer.NavigationMenuGroup;
import app.drawer.NavigationMenuItem;
import app.feed.ProductDataResponse;
import app.cache.PreferencesCleaner;
import app.ui.CompanySwitchSubscriber;

import functions.Function;
import com.bumptech.glide.Glide;

public final class ToolbarTask implements Observer, Function {
    /**
     * Picks the onChanged branch: 0 for the redirection string, anything else for the company
     * list; apply ignores it.
     */
    public final int type;
    public final CustomToolbar toolbar;

    public ToolbarTask(CustomToolbar toolbar, int type)

    {
        this.type = type;
        this.toolbar = toolbar;
    }

    @Override
    public Object apply(Object t) throws JSONException {
        CustomToolbar toolbar = this.toolbar;
        String data = (String) t;
        Objects.requireNonNull(toolbar);
        Gson gson = app.json.AnnotatedFieldNaming.gson();
        List<NavigationMenuGroup> menuList = new ArrayList<>();
        // Each array element needs a submenus array, or getJSONArray throws JSONException; title,
        // icon and route default to empty strings. Example: [{"title":"A","submenus":[]}] yields
        // one group with title A, an empty submenu list and empty icon and route.
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            NavigationMenuGroup group = new NavigationMenuGroup(
                    item.optString("title", ""),
                    item.optString("icon", ""),
                    (List<NavigationMenuItem>) gson.fromJson(item.getJSONArray("submenus").toString(), new MenuListToken(toolbar).getType()),
                    item.optString("route", "")
            );
            menuList.add(group);
        }
        return menuList;
    }

    @Override
    public void onChanged(Object t)

    {
        switch (type) {
            case 0:
                CustomToolbar toolbar = this.toolbar;
                String productMasterRedirection = (String) t;
                Objects.requireNonNull(toolbar);
                // A null value leaves the red dot untouched, and so does a null or empty status
                // list.
                if (productMasterRedirection != null) {
                    List<ProductDataResponse.ProductDetails> masterRedDotList = ((AndroidApplication) toolbar.getContext().getApplicationContext()).foregroundStatusList.getValue();
                    if (masterRedDotList != null && !masterRedDotList.isEmpty()) {
                        toolbar.updateRedDot(masterRedDotList);
                    }
                }
                break;
            default:
                toolbar = this.toolbar;
                List<ProductDataResponse.ProductDetails> newList = (List) t;
                // The list is stored on the toolbar even when it is null, before any check.
                toolbar.companyList = newList;
                if (newList != null) {
                    if (!newList.isEmpty()) {
                        // The icon is shown only when at least one company exists.
                        toolbar.companyImageView.setVisibility(View.VISIBLE);
                    }
                    // Only the first selected company is applied
                    for (ProductDataResponse.ProductDetails details : newList) {
                        if (details.enabled) {
                            PreferencesCleaner preferenceManager = toolbar.preferenceManager;
                            String clientName = details.name;
                            // Each preference goes through its own editor and apply(), so every
                            // write is committed separately and persisted asynchronously.
                            SharedPreferences.Editor editor = preferenceManager.preferences.edit();
                            editor.putString("selectedClientGA", clientName);
                            editor.apply();
                            // abv and code may hold the text "null"; that text and empty values
                            // store 0. Otherwise Integer.parseInt must succeed, e.g. abv "12"
                            // stores selectedClassId 12, while a non-numeric value throws
                            // NumberFormatException.
                            if (!TextUtils.isEmpty(details.abv) && !details.abv.equals("null")) {
                                int classId = Integer.parseInt(details.abv);
                                SharedPreferences.Editor classEditor = toolbar.preferenceManager.preferences.edit();
                                classEditor.putInt("selectedClassId", classId);
                                classEditor.apply();
                            } else {
                                SharedPreferences.Editor classEditor = toolbar.preferenceManager.preferences.edit();
                                classEditor.putInt("selectedClassId", 0);
                                classEditor.apply();
                            }
                            if (!TextUtils.isEmpty(details.code) && !details.code.equals("null")) {
                                int companyId = Integer.parseInt(details.code);
                                SharedPreferences.Editor companyEditor = toolbar.preferenceManager.preferences.edit();
                                companyEditor.putInt("selectedCompanyId", companyId);
                                companyEditor.apply();
                            } else {
                                SharedPreferences.Editor companyEditor = toolbar.preferenceManager.preferences.edit();
                                companyEditor.putInt("selectedCompanyId", 0);
                                companyEditor.apply();
                            }
                            SharedPreferences.Editor quickBookEditor = toolbar.preferenceManager.preferences.edit();
                            // details.type is stored without any check, null included.
                            quickBookEditor.putString("selectedCompanyQuickBookId", details.type);
                            quickBookEditor.apply();
                            toolbar.eventTracker.setUserProperties();
                            // details.size is the image source; ic_default_user shows while it
                            // loads, and ImageLoadListener updates the switcher widgets once the
                            // load ends either way.
                            RequestBuilder requestBuilder = Glide.with(toolbar.getContext())
                                    .load(details.size);
                            requestBuilder.apply(new RequestOptions().placeholder(R.drawable.ic_default_user));
                            requestBuilder.listener(new ImageLoadListener(toolbar, newList));
                            requestBuilder.into(toolbar.companyImageView);
                            // The pending label shows only when there is exactly one company and
                            // its count is 1.
                            if (newList.size() == 1 && details.count == 1) {
                                toolbar.pendingTextView.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                toolbar.pendingTextView.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }
                    // A non-null list with no enabled company leaves the preferences, image and
                    // pending label as they were.
                    return;
                }
                // Reached only for a null list: with a stored token, every company widget is
                // hidden and a CompanySwitchSubscriber is run on authRepository; without a token
                // nothing happens.
                if (toolbar.preferenceManager.preferences.getString("token", null) != null) {
                    toolbar.companyImageView.setVisibility(View.GONE);
                    toolbar.companySwitcherArrowImageView.setVisibility(View.GONE);
                    toolbar.pendingTextView.setVisibility(View.GONE);
                    toolbar.dotImageView.setVisibility(View.GONE);
                    AndroidApplication application = (AndroidApplication) toolbar.getContext().getApplicationContext();
                    application.authRepository.execute(
                            new CompanySwitchSubscriber(application)
                    );
                    return;
                }
        }
    }
}
