/*
 * Shows the attachment list for one order and tool, offers two drop-down popups, and starts a
 * camera capture or gallery pick whose file path is handed to the presenter for upload. onCreate
 * restores the two ids and the upload dropdown info from the arguments or the saved state.
 * onActivityCreated then builds four use cases and a navigator from the app component, passes them
 * with this fragment to an AttachmentPresenter, and asks it to load form data. The AttachmentView
 * methods here are the presenter's view callbacks. cameraPath is shared between openCart and
 * onActivityResult, and it survives recreation through onSaveInstanceState.
 */
package com.talbelix.parkstreet.view.attachment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.comman.DropDownPopup;
import com.talbelix.parkstreet.view.comman.DropDownRecycleAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.parkstreet.R;

import presentation.base.BaseFragment;
import bottomsheet.BottomSheetItemListener;
import api.UploadApi;
import app.di.AppComponent;
import app.common.FragmentDismissListener;
import app.util2.Logger;
import app.feed.AddressRecord;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.presenter2.AttachmentActions;
import app.presenter2.AttachmentPresenter;
import presenter.AttachmentScreen;
import app.presenter2.AttachmentView;
import app.presenter2.SelectionClickListener;
import app.session.ApiClient;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.AddressRequest;
import app.usecase.ModeDispatchUseCase;
import app.usecase.PairQueryUseCase;
import app.usecase.UploadUseCase;
import app.accounts.view.RequireUtil;

import java.util.List;
import java.util.Objects;

