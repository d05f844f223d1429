/*
 * Robolectric tests that drive the screens showing an entity's notes, attachments and audit trail,
 * the date range and multi-select pickers, and the drawer's external links, against the backend
 * that AppDriver.backend() prepares before each test. Most tests log in, build a screen or a
 * single detail tab, and then poll with AppDriver.await until rows loaded from the server appear.
 * Shared helpers do the repeated work: rows forces a layout and reads the visible texts, tab
 * builds one pager page inside a bare host activity using the Bundle from arguments, and
 * awaitStarted waits for and consumes the next intent a screen launches.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.attachment.AttachmentFragment;
import com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListActivity;
import com.talbelix.parkstreet.view.comman.DateRangeActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldActivity;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.notes.notelist.NoteListActivity;
import com.talbelix.parkstreet.view.notes.notelist.NoteListFragment;

import app.feed.AuditSettings;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.tabs.AttachmentPagerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45-49: notes, attachments and audit trail of an entity, the generic pickers, external links. */
@RunWith(AppTestRunner.class)
public class EntityToolsTest {

    /**
     * Runs before every test, so each one starts from the backend state AppDriver.backend() sets
     * up; several tests delete seeded notes or files that other tests expect to find.
     */
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    /** Job 49: the drawer's mobile website and support entries, and the profile's announcements, hand the link and the mail to other apps. */
    @Test
    public void drawerLinksOpenInExternalApps() {
        // Logs in with a new PIN and waits up to 8 seconds for the dashboard, because login passes
        // through other activities first.
        DashboardActivity dashboard = (DashboardActivity) AppDriver.follow(
                AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468"),
                a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        // Discards intents launched during login, so each awaitStarted below sees only the intent
        // fired by the drawer or profile tap just before it.
        shadowOf(dashboard).clearNextStartedActivities();

        dashboard.selectDrawerItem(dashboard.getString(R.string.menu_view_mobile_website));
        // The website entry fires a chooser intent, and the real VIEW intent travels inside it as
        // EXTRA_INTENT, which the next line unwraps.
        Intent chooser = awaitStarted(dashboard);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(new app.config.UrlProvider().getBaseUrl(), link.getDataString());

        dashboard.selectDrawerItem(dashboard.getString(R.string.menu_contact_support));
        Intent mail = awaitStarted(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data string is passed as the failure message, so a wrong mailto address is printed
        // when the assertion fails.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:support@mail.example?subject="));

        // the profile tab's announcements entry opens the announcements page
        dashboard.selectDrawerItem(dashboard.getString(R.string.drawer_profile));
        // The condition is always false, so this simply waits the full second for the profile
        // fragment to replace the container; the false return is ignored.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        RecyclerView profile = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.recyclerView);
        // The tap goes to the row's header container and not the row itself, since the click
        // listener sits on that view.
        AppDriver.tap(AppDriver.row(profile, dashboard.getString(R.string.announcement)).findViewById(R.id.headerItemContainer));
        Intent announcements = awaitStarted(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
        // The announcements link is the configured base URL with the router path appended, wrapped
        // in a chooser the same way as the website link.
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/announcement", announcements.getDataString());
    }

    /** Job 48: the date range picker refuses an empty range, then returns the preset the user picks. */
    @Test
    public void dateRangePickerReturnsThePickedPreset() {
        ArrayList<ParcelableRecord> presets = new ArrayList<>();
        // preset stores the id in count, the title in code, the start in notes and the end in
        // name; see the helper below.
        presets.add(preset(1, "Last 30 Days", "2026-11-15", "2026-12-15"));
        presets.add(preset(2, "Month to Date", "2026-12-01", "2026-12-15"));
        // A dateId of -1 matches no preset, so nothing is selected when the picker opens and the
        // first confirm must fail.
        Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DateRangeActivity.class)
                .putParcelableArrayListExtra("dateList", presets).putExtra("dateId", -1));

        AppDriver.tap(picker.findViewById(R.id.confirmDateButton));
        // An empty range is refused with a dialog and not a toast, so the check reads the texts of
        // the dialog's decor view.
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(picker.getString(R.string.msg_start_date_can_not_empty)));
        // The dialog is dismissed so that the later AppDriver.dialog() calls and taps are not
        // answered by this stale dialog.
        AppDriver.dialog().dismiss();

        // The month-to-date view selects preset id 2; the result carries that id, and its stored
        // yyyy-MM-dd start and end come back formatted as MM/dd/yy strings.
        AppDriver.tap(picker.findViewById(R.id.mtdTextView));
        AppDriver.tap(picker.findViewById(R.id.confirmDateButton));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(2, result.getIntExtra("dateId", -1));
        assertEquals("12/01/26", result.getStringExtra("dateStart"));
        assertEquals("12/15/26", result.getStringExtra("dateEnd"));
    }

