/*
 * Shows a paged customer list with search, advanced filters and license or resale-certificate
 * popups, and acts as the view for an injected presenter of type CustomerView. The presenter is
 * injected in onCreate, the adapter and scroll listener are built in onViewCreated, and the first
 * load starts in onActivityCreated, so presenter callbacks that touch the adapter assume that
 * order. Results from the presenter reach the adapter's two lists through appendCustomers,
 * clearList and the update methods. User actions such as clicks, bottom sheet items, popup buttons
 * and permission answers go back to the presenter. Screens started for a result come back through
 * onActivityResult, keyed by the REQUEST_ constants, and the camera path is kept in the saved
 * instance state.
 */
package com.talbelix.parkstreet.view.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerActivity;
import com.talbelix.parkstreet.view.customer.advancefilter.CustomerAdvanceFilterActivity;
import com.talbelix.parkstreet.view.customer.detail.CustomerDetailActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kennyc.bottomsheet.BottomSheet;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.galsanex.FragmentRefreshAction;
import app.common.ViewUtils;
import app.customer.CustomerHolder;
import app.customer.CustomerPresenter;
import app.customer.CustomerScrollListener;
import app.customer.CustomerLicenseListener;
import app.feed.CategoryGroups;
import app.feed.CustomerItem;
import androidx.core.content.res.ResourcesCompat;
import app.listener.EndlessScrollListener;
import app.feed.model.ParcelableEntry;
import app.accounts.view.SearchClearListener;
import sheet.BottomSheetItemListener;

public class CustomerFragment extends BaseViewFragment implements CustomerPresenter {