public class AttachmentFragment extends BaseFragment implements AttachmentView,
        DropDownRecycleAdapter.OnItemSelectedListener, AttachmentScreen {



    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.progressLoad) public View loaderView;
    /**
     * Filled by readState from the "order_id" and "tool_id" keys; getClientId returns orderId and
     * getEntityId returns toolId.
     */
    public String orderId;
    public String toolId;
    @BindView(R.id.accessTextView) public TextView accessTextView;
    @BindView(R.id.fileType) public TextView fileType;
    @BindView(R.id.fileTypeTextView) public TextView fileTypeTextView;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    /**
     * Serializable value carried through the arguments and the saved state, then passed unchanged
     * to presenter.loadFormData.
     */
    public EntityKindInfo uploadDropdown;

    /**
     * Set by openCart from navigator.showCameraScreen and saved under "camera_path", so the path
     * is still known when the camera result arrives after the fragment has been recreated.
     */
    public String cameraPath;

    /**
     * Holds only the most recently built popup; each show method replaces it, and onItemSelected
     * dismisses it.
     */
    public DropDownPopup<NamedOption> dropDownPopup;

    /**
     * Stays null until onActivityCreated runs; onClick, the permission callbacks, onActivityResult
     * and onDestroy all dereference it.
     */
    public AttachmentActions presenter;
    public ApiClient store;

    /**
     * Stores the values under the same keys that readState reads and onSaveInstanceState writes,
     * so first creation and restoration share one reader.
     */
    public static AttachmentFragment newInstance(String toolId, String orderId, EntityKindInfo uploadDropdown){
        AttachmentFragment fragment = new AttachmentFragment();
        Bundle args = new Bundle();
        args.putString("tool_id", toolId);
        args.putString("order_id", orderId);
        args.putSerializable("upload_dropdown", uploadDropdown);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on recreation the saved bundle carries the
        // same keys plus camera_path, which the arguments never hold.
        if (savedInstanceState == null) {
            //read data from the fragment arguments
            readState(getArguments());
        } else {
            //read data from the saved state
            readState(savedInstanceState);
            cameraPath = savedInstanceState.getString("camera_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_attachment, container, false);
        // Binding fills the @BindView fields and installs the click listeners through the
        // generated binding class; it must run before any view callback touches those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppComponent appComponent = getAppSettings();
        // Each of the four use cases below is built the same way: an executor, a result provider
        // checked through RequireUtil, and the upload API checked for null, so a missing component
        // value throws here rather than later inside the presenter.
        Objects.requireNonNull(appComponent);
        Objects.requireNonNull(this, "Cannot return null from a non-@Nullable @Provides method");
        TaskExecutor dispatchExecutor = appComponent.getTaskExecutor();
        ResultProvider dispatchResults = RequireUtil.requireResultProvider(dispatchExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        UploadApi dispatchRepository = appComponent.getUploadApi();
        Objects.requireNonNull(dispatchRepository, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase modeDispatchUseCase = new ModeDispatchUseCase(dispatchExecutor, dispatchResults,
                dispatchRepository);
        TaskExecutor queryExecutor = appComponent.getTaskExecutor();
        ResultProvider queryResults = RequireUtil.requireResultProvider(queryExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        UploadApi queryRepository = appComponent.getUploadApi();
        Objects.requireNonNull(queryRepository, "Cannot return null from a non-@Nullable component method");
        PairQueryUseCase pairQueryUseCase = new PairQueryUseCase(queryExecutor, queryResults, queryRepository);
        TaskExecutor addressExecutor = appComponent.getTaskExecutor();
        ResultProvider addressResults = RequireUtil.requireResultProvider(addressExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        UploadApi addressRepository = appComponent.getUploadApi();
        Objects.requireNonNull(addressRepository, "Cannot return null from a non-@Nullable component method");
        AddressRequest addressRequest = new AddressRequest(addressExecutor, addressResults, addressRepository);
        TaskExecutor uploadExecutor = appComponent.getTaskExecutor();
        ResultProvider uploadResults = RequireUtil.requireResultProvider(uploadExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        UploadApi uploadRepository = appComponent.getUploadApi();
        Objects.requireNonNull(uploadRepository, "Cannot return null from a non-@Nullable component method");
        UploadUseCase uploadUseCase = new UploadUseCase(uploadExecutor, uploadResults, uploadRepository);
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        // The presenter gets this fragment as its view, together with the four use cases and the
        // navigator built above.
        presenter = new AttachmentPresenter(this,
                modeDispatchUseCase,
                pairQueryUseCase,
                addressRequest,
                uploadUseCase,
                navigator);
        ApiClient apiClient = appComponent.getApiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        store = apiClient;
        // Called last, once presenter and store are set, with the values restored in onCreate.
        presenter.loadFormData(toolId, orderId, uploadDropdown);
    }

    /**
     * One handler for the three bound views: accessTextView refreshes billing addresses, fileType
     * refreshes shipping addresses, and the upload button adds an attachment; any other id is
     * ignored.
     */
    @OnClick public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accessTextView:
                presenter.refreshBillingAddresses();
                break;
            case R.id.fileType:
                presenter.refreshShippingAddresses();
                break;
            case R.id.uploadFileButton:
                presenter.addAttachment();
                break;
        }
    }

    @Override
    public void showAttachmentPicker() {
        // Builds a bottom sheet from upload_menu with the choose_from title string and shows it.
        com.kennyc.bottomsheet.a_2.c_2 builder = new com.kennyc.bottomsheet.a_2.c_2(getActivity(), R.style.BottomSheetStyle);
        builder.a(R.menu.upload_menu);
        builder.b(R.string.choose_from);
        builder.f = new BottomSheetItemListener() {
            @Override public void onSheetItemSelected(com.kennyc.bottomsheet.a_2 bottomSheet, MenuItem item, Object object) {
                // The camera item goes to presenter.onSaveClick and the gallery item to
                // presenter.onBackPressed; other items, and the shown and dismissed events, do
                // nothing.
                int id = item.getItemId();
                switch (id) {
                    case R.id.camera_menu_item:
                        presenter.onSaveClick();
                        break;
                    case R.id.gallery_menu_item:
                        presenter.onBackPressed();
                        break;

                }
            }

            @Override public void onSheetShown(com.kennyc.bottomsheet.a_2 bottomSheet, Object object) {

            }

            @Override public void onSheetDismissed(com.kennyc.bottomsheet.a_2 bottomSheet, Object object, int dismissEvent) {

            }
        };

        builder.c();
    }

    @Override
    public void showDiscardDialog() {
        // Asks for storage write permission through Dexter and, once it is granted, calls
        // presenter.onAddressBookClick; a denial that is not permanent does nothing.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                presenter.onAddressBookClick();
            }
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // After a permanent denial no system prompt can appear, so the user is sent to
                // this app's settings page to grant it by hand.
                if (response.isPermanentlyDenied()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" scheme with this app's package name tells
                    // ACTION_APPLICATION_DETAILS_SETTINGS which app's page to open.
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continues the request straight away, so no explanation is shown before the
                // system prompt.
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override public void openAddressBook(Navigator navigator) {
        // Request code 4 is the value onActivityResult matches as the gallery pick.
        navigator.showGalleryScreen(this,4);
    }

    @Override public void openCart(Navigator navigator) {
        // Request code 3 marks the camera capture; the returned path is kept because the camera
        // branch of onActivityResult never reads the result Intent.
        cameraPath = navigator.showCameraScreen(this,3);
    }

    @Override
    public void finishScreen() {
        // Same permission flow as showDiscardDialog, but for the CAMERA permission, and a grant
        // calls presenter.onCartClick.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        presenter.onCartClick();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            // navigate user to app settings
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override public void showProgress() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBillingAddresses(List<NamedOption> addresses) {
        dropDownPopup = new DropDownPopup<>(getActivity());
        // Popup id 1 tags the billing list; onItemSelected uses it to pick selectBillingAddress,
        // and the popup is anchored to accessTextView.
        dropDownPopup.initAdapter(1, this, addresses);
        dropDownPopup.toggle(accessTextView);
    }

    @Override
    public void showShippingAddresses(List<NamedOption> addresses) {
        dropDownPopup = new DropDownPopup<>(getActivity());
        // Popup id 2 tags the shipping list and routes the choice to selectShippingAddress; it is
        // anchored to fileType.
        dropDownPopup.initAdapter(2, this, addresses);
        dropDownPopup.toggle(fileType);
    }

    @Override public void hideError() {
        // Hides the loader again, undoing showProgress.
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(int position, int id, NamedOption item) {
        // Dismisses only a popup that exists and is on screen, so a selection made when no popup
        // was built does not throw.
        if (dropDownPopup != null && dropDownPopup.popupWindow != null && dropDownPopup.popupWindow.isShowing()) {
            dropDownPopup.popupWindow.dismiss();
        }
        // An id other than 1 or 2 still closes the popup but selects nothing.
        if (id == 1) {
            presenter.selectBillingAddress(item);
        } else if (id == 2) {
            presenter.selectShippingAddress(item);
        }
    }

    @Override
    public String getClientId() {
        return orderId;
    }

    @Override
    public String getEntityId() {
        return toolId;
    }

    @Override
    public void showAttachmentDetail(AddressRecord record) {
        // Builds a confirmation dialog with the delete_file_confirm_msg message; the delete string
        // is paired with a SelectionClickListener holding this fragment and the record, and the
        // cancel string with FragmentDismissListener.attachment.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(getActivity());
        builder.b(R.string.delete_file_confirm_msg);
        builder.e(R.string.delete, new SelectionClickListener(this, record));
        builder.c(R.string.cancel, FragmentDismissListener.attachment);
        builder.a().show();
    }

    @Override
    public void showAttachments(List<AddressRecord> list) {
        // getActivity is null once the fragment is detached, and the list is then left as it was.
        if (getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // DividerItemDecoration.VERTICAL matches the vertical list.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            Drawable drawable = getActivity().getDrawable(R.drawable.recycleivew_divider_drawable);
            itemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(itemDecoration);
            // A new adapter over the given list replaces any earlier one on each call.
            AttachmentAdapter adapter = new AttachmentAdapter(list, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showSelectedBillingAddress(String address) {
        accessTextView.setText(address);
    }

    @Override
    public void showSelectedShippingAddress(String address) {
        fileType.setText(address);
    }

    @Override
    public void showNoAddressMessage() {
        // Hides both the fileType selector and its label.
        fileType.setVisibility(View.GONE);
        fileTypeTextView.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity activity = getActivity();
        // Throws if the fragment is already detached when the result arrives.
        Objects.requireNonNull(activity);
        // request code 3 is the camera capture, 4 the gallery pick
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // cameraPath is only set by openCart and is kept in the saved state, so
                // this uploads whatever path that call returned.
                presenter.uploadPhoto(cameraPath);
            } else if (requestCode == 4) {
                // check for the data
                if (data != null && data.getData() != null) {
                    // Resolves the picked content URI to a file path by querying only the
                    // MediaStore DATA column; a null cursor skips the upload without logging.
                    Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null != cursor) {
                        try {
                            // Throws IllegalArgumentException if the DATA column is absent; an
                            // empty result makes moveToFirst false, so nothing is uploaded.
                            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            if (cursor.moveToFirst()) {
                                String imagePath = cursor.getString(idx);
                                presenter.uploadPhoto(imagePath);
                            }
                        } finally {
                            // The cursor is closed once the path has been read, on every path.
                            cursor.close();
                        }
                    }
                } else {
                    // Reached when the gallery returns RESULT_OK with no Intent or no URI.
                    Logger.info(this.getClass().getSimpleName(), "No data in the extra");
                }
            }
        }
    }

    /**
     * Writes the same keys that newInstance uses, so readState works on either bundle, plus
     * camera_path for the pending camera result.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save state into bundle
        outState.putString("order_id", orderId);
        outState.putString("tool_id", toolId);
        outState.putSerializable("upload_dropdown", uploadDropdown);
        outState.putString("camera_path", cameraPath);
    }

    /**
     * A null bundle leaves all three fields as they were; a missing key gives null for that field.
     */
    public final void readState(Bundle args) {
        if (args == null) {
            // it might be null, so it makes sense to add this check.
            return;
        }
        orderId = args.getString("order_id");
        toolId = args.getString("tool_id");
        uploadDropdown = (EntityKindInfo) args.getSerializable("upload_dropdown");
    }

    @Override public void onDestroy() {
        // The presenter is destroyed before the fragment's own teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
