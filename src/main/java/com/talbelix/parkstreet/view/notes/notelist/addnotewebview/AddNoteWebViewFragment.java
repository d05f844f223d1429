/*
 * Shows a note add or edit form as a web page inside a WebView and relays the page's events back
 * to native UI. onViewCreated builds the presenter from the app component and restores the note
 * fields, from the arguments on first creation or from saved state afterwards. It then copies the
 * session cookies into the WebView's CookieManager, registers JavaScriptBridge and loads the add
 * or edit route. onSaveInstanceState and restoreState use the same keys, so the fields survive
 * recreation, and the presenter is released in onDestroyView.
 */
package com.talbelix.parkstreet.view.notes.notelist.addnotewebview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.di.AppComponent;
import app.feed.NamedOption;
import app.session.ApiClient;
import app.usecase.LorbeTroUpdateRequest;
import app.usecase.PairFetchUseCase;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import addnote.BridgeMessageRunnable;
import addnote.LoaderRunnable;
import addnote.NoteWebPresenter;
import addnote.NoteWebPresenterImpl;
import addnote.NoteWebView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AddNoteWebViewFragment extends BaseViewFragment implements NoteWebView {

    /**
     * Set by the generated binding during ButterKnife.bind in onCreateView, so it can be used only
     * from onViewCreated on.
     */
    @BindView(R.id.webview)
    public WebView webview;

    public NoteWebPresenter presenter;
    /**
     * Filled by restoreState from the arguments or saved state; a null or empty noteId selects the
     * add route, any other value the edit route.
     */
    public String noteContent, entityId, entityKind, menuItemId, permissionId, toolId, noteId, shipmentId;
    public List<NamedOption> permissionEntities;
    /**
     * Source of the session cookies that are copied into the WebView before the page loads.
     */
    public ApiClient sessionStore;


    @Override
    public void setPresenter(Object o) {
        presenter = (NoteWebPresenter) o;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater,
                             @Nullable final ViewGroup viewGroup,
                             @Nullable final Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_add_note_webview, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before the base class tears down the view; presenter is assigned
        // in onViewCreated, which runs before this.
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("content", noteContent);
        outState.putString("entity_id", entityId);
        outState.putString("entity_kind", entityKind);
        outState.putString("menu_item_id", menuItemId);
        outState.putString("permission_id", permissionId);
        outState.putString("tool_id", toolId);
        // putSerializable needs a Serializable value, so the list must be an ArrayList or null,
        // otherwise the cast throws ClassCastException.
        outState.putSerializable("permission_entity", (ArrayList) permissionEntities);
        outState.putString("note_id", noteId);
        outState.putString("shipment_id", shipmentId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so the presenter is already set; noteId may be null for a new
        // note.
        presenter.logScreenView(getActivity(), getClass().getSimpleName(), noteId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppComponent appComponent = getAppSettings();
        NoteWebPresenterImpl noteWebPresenter = new NoteWebPresenterImpl(this, new LorbeTroUpdateRequest(appComponent.provideIntlNoteDealer(), appComponent.provideUseCase(), appComponent.provideRx()), new PairFetchUseCase(appComponent.provideIntlNoteDealer(), appComponent.provideUseCase(), appComponent.provideRx()), appComponent.provideAnalyticsTracker());
        setPresenter(noteWebPresenter);

        presenter = noteWebPresenter;
        sessionStore = appComponent.provideApiClient();

        // The arguments hold the launch values only the first time; after recreation the saved
        // state holds the latest values.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }

        final String entityId = this.entityId;
        final String menuItemId = this.menuItemId;
        final String tool = this.toolId;

        final WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page to run and to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        showProgress();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        String baseUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
        String url;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webview, true);
        cookieManager.setAcceptCookie(true);
        // Each stored cookie string is set for the base URL, so the page's requests to it carry
        // the native session.
        final HashSet<String> cookies = sessionStore.cookies;
        if (cookies != null && !cookies.isEmpty()) {
            Iterator<String> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                // The base URL ends with a slash that the cookie domain must not carry
                cookieManager.setCookie(baseUrl.substring(0, baseUrl.length() - 1), iterator.next());
            }
        }

        // Exposed to page scripts as the global object Android; only the methods marked
        // @JavascriptInterface can be called from the page.
        webview.addJavascriptInterface(new JavaScriptBridge(getActivity()), "Android");

        // Query values are appended without URL encoding, and a null field appears as the text
        // null.
        if (TextUtils.isEmpty(noteId)) {
            url = baseUrl + "router.php/notes/add?entity=" + entityId + "&menu_item_id=" + menuItemId + "&tool=" + tool + "&entity_kind=" + entityKind;
            webview.loadUrl(url);
        } else {
            url = baseUrl + "router.php/notes/edit?entity=" + entityId + "&menu_item_id=" + menuItemId + "&tool=" + tool + "&note_id=" + noteId + "&entity_kind=" + entityKind;
            webview.loadUrl(url);
        }
    }

    /**
     * Copies each known key that is present into its field; absent keys leave the field unchanged
     * and a null bundle changes nothing.
     */
    public final void restoreState(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("content")) {
            noteContent = savedInstanceState.getString("content");
        }
        if (savedInstanceState.containsKey("entity_id")) {
            entityId = savedInstanceState.getString("entity_id");
        }
        if (savedInstanceState.containsKey("entity_kind")) {
            entityKind = savedInstanceState.getString("entity_kind");
        }
        if (savedInstanceState.containsKey("menu_item_id")) {
            menuItemId = savedInstanceState.getString("menu_item_id");
        }
        if (savedInstanceState.containsKey("permission_id")) {
            permissionId = savedInstanceState.getString("permission_id");
        }
        if (savedInstanceState.containsKey("tool_id")) {
            toolId = savedInstanceState.getString("tool_id");
        }
        if (savedInstanceState.containsKey("permission_entity")) {
            permissionEntities = (List) savedInstanceState.getSerializable("permission_entity");
        }
        if (savedInstanceState.containsKey("note_id")) {
            noteId = savedInstanceState.getString("note_id");
        }
        if (savedInstanceState.containsKey("shipment_id")) {
            shipmentId = savedInstanceState.getString("shipment_id");
        }
    }

    /**
     * Calls from the page arrive on a WebView background thread, so each method posts its work to
     * the activity's UI thread through a runnable.
     */
    public class JavaScriptBridge {

        public Context context;

        public JavaScriptBridge(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void showLoader() {
            // showLoader and hideLoader pass 1 and 0 to the same LoaderRunnable.
            getActivity().runOnUiThread(new LoaderRunnable(JavaScriptBridge.this, 1));
        }

        @JavascriptInterface
        public void hideLoader() {
            getActivity().runOnUiThread(new LoaderRunnable(JavaScriptBridge.this, 0));
        }

        @JavascriptInterface
        public void apiFailed(String msg, String code) {
            // Only msg is passed on, with 0 here and 1 in failedUpdateNote, to the shared
            // BridgeMessageRunnable.
            getActivity().runOnUiThread(new BridgeMessageRunnable(JavaScriptBridge.this, msg, 0));
        }

        @JavascriptInterface
        public void failedUpdateNote(String msg) {
            getActivity().runOnUiThread(new BridgeMessageRunnable(JavaScriptBridge.this, msg, 1));
        }

    }
}
