/*
 * Wires the holder's brand spinner so each selection change calls the holder's brand handler with
 * the chosen position. unbind detaches that listener and drops both references, and a second
 * unbind call throws because target is already null.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public final class ChargebacksSummaryLineItemAdapter$Holder_ViewBinding implements Unbinder {
  public ChargebacksSummaryLineItemAdapter.Holder target;

  public View brandDropdownView;

  public ChargebacksSummaryLineItemAdapter$Holder_ViewBinding(
      final ChargebacksSummaryLineItemAdapter.Holder target, View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.brandDropdownTextView, "method 'onBrandItemSelected$presentation_prodRelease'");
    brandDropdownView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onBrandItemSelected$presentation_prodRelease(position);
      }

      // This is left empty, so clearing the brand selection reaches no callback at all.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((AdapterView<?>) brandDropdownView).setOnItemSelectedListener(null);
    brandDropdownView = null;
  }
}
