/*
 * Shows a section title with an optional tooltip button, taking both from XML attributes and
 * keeping them across view state save and restore. The constructor inflates the layout into this
 * view, reads the attributes, and sets the title and the tooltip button's content description, and
 * the setters change these values later. onSaveInstanceState packs the title and tooltip into
 * SavedState, which writes them to a Parcel, and onRestoreInstanceState reads them back into the
 * fields.
 */
package com.talbelix.parkstreet.view.quavetro;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.parkstreet.R;

import accountoverview.RouterClickListener;

import app.ui.AttributeIds;

public class SectionHeader extends ConstraintLayout {

	public static final int DEFAULT_INDEX = 0;
	public TextView titleTextView;
	public OnToolTipClickListener onToolTipClickListener;
	public SpannableString tooltipText;

	public SectionHeader(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Passing 0 for both the default style attribute and the default style resource means only
		// values given in attrs apply.
		TypedArray a = getContext().obtainStyledAttributes(attrs, AttributeIds.QUINARY_ATTRS, DEFAULT_INDEX, DEFAULT_INDEX);

		try {
			ViewGroup.inflate(getContext(), R.layout.view_ipt_section_header, this);

			this.titleTextView = findViewById(R.id.sectionTitleTextView);

			final View toolTipButton = findViewById(R.id.tooltipButton);
			final View tooltipButtonView = findViewById(R.id.tooltipButtonView);
			tooltipButtonView.setOnClickListener( new RouterClickListener( this, toolTipButton ));

			// styleable indices: 0 = title text, 1 = hide tooltip button, 2 = tooltip text
			final String text = a.getString(0);
			final String tooltip = a.getString(2);
			final boolean invisibleToolTipButton = a.getBoolean(1, false);

			// An empty or missing tooltip attribute leaves tooltipText null, so the content
			// description set below is null too.
			if (!TextUtils.isEmpty(tooltip)) {
				this.tooltipText = new SpannableString(tooltip);
			}
			// GONE also frees the button's space in the layout, unlike INVISIBLE.
			if (invisibleToolTipButton) {
				tooltipButtonView.setVisibility(View.GONE);
			}


			this.titleTextView.setText(text);
			toolTipButton.setContentDescription(tooltipText);
		} finally {
			// Recycling in finally returns the TypedArray even when inflation or a view lookup
			// throws.
			a.recycle();
		}
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		// A state of another type, such as the superclass's own, is passed on untouched.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// A null tooltip was saved as "", so after any restore tooltipText is a non-null, possibly
		// empty SpannableString.
		this.tooltipText = new SpannableString(savedState.tooltip);

		this.titleTextView.setText(savedState.title);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		final SavedState savedState = new SavedState(superState);

		savedState.tooltip = this.tooltipText == null
				? ""
				: this.tooltipText.toString();

		savedState.title = this.titleTextView.getText().toString();

		return savedState;
	}

	public void setOnToolTipClickListener(final OnToolTipClickListener onToolTipClickListener) {
		this.onToolTipClickListener = onToolTipClickListener;
	}

	public void setText(final String text) {
		this.titleTextView.setText(text);
	}

	public void setTooltip(final String tooltip) {
		this.tooltipText = new SpannableString(tooltip);
	}

	public void setTooltip(final SpannableString tooltip) {
		this.tooltipText = tooltip;
	}

	public interface OnToolTipClickListener {
		void onToolTipClick(View view);
	}

	/**
	 * Fields are written tooltip first, then title, and the Parcel constructor must read them in
	 * that same order.
	 */
	public static class SavedState extends BaseSavedState {

		public String tooltip;
		public String title;

		/**
		 * Android rebuilds this state from a Parcel through CREATOR.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

			@Override
			public SavedState createFromParcel(final Parcel parcel) {
				return new SavedState(parcel);
			}

			@Override
			public SavedState[] newArray(final int size) {
				return new SavedState[size];
			}
		};

		public SavedState(final Parcelable baseState) {
			super(baseState);
		}

		private SavedState(final Parcel out) {
			super(out);
			this.tooltip = out.readString();
			this.title = out.readString();
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(this.tooltip);
			dest.writeString(this.title);
		}

	}
}
