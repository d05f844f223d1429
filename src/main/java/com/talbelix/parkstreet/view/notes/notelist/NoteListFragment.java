/*
 * Shows an entity's notes in a WebView page and links that page back to native note actions.
 * onCreate builds the presenter from AppComponent services and restores the entity, tool, menu
 * item and permission values from arguments or saved state. onViewCreated reveals the add button
 * when permitted and calls loadNotes, which passes session cookies to the WebView and loads the
 * list page. The page calls JavascriptBridge to edit, delete or report errors, while adding and
 * editing go through presenter.openNoteEditor. The page reloads on an OK result from
 * AddNoteWebViewActivity under request code 1, or on onDataChanged.
 */
package com.talbelix.parkstreet.view.notes.notelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.notes.notelist.addnotewebview.AddNoteWebViewActivity;
import com.parkstreet.R;

import api.InternationalNoteApi;

import app.common.AnalyticsTracker;
import app.common.DialogUtils;
import app.common.ViewUtils;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.di.AppComponent;
import app.feed.AuditSettings;
import app.feed.NamedOption;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.session.ApiClient;
import app.usecase.DeleteNoteUseCase;
import app.usecase.TransferUseCase;

import presenter.NotesPresenter;
import presenter.NotesPresenterImpl;
import presenter.NotesView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class NoteListFragment extends BaseViewFragment implements NotesView, DialogUtils.ResultCallback {

    @BindView(R.id.addButton) public FloatingActionButton addNoteTextView;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.noDataTextView) public TextView noDataTextView;
    @BindView(R.id.webview) public WebView webview;
    /**
     * Only restoreState fills these values, and onSaveInstanceState saves them back under the same
     * keys; they stay null when neither arguments nor saved state supply them.
     */
    public String entityId;
    public String entityKind;
    public String toolId;
    public String menuItemId;
    /**
     * Must be non-null by the time onViewCreated runs, because it reads the create and edit flags.
     */
    public AuditSettings permission;
    public List<NamedOption> permissionEntity;
    public String permissionId;
    public NotesPresenter presenter;

    /**
     * Session client from AppComponent; loadNotes copies its cookies into the WebView.
     */
    public ApiClient config;
    public String shipmentId;

    @Override
    public void navigateToAddNote(Navigator navigator, Bundle bundle) {
        // Request code 1 is the one onActivityResult checks; the editor receives the caller's
        // bundle under the bundle_data extra.
        startActivityForResult(new Intent(getActivity(), AddNoteWebViewActivity.class).putExtra("bundle_data", bundle), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 reloads the page; a cancelled editor leaves the page as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1)
                loadNotes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializing the Dependency Injection Component with the Fragment
        AppComponent appComponent = getAppSettings();
        // Each component getter's result is checked, so a missing binding fails here in onCreate
        // rather than later in the presenter or use cases.
        Objects.requireNonNull(appComponent);
        Objects.requireNonNull(this, "Cannot return null from a non-@Nullable @Provides method");
        InternationalNoteApi noteApi = appComponent.noteApi();
        Objects.requireNonNull(noteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        DeleteNoteUseCase deleteNoteUseCase = new DeleteNoteUseCase(noteApi, taskExecutor, resultProvider);
        InternationalNoteApi transferNoteApi = appComponent.noteApi();
        Objects.requireNonNull(transferNoteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor transferTaskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(transferTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider transferResultProvider = appComponent.resultProvider();
        Objects.requireNonNull(transferResultProvider, "Cannot return null from a non-@Nullable component method");
        // The transfer use case gets its own note API, executor and result provider, each fetched
        // and checked like those of the delete use case.
        TransferUseCase transferUseCase = new TransferUseCase(transferNoteApi, transferTaskExecutor, transferResultProvider);
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        // The fragment itself is the presenter's view, so presenter callbacks arrive in the
        // NotesView methods of this class, such as navigateToAddNote.
        presenter = new NotesPresenterImpl(this, deleteNoteUseCase, transferUseCase, analyticsTracker, navigator);
        Objects.requireNonNull(appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
        ApiClient apiClient = appComponent.apiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        config = apiClient;
        // A new fragment reads the arguments the hosting activity set from its intent extras; a
        // recreated one reads what onSaveInstanceState stored under the same keys.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_charge_backs_note, container, false);
        // Fills the @BindView fields and the add button's click handler; the WebView must be bound
        // before onViewCreated calls loadNotes.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tool_id", toolId);
        outState.putString("entity_kind", entityKind);
        outState.putString("menu_item_id", menuItemId);
        outState.putString("entity_id", entityId);
        outState.putSerializable("permission", permission);
        // The cast lets the list pass as Serializable; a list that is not an ArrayList throws
        // ClassCastException here, while null is stored as null.
        outState.putSerializable("permission_entity", (ArrayList) permissionEntity);
        outState.putString("permission_id", permissionId);
        outState.putString("shipment_id", shipmentId);
    }

    @OnClick(R.id.addButton) public void onViewClicked(View view) {
        ViewUtils.disableBriefly(view);
        // A new-note request keeps content and note_id null, whereas navigateEditNote sets note_id
        // to the tapped note, content to fixed text, and permission_id to null.
        Bundle bundle = new Bundle();
        bundle.putString("content", null);
        bundle.putString("entity_id", entityId);
        bundle.putString("entity_kind", entityKind);
        bundle.putString("menu_item_id", menuItemId);
        bundle.putString("permission_id", permissionId);
        bundle.putString("tool_id", toolId);
        bundle.putSerializable("permission_entity", (ArrayList) permissionEntity);
        bundle.putString("note_id", null);
        bundle.putString("shipment_id", shipmentId);
        presenter.openNoteEditor(bundle);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either permission reveals the button; with neither, it keeps the visibility set in the
        // layout.
        if (permission.isCreatePermission() || permission.isEditPermission())
            addNoteTextView.setVisibility(View.VISIBLE);
        loadNotes();
    }

    public final void restoreState(Bundle arguments) {
        // Null arguments leave every field unchanged.
        if (arguments == null) return;
        entityId = arguments.getString("entity_id");
        toolId = arguments.getString("tool_id");
        entityKind = arguments.getString("entity_kind");
        menuItemId = arguments.getString("menu_item_id");
        permission = (AuditSettings) arguments.getSerializable("permission");
        // Unchecked cast; the value stored under permission_entity must be a list of NamedOption.
        permissionEntity = (List<NamedOption>) arguments.getSerializable("permission_entity");
        permissionId = arguments.getString("permission_id");
        shipmentId = arguments.getString("shipment_id");
    }

    public final void loadNotes() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page to reach the Android bridge added below; DOM storage
        // lets the page use web storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        showProgress();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        // The base URL must end with a slash, because the page path is appended directly and the
        // cookie URL drops its last character.
        String domain = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
        // Read in cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webview, true);
        cookieManager.setAcceptCookie(true);
        HashSet<String> cookieList = config.cookies;
        // When the set is null or empty, no cookies are added here.
        if (null != cookieList && !cookieList.isEmpty()) {
            // Set each cookie
            for (String cookie : cookieList) {
                // The value is the same on every pass: a 20-character base URL ending in a slash
                // gives a 19-character cookie URL without it, and an empty base URL makes
                // substring throw.
                String cookieURL = domain.substring(0, domain.length() - 1);
                cookieManager.setCookie(cookieURL, cookie);
            }
        }
        // Exposed to page scripts as the Android object. Its methods run on a WebView background
        // thread, which is why most bridge methods post their work to the UI thread.
        webview.addJavascriptInterface(new JavascriptBridge(getActivity()), "Android");
        // Values are joined without encoding, so a null id appears in the query as the text null.
        String url = domain + "router.php/notes/list?entity="+entityId+"&menu_item_id="+menuItemId+"&tool="+toolId;
        webview.loadUrl(url);
    }

    @Override public void onSelected(Object object) {
        // The dialog result must be a String or the cast throws; this local variable shadows the
        // shipmentId field.
        final String shipmentId = (String) object;
        presenter.onItemSelected(shipmentId, menuItemId);
    }

    @Override public void onDataChanged(String msg) {
        // Shows the message, then reloads so the page reflects the change.
        showToast(msg);
        loadNotes();
    }


    public class JavascriptBridge {

        public Context context;
        public final NoteListFragment outer = NoteListFragment.this;

        public JavascriptBridge(Context mContext) {
            context = mContext;
        }

        @JavascriptInterface
        public void navigateEditNote(final String noteId) {
            Bundle bundle = new Bundle();
            bundle.putString("content", "test");
            bundle.putString("entity_id", entityId);
            bundle.putString("entity_kind", entityKind);
            bundle.putString("menu_item_id", menuItemId);
            bundle.putString("permission_id", null);
            bundle.putString("tool_id", toolId);
            bundle.putSerializable("permission_entity", (ArrayList) permissionEntity);
            bundle.putString("note_id", noteId);
            bundle.putString("shipment_id", shipmentId);
            presenter.openNoteEditor(bundle);
        }

        @JavascriptInterface
        public void navigateDeleteNote(final String noteId) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override public void run() {
                            // Deletion goes through the same onItemSelected path as a dialog
                            // selection, passing the note id and an empty menu item id.
                            presenter.onItemSelected(noteId, "");
                        }
                    }
            );
        }

        @JavascriptInterface
        public void failedUpdateNote(final String message) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override public void run() {
                            showToast(message);
                        }
                    }
            );
        }

        @JavascriptInterface
        public void apiFailed(final String errorMessage, final String code) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override public void run() {
                            showToast(errorMessage);
                        }
                    }
            );
        }

        @JavascriptInterface
        public void hideLoader() {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override public void run() {
                            hideError();
                        }
                    }
            );
        }
    }

}
