/*
 * Turns requests to change screen into Android intents and starts them, from a Fragment, an
 * Activity or a plain Context. Each method puts its arguments into string-keyed extras and starts
 * the target. When a request code is given, the fragment starts the target for a result, so the
 * answer comes back to that fragment's onActivityResult. The class holds shared state in only a
 * few places: the preferences holder read by navigateToHomeScreen, the static EmptyPlaceholder
 * holder used for single-select search, and the session fields on AndroidApplication. Other
 * methods hand off to outside apps for email, links, documents, the camera, the gallery and system
 * settings.
 */
package com.talbelix.parkstreet.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.FileUtils;
import com.talbelix.parkstreet.view.accountspayable.AccountsPayableActivity;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;
import com.talbelix.parkstreet.view.cash.CashActivity;
import com.talbelix.parkstreet.view.comman.DateRangeActivity;
import com.talbelix.parkstreet.view.comman.DateRangeDropDownActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldSingleActivity;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SearchMode;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SingleApiSearchFieldActivity;
import com.talbelix.parkstreet.view.customer.CustomerActivity;
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderActivity;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.faAuth.FaAuthSetupActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.talbelix.parkstreet.view.login.v2.LoginViaAppleActivity;
import com.talbelix.parkstreet.view.login.v2.LoginViaLinkedInActivity;
import com.talbelix.parkstreet.view.marketPlace.cart.CartActivity;
import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailActivity;
import com.talbelix.parkstreet.view.marketPlace.orderConfirmation.OrderConfirmationActivity;
import com.talbelix.parkstreet.view.mycompany.MyCompanyActivity;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyActivity;
import com.talbelix.parkstreet.view.mycompany.companyprofile.CompanyProfileActivity;
import com.talbelix.parkstreet.view.myorder.MyOrderActivity;
import com.talbelix.parkstreet.view.myorder.filter.AdvanceFilterActivity;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldActivity;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;
import com.talbelix.parkstreet.view.notes.notelist.NoteListActivity;
import com.talbelix.parkstreet.view.salesinvoice.SalesInvoiceActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.settings.twoStep.FaAuthSettingsActivity;
import com.talbelix.parkstreet.view.university.detail.GaldaTixActivity;
import com.parkstreet.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

import app.feed.NamedOption;
import app.feed.PagedPayload;

import app.cache.PreferencesCleaner;

import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

public class Navigator {
    /**
     * Only navigateToHomeScreen reads this holder's inner preferences store, for the "marketPlace"
     * int and the "isFreeUser" flag. The field is final, so one holder serves the navigator for
     * its whole lifetime.
     */
    public final PreferencesCleaner preferences;

    public Navigator(PreferencesCleaner preferences) {
        this.preferences = preferences;
    }

