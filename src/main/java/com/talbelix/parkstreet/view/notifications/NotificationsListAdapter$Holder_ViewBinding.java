/*
 * Wires the notification row's clickable views to the holder's onClick. Each of statusContainer,
 * notificationTitleTextView and moreImageView is looked up in source, and only views that exist
 * are remembered and given a listener forwarding the clicked view. unbind may run once: it drops
 * the holder, detaches and forgets each remembered view, and a second call throws.
 */
package com.talbelix.parkstreet.view.notifications;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;

  public final class NotificationsListAdapter$Holder_ViewBinding implements Unbinder {
    public NotificationsListAdapter.Holder target;
    public View statusContainerView;
    public View titleView;
    public View moreView;

    @UiThread
    public NotificationsListAdapter$Holder_ViewBinding(final NotificationsListAdapter.Holder target, View source) {

      this.target = target;
      View view = source.findViewById(R.id.statusContainer);
      // A missing view is allowed: its field stays null, so unbind skips it.
      if (view != null) {
        statusContainerView = view;
        // The clicked view is forwarded so the holder can switch on its id.
        view.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(@NonNull View clickListener) {
            target.onClick(clickListener);
          }
        });
      }
      view = source.findViewById(R.id.notificationTitleTextView);
      if (view != null) {
        titleView = view;
        view.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(@NonNull View clickListener) {
            target.onClick(clickListener);
          }
        });
      }
      View moreImage = source.findViewById(R.id.moreImageView);
      if (moreImage != null) {
        moreView = moreImage;
        moreImage.setOnClickListener(new ClickListener() {
          @Override
          public void doClick(@NonNull View clickListener) {
            target.onClick(clickListener);
          }
        });
      }
    }

    @Override
    public void unbind() {

      // target doubles as the bound flag, so it is checked before anything is cleared.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        target = null;
        if (statusContainerView != null) {
          statusContainerView.setOnClickListener(null);
          statusContainerView = null;
        }

        if (titleView != null) {
          titleView.setOnClickListener(null);
          titleView = null;
        }

        if (moreView != null) {
          moreView.setOnClickListener(null);
          moreView = null;
        }

      }
    }
  }
