/*
 * Attaches an EnterLicenseNumberPopup to its dialog layout. Both buttons are bound as fields and
 * wired to the popup's onClicked, and the text field, error text, body and progress view are bound
 * as plain fields. References to the two buttons are kept here so unbind can remove their
 * listeners after nulling the six fields. A second unbind throws IllegalStateException, because
 * target is already null.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class EnterLicenseNumberPopup_ViewBinding implements Unbinder {
  public EnterLicenseNumberPopup target;

  /**
   * Same view as popupRedButton, kept so its listener can be removed after the field is nulled.
   */
  public View redButtonView;

  public View whiteButtonView;

  public EnterLicenseNumberPopup_ViewBinding(final EnterLicenseNumberPopup target,
      View source) {
    this.target = target;

    View view;
    // Each button is looked up once for both its field and its click wiring; a missing id or a
    // view that is not a Button throws with a message naming the field.
    view = Utils.findRequiredView(source, R.id.popupRedButton, "field 'popupRedButton' and method 'onClicked'");
    target.popupRedButton = Utils.castView(view, R.id.popupRedButton, "field 'popupRedButton'", Button.class);
    redButtonView = view;
    // The debouncing listener ignores a repeat tap that follows in quick succession, before it
    // reaches onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupWhiteButton, "field 'popupWhiteButton' and method 'onClicked'");
    target.popupWhiteButton = Utils.castView(view, R.id.popupWhiteButton, "field 'popupWhiteButton'", Button.class);
    whiteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.enterLicenseNumber = Utils.castView(Utils.findRequiredView(source, R.id.enterLicenseNumber, "field 'enterLicenseNumber'"), R.id.enterLicenseNumber, "field 'enterLicenseNumber'", EditText.class);
    target.licenseNumberErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseNumberErrorTextView, "field 'licenseNumberErrorTextView'"), R.id.licenseNumberErrorTextView, "field 'licenseNumberErrorTextView'", TextView.class);
    target.popupBody = Utils.castView(Utils.findRequiredView(source, R.id.popupBody, "field 'popupBody'"), R.id.popupBody, "field 'popupBody'", TextView.class);
    // progressLoad is bound without a cast, so any view type with that id is accepted.
    target.progressLoad = Utils.findRequiredView(source, R.id.progressLoad, "field 'progressLoad'");
  }

  @Override
  public void unbind() {
    EnterLicenseNumberPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupRedButton = null;
    target.popupWhiteButton = null;
    target.enterLicenseNumber = null;
    target.licenseNumberErrorTextView = null;
    target.popupBody = null;
    target.progressLoad = null;

    // Listeners are removed after the fields are nulled, using the references kept in this binder.
    redButtonView.setOnClickListener(null);
    redButtonView = null;
    whiteButtonView.setOnClickListener(null);
    whiteButtonView = null;
  }
}