    /** Job 48: the multi-select list starts with the caller's choices ticked and returns the ticked entries. */
    @Test
    public void multiSelectListReturnsTheTickedEntries() {
        ArrayList<ParcelableEntry> fields = new ArrayList<>();
        // Builds three key/value entries; the key is the id string and the value the label the row
        // shows.
        for (String[] field : new String[][]{{"1", "Bourbon"}, {"2", "Gin"}, {"3", "Rum"}}) {
            ParcelableEntry entry = new ParcelableEntry();
            entry.key = field[0];
            entry.value = field[1];
            fields.add(entry);
        }
        // Only the first entry is preselected, and it is copied into a separate list so the
        // picker's input and the full field list stay distinct objects.
        ArrayList<ParcelableEntry> chosen = new ArrayList<>(fields.subList(0, 1));
        Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SearchFieldActivity.class)
                .putParcelableArrayListExtra("field_list", fields).putParcelableArrayListExtra("selected_filed_list", chosen));
        RecyclerView list = picker.findViewById(R.id.clientListRecycleView);
        // Called only to lay the list out, so getChildAt returns bound rows; its returned texts
        // are not used here.
        rows(list);
        assertTrue(((android.widget.CheckedTextView) list.getChildAt(0).findViewById(R.id.tvName)).isChecked());
        // Tapping the preselected first row clears it and tapping the third ticks it, so the
        // result must hold exactly one entry, the third.
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.tvName));
        AppDriver.tap(list.getChildAt(2).findViewById(R.id.tvName));
        AppDriver.tap(picker.findViewById(R.id.doneTextView));
        assertTrue(picker.isFinishing());
        // The same extra key carries the ticked entries in and out of the picker.
        ArrayList<ParcelableEntry> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("selected_filed_list");
        assertEquals(1, result.size());
        assertEquals("Rum", result.get(0).value);
    }

    /** Job 47: a refused audit request shows the server's message with a retry. */
    @Test
    public void auditTabShowsTheServerError() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // An empty entity id makes the server refuse the audit request, so the tab shows the error
        // group in place of a list.
        Fragment audit = tab(2, "9", "");
        android.view.View retry = audit.getView().findViewById(R.id.retryGroup);
        // Polls up to 5 seconds because the audit request is asynchronous and the retry group
        // becomes visible only when it fails.
        assertTrue(AppDriver.await(() -> retry.getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(5)));
        assertEquals("The entity and the tool are required.",
                ((android.widget.TextView) audit.getView().findViewById(R.id.errorMessageTextView)).getText().toString());
    }

    /** Job 47: a domestic shipment's audit tab lists its changes from the server, newest first. */
    @Test
    public void auditTabListsTheEntityChanges() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // Position 2 of the pager is the audit page; tool 9 with entity 1 has at least two
        // recorded changes in the backend.
        Fragment audit = tab(2, "9", "1");
        RecyclerView list = audit.getView().findViewById(R.id.recyclerView);
        // Waits until the adapter exists and holds two or more items, since the list is empty
        // until the response arrives.
        assertTrue(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2,
                Duration.ofSeconds(5)));
        // Measuring and laying the list out binds its rows so their texts can be read; the first
        // text belongs to the top row, the newest change.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> texts = AppDriver.texts(list);
        assertEquals("Dana Fuller updated on 10/24/2026 03:30 PM", texts.get(0));
        assertTrue(texts.contains("Dana Fuller created on 10/20/2026 10:00 AM"));
    }

    /** Job 45: the notes tab lists the entity's notes; a new note is refused empty, then saved and listed. */
    @Test
    public void notesTabListsAndAddsNotes() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // Position 0 is the notes page for tool 5 and entity 1, whose seeded notes include the two
        // texts checked below.
        Fragment notes = tab(0, "5", "1");
        RecyclerView list = notes.getView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> rows(list).contains("Two cases arrived damaged; credit requested."),
                Duration.ofSeconds(5)));
        assertTrue(rows(list).contains("Vendor confirmed the ship date for this order."));

        AppDriver.tap(notes.getView().findViewById(R.id.addNoteTextView));
        Activity host = notes.getActivity();
        // The add tap only records an intent under Robolectric, so AppDriver.start launches the
        // editor from that captured intent.
        Activity editor = AppDriver.start(awaitStarted(host));
        // Saving with empty content keeps the editor open and reveals its error text in place of
        // sending the note.
        AppDriver.tap(editor.findViewById(R.id.saveButton));
        assertEquals(android.view.View.VISIBLE, editor.findViewById(R.id.errorTextView).getVisibility());
        ((android.widget.EditText) editor.findViewById(R.id.contentEditText)).setText("Pallets checked in at Newark.");
        AppDriver.tap(editor.findViewById(R.id.saveButton));
        // The editor finishes only after the save request succeeds, which takes a moment, hence
        // the wait.
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(5)));
        // Hands the editor's result back to the host activity; the assertion that follows shows
        // the notes list then reloads with the new note.
        AppDriver.returnResult(host, editor);
        assertTrue(AppDriver.await(() -> rows(list).contains("Pallets checked in at Newark."), Duration.ofSeconds(5)));
    }

    /** Job 45: a listed note is edited in the native editor, and deleted after the confirmation. */
    @Test
    public void notesTabEditsAndDeletesANote() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Fragment notes = tab(0, "5", "1");
        RecyclerView list = notes.getView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> rows(list).contains("Two cases arrived damaged; credit requested."),
                Duration.ofSeconds(5)));
        // The edit icon of the matching row opens the same native editor, filled with that note's
        // content.
        AppDriver.tap(AppDriver.row(list, "Two cases arrived damaged; credit requested.").findViewById(R.id.editImageView));
        Activity editor = AppDriver.start(awaitStarted(notes.getActivity()));
        android.widget.EditText content = editor.findViewById(R.id.contentEditText);
        assertEquals("Two cases arrived damaged; credit requested.", content.getText().toString());
        content.setText("Two cases arrived damaged; credit issued.");
        AppDriver.tap(editor.findViewById(R.id.saveButton));
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(5)));
        AppDriver.returnResult(notes.getActivity(), editor);
        assertTrue(AppDriver.await(() -> rows(list).contains("Two cases arrived damaged; credit issued."), Duration.ofSeconds(5)));

        AppDriver.tap(AppDriver.row(list, "Two cases arrived damaged; credit issued.").findViewById(R.id.deleteImageView));
        // Deleting asks for confirmation first; only the positive button sends the delete request.
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.await(() -> !rows(list).contains("Two cases arrived damaged; credit issued."), Duration.ofSeconds(5)));
        assertTrue(rows(list).contains("Vendor confirmed the ship date for this order."));
    }

    /** Job 45: the notes list page opens with the session; its delete call removes the note through the notes API. */
    @Test
    public void noteListPageDeletesThroughTheApi() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // The notes page gets the same argument Bundle as the tabs, passed here as intent extras.
        Activity notes = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
                .putExtras(arguments("5", "1")));
        android.webkit.WebView page = notes.findViewById(R.id.webview);
        // The page URL's query carries the entity id, the menu item id and the tool id taken from
        // those arguments.
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/notes/list?entity=1&menu_item_id=31&tool=5",
                shadowOf(page).getLastLoadedUrl());
        // The page's JavaScript interface is registered under the name Android; calling it
        // directly stands in for the web page invoking delete.
        NoteListFragment.JavascriptBridge bridge = (NoteListFragment.JavascriptBridge) shadowOf(page).getJavascriptInterface("Android");
        bridge.navigateDeleteNote("1");
        assertTrue(AppDriver.await(() -> "Note deleted successfully.".equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofSeconds(5)));

        // A fresh notes tab reloads from the server, which shows that the delete through the page
        // reached the backend and removed the second seeded note.
        Fragment tab = tab(0, "5", "1");
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> rows(list).contains("Two cases arrived damaged; credit requested."),
                Duration.ofSeconds(5)));
        assertFalse(rows(list).contains("Vendor confirmed the ship date for this order."));
    }

    /** Job 46: the attachments screen (as a purchase order opens it) lists the entity's files; only the uploader's own file can be deleted. */
    @Test
    public void attachmentsListAndDelete() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Bundle arguments = arguments("5", "1");
        // The attachment list screen reads its order, tool and upload dropdown as separate extras,
        // so only the dropdown object is taken from the Bundle.
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), AttachmentListActivity.class).putExtra("order_id", "1")
                        .putExtra("tool_id", "5").putExtra("upload_dropdown", arguments.getSerializable("upload_dropdown")));
        // The screen's first fragment is the file list it hosts.
        Fragment files = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = files.getView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> rows(list).contains("damaged-cases.jpg"), Duration.ofSeconds(5)));
        assertTrue(rows(list).toString(), rows(list).contains("invoice-1001.pdf"));
        // marco uploaded the photo, dana the invoice
        assertEquals(android.view.View.INVISIBLE, AppDriver.row(list, "damaged-cases.jpg").findViewById(R.id.deleteAttachmentButton).getVisibility());
        android.view.View delete = AppDriver.row(list, "invoice-1001.pdf").findViewById(R.id.deleteAttachmentButton);
        assertEquals(android.view.View.VISIBLE, delete.getVisibility());
        AppDriver.tap(delete);
        assertTrue(AppDriver.await(() -> !rows(list).contains("invoice-1001.pdf"), Duration.ofSeconds(5)));
        assertTrue(rows(list).contains("damaged-cases.jpg"));
    }

    /** Job 46: a photo taken with the camera (once the camera permission is granted) is uploaded and listed. */
    @Test
    public void attachmentUploadFromCamera() throws Exception {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // Grants the camera permission beforehand, so the upload goes straight to the capture
        // intent without a permission prompt.
        AppDriver.cameraAllowed();
        // The cast to AttachmentFragment is needed to read cameraPath, the file the fragment
        // expects the camera to fill.
        AttachmentFragment files = (AttachmentFragment) tab(1, "5", "1");
        RecyclerView list = files.getView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> rows(list).contains("damaged-cases.jpg"), Duration.ofSeconds(5)));
        // The count is taken after the seeded files have loaded, so the later check expects
        // exactly one added row.
        int before = list.getAdapter().getItemCount();

        AppDriver.tap(files.getView().findViewById(R.id.uploadFileButton));
        ((android.app.AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 0, 0);
        Activity host = files.getActivity();
        Intent capture = awaitStarted(host);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No real camera runs, so the test writes four bytes to cameraPath itself; the upload
        // sends that file.
        java.nio.file.Files.write(new java.io.File(files.cameraPath).toPath(), new byte[]{1, 2, 3, 4});
        // The result carries no data intent, so the fragment must rely on its stored cameraPath to
        // find the photo.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() == before + 1, Duration.ofSeconds(5)));
        assertTrue(rows(list).contains(new java.io.File(files.cameraPath).getName()));
    }

    /** Job 46: a domestic shipment's photo uploaded as a bill of lading is listed as one, with the shipment's access. */
    @Test
    public void attachmentUploadKeepsThePickedType() throws Exception {
        AppDriver.cameraAllowed();
        // Opens the first domestic shipment's detail through the shipping tests' helpers, with no
        // separate login call here.
        Activity detail = ShippingTest.openFirstDetail(ShippingTest.openFromDrawer("Domestic Shipping"));
        // the detail's pages (notes, attachments, audit) are made once it is laid out
        android.view.View root = detail.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout make the detail's pager create its pages, which
        // do not exist before layout.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AttachmentFragment files = null;
        // Walks every child fragment of every top-level fragment and keeps the last
        // AttachmentFragment found; files stays null if none exists, and the tap below then fails.
        for (Fragment screen : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                files = tab instanceof AttachmentFragment ? (AttachmentFragment) tab : files;
            }
        }
        AppDriver.tap(files.getView().findViewById(R.id.fileType));
        // The file type choices live in the fragment's dropdown popup, so the row is looked up
        // inside the popup's content view.
        RecyclerView types = files.dropDownPopup.popupWindow.getContentView().findViewById(R.id.recycleItem);
        AppDriver.tap(AppDriver.row(types, "Bill of lading"));
        AppDriver.tap(files.getView().findViewById(R.id.uploadFileButton));
        ((android.app.AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 0, 0);
        Intent capture = awaitStarted(detail);
        java.nio.file.Files.write(new java.io.File(files.cameraPath).toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        RecyclerView list = files.getView().findViewById(R.id.recyclerView);
        String name = new java.io.File(files.cameraPath).getName();
        assertTrue(AppDriver.await(() -> rows(list).contains(name), Duration.ofSeconds(5)));
        assertTrue(AppDriver.texts(AppDriver.row(list, name)).contains("Bill of lading"));
        // Reads the stored row of the uploaded file from the backend store to check the access id
        // that was saved with it.
        assertEquals("1", backend.BackendServer.store().find("entity_files", "display_name", name).get("permission_id").getAsString());
    }

    /**
     * measure(0, 0) passes an unspecified size, and the fixed 480 by 1600 layout binds only the
     * rows that fit, so texts of rows below that height are not returned.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return AppDriver.texts(list);
    }

    /**
     * Fills the record's fields in the order the date picker reads them: count is the id, code the
     * title, notes the start and name the end.
     */
    private static ParcelableRecord preset(int id, String title, String start, String end) {
        ParcelableRecord record = new ParcelableRecord();
        record.count = id;
        record.code = title;
        record.notes = start;
        record.name = end;
        return record;
    }

    /** The tab at position of a domestic shipment's detail (notes, attachments, audit), made as the detail screen makes it. */
    private static Fragment tab(int position, String toolId, String entityId) {
        Bundle arguments = arguments(toolId, entityId);
        // A plain AppCompatActivity hosts the page, with a frame given the container id so a
        // fragment can be added to it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(R.id.container);
        host.setContentView(frame);
        // The pager adapter creates the page for the given position from the same arguments, as
        // the detail screen does.
        Fragment fragment = new AttachmentPagerAdapter(host.getSupportFragmentManager(), host, arguments, 0, 1)
                .getItem(position);
        // commitNow attaches the fragment synchronously, so its view exists as soon as this method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return fragment;
    }

    /** What a list screen hands an entity's notes, attachments and audit (its tool settings and access choices). */
    private static Bundle arguments(String toolId, String entityId) {
        // All four permissions are granted, so the tabs show their add, edit, delete and audit
        // actions.
        AuditSettings permission = new AuditSettings();
        permission.setCreatePermission(true);
        permission.setEditPermission(true);
        permission.setDeletePermission(true);
        permission.setAuditPermission(true);
        Bundle arguments = new Bundle();
        arguments.putSerializable("permission", permission);
        arguments.putString("tool_id", toolId);
        arguments.putString("entity_id", entityId);
        arguments.putString("menu_item_id", "31");
        arguments.putString("entity_kind", "1");
        arguments.putString("permission_id", "1");
        // The two access options are shared by permission_entity and by the upload dropdown's
        // entity permissions.
        ArrayList<NamedOption> access = new ArrayList<>();
        for (String[] option : new String[][]{{"1", "Everyone"}, {"2", "Internal only"}}) {
            NamedOption named = new NamedOption();
            named.setId(option[0]);
            named.setName(option[1]);
            access.add(named);
        }
        arguments.putSerializable("permission_entity", access);
        EntityKindInfo upload = new EntityKindInfo();
        upload.setEntityPermissions(access);
        arguments.putSerializable("upload_dropdown", upload);
        // shipment_id repeats the entity id for pages that read the shipment key instead of
        // entity_id.
        arguments.putString("shipment_id", entityId);
        return arguments;
    }

    private static Intent awaitStarted(Activity activity) {
        // Peeking does not consume the intent, so the poll can repeat for up to 3 seconds;
        // getNextStartedActivity then removes it from the queue.
        assertTrue(AppDriver.await(() -> shadowOf(activity).peekNextStartedActivity() != null, Duration.ofSeconds(3)));
        return shadowOf(activity).getNextStartedActivity();
    }
}