    public static final int NONE = 0;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct from each other.
     */
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILTER = 3;
    private static final int REQUEST_SUBMIT = 4;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.et_search)
    public SearchBar searchEditText;
    @BindView(R.id.bt_retry)
    public View retryView;
    @BindView(R.id.tv_no_data)
    public TextView noDataTextView;
    @BindView(R.id.v_header)
    public ViewGroup headerToolBar;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.v_progress)
    public View headerView;

    @BindView(R.id.tv_result)
    public TextView resultsTextView;
    @BindView(R.id.step_view)
    public StepView stepView;


    /**
     * Injected in onCreate through CustomerComponent, so it is null until then; onDestroy calls
     * destroy on it.
     */
    @Inject
    public CustomerView presenter;

    /**
     * Created in onViewCreated; every method that touches it assumes the view already exists.
     */
    public CustomerSummaryAdapter adapter;

    /**
     * Kept so that resetPaging resets the same listener that is attached to the RecyclerView.
     */
    public EndlessScrollListener scrollListener;
    /**
     * Set by navigateToProfile and read when REQUEST_CAMERA returns; saved under camera_path so it
     * survives the fragment being recreated while the camera app is in front.
     */
    public String cameraImagePath;

    /**
     * The latest license-number popup, kept so that bindSummary and displayError act on it only
     * while its dialog is showing.
     */
    public EnterLicenseNumberPopup enterLicensePopup;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the path that onSaveInstanceState wrote, so a camera result that arrives after
        // recreation can still find its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("camera_path");
        }

        // The first load starts here, after onViewCreated has built the adapter that receives the
        // results.
        presenter.loadSummary();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return;


        // A successful return from CreateCustomerActivity only refreshes the list.
        if (requestCode == REQUEST_SUBMIT) {
            presenter.refresh();
        } else if (requestCode == REQUEST_FILTER) {

            // Reads back the three selections under the same selected_ keys that showSections
            // sent. The filters are stored first, then compared, then the list is reset, so the
            // reload uses the new filters.
            presenter.setLicensedStateFilters(data.<ParcelableEntry>getParcelableArrayListExtra("selected_all_state"));
            presenter.setCustomerTypeFilters(data.<ParcelableEntry>getParcelableArrayListExtra("selected_customer_type"));
            presenter.setStatusFilters(data.<ParcelableEntry>getParcelableArrayListExtra("selected_status"));
            presenter.checkFilterChanges();
            presenter.resetAndReload();

        } else if (requestCode == REQUEST_CAMERA) {
            // The path stored by navigateToProfile is uploaded, not anything from the result
            // intent.
            presenter.uploadPhoto(cameraImagePath);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // The returned content Uri is turned into a file path by querying its MediaStore DATA
            // column; a null cursor skips the upload.
            Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // getColumnIndexOrThrow throws if the provider has no DATA column; only the first
                // row is read, and the cursor is closed before uploading.
                int idex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String path = cursor.getString(idex);
                cursor.close();

                presenter.uploadPhoto(path);
            }

        }
    }

    /**
     * Both views share one ButterKnife handler that branches on the view id.
     */
    @OnClick({R.id.advanceFilterTextView, R.id.bt_retry})
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.advanceFilterTextView) {
            presenter.applyFilters();
        } else if (id == R.id.bt_retry) {
            presenter.retryLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component gets a CustomerHolder wrapping this fragment; injection must finish here,
        // before onViewCreated and onActivityCreated use the presenter.
        CustomerComponent.builder()
                .appComponent(getAppSettings())
                .customerHolder(new CustomerHolder(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);

        // Fills the @BindView fields from the inflated layout; they are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not only the first, passing the host activity and the simple class
        // name, CustomerFragment.
        presenter.placeRetailOrder(getActivity(), this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);

        // The adapter starts with two empty lists. appendCustomers, clearList and showLicenseSuccess
        // later change these same lists in place.
        adapter = new CustomerSummaryAdapter(getActivity(), new ArrayList<CustomerItem>(), new ArrayList<CustomerItem>(),presenter.getAdapterCallback(),false);

        // The cast needs the layout to give the RecyclerView a LinearLayoutManager, which the
        // scroll listener then receives.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The listener is kept in scrollListener as well as attached, so resetPaging can reach it.
        CustomerScrollListener listener = new CustomerScrollListener(this, layoutManager);
        scrollListener = listener;
        recyclerView.addOnScrollListener(listener);

        recyclerView.setAdapter(adapter);

        // Done on the search bar runs FragmentRefreshAction with this fragment, and tapping its
        // drawable runs SearchClearListener.
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));

        searchEditText.setDrawableClickListener(new SearchClearListener(this));

        stepView.setStepNumberTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neu_bold));

    }

    @Override
    public void showLoading() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContent() {
        // The flag is changed first, then the row at getTotalCount(), just past the customer rows,
        // is reported removed; hideContent does the reverse, with an insertion at the same
        // position.
        adapter.loadingMore = false;
        adapter.notifyItemRemoved(adapter.getTotalCount());
    }

    @Override
    public void hideContent() {
        adapter.loadingMore = true;
        adapter.notifyItemInserted(adapter.getTotalCount());
    }

    @Override
    public void showRetry() {
        // Shows a toast with the large-file upload message, not the retry view.
        showToast(getString(R.string.msg_can_not_upload_large_file));
    }


    @Override
    public void clearList() {
        // Restores the list and the scrolling header first, so the fixed header from an earlier
        // empty result does not stay.
        showListAndScroll();
        noDataTextView.setVisibility(View.GONE);
        // The adapter's own lists are cleared in place; notifyDataSetChanged fits because every
        // row goes at once.
        adapter.otherCustomers.clear();
        adapter.recentCustomers.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void resetPaging() {
        // scrollListener is set only in onViewCreated, so a call before that does nothing.
        if (scrollListener != null)
            scrollListener.resetState();
    }

    @Override
    public void scrollToTop() {
        // Only hides the retry button; refreshData shows it again.
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showSummary() {
        // The builder gets upload_menu, choose_from and a listener. The gallery item calls
        // presenter.showLicensePopup, the camera item calls presenter.openCreateOrder, and shown
        // or dismissed events do nothing.
        BottomSheet.Builder bottomSheet = new BottomSheet.Builder(getActivity(), R.style.BottomSheetStyle);
        bottomSheet.a(R.menu.upload_menu);
        bottomSheet.b(R.string.choose_from);
        bottomSheet.f = new BottomSheetItemListener() {


            @Override
            public void onSheetItemSelected(BottomSheet bs, MenuItem item, Object object) {

                // Any other menu id falls through with no action.
                switch (item.getItemId()) {

                    case R.id.gallery_menu_item:
                        presenter.showLicensePopup();

                        break;
                    case R.id.camera_menu_item:
                        presenter.openCreateOrder();
                        break;


                }
            }

            @Override
            public void onSheetShown(BottomSheet bottomSheet, Object object) {
            }

            @Override
            public void onSheetDismissed(BottomSheet bottomSheet, Object object, int i) {

            }
        };
        bottomSheet.c();
    }

    @Override
    public void navigateToCart(Navigator navigator) {
        // The trimmed search text goes to CreateCustomerActivity as text_input, and a RESULT_OK
        // under REQUEST_SUBMIT refreshes the list.
        String customerId = searchEditText.getText().toString().trim();

        startActivityForResult(new Intent(getContext(), CreateCustomerActivity.class).putExtra("text_input", customerId), REQUEST_SUBMIT);
    }

    @Override
    public void showSections(Navigator navigator, List<ParcelableEntry> allStates, List<ParcelableEntry> selectedAllState, List<ParcelableEntry> customerType, List<ParcelableEntry> selectedCustomerType, List<ParcelableEntry> statuses, List<ParcelableEntry> selectedStatus) {
        Bundle bundle = new Bundle();
        // Each list is cast to ArrayList, so the presenter must pass ArrayList instances or a
        // ClassCastException follows; onActivityResult reads the selected_ keys back.
        bundle.putParcelableArrayList("all_state", (ArrayList<ParcelableEntry>) allStates);
        bundle.putParcelableArrayList("selected_all_state", (ArrayList<ParcelableEntry>) selectedAllState);
        bundle.putParcelableArrayList("customer_type", (ArrayList<ParcelableEntry>) customerType);
        bundle.putParcelableArrayList("selected_customer_type", (ArrayList<ParcelableEntry>) selectedCustomerType);
        bundle.putParcelableArrayList("status", (ArrayList<ParcelableEntry>) statuses);
        bundle.putParcelableArrayList("selected_status", (ArrayList<ParcelableEntry>) selectedStatus);

        Activity activity = getActivity();
        // When the fragment is detached, getActivity is null and no filter screen starts.
        if (activity != null) {
            Intent intent = new Intent(activity, CustomerAdvanceFilterActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_FILTER);
        }
    }


    @Override
    public void hideSummary() {
        // Asks for WRITE_EXTERNAL_STORAGE through Dexter, and calls presenter.openSearch once it
        // is granted.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        presenter.openSearch();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A plain denial does nothing. Only a permanent denial opens this app's
                        // system settings page, where the permission can still be granted.
                        if (response.isPermanentlyDenied()) {

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    @Override
    public void showRefresh() {

        // INACTIVE popup: confirming asks the presenter to check the license status, and
        // cancelling does nothing.
        LicenseStatusPopup popup = new LicenseStatusPopup(LicenseStatus.INACTIVE);

        popup.confirmCallback = new LicenseStatusPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.checkLicenseStatus();
            }

            @Override
            public void onCancel() {

            }
        };
        popup.show(getActivity().getSupportFragmentManager(), "licenseStatusPopup");
    }

    @Override
    public void refreshData() {

        // Shows the retry button, whose clicks go to presenter.retryLoad.
        retryView.setVisibility(View.VISIBLE);
    }


    public final void showListAndScroll() {
        recyclerView.setVisibility(View.VISIBLE);
        // SCROLL with ENTER_ALWAYS lets the header scroll away with the list and come back on any
        // downward scroll; setLayoutParams makes the new flags take effect.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(layoutParams);
    }


    @Override
    public void appendCustomers(List<CustomerItem> recentCustomers, List<CustomerItem> otherCustomers) {
        // Set on every call, even when nothing is appended.
        adapter.hasMore = true;

        if (otherCustomers != null && !otherCustomers.isEmpty()) {
            // The start index is read before addAll so that the range begins at the old end; with
            // getTotalCount() at 10 and 5 other customers, this gives notifyItemRangeInserted(10,
            // 5).
            int itemCount = adapter.getTotalCount();

            int stepCount = otherCustomers.size();

            adapter.recentCustomers.addAll(recentCustomers);
            adapter.otherCustomers.addAll(otherCustomers);

            adapter.notifyItemRangeInserted(itemCount, stepCount);

            noDataTextView.setVisibility(View.GONE);
            showListAndScroll();

        } else {
            // The no-data text is shown in this branch.
            noDataTextView.setVisibility(View.VISIBLE);
            // A null list also lands here and leaves the adapter lists as they were;
            // setLayoutParams applies the cleared flags.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            // no scroll flags: the header stays fixed
            layoutParams.setScrollFlags(0);
            headerToolBar.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void showLicenseDialog() {
        // Same flow as hideSummary, but for CAMERA, and it calls presenter.openSummary once the
        // permission is granted.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        presenter.openSummary();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        if (response.isPermanentlyDenied()) {

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void showEmptyState() {

        // DELINQUENT popup: confirming calls navigateToSummary, and cancelling does nothing.
        LicenseStatusPopup popup = new LicenseStatusPopup(LicenseStatus.DELINQUENT);

        popup.confirmCallback = new LicenseStatusPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.navigateToSummary();
            }

            @Override
            public void onCancel() {

            }
        };
        popup.show(getActivity().getSupportFragmentManager(), "licenseStatusPopup");
    }

    @Override
    public void showCustomer(CustomerItem entry) {

        // Shows the trimmed customer name and cannot be dismissed by back or an outside touch, so
        // the user must pick one of its two actions.
        enterLicensePopup = new EnterLicenseNumberPopup(entry.name.trim());

        enterLicensePopup.setCancelable(false);
        enterLicensePopup.callback = new EnterLicenseNumberPopup.PopupCallback() {
            @Override
            public void onClickEnterLicenseNumber(String licenseNumber) {
                // Sends the entry's id with the typed number; bindSummary or displayError later
                // update this same popup.
                presenter.updateLicense(entry.id, licenseNumber);
            }

            @Override
            public void onClickContinueWithoutLicenseNumber() {
                // Skips the license and opens the detail screen for the same entry.
                openCustomerDetail(entry);
            }
        };
        enterLicensePopup.show(getActivity().getSupportFragmentManager(), "enterLicenseNumberPopup");
    }

    /**
     * The customer's detail screen (details, notes, attachments, audit trail), with the customer
     * tool's ids and permissions that the list's lookups brought.
     */
    public final void openCustomerDetail(CustomerItem customer) {
        // The cast requires the injected object to be the view-package CustomerPresenter class or
        // a subclass, whose summaryResponse supplies the ids and permissions.
        com.talbelix.parkstreet.view.customer.CustomerPresenter customerPresenter =
                (com.talbelix.parkstreet.view.customer.CustomerPresenter) presenter;
        CategoryGroups settings = customerPresenter.summaryResponse;
        Bundle bundle = new Bundle();
        bundle.putString("entity_id", customer.id);
        bundle.putString("tool_id", settings.toolId);
        bundle.putString("menu_item_id", settings.menuItemId);
        bundle.putString("entity_kind", settings.kindId);
        bundle.putSerializable("permission", settings.permissions);
        // primary is copied into an ArrayList, which is Serializable, before it goes into the
        // bundle.
        bundle.putSerializable("permission_entity", new ArrayList<>(settings.primary));
        bundle.putSerializable("upload_dropdown", customerPresenter.uploadDropdown);
        // Everything travels in one nested bundle under bundle_data, not as top-level extras.
        startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("bundle_data", bundle));
    }

    @Override
    public void bindSummary(String licenseNumber, String customerId, int totalLead, int presentedInProgress, int presented, int wonOpportunities, int lostOpportunities, int position) {
        // Acts only while the license popup is on screen; otherwise the call is ignored.
        if (enterLicensePopup != null && enterLicensePopup.getDialog() != null && enterLicensePopup.getDialog().isShowing()) {
            enterLicensePopup.dismiss();

            // the position runs over the recent customers first, then the other customers
            if (position < adapter.recentCustomers.size()) {
                // With 3 recent customers, position 2 sets recentCustomers[2] and position 5 sets
                // otherCustomers[2].
                adapter.recentCustomers.get(position).licenseNumber = licenseNumber;
            } else {
                adapter.otherCustomers.get(position - adapter.recentCustomers.size()).licenseNumber = licenseNumber;
            }
            // The license number is set directly on the item, and the counts go through the
            // adapter.
            adapter.updateCustomer(customerId, totalLead, presentedInProgress, presented, wonOpportunities, lostOpportunities, position);

            LicenseStatusSuccessPopup popup = new LicenseStatusSuccessPopup(LicenseStatus.LICENSE_SUCCESS);
            // The listener gets 0 here and 1 in onSummaryLoaded.
            popup.listener = new CustomerLicenseListener(this, 0);
            popup.show(getActivity().getSupportFragmentManager(), "licenseStatusSuccessPopup");
        }
    }

    @Override
    public void onSummaryLoaded() {

        // Upload-success popup, shown under the same licenseStatusPopup tag as the other status
        // popups.
        LicenseStatusSuccessPopup popup = new LicenseStatusSuccessPopup(LicenseStatus.RESALE_CERTIFICATE_UPLOAD_SUCCESS);

        popup.listener = new CustomerLicenseListener(this, 1);
        popup.show(getActivity().getSupportFragmentManager(), "licenseStatusPopup");

    }

    @Override
    public void hideProgress() {
        // The null check skips the change when there is no progressLoad view.
        if (progressLoad != null) {
            progressLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateBack() {
        // Finishes the host activity, closing the whole screen and not only this fragment.
        requireActivity().finish();
    }

    @Override
    public void displayError(String error) {
        // Errors reach the license popup only while it is showing: its progress is hidden and the
        // message is placed in its error text. Otherwise the error is dropped.
        if (enterLicensePopup != null && enterLicensePopup.getDialog() != null && enterLicensePopup.getDialog().isShowing()) {
            enterLicensePopup.progressLoad.setVisibility(View.GONE);

            enterLicensePopup.licenseNumberErrorTextView.setVisibility(View.VISIBLE);
            enterLicensePopup.licenseNumberErrorTextView.setText(error);
        }

    }

    @Override
    public void showError() {

        // Upload-failure popup: confirming reopens the upload bottom sheet through showSummary,
        // and cancelling calls presenter.navigateToDashboard.
        LicenseStatusPopup popup = new LicenseStatusPopup(LicenseStatus.RESALE_CERTIFICATE_UPLOAD_FAILURE);

        popup.confirmCallback = new LicenseStatusPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showSummary();
            }

            @Override
            public void onCancel() {
                presenter.navigateToDashboard();
            }
        };

        popup.show(getActivity().getSupportFragmentManager(), "licenseStatusPopup");

    }

    @Override
    public void dismissDialog() {

        // Pending popup, with the same two outcomes as showError.
        LicenseStatusPopup popup = new LicenseStatusPopup(LicenseStatus.RESALE_CERTIFICATE_PENDING);

        popup.confirmCallback = new LicenseStatusPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showSummary();
            }

            @Override
            public void onCancel() {
                presenter.navigateToDashboard();
            }
        };

        popup.show(getActivity().getSupportFragmentManager(), "licenseStatusPopup");

    }

    @Override
    public void navigateToProfile(Navigator navigator) {
        // The path returned by showCameraScreen is what the REQUEST_CAMERA branch uploads and what
        // onSaveInstanceState keeps.
        cameraImagePath = navigator.showCameraScreen(this, REQUEST_CAMERA);
    }

    @Override
    public void navigateToLicense(Navigator navigator) {

        // Nothing is stored here, because onActivityResult resolves the gallery result's Uri to a
        // path.
        navigator.showGalleryScreen(this, REQUEST_GALLERY);
    }

    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    @Override
    public void showResultCount(int total) {
        // total both picks the plural form and fills in the number.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults,total,total));
    }


    @Override
    public String getCustomerId() {

        // The same trimmed search text that navigateToCart sends.
        return searchEditText.getText().toString().trim();

    }


    @Override
    public void showSummaryDetails(String customerId, int totalLead, int presentedInProgress, int presented, int wonOpportunities, int lostOpportunities, int position) {
        // Updates only the counts, without bindSummary's popup check or license number change.
        adapter.updateCustomer(customerId,totalLead, presentedInProgress, presented, wonOpportunities, lostOpportunities, position);
    }


    @Override
    public void navigateToUrl(Navigator navigator, String url) {
        // Passes the host activity, false and the url to the navigator.
        navigator.navigateToAddRetailOrder(getActivity(), false, url);


    }

    /**
     * Selects what LicenseStatusPopup and LicenseStatusSuccessPopup show; each method that opens a
     * popup passes one fixed value.
     */
    public enum LicenseStatus {
        RESALE_CERTIFICATE_PENDING , DELINQUENT , INACTIVE, RESALE_CERTIFICATE_UPLOAD_SUCCESS,  RESALE_CERTIFICATE_UPLOAD_FAILURE , LICENSE_SUCCESS
    }
}
