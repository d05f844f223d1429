/*
 * Turns a list of audit sections into recycler rows. Each row has a description, a rotating toggle
 * button and a container of field rows that is visible only while the section is expanded. While
 * the loading flag is set, one footer row of view type 1 follows the sections. Binding picks one
 * of two paths by the section header. "created" sections list each field's detail. Any other
 * header puts note on a "- " line and detail on a "+ " line. Grouped fields are merged into one
 * row per group. Toggling flips the section's expanded flag in place, so a later rebind restores
 * it.
 */
package com.talbelix.parkstreet.view.audittrail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audit2.AuditSection;
import app.audit2.MenuItem2;
import common.CustomTypefaceSpan;
import app.common.TypefaceSpanHelper;

import attachments.ToggleListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.parkstreet.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public class AuditAdapter extends RecyclerView.Adapter < RecyclerView.ViewHolder > implements ToggleListener {
	/**
	 * Sections backing the rows: position i maps to items.get(i), and the loading footer, when
	 * present, sits at index items.size().
	 */
	public List < AuditSection > items = new ArrayList < > ();
	public boolean loading;

	@Override public int getItemCount() {
		// For example, 5 sections while loading gives 6 rows, and the sixth is the footer.
		return items.size() + (loading ? 1 : 0);
	}
	
	@Override
	public int getItemViewType(final int position) {
		if (loading) {
			// Only the slot after the last section is the footer (type 1); every other position is
			// a section row (type 0).
			return position < items.size() ? 0 : 1;
		}
		return 0;
	}
	

	/**
	 * The footer slot is index items.size(), so each call reports a single insert or removal
	 * there, matching the +1 that getItemCount adds while loading.
	 */
	public void setLoading(final boolean loading) {
		this.loading = loading;

		if (loading) {
			notifyItemInserted(items.size());
		} else {
			notifyItemRemoved(items.size());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Type 1 gets the load-more layout. Any other type gets an audit row holder that is given
		// this adapter as its ToggleListener.
		if (viewType == 1) {
			final View view = com.google.android.material.datepicker.e_2.a(parent, R.layout.row_load_more, parent, false);
			return new LoadMoreViewHolder(view);
		} else {
			return new Holder(com.google.android.material.datepicker.e_2.a(parent, R.layout.row_audit_trial, parent, false), this);
		}
	}

	@Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Footer rows carry no data, so only section holders are filled in.
		if (!(holder instanceof LoadMoreViewHolder)) {
			final Holder viewHolder = (Holder) holder;

			final AuditSection auditSection = items.get(position);

			// The SPANNABLE buffer together with LinkMovementMethod lets clickable spans in the
			// description react to touches.
			viewHolder.dateTextView.setText(auditSection.description, TextView.BufferType.SPANNABLE);
			viewHolder.dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
			// 90 degrees marks an expanded section and 0 a collapsed one; onToggleButtonClicked
			// uses the same two angles.
			viewHolder.toggleCollapseButton.setRotation(auditSection.expanded ? 90f : 0f);
			// Holders are recycled, so field rows left from the previously bound section must be
			// removed before new ones are added.
			viewHolder.itemContainer.removeAllViews();

			if ("created".equals(auditSection.header)) {
				final List < MenuItem2 > menuItems = auditSection.items;
				final LinearLayout itemContainer = viewHolder.itemContainer;
				final LayoutInflater inflater = LayoutInflater.from(itemContainer.getContext());
				int childCount = 0;
				for (final MenuItem2 menuItem: menuItems) {
					// A field with an empty detail gets no row and does not advance the stripe
					// count.
					if (TextUtils.isEmpty(menuItem.detail)) continue;

					final View childView = inflater.inflate(R.layout.view_two_fields, itemContainer, false);
					
					final TextView itemTitleTextView = childView.findViewById(R.id.itemTitleTextView);
					final TextView itemValueTextView = childView.findViewById(R.id.itemValueTextView);
					
					itemTitleTextView.setText(menuItem.key);

					itemValueTextView.setText(menuItem.detail);

					// Shown rows alternate between white and grayShade6, starting with white: rows
					// 0, 1 and 2 are white, gray and white.
					final int backgroundColor = (childCount++ % 2 == 0) ?
							Color.WHITE :
							ContextCompat.getColor(childView.getContext()
								, R.color.grayShade6);
					childView.setBackgroundColor(backgroundColor);

					itemContainer.addView(childView);
				}

				final List < List < MenuItem2 >> groupItems = auditSection.groupedItems;

				final LinearLayout groupContainer = viewHolder.itemContainer;
				// Group rows continue the stripe count from the shown item rows. For example, 3
				// shown rows make the first group row gray, since 3 is odd.
				int count = childCount;
				if (groupItems != null && groupItems.size() != 0) {
					final LayoutInflater layoutInflater = LayoutInflater.from(groupContainer.getContext());
					for (List < MenuItem2 > childGroup: groupItems) {
						// Each group becomes one row whose value is the group's fields as
						// "key:detail" lines. A newline is added only once the list already holds
						// a line, so the first line has none, e.g. "Size:L\nColor:Red".
						final List < SpannableString > spannableStringList = new ArrayList < > ();
						// A null group produces no row and leaves the stripe count unchanged.
						if (childGroup != null) {
							for (final MenuItem2 item: childGroup) {
								final StringBuilder builder = new StringBuilder();
								builder.append(spannableStringList.size() > 0 ? "\n" : "")
									.append(item.key)
									.append(":")
									.append(TextUtils.isEmpty(item.detail) ? "" : item.detail);

								final SpannableString spannableString = new SpannableString(builder.toString());

								final Typeface mediumTypeface = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

								// The medium face covers the first key.length()+1 characters; for
								// key "Size" with no newline prefix, that is the 5 characters
								// "Size:".
								TypefaceSpanHelper.applyTypeface(mediumTypeface, spannableString, 0, item.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

								spannableStringList.add(spannableString);
							}

							final View childView = layoutInflater.inflate(R.layout.view_two_fields, groupContainer, false);

							final TextView itemTitleTextView = childView.findViewById(R.id.itemTitleTextView);
							final TextView itemValueTextView = childView.findViewById(R.id.itemValueTextView);

							itemTitleTextView.setText(R.string.product_content);
							itemTitleTextView.setAllCaps(true);
							itemValueTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

							final SpannableString[] array = spannableStringList.toArray(new SpannableString[0]);
							final CharSequence text = TextUtils.concat(array);
							itemValueTextView.setText(text);

							final int rowBackGroundColor = (count++ % 2 == 0) ?
								Color.WHITE :
								ContextCompat.getColor(childView.getContext(), R.color.grayShade6);

							childView.setBackgroundColor(rowBackGroundColor);

							groupContainer.addView(childView);
						}
					}
				}
			} else {
				// Update path: there is one row per field, with no fields skipped and no striping.
				// The bold face is loaded once and shared by every sign span below.
				final List < MenuItem2 > menuItems = auditSection.items;
				final LinearLayout itemContainer = viewHolder.itemContainer;
				final LayoutInflater inflater = LayoutInflater.from(itemContainer.getContext());
				final Typeface boldTypeface = ResourcesCompat.getFont(itemContainer.getContext(), R.font.helvetica_neu_bold);

				for (final MenuItem2 menuItem: menuItems) {
					final View childView = inflater.inflate(R.layout.view_audit_update, itemContainer, false);

					final TextView itemTitleTextView = childView.findViewById(R.id.itemTitleTextView);
					final TextView deletedItemTextView = childView.findViewById(R.id.deletedItemTextView);
					final TextView updatedItemTextView = childView.findViewById(R.id.updatedItemTextView);

					itemTitleTextView.setText(menuItem.key);

					// A null or empty note leaves just the sign and a space on the minus line; the
					// plus line below treats detail the same way.
					final SpannableString deletedString = new SpannableString("- " +
						(TextUtils.isEmpty(menuItem.note) ? "" : menuItem.note));
					// Only index 0, the sign character, gets the bold face and 1.3x size.
					deletedString.setSpan(
						new CustomTypefaceSpan(boldTypeface), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					deletedString.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					deletedItemTextView.setText(deletedString, TextView.BufferType.SPANNABLE);


					final SpannableString updatedString = new SpannableString("+ " +
						(TextUtils.isEmpty(menuItem.detail) ? "" : menuItem.detail));
					updatedString.setSpan(
						new CustomTypefaceSpan(boldTypeface), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					updatedString.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

					updatedItemTextView.setText(updatedString);

					itemContainer.addView(childView);
				}

				final List < List < MenuItem2 >> groupItems = auditSection.groupedItems;
				final LinearLayout groupContainer = viewHolder.itemContainer;
				if (groupItems != null && groupItems.size() != 0) {
					final LayoutInflater layoutInflater = LayoutInflater.from(groupContainer.getContext());
					final Typeface boldTypeface1 = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neu_bold);
					for (List < MenuItem2 > childGroup: groupItems) {
						if (childGroup != null) {
							// Each list starts with a sign-only shell, so the joined text begins
							// with "- " or "+ " and the first real line follows it directly.
							final List < SpannableString > deletedSpannShell = new ArrayList < > ();
							final List < SpannableString > updatedSpannShell = new ArrayList < > ();
							
							final SpannableString del = new SpannableString("- " + "");
							del.setSpan(new CustomTypefaceSpan(boldTypeface1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							del.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							deletedSpannShell.add(del);
							
							final SpannableString up = new SpannableString("+ " + "");
							up.setSpan(new CustomTypefaceSpan(boldTypeface1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							up.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							updatedSpannShell.add(up);
							
							// fields in this group that only have a new value, and fields that only have an old value
							int updatedOnly = 0;
							int deletedOnly = 0;

							// Both counts cover the whole group and are finished before any line
							// is built, so every child sees the group totals when deciding on
							// placeholder lines.
							for (MenuItem2 child: childGroup) {
								if (TextUtils.isEmpty(child.note)
									&& !TextUtils.isEmpty(child.detail)) {
									updatedOnly++;
								}
							}

							for (MenuItem2 child: childGroup) {
								if (!TextUtils.isEmpty(child.note)
									&& TextUtils.isEmpty(child.detail)) {
									deletedOnly++;
								}
							}

							// Each child falls into one of four cases, chosen by which of note and
							// detail are empty. A list size above 1 means a real line already
							// follows the shell, so only later lines get a newline. Example: Size
							// (note "M", detail "L") then Color (note "Red", no detail) gives "-
							// Size:M\nColor:Red" and "+ Size:L".
							for (MenuItem2 child: childGroup) {
								// Note only: a key:note line goes on the minus side alone.
								if (TextUtils.isEmpty(child.detail) && !TextUtils.isEmpty(child.note)) {
									final StringBuilder deletedBuilder = new StringBuilder();
									deletedBuilder.append(deletedSpannShell.size() > 1 ? "\n" : "")
										.append(child.key)
										.append(":")
										.append(TextUtils.isEmpty(child.note) ? "" : child.note);

									final SpannableString spannableString = new SpannableString(deletedBuilder.toString());

									final Typeface mediumTypeface = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

									TypefaceSpanHelper.applyTypeface(mediumTypeface, spannableString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

									deletedSpannShell.add(spannableString);
								} else if (!TextUtils.isEmpty(child.detail) && TextUtils.isEmpty(child.note)) {
									final StringBuilder deletedBuilder = new StringBuilder();
									deletedBuilder.append(updatedSpannShell.size() > 1 ? "\n" : "")
										.append(child.key)
										.append(":")
										.append(TextUtils.isEmpty(child.detail) ? "" : child.detail);

									final SpannableString spannableString = new SpannableString(deletedBuilder.toString());

									final Typeface mediumTypeface = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

									TypefaceSpanHelper.applyTypeface(mediumTypeface, spannableString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

									updatedSpannShell.add(spannableString);

									if (deletedOnly > 0) {
										final StringBuilder builder = new StringBuilder();
										builder.append(deletedSpannShell.size() > 1 ? "\n" : "")
											.append(child.key)
											.append(":")
											.append(TextUtils.isEmpty(child.note) ? "" : child.note);

										final SpannableString spanString = new SpannableString(builder.toString());

										final Typeface boldTypeface2 = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

										TypefaceSpanHelper.applyTypeface(boldTypeface2, spanString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

										deletedSpannShell.add(spanString);
									}
								} else if (TextUtils.isEmpty(child.detail) && TextUtils.isEmpty(child.note)) {
									if (updatedOnly > 0) {
										final StringBuilder builder1 = new StringBuilder();
										builder1.append(updatedSpannShell.size() > 1 ? "\n" : "")
											.append(child.key)
											.append(":")
											.append(TextUtils.isEmpty(child.detail) ? "" : child.detail);

										final SpannableString spannableString1 = new SpannableString(builder1.toString());

										final Typeface mediumTypeface1 = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

										TypefaceSpanHelper.applyTypeface(mediumTypeface1, spannableString1, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

										updatedSpannShell.add(spannableString1);

										if (deletedOnly > 0) {
											final StringBuilder deletedBuilder = new StringBuilder();
											deletedBuilder.append(deletedSpannShell.size() > 1 ? "\n" : "")
												.append(child.key)
												.append(":")
												.append(TextUtils.isEmpty(child.note) ? "" : child.note);

											final SpannableString spaString = new SpannableString(deletedBuilder.toString());

											final Typeface boldTypeface2 = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

											TypefaceSpanHelper.applyTypeface(boldTypeface2, spaString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

											deletedSpannShell.add(spaString);
										}
									} else {
										final StringBuilder deletedBuilder = new StringBuilder();
										deletedBuilder.append(deletedSpannShell.size() > 1 ? "\n" : "")
											.append(child.key)
											.append(":")
											.append(TextUtils.isEmpty(child.note) ? "" : child.note);

										final SpannableString spannableString = new SpannableString(deletedBuilder.toString());

										final Typeface mediumTypeface = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

										TypefaceSpanHelper.applyTypeface(mediumTypeface, spannableString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

										deletedSpannShell.add(spannableString);
									}
								} else if (!TextUtils.isEmpty(child.detail) && !TextUtils.isEmpty(child.note)) {
									final StringBuilder deletedBuilder = new StringBuilder();
									deletedBuilder.append(deletedSpannShell.size() > 1 ? "\n" : "")
										.append(child.key)
										.append(":")
										.append(TextUtils.isEmpty(child.note) ? "" : child.note);

									final SpannableString spspString = new SpannableString(deletedBuilder.toString());

									final Typeface mediumTypeface = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

									TypefaceSpanHelper.applyTypeface(mediumTypeface, spspString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

									deletedSpannShell.add(spspString);

									final StringBuilder builder = new StringBuilder();
									builder.append(updatedSpannShell.size() > 1 ? "\n" : "")
										.append(child.key)
										.append(":")
										.append(TextUtils.isEmpty(child.detail) ? "" : child.detail);

									final SpannableString spString = new SpannableString(builder.toString());

									final Typeface boldTypeface2 = ResourcesCompat.getFont(groupContainer.getContext(), R.font.helvetica_neue_medium);

									TypefaceSpanHelper.applyTypeface(boldTypeface2, spString, 0, child.key.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

									updatedSpannShell.add(spString);
								} 
							}
							final View childView = layoutInflater.inflate(R.layout.view_audit_update, groupContainer, false);

							final TextView itemTitleTextView = childView.findViewById(R.id.itemTitleTextView);
							final TextView deletedItemTextView = childView.findViewById(R.id.deletedItemTextView);
							final TextView updatedItemTextView = childView.findViewById(R.id.updatedItemTextView);

							// Group rows use the fixed product_content title in capitals, with
							// start-aligned text on both the minus and plus sides.
							itemTitleTextView.setText(R.string.product_content);
							itemTitleTextView.setAllCaps(true);
							deletedItemTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
							deletedItemTextView.setText(TextUtils.concat(deletedSpannShell.toArray(new SpannableString[0])));

							updatedItemTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
							updatedItemTextView.setText(TextUtils.concat(updatedSpannShell.toArray(new SpannableString[0])));

							groupContainer.addView(childView);
						}
					}
				}
			}

			// Visibility follows the stored flag, so a recycled holder shows its new section's
			// state rather than the previous one's.
			if (auditSection.expanded) {
				viewHolder.itemContainer.setVisibility(View.VISIBLE);
			} else {
				viewHolder.itemContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Holder for the loading footer row; it binds nothing.
	 */
	public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
		public LoadMoreViewHolder(final View itemView) {
			super(itemView);
		}
	}

	public static class Holder extends RecyclerView.ViewHolder {
		/**
		 * The adapter that created this holder; onToggleButtonClicked casts it back to
		 * AuditAdapter to reach items.
		 */
		public final ToggleListener listener;
		@BindView(R.id.dateTextView) public TextView dateTextView;
		@BindView(R.id.toggleCollapseButton) public ImageView toggleCollapseButton;
		@BindView(R.id.itemContainer) public LinearLayout itemContainer;

		public Holder(View itemView, ToggleListener listener) {
			super(itemView);
			this.listener = listener;
			ButterKnife.bind(this, itemView);
		}

		@OnClick public void onToggleButtonClicked() {
			// getAdapterPosition gives the row's current index. That index equals the section
			// index because every section precedes the footer.
			final AuditSection auditSection = ((AuditAdapter) this.listener).items.get(getAdapterPosition());
			// The flag is flipped on the section, not the holder, so the next bind of that section
			// restores the same state. The views are updated directly, so no rebind is needed.
			auditSection.expanded ^= true;
			toggleCollapseButton.setRotation(auditSection.expanded ? 90f : 0f);
			itemContainer.setVisibility(auditSection.expanded ? View.VISIBLE : View.GONE);
		}
	}
}
