/*
 * Passes user actions on the advanced chargeback filter screen to a presenter and shows what the
 * presenter sends back. attachPresenter must be called before the view is created, because
 * onViewCreated, onStart and onDestroy call the presenter with no null check. A tap on a filter
 * field lands in onViewClick, which calls one presenter method per field. The presenter opens
 * pickers through the show methods, each launching a Navigator screen tagged with a request code,
 * and onActivityResult uses that code to hand the picker's result back. The counter and label
 * setters write into the same field views.
 */
package com.talbelix.parkstreet.view.chargeback.advancefilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.chargebacks.ChargebacksFilterView;
import app.chargebacks.ChargebacksView;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public final class ChargebacksAdvanceFilterFragment extends
		BaseViewFragment implements ChargebacksFilterView {

	/**
	 * Each code pairs one Navigator launch with its onActivityResult branch: 1 to 4 are list
	 * pickers, 5 and 6 are date ranges, and 7 is the allocation and brand dropdown.
	 */
	public final int statusRequestCode = 1;
	public final int clientsRequestCode = 2;
	public final int paymentStatusRequestCode = 3;
	public final int marketRequestCode = 4;
	public final int dueDateRequestCode = 5;
	public final int effectiveDateRequestCode = 6;
	public final int allocationBrandRequestCode = 7;

	/**
	 * Set only by attachPresenter, and used unguarded by the lifecycle methods and the click
	 * handler.
	 */
	public ChargebacksView presenter;

	@Override
	public View onCreateView(
							 LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState
	) {
		View root = inflater.inflate(R.layout.fragment_chargebacks_advance_filter, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.showContent();
	}

	@Override
	public void attachPresenter(Object presenter) {
		this.presenter = (ChargebacksView) presenter;
	}

	@Override
	public void onDestroy() {
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start sends the fragment's class name to the presenter's showMessage.
		presenter.showMessage("ChargebacksAdvanceFilterFragment");
	}

	/**
	 * Each field id maps to one presenter call and then returns; an id not listed does nothing.
	 */
	@OnClick
	public final void onViewClick(@NonNull View view) {
		switch (view.getId()) {
			case R.id.statusTextView: {
				presenter.showEmptyState();
				return;
			}

			case R.id.clientsTextView: {
				presenter.resetSelection();
				return;
			}

			case R.id.paymentStatusDropdownTextView: {
				presenter.showProgress();
				return;
			}

			case R.id.marketTextView: {
				presenter.goBack();
				return;
			}

			case R.id.effectiveDateTextView: {
				presenter.hideEmptyState();
				return;
			}

			case R.id.dueDateTextView: {
				presenter.clearFilters();
				return;
			}

			case R.id.applyButton: {
				presenter.hideProgress();
				return;
			}

			case R.id.datePostedTextView: {
				presenter.refreshList();
			}
		}
	}

	@Override
	public String getSearchQuery() {
		return getString(R.string.check_all);
	}

    @Override
	public void setSelectedTab(int selectedTabsCount) {
		// A positive count shows the formatted number_selected string in the clients field, and
		// zero or a negative count clears it. The three setters below follow the same rule for the
		// status, market and payment-status fields.
		if (selectedTabsCount > 0) {
			((TextView) getView().findViewById(R.id.clientsTextView)).setText(getString(R.string.number_selected,
					selectedTabsCount));
		} else {
			((TextView) getView().findViewById(R.id.clientsTextView)).setText("");
		}

	}

    @Override
	public void setPageIndex(int pageIndex) {
		if (pageIndex > 0) {
			((TextView) getView().findViewById(R.id.statusTextView)).setText(getString(R.string.number_selected,
					pageIndex));
		} else {
			((TextView) getView().findViewById(R.id.statusTextView)).setText("");
		}
	}

    @Override
	public void setSortOrder(int sortOrder) {
		if (sortOrder > 0) {
			((TextView) getView().findViewById(R.id.marketTextView)).setText(getString(R.string.number_selected,
					sortOrder));
		} else {
			((TextView) getView().findViewById(R.id.marketTextView)).setText("");
		}
	}

    @Override
	public void setVisibleCount(int entriesCount) {
		if (entriesCount > 0) {
			((TextView) getView().findViewById(R.id.paymentStatusDropdownTextView)).setText(getString(R.string.number_selected,
					entriesCount));
		} else {
			((TextView) getView().findViewById(R.id.paymentStatusDropdownTextView)).setText("");
		}
	}

	@Override
	public void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data
	) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers and results with no intent are dropped before any branch runs.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}

		// List pickers return their picks under this extra. When it is present, codes 1 to 4 each
		// pass the parcelable list to a different presenter method, and a null list is skipped.
		if (data.hasExtra("selected_filed_list")) {
			if (requestCode == statusRequestCode) {
				ArrayList<ParcelableEntry> records = data.getParcelableArrayListExtra("selected_filed_list");
				if (records != null) {
					presenter.showFilteredItems(records);
				}
			} else if (requestCode == clientsRequestCode) {
				ArrayList<ParcelableEntry> records = data.getParcelableArrayListExtra("selected_filed_list");
				if (records != null) {
					presenter.updateSelectedItems(records);
				}
			} else if (requestCode == paymentStatusRequestCode) {
				ArrayList<ParcelableEntry> records = data.getParcelableArrayListExtra("selected_filed_list");
				if (records != null) {
					presenter.updateAllItems(records);
				}
			} else if (requestCode == marketRequestCode) {
				ArrayList<ParcelableEntry> records = data.getParcelableArrayListExtra("selected_filed_list");
				if (records != null) {
					presenter.showItems(records);
				}
			}
		}

		// Date range and dropdown results go to the presenter as the whole intent, whether or not
		// the list extra is present.
		if (requestCode == dueDateRequestCode) {
			presenter.openChargebackSummary(data);
			return;
		}

		if (requestCode == effectiveDateRequestCode) {
			presenter.openFilterScreen(data);
			return;
		}

		if (requestCode == allocationBrandRequestCode) {
			presenter.openChargebackDetail(data);
		}
	}

	@Override
	public void hideFilters() {
		// Sets RESULT_OK on the host activity and then finishes it, so the screen that opened it
		// gets an OK result. Each step is skipped while the fragment is detached.
		Activity activity = getActivity();
		if (activity != null) {
			activity.setResult(Activity.RESULT_OK);
		}
		activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void showSummaryFilter(
			@NonNull Navigator navigator,
			List<? extends ParcelableEntry> entries,
			@NonNull List<? extends ParcelableEntry> selectedStatusField
	) {
		// Passes this fragment as the result target, so the picker's result comes back to
		// onActivityResult with statusRequestCode.
		navigator.navigateToSearchField(
				statusRequestCode,
				getActivity(),
				entries,
				this,
				selectedStatusField
		);
	}

	@Override
	public void showCreditFilter(
			@NonNull Navigator navigator,
			List<? extends ParcelableEntry> entries,
			@NonNull List<? extends ParcelableEntry> selectedClientsField
	) {
		navigator.navigateToSearchField(
				clientsRequestCode,
				getActivity(),
				entries,
				this,
				selectedClientsField
		);
	}

	@Override
	public void showCategoryFilter(
			@NonNull Navigator navigator,
			List<? extends ParcelableEntry> entries,
			@NonNull List<? extends ParcelableEntry> selectedPaymentStatusField
	) {
		navigator.navigateToSearchField(
				paymentStatusRequestCode,
				getActivity(),
				entries,
				this,
				selectedPaymentStatusField
		);
	}

	@Override
	public void showDebitFilter(
			@NonNull Navigator navigator,
			List<? extends ParcelableEntry> entries,
			@NonNull List<? extends ParcelableEntry> selectedMarketField
	) {
		navigator.navigateToSearchField(
				marketRequestCode,
				getActivity(),
				entries,
				this,
				selectedMarketField
		);
	}

	@Override
	public void showDatePicker(
			@NonNull Navigator navigator,
			List<? extends ParcelableRecord> records,
			int dateLabel,
			String startDate,
			String endDate
	) {
		// Date range pickers get the label resource and the current start and end dates, and their
		// result comes back under dueDateRequestCode.
		navigator.navigateToDateRange(
				dueDateRequestCode,
				getActivity(),
				records,
				this,
				dateLabel,
				startDate,
				endDate
		);
	}

	@Override
	public void showRefundFilter(
			@NonNull Navigator navigator,
			List<? extends ParcelableRecord> records,
			int dateLabel,
			String startDate,
			String endDate
	) {
		navigator.navigateToDateRange(
				effectiveDateRequestCode,
				getActivity(),
				records,
				this,
				dateLabel,
				startDate,
				endDate
		);
	}

	@Override
	public void showStatusFilter(
			@NonNull Navigator navigator,
			List<? extends NamedOption> allocationItems,
			List<? extends NamedOption> brandItems,
			String allocationLabel,
			String brandLabel
	) {
		// Unlike the other launches, this one passes no activity; its result comes back under
		// allocationBrandRequestCode.
		navigator.navigateToDateRangeDropDown(
				allocationBrandRequestCode,
				allocationItems,
				brandItems,
				this,
				allocationLabel,
				brandLabel
		);
	}

	/**
	 * The message becomes the due-date field's own text and replaces whatever that field showed.
	 */
	@Override
	public void showAmountError(String message) {
		((TextView) getView().findViewById(R.id.dueDateTextView)).setText(message);
	}

	/**
	 * The hint text likewise becomes the effective-date field's text.
	 */
	@Override
	public void showSearchHint(String text) {
		((TextView) getView().findViewById(R.id.effectiveDateTextView)).setText(text);
	}

	@Override
	public void showFilterLabel(String value) {
		((TextView) getView().findViewById(R.id.datePostedTextView)).setText(value);
	}

	@Override
	public Context getViewContext() {
		// This is null while the fragment is not attached to an activity.
		return getActivity();
	}
}
