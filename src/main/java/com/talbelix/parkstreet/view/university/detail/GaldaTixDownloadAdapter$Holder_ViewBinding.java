/*
 * Connects the download label in one download-list row to the holder's click handler, and removes
 * that link again on unbind. The label is looked up without being required, so a row layout that
 * lacks it leaves the field null. Both the click setup and the teardown check for that null.
 */
package com.talbelix.parkstreet.view.university.detail;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;

public final class GaldaTixDownloadAdapter$Holder_ViewBinding implements Unbinder {
  public GaldaTixDownloadAdapter.Holder target;

  public View downloadTextView;

  public GaldaTixDownloadAdapter$Holder_ViewBinding(final GaldaTixDownloadAdapter.Holder target, View source) {
    this.target = target;

    View downloadTextView;
    downloadTextView = source.findViewById(R.id.downloadTextView);
    if (downloadTextView != null) {
      this.downloadTextView = downloadTextView;
      downloadTextView.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View view) {
          target.onButtonClicked(view);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (downloadTextView != null) {
      downloadTextView.setOnClickListener(null);
      downloadTextView = null;
    }
  }
}