    /**
     * Both option lists are copied into new ArrayLists, so any List implementation can be passed.
     * The copies go in under "dateList" and "endDateList". Nothing starts when the fragment is
     * detached (getActivity() is null), and the picked range returns to the fragment under
     * requestCode.
     */
    public void navigateToDateRangeDropDown(int requestCode,List<? extends NamedOption> list, List<? extends NamedOption> endDateList, Fragment fragment, String dateStart, String dateEnd) {
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), DateRangeDropDownActivity.class);
            intent.putExtra("dateList", new ArrayList<>(list));
            intent.putExtra("endDateList", new ArrayList<>(endDateList));
            intent.putExtra("dateStart", dateStart);
            intent.putExtra("dateEnd", dateEnd);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike the drop-down variant, this method casts the list instead of copying it. The caller
     * must therefore pass an ArrayList, or the cast throws ClassCastException. Only context is
     * checked for null, and the result goes to fragment, not to context.
     */
    public void navigateToDateRange(int requestCode,  Context context,  List<? extends ParcelableRecord> list, Fragment fragment, int dateId, String dateStart, String dateEnd) {
        if (context != null) {
            Intent intent = new Intent(context, DateRangeActivity.class);
            intent.putParcelableArrayListExtra("dateList", (ArrayList<? extends Parcelable>) list);
            intent.putExtra("dateId", dateId);
            intent.putExtra("dateStart", dateStart);
            intent.putExtra("dateEnd", dateEnd);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sends the same extras as navigateToDateRange, but the request code is fixed at 2. The
     * fragment's onActivityResult must match on 2, and no other request from that fragment should
     * reuse that code.
     */
    public void navigateToDateRangeDefaultRequest(Context context, List<ParcelableRecord> list, Fragment fragment, int dateId, String dateStart, String dateEnd) {
        if (context != null) {
            Intent intent = new Intent(context, DateRangeActivity.class);
            intent.putParcelableArrayListExtra("dateList", (ArrayList<? extends Parcelable>) list);
            intent.putExtra("dateId", dateId);
            intent.putExtra("dateStart", dateStart);
            intent.putExtra("dateEnd", dateEnd);
            fragment.startActivityForResult(intent, 2);
        }
    }



    /**
     * The order payload travels as one string under "extra_data". For a normal add,
     * overridePendingTransition(0, 0) runs right after startActivity and turns off the transition
     * animation. A cloned order keeps the default transition.
     */
    public void navigateToAddRetailOrder(Activity activity, boolean isCloneOrder, String data) {
        activity.startActivity(new Intent(activity, AddRetailOrderActivity.class).putExtra("extra_data", data));
        if (!isCloneOrder) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Starts the cart for a result under requestCode. getContext() is not checked, so the fragment
     * must be attached.
     */
    public void navigateToCart(Fragment fragment, int requestCode) {
        Context context = fragment.getContext();
        fragment.startActivityForResult(new Intent(context, CartActivity.class), requestCode);
    }

    public void navigateToCatalogDetail(Context context, String productId) {
        Intent intent = new Intent(context, CatalogDetailActivity.class);
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    /**
     * partnersCompanyId is an int but is stored with putLong, so the receiving screen must read
     * "external_user_id" with getLong; reading it as an int would miss it. For example, 42 is
     * stored as 42L.
     */
    public void navigateToCompanyProfile(Context context, long partnerId, long partnerClassCompanyId, int partnersCompanyId) {
        Intent intent = new Intent(context, CompanyProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("class_id", partnerId);
        bundle.putLong("company_id", partnerClassCompanyId);
        bundle.putLong("external_user_id", partnersCompanyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void navigateToCreateCompany(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CreateCompanyActivity.class), requestCode);

    }

    /**
     * Does nothing for a null context. The cast requires the application object to be an
     * AndroidApplication.
     */
    public void navigateToLoginAndClearSession(Context context) {
        if (context != null) {
            AndroidApplication app = (AndroidApplication) context.getApplicationContext();
            // The two application-level holders receive null and the static sessionState receives
            // "0" before the login screen starts. Anything read after this call therefore sees
            // these values rather than the earlier ones.
            app.foregroundStatusList.i(null);
            app.userList.i(null);
            AndroidApplication.sessionState.i("0");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // Back from login cannot return to a screen of the ended session. NEW_TASK also lets
            // the start work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
    public void navigateToMyCompany(Context context) {
        context.startActivity(new Intent(context, MyCompanyActivity.class));
    }

    /**
     * Puts status under "open" and statusType under "id", and starts the screen without a result
     * request.
     */
    public void navigateToMyOrder(Fragment fragment, String status, String statusType) {
        Intent intent = new Intent(fragment.getContext(), MyOrderActivity.class);
        intent.putExtra("open", status);
        intent.putExtra("id", statusType);
        fragment.startActivity(intent);
    }
    /**
     * All extras come from the caller's bundle, so its keys must match what NoteListActivity
     * reads.
     */
    public void navigateToNoteList(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NoteListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The caller builds the extras, and the confirmation result returns to the fragment under
     * requestCode.
     */
    public void navigateToOrderConfirmation(Fragment fragment, int requestCode, Bundle extras) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);

    }

    /**
     * Maps the arguments to string extras: fromDate to "start_date", toDate to "end_date",
     * invoicedValue to "total_value", noOfInvoices to "total_cases" and invoiceId to "id".
     */
    public void navigateToSalesInvoice(Context context,
                                       String fromDate,
                                       String toDate,
                                       String invoicedValue,
                                       String noOfInvoices,
                                       String invoiceId
                                       ) {
        Intent intent = new Intent(context,SalesInvoiceActivity.class);
        intent.putExtra("start_date",fromDate);
        intent.putExtra("end_date",toDate);
        intent.putExtra("total_value",invoicedValue);
        intent.putExtra("total_cases",noOfInvoices);
        intent.putExtra("id",invoiceId);
        context.startActivity(intent);
    }

    @Keep
    public void navigateToAppleLoginScreen(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginViaAppleActivity.class), requestCode);
    }

    @Keep
    public void navigateToAuthSettingsSetupScreen(Context context, PagedPayload authSetupStatus) {
        Intent intent = new Intent(context, FaAuthSettingsActivity.class);
        intent.putExtra("is_2FA_active", authSetupStatus.getData().offset);
        intent.putExtra("authPhone", authSetupStatus.getData().sortKey);
        intent.putExtra("authPreference", authSetupStatus.getData().sortOrder);
        context.startActivity(intent);
    }

    /** The profile screen's Edit button: the profile fragment opens the editor and reloads on its result. */
    public void openProfileEditor(app.experience.ExperiencePresenter view) {
        view.navigateToHome(this);
    }

    /**
     * Returns silently when the fragment is null or detached, so in that case the caller never
     * gets a result.
     */
    @Keep
    public void navigateToAuthSetupScreen(Fragment fragment, int requestCode) {
        if (fragment != null && fragment.getContext() != null) {
            Context context = fragment.getContext();
            fragment.startActivityForResult(new Intent(context, FaAuthSetupActivity.class), requestCode);
        }
    }

    /**
     * Goes back to the customer list that opened the add-customer screen (navigateToCustomerScreen
     * or CustomerFragment's create button): a created customer returns RESULT_OK with the
     * server's message, which makes the list refresh.
     */
    @Keep
    public void openCustomerScreen(Activity activity, boolean created, String message) {
        if (created) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("message", message));
        }
    }

    /**
     * A detached fragment (null context) starts nothing. Otherwise the customer screen's result
     * arrives under requestCode.
     */
    @Keep
    public void navigateToCustomerScreen(int requestCode, Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startActivityForResult(new Intent(context, CustomerActivity.class), requestCode);
        }
    }

    /**
     * Clears the current task and makes the dashboard its root, so Back cannot return to the login
     * or setup screens that came before it.
     */
    @Keep
    public void navigateToDashboard(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Keep
    public void navigateToLinkedInLoginScreen(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginViaLinkedInActivity.class), requestCode);
    }

    /**
     * Passes the current status under "open", and the filter result returns to the fragment under
     * requestCode.
     */
    @Keep
    public void navigateToMyOrderAdvanceFilter(Fragment fragment, int requestCode, String status) {
        Intent intent = new Intent(fragment.getContext(), AdvanceFilterActivity.class);
        intent.putExtra("open", status);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The intent comes from AuthenticationActivity.D, called with the fragment's context and 0.
     * The result returns under requestCode.
     */
    @Keep
    public void navigateToPinSetupScreen(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(AuthenticationActivity.D(fragment.getContext(), 0), requestCode);
    }

    /**
     * Starts the screen without a result request. metadata, notificationId and companyId travel
     * under "metadata", "notification_id" and "company_id".
     */
    @Keep
    public void navigateToSalesVisitIntroScreen(Fragment fragment, String metadata, int notificationId, String companyId) {
        Intent intent = new Intent(fragment.getContext(), SalesVisitSurveyActivity.class);
        intent.putExtra("metadata", metadata);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("company_id", companyId);
        fragment.startActivity(intent);
    }

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayLists. The selected entries go
     * under the key "selected_filed_list", and the receiving screen must read it with exactly that
     * spelling.
     */
    @Keep
    public void navigateToSearchField(int requestCode, Context context, List<? extends ParcelableEntry> list, Fragment fragment, List<? extends ParcelableEntry> selectedList) {
        if (context != null) {
            Intent intent = new Intent(context, SearchFieldActivity.class);
            intent.putParcelableArrayListExtra("field_list", (ArrayList<? extends Parcelable>) list);
            intent.putParcelableArrayListExtra("selected_filed_list", (ArrayList<? extends Parcelable>) selectedList);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Guarded like navigateToAuthSetupScreen: a null or detached fragment starts nothing, and the
     * search type goes under "selected_type".
     */
    @Keep
    public void navigateToSearchFieldWithApiCall(int requestCode, Fragment fragment, SearchType searchType) {
        if (fragment != null && fragment.getContext() != null) {
            Intent intent = new Intent(fragment.getContext(), OrderSearchFieldActivity.class);
            intent.putExtra("selected_type", searchType);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The preselected list is added only when it has at least one entry, so the receiver finds no
     * "selected_list" extra for both a null and an empty list. The cast needs a Serializable list
     * implementation such as ArrayList.
     */
    @Keep
    public void navigateToSingleSelectSearchFieldWithApiCall(int requestCode, Fragment fragment, SearchMode searchMode, List<NamedOption> list) {
        if (fragment != null && fragment.getContext() != null) {
            Intent intent = new Intent(fragment.getContext(), SingleApiSearchFieldActivity.class);
            intent.putExtra("selected_type", searchMode);
            if (list != null && !list.isEmpty()) {
                intent.putExtra("selected_list", (Serializable) list);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Keep
    public void navigateToSurveySummary(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.putExtra("extra_survey_summary", context.getString(R.string.sales_visit_surveys));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public void navigateToSearchFieldSingle(Fragment fragment, List<ParcelableEntry> list, int requestCode) {
        // The options reach the single-select screen through a shared holder, not the intent
        EmptyPlaceholder.EMPTY.payload = list;
        // The list reference is stored, not copied, and the holder keeps one list at a time, so a
        // later call replaces it. It is set before the screen starts so that it is already in
        // place when the screen opens.
        fragment.startActivityForResult(new Intent(fragment.getContext(), SearchFieldSingleActivity.class), requestCode);
    }



    @Keep
    public void openEmailExternalApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            intent.setData(Uri.parse("mailto:support@mail.example?subject=" + context.getString(R.string.support_requested_v) + pInfo.versionName + " " + Build.BRAND.toUpperCase() + " " + Build.MODEL));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Exception", e.toString());
        }
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
        }
    }

    @Keep
    public void openEmailIntent(Fragment fragment) {
        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(emailIntent);
    }

    @Keep
    public void openLinkInExternalApp(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Links to the staging site are opened on the live site instead
            if (url.startsWith("https://staging.portal.example/")) {
                url = url.replace("https://staging.portal.example/", "https://mobile.portal.example/");
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK. The
            // flag goes on both the view intent and the chooser, because the chooser is the intent
            // actually started.
            if (context instanceof AndroidApplication) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Intent j = Intent.createChooser(i, context.getString(R.string.open_with));
            if (context instanceof AndroidApplication) {
                j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(j);
        }
    }

    public void navigateToHomeScreen(Context context) {
        // Both preferences are read before the null check, with defaults of 0 and false when they
        // are unset.
        int marketPlaceId = preferences.preferences.getInt("marketPlace", 0);
        boolean flag = preferences.preferences.getBoolean("isFreeUser", false);
        if (context != null) {
            // A marketplace id of 1, or a free user, goes straight to the task-clearing dashboard.
            // Any other user picks a client first.
            if (marketPlaceId == 1 || flag) {
                navigateToDashboard(context);
            } else {
                // This branch casts context to Activity and finishes it after starting client
                // selection. It must therefore be called with an Activity context; an Application
                // context throws ClassCastException here.
                context.startActivity(new Intent(context, SelectClientActivity.class));
                ((Activity) context).finish();
            }
        }
    }

    /**
     * All extras come from the caller's bundle.
     */
    public void navigateToGaldaTix(Context context, Bundle extras) {
        Intent intent = new Intent(context, GaldaTixActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Rewrites staging links in the same way as openLinkInExternalApp, then tries to open the file
     * directly, with a MIME type taken from its extension.
     */
    public void openDocumentInExternalApp(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("https://staging.portal.example/")) {
                url = url.replace("https://staging.portal.example/", "https://mobile.portal.example/");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            String extension = url.substring(url.lastIndexOf("."));
            if (!TextUtils.isEmpty(extension)) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                intent.setDataAndType(uri, mimeType);
            } else {
                intent.setData(uri);
            }
            if (context instanceof AndroidApplication) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Intent j = Intent.createChooser(intent, context.getString(R.string.open_with));
                if (context instanceof AndroidApplication) {
                    j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(j);
            } else {
                // No app handles the file type, fall back to an online viewer
                openLinkInExternalApp(context, "https://docs.google.com/viewer?url=" + url);
            }
        }
    }

    public void navigateToCash(Context context) {
        context.startActivity(new Intent(context, CashActivity.class));
    }



    @Keep
    public String showCameraScreen(Fragment fragment, int requestCode) {
        if (fragment.getContext() == null) {
            return null;
        }
        String filePath = null;
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePicture.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            File imageFile = null;
            // An IOException during file creation leaves imageFile null, and the check below turns
            // that into a null return.
            try {
                imageFile = FileUtils.createImageFile(fragment.getContext());
            } catch (IOException ignored) {
            }
            if (imageFile != null) {
                filePath = imageFile.getAbsolutePath();
                Context context = fragment.getContext();
                // The file is shared through a FileProvider whose authority is the package name
                // plus ".name.FileProvider". That authority must match a provider declared for the
                // app, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".name.FileProvider", imageFile);
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePicture, requestCode);
            }
        }
        return filePath;
    }

    @Keep
    public void showGalleryScreen(Fragment fragment, int requestCode) {
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        getIntent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        Intent chooserIntent = Intent.createChooser(getIntent, fragment.getContext().getString(R.string.select_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

        fragment.startActivityForResult(chooserIntent, requestCode);
    }

    @Keep
    public void showSystemSettingsScreen(Fragment fragment, int requestCode) {
        // The action string equals DevicePolicyManager.ACTION_SET_NEW_PASSWORD, which opens the
        // system screen for setting a screen lock. Its result comes back under requestCode.
        fragment.startActivityForResult(new Intent("android.app.action.SET_NEW_PASSWORD"), requestCode);
    }

    @Keep
    public void startAccountPayableActivity(Context context) {
        context.startActivity(new Intent(context, AccountsPayableActivity.class));
    }


    @Keep
    public void navigateToDashboard(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
