/*
 * Connects a chargeback summary card's views to its Holder. Eleven optional views route clicks to
 * onButtonClicked(View), which tells them apart by view id. The market dropdown routes selections
 * to onMarketItemSelected$presentation_prodRelease with only the position. Optional views are
 * looked up with findViewById and skipped when the layout lacks them, so their fields can stay
 * null. The dropdown is fetched with findRequiredView. unbind reverses all of this once and throws
 * if called again.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ChargebacksSummaryAdapter$Holder_ViewBinding implements Unbinder {
	/**
	 * The holder receiving every callback; unbind sets it to null and checks it to detect a
	 * repeated unbind.
	 */
	public ChargebacksSummaryAdapter.Holder target;

	/**
	 * This and the other click views stay null when the inflated layout has no such id, which is
	 * why unbind null-checks each one.
	 */
	public View invoiceLinear;

	public View notesLinear;

	public View changeStatusButton;

	public View reviewApproveButton;

	public View marketTextView;

	public View pendingTextView;

	public View distBankTextView;

	public View rejectTextView;

	public View approveTextView;

	public View effectiveDateTextView;

	public View downArrowImageView;

	public View marketDropdown;

	public ChargebacksSummaryAdapter$Holder_ViewBinding(final ChargebacksSummaryAdapter.Holder target, View source) {
		this.target = target;
		// A missing view gets no listener and raises no error; the card simply lacks that action.
		View view = source.findViewById(R.id.invoiceLinear);
		if (view != null) {
			this.invoiceLinear = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.notesLinear);
		if (view != null) {
			this.notesLinear = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.changeStatusButton);
		if (view != null) {
			this.changeStatusButton = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.reviewApproveButton);
		if (view != null) {
			this.reviewApproveButton = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.marketTextView);
		if (view != null) {
			this.marketTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.pendingTextView);
		if (view != null) {
			this.pendingTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.distBankTextView);
		if (view != null) {
			this.distBankTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.rejectTextView);
		if (view != null) {
			this.rejectTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.approveTextView);
		if (view != null) {
			this.approveTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.effectiveDateTextView);
		if (view != null) {
			this.effectiveDateTextView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		view = source.findViewById(R.id.downArrowImageView);
		if (view != null) {
			this.downArrowImageView = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onButtonClicked(clicked);
				}
			});
		}

		// Unlike the optional views, this one is required and is cast to AdapterView, so the id
		// must name a spinner-like view in every layout using this holder.
		view = ViewBindingUtils.findRequiredView(source, R.id.marketDropdown, "method 'onMarketItemSelected$presentation_prodRelease'");
		this.marketDropdown = view;
		((AdapterView) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				// The selected view and row id are dropped; the holder resolves the market from
				// the position alone.
				target.onMarketItemSelected$presentation_prodRelease(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void unbind() {
		// After the first unbind target is null, so a second call fails here before any view is
		// touched.
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			// Each optional view is detached only if it was found at bind time; the dropdown at
			// the end is not checked, because the constructor assigns it whenever construction
			// succeeds.
			View view = this.invoiceLinear;
			if (view != null) {
				view.setOnClickListener(null);
				this.invoiceLinear = null;
			}

			view = this.notesLinear;
			if (view != null) {
				view.setOnClickListener(null);
				this.notesLinear = null;
			}

			view = this.changeStatusButton;
			if (view != null) {
				view.setOnClickListener(null);
				this.changeStatusButton = null;
			}

			view = this.reviewApproveButton;
			if (view != null) {
				view.setOnClickListener(null);
				this.reviewApproveButton = null;
			}

			view = this.marketTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.marketTextView = null;
			}

			view = this.pendingTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.pendingTextView = null;
			}

			view = this.distBankTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.distBankTextView = null;
			}

			view = this.rejectTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.rejectTextView = null;
			}

			view = this.approveTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.approveTextView = null;
			}

			view = this.effectiveDateTextView;
			if (view != null) {
				view.setOnClickListener(null);
				this.effectiveDateTextView = null;
			}

			view = this.downArrowImageView;
			if (view != null) {
				view.setOnClickListener(null);
				this.downArrowImageView = null;
			}

			((AdapterView) this.marketDropdown).setOnItemSelectedListener(null);
			this.marketDropdown = null;
		}
	}
}
