/*
 * Shows one customer's header details above a tabbed pager and serves as the view that the
 * presenter drives. Entity ids, permissions and upload options come from the fragment arguments on
 * a fresh start, or from saved state afterwards. They are written back in onSaveInstanceState and
 * passed as arguments to the pager adapter's pages. The presenter, set from outside, is asked to
 * load tabs once the view exists and calls back the show and hide methods, showDetails and
 * showCustomerName. The add-order button goes through the presenter to openNavigator, which starts
 * the order screen for a result; an OK result closes the hosting activity with OK.
 */
package com.talbelix.parkstreet.view.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomFloatingActionBehaviour;
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.tabs.AttachmentPagerAdapter;
import app.tabs.AttachmentTabsPresenterView;
import app.tabs.AttachmentTabsView;

import app.feed.AuditSettings;
import app.feed.CustomerDetails;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;

import app.util2.Logger;
import presentation.base.BaseFragment;

import androidx.core.content.ContextCompat;

public class CustomerDetailFragment extends BaseFragment implements AttachmentTabsPresenterView {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.headerCardView)
    public ViewGroup headerCardView;
    @BindView(R.id.tabsCardView)
    public ViewGroup tabsCardView;
    @BindView(R.id.progressLoad)
    public View loadingView;
    @BindView(R.id.headerItemContainer)
    public LinearLayout headerItemContainer;
    @BindView(R.id.headerItemContainerSmall)
    public LinearLayout headerItemContainerSmall;
    /**
     * Set only through setPresenter and never saved; it has to be set before onViewCreated,
     * onStart and onDestroy, which call it without a null check.
     */
    public AttachmentTabsView presenter;
    @BindView(R.id.orderNumberTextView)
    public TextView orderNumberTextView;
    @BindView(R.id.showMoreTextView)
    public TextView showmoreTextView;
    @BindView(R.id.coordinateLayout)
    public CoordinatorLayout coordinateLayout;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.addOrderButton)
    public FloatingActionButton addOrderButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment reads its launch arguments; a re-created one reads its saved state,
        // which holds the same keys because onSaveInstanceState writes them.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tab loading is started with the entity id before the pager gets its adapter; the
        // presenter's callbacks then switch between the loading and content views.
        presenter.loadTabs(entityId);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // The pages get the same keys that restoreState reads, so each page sees the ids and
        // permissions this fragment was opened with.
        Bundle arguments = new Bundle();
        arguments.putString("entity_id", entityId);
        arguments.putString("tool_id", toolId);
        arguments.putString("entity_kind", entityKind);
        arguments.putString("menu_item_id", menuItemId);
        arguments.putSerializable("permission", permission);
        // putSerializable needs a Serializable, so the list is cast to ArrayList; a list of any
        // other List type would fail this cast, while null passes.
        arguments.putSerializable("permission_entity", (ArrayList) permissionEntity);
        arguments.putString("permission_id", permissionId);
        arguments.putString("shipment_id", shipmentId);
        arguments.putSerializable("upload_dropdown", uploadDropdown);
        AttachmentPagerAdapter myPagerAdapter = new AttachmentPagerAdapter(getChildFragmentManager(), getActivity(), arguments, 1, 0);
        viewPager.setAdapter(myPagerAdapter);
        showmoreTextView.setVisibility(View.GONE);
    }


    /**
     * Writes back every key that restoreState reads, so a field added to one place must be added
     * to the other, or it is lost on re-creation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entity_id", entityId);
        outState.putString("entity_kind", entityKind);
        outState.putString("tool_id", toolId);
        outState.putString("menu_item_id", menuItemId);
        outState.putSerializable("permission", permission);
        outState.putSerializable("permission_entity", (ArrayList) permissionEntity);
        outState.putString("shipment_id", shipmentId);
        outState.putString("permission_id", permissionId);
        outState.putSerializable("upload_dropdown", uploadDropdown);
    }

    /**
     * The add-order button appears only when permission is present and isAuditPermission is true;
     * otherwise it stays hidden, even while the header and tabs show.
     */
    @Override
    public void showContent() {
        headerCardView.setVisibility(View.VISIBLE);
        tabsCardView.setVisibility(View.VISIBLE);
        if (this.permission != null && this.permission.isAuditPermission()) {
            addOrderButton.setVisibility(View.VISIBLE);
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) addOrderButton.getLayoutParams();
            // The custom behaviour is set on the button's CoordinatorLayout params, and
            // requestLayout makes the changed params take effect.
            params.setBehavior(new CustomFloatingActionBehaviour());
            addOrderButton.requestLayout();
        } else {
            addOrderButton.setVisibility(View.GONE);
        }
    }


    /**
     * Only the two cards are hidden; the add-order button and the loading view keep whatever
     * visibility they already had.
     */
    @Override
    public void hideContent() {
        headerCardView.setVisibility(View.GONE);
        tabsCardView.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /** The load ended: the loading view goes. */
    @Override
    public void hideError() {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.destroy();
        super.onDestroy();
    }


    public void setPresenter(AttachmentTabsView attachmentTabsPresenter) {
        this.presenter = attachmentTabsPresenter;
    }

    /**
     * Stored so the add-order button can pass name, status and licence to the order screen. Seven
     * rows are appended to the small header container, and nothing is removed first. The
     * isAlternative flag is true for the 2nd, 4th and 6th rows, which gives a striped look.
     */
    @Override
    public void showDetails(CustomerDetails customerDetails) {
        details = customerDetails;
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.licence_label), customerDetails.licenseNumber, false));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.licence_state_), customerDetails.licenseState, true));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.customer_type), customerDetails.customerType, false));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.phone_label), customerDetails.phoneNumber, true));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.email_label), customerDetails.email, false));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.shipping_address), formatAddress(customerDetails.shippingAddressOne, customerDetails.shippingAddressTwo, customerDetails.shippingAddressThree, customerDetails.shippingAddressLineFour, customerDetails.shippingCity, customerDetails.shippingCountry), true));
        headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.billing_address), formatAddress(customerDetails.billingAddressOne, customerDetails.billingAddressTwo, customerDetails.billingAddressThree, customerDetails.billingAddressLineFour, customerDetails.billingCity, customerDetails.billingCountry), false));
    }

    @Override
    public void showCustomerName(String name) {
        orderNumberTextView.setText(name);
    }


    /**
     * The row is inflated with headerItemContainer only as the parent for its layout params and is
     * not attached to it; the caller adds it to the container it chooses. A null or empty value is
     * shown as an empty string. Shaded rows need an attached activity, since requireNonNull throws
     * when getActivity is null.
     */
    public final View createHeaderItem(LayoutInflater inflater, String title, String value, boolean isAlternative) {
        final View itemView = inflater.inflate(R.layout.row_order_detail_header_item, headerItemContainer, false);
        TextView titleTextView = itemView.findViewById(R.id.itemTitleTextView);
        TextView valueTextView = itemView.findViewById(R.id.itemValueTextView);
        titleTextView.setText(title);
        valueTextView.setText(TextUtils.isEmpty(value) ? "" : value);
        if (isAlternative) {
            itemView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.grayShade6));
        }
        return itemView;
    }

    /**
     * Each non-empty part is followed by one space; a comma follows the street lines only if at
     * least one of them was written. Example: ("1 Main St", null, "", null, "Town", "US") gives "1
     * Main St ,Town US ". With only a city "Town" the result is "Town " with no comma, and with
     * every part empty it is "". The trailing space is kept.
     */
    public final String formatAddress(String addlineOne, String addLineTwo, String addLineThree, String addLineFour, String city, String country) {
        final String separator = " ";
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(addlineOne)) {
            addressBuilder.append(addlineOne).append(separator);
        }

        if (!TextUtils.isEmpty(addLineTwo)) {
            addressBuilder.append(addLineTwo).append(separator);
        }
        if (!TextUtils.isEmpty(addLineThree)) {
            addressBuilder.append(addLineThree).append(separator);
        }
        if (!TextUtils.isEmpty(addLineFour)) {
            addressBuilder.append(addLineFour).append(separator);
        }
        // Separates the street lines from the remaining parts.
        if (addressBuilder.length() > 0) {
            addressBuilder.append(",");
        }

        if (!TextUtils.isEmpty(city)) {
            addressBuilder.append(city).append(separator);
        }
        if (!TextUtils.isEmpty(country)) {
            addressBuilder.append(country).append(separator);
        }

        return addressBuilder.toString();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An order was placed: hand the result on and close this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * These nine values are read by restoreState, written by onSaveInstanceState and passed to the
     * pager under matching snake_case keys. entityId also goes to loadTabs and, as "client_id", to
     * the order screen.
     */
    public String entityId;
    public String toolId;
    public String entityKind;
    public String menuItemId;
    /**
     * A null value, or one whose isAuditPermission is false, keeps the add-order button hidden in
     * showContent.
     */
    public AuditSettings permission;
    public List<NamedOption> permissionEntity;
    public String shipmentId;
    public String permissionId;
    public EntityKindInfo uploadDropdown;
    /** The customer's details as loaded; the add-order button hands them to the order screen. */
    public CustomerDetails details;

    /**
     * Only keys present in the bundle overwrite a field, so missing keys leave the current values
     * in place, which are null on a fresh instance; a null bundle changes nothing.
     */
    public final void restoreState(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("entity_id")) {
            this.entityId = savedInstanceState.getString("entity_id");
        }
        if (savedInstanceState.containsKey("entity_kind")) {
            this.entityKind = savedInstanceState.getString("entity_kind");
        }
        if (savedInstanceState.containsKey("tool_id")) {
            this.toolId = savedInstanceState.getString("tool_id");
        }
        if (savedInstanceState.containsKey("menu_item_id")) {
            this.menuItemId = savedInstanceState.getString("menu_item_id");
        }
        if (savedInstanceState.containsKey("permission")) {
            this.permission = (AuditSettings) savedInstanceState.getSerializable("permission");
        }
        if (savedInstanceState.containsKey("permission_entity")) {
            // Raw cast: the element type is not checked here, only when an element is later used
            // as a NamedOption.
            this.permissionEntity = (List) savedInstanceState.getSerializable("permission_entity");
        }
        if (savedInstanceState.containsKey("shipment_id")) {
            this.shipmentId = savedInstanceState.getString("shipment_id");
        }
        if (savedInstanceState.containsKey("permission_id")) {
            this.permissionId = savedInstanceState.getString("permission_id");
        }
        if (savedInstanceState.containsKey("upload_dropdown")) {
            this.uploadDropdown = (EntityKindInfo) savedInstanceState.getSerializable("upload_dropdown");
        }

    }

    @OnClick
    public void onAddOrderButtonClicked() {
        // The click is handed to the presenter rather than opening the order screen here;
        // openNavigator(Navigator) is the view callback that starts it.
        presenter.openNavigator();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so it runs again each time the screen comes back to the
        // foreground.
        presenter.startAnalyticsTracker(getActivity());
    }

    @Override
    public void openNavigator(final Navigator navigator) {
        // The navigator is only checked for null; the add-order screen is started directly with
        // the customer JSON that screen reads, as the customer list hands it: the entity id under
        // "client_id" and the loaded details.
        Objects.requireNonNull(navigator);
        // Assumes the fragment's context is its hosting activity, which the intent below uses as
        // its context.
        Activity context = (Activity) getContext();
        JSONObject customer = new JSONObject();
        try {
            customer.put("client_id", entityId);
            if (details != null) {
                customer.put("customer_name", details.customerName);
                customer.put("customer_approval_status", details.status);
                // The list's licence status of a customer without a licence number
                customer.put("license_status", TextUtils.isEmpty(details.licenseNumber) ? "--" : null);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the order screen still starts with the values put
            // before the failure.
            Logger.error("Exception", e.toString());
        }
        // Request code 1 is the one onActivityResult checks before it finishes the activity with
        // OK.
        startActivityForResult(new Intent(context, AddRetailOrderActivity.class).putExtra("extra_data", customer.toString()), 1);
    }
}
