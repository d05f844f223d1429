/*
 * Connects an EditProfileFragment to its inflated layout. The constructor looks up each view by id
 * from the root, stores it in the fragment's fields, and attaches click, touch and item-selected
 * listeners that forward events to the fragment's onClick, onTouch, onItemSelected and
 * onSpinnerTouch methods. Views that received listeners are also kept in this object's fields so
 * unbind can detach them after the fragment's own references are cleared. The constructor must run
 * before unbind, and unbind may run only once; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.profile.edit;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value as the already-cleared
   * marker.
   */
  public EditProfileFragment target;

  /**
   * Each of the twelve View fields holds the same view a listener was attached to, independent of
   * the fragment's typed field, so unbind can remove listeners after nulling the fragment's
   * fields.
   */
  public View editProfilePictureButtonView;

  public View deleteProfilePictureButtonView;

  public View birthDateDropdownTextView;

  public View biographyEditTextView;

  public View deleteEmailEditText2View;

  public View deleteEmailEditText3View;

  public View deletePhoneEditText2View;

  public View deletePhoneEditText3View;

  public View addEmailButtonView;

  public View addPhoneButtonView;

  public View saveButtonView;

  public View stateSpinnerView;

  /**
   * The ClickableViewAccessibility lint warning concerns the touch listeners set on the biography
   * field and the state spinner, which delegate to the fragment without calling performClick here.
   */
  @SuppressLint("ClickableViewAccessibility")
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    // Views that only need a reference, like this one, are looked up and typed in one nested call
    // and get no listener.
    target.profilePictureImageView = c_2.b(c_2.c(source, R.id.profilePictureImageView, "field 'profilePictureImageView'"), R.id.profilePictureImageView, "field 'profilePictureImageView'", ImageView.class);
    View view;
    // For listener-bearing views the raw view is fetched once into view, then typed for the
    // fragment field and kept untyped in this object's field, so both point to the same instance.
    view = c_2.c(source, R.id.editProfilePictureButton, "field 'editProfilePictureButton' and method 'onClick'");
    target.editProfilePictureButton = c_2.b(view, R.id.editProfilePictureButton, "field 'editProfilePictureButton'", ImageButton.class);
    editProfilePictureButtonView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind removes the listener; its a(View) passes the clicked view straight to target.onClick.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.deleteProfilePictureButton, "field 'deleteProfilePictureButton' and method 'onClick'");
    target.deleteProfilePictureButton = c_2.b(view, R.id.deleteProfilePictureButton, "field 'deleteProfilePictureButton'", ImageButton.class);
    deleteProfilePictureButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    target.firstNameEditText = c_2.b(c_2.c(source, R.id.firstNameEditText, "field 'firstNameEditText'"), R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = c_2.b(c_2.c(source, R.id.lastNameEditText, "field 'lastNameEditText'"), R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    view = c_2.c(source, R.id.birthDateDropdownTextView, "field 'birthDateDropdownTextView' and method 'onClick'");
    target.birthDateDropdownTextView = c_2.b(view, R.id.birthDateDropdownTextView, "field 'birthDateDropdownTextView'", TextView.class);
    // This unqualified name is this binding's own View field, distinct from
    // target.birthDateDropdownTextView assigned just above.
    birthDateDropdownTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    target.emailErrorTextView = c_2.b(c_2.c(source, R.id.emailErrorTextView, "field 'emailErrorTextView'"), R.id.emailErrorTextView, "field 'emailErrorTextView'", TextView.class);
    target.email2ErrorTextView = c_2.b(c_2.c(source, R.id.email2ErrorTextView, "field 'email2ErrorTextView'"), R.id.email2ErrorTextView, "field 'email2ErrorTextView'", TextView.class);
    target.email3ErrorTextView = c_2.b(c_2.c(source, R.id.email3ErrorTextView, "field 'email3ErrorTextView'"), R.id.email3ErrorTextView, "field 'email3ErrorTextView'", TextView.class);
    target.firstNameErrorTextView = c_2.b(c_2.c(source, R.id.firstNameErrorTextView, "field 'firstNameErrorTextView'"), R.id.firstNameErrorTextView, "field 'firstNameErrorTextView'", TextView.class);
    target.lastNameErrorTextView = c_2.b(c_2.c(source, R.id.lastNameErrorTextView, "field 'lastNameErrorTextView'"), R.id.lastNameErrorTextView, "field 'lastNameErrorTextView'", TextView.class);
    target.phoneErrorTextView = c_2.b(c_2.c(source, R.id.phoneErrorTextView, "field 'phoneErrorTextView'"), R.id.phoneErrorTextView, "field 'phoneErrorTextView'", TextView.class);
    target.emailEditText1 = c_2.b(c_2.c(source, R.id.emailEditText1, "field 'emailEditText1'"), R.id.emailEditText1, "field 'emailEditText1'", EditText.class);
    target.emailEditText2 = c_2.b(c_2.c(source, R.id.emailEditText2, "field 'emailEditText2'"), R.id.emailEditText2, "field 'emailEditText2'", EditText.class);
    target.emailEditText3 = c_2.b(c_2.c(source, R.id.emailEditText3, "field 'emailEditText3'"), R.id.emailEditText3, "field 'emailEditText3'", EditText.class);
    // The biography field is bound for touch rather than click.
    view = c_2.c(source, R.id.biographyEditText, "field 'biographyEditText' and method 'onTouch'");
    target.biographyEditText = c_2.b(view, R.id.biographyEditText, "field 'biographyEditText'", EditText.class);
    biographyEditTextView = view;
    // The fragment's onTouch result is returned unchanged; under Android's rules true consumes the
    // event and false lets the EditText handle it as usual.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    // Ten views in all, including this one, route clicks to the single target.onClick, which
    // receives the clicked view as its only argument.
    view = c_2.c(source, R.id.deleteEmailEditText2, "field 'deleteEmailEditText2' and method 'onClick'");
    target.deleteEmailEditText2 = c_2.b(view, R.id.deleteEmailEditText2, "field 'deleteEmailEditText2'", ImageView.class);
    deleteEmailEditText2View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.deleteEmailEditText3, "field 'deleteEmailEditText3' and method 'onClick'");
    target.deleteEmailEditText3 = c_2.b(view, R.id.deleteEmailEditText3, "field 'deleteEmailEditText3'", ImageView.class);
    deleteEmailEditText3View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.deletePhoneEditText2, "field 'deletePhoneEditText2' and method 'onClick'");
    target.deletePhoneEditText2 = c_2.b(view, R.id.deletePhoneEditText2, "field 'deletePhoneEditText2'", ImageView.class);
    deletePhoneEditText2View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.deletePhoneEditText3, "field 'deletePhoneEditText3' and method 'onClick'");
    target.deletePhoneEditText3 = c_2.b(view, R.id.deletePhoneEditText3, "field 'deletePhoneEditText3'", ImageView.class);
    deletePhoneEditText3View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.addEmailButton, "field 'addEmailButton' and method 'onClick'");
    target.addEmailButton = c_2.b(view, R.id.addEmailButton, "field 'addEmailButton'", Button.class);
    addEmailButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.addPhoneButton, "field 'addPhoneButton' and method 'onClick'");
    target.addPhoneButton = c_2.b(view, R.id.addPhoneButton, "field 'addPhoneButton'", Button.class);
    addPhoneButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    view = c_2.c(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = c_2.b(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    target.phoneEditText1 = c_2.b(c_2.c(source, R.id.phoneEditText1, "field 'phoneEditText1'"), R.id.phoneEditText1, "field 'phoneEditText1'", EditText.class);
    target.phoneEditText2 = c_2.b(c_2.c(source, R.id.phoneEditText2, "field 'phoneEditText2'"), R.id.phoneEditText2, "field 'phoneEditText2'", EditText.class);
    target.phoneEditText3 = c_2.b(c_2.c(source, R.id.phoneEditText3, "field 'phoneEditText3'"), R.id.phoneEditText3, "field 'phoneEditText3'", EditText.class);
    target.streetEditText = c_2.b(c_2.c(source, R.id.streetEditText, "field 'streetEditText'"), R.id.streetEditText, "field 'streetEditText'", EditText.class);
    target.cityEditText = c_2.b(c_2.c(source, R.id.cityEditText, "field 'cityEditText'"), R.id.cityEditText, "field 'cityEditText'", EditText.class);
    target.zipCodeEditText = c_2.b(c_2.c(source, R.id.zipCodeEditText, "field 'zipCodeEditText'"), R.id.zipCodeEditText, "field 'zipCodeEditText'", EditText.class);
    target.websiteEditText = c_2.b(c_2.c(source, R.id.websiteEditText, "field 'websiteEditText'"), R.id.websiteEditText, "field 'websiteEditText'", EditText.class);
    target.importantLinkEditText = c_2.b(c_2.c(source, R.id.importantLinkEditText, "field 'importantLinkEditText'"), R.id.importantLinkEditText, "field 'importantLinkEditText'", EditText.class);
    // The spinner carries two handlers, item selection and touch, and is cast to AdapterView to
    // attach the first, so the bound view must be an AdapterView subclass or the cast throws
    // ClassCastException.
    view = c_2.c(source, R.id.stateSpinner, "field 'stateSpinner', method 'onItemSelected', and method 'onSpinnerTouch'");
    target.stateSpinner = c_2.b(view, R.id.stateSpinner, "field 'stateSpinner'", CustomSpinner.class);
    stateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
          // Only the position is forwarded; the parent, item view and row id are dropped.
          target.onItemSelected(position);
      }

      // Clearing the selection produces no call on the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Spinner touches go to a separate fragment method from the biography touches, and its
        // boolean decides whether the spinner itself still sees the event.
        return target.onSpinnerTouch(touchedView, event);
      }
    });
    // Unlike the other lookups, this one skips the typed second step, so the fragment receives the
    // view untyped.
    target.loaderView = c_2.c(source, R.id.progressLoad, "field 'loaderView'");
    target.profilePictureProgressBar = c_2.b(c_2.c(source, R.id.profilePictureProgressBar, "field 'profilePictureProgressBar'"), R.id.profilePictureProgressBar, "field 'profilePictureProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields and
    // listeners twice.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before any other work, so even if a later line throws, a repeated unbind
    // still fails the guard rather than running again.
    this.target = null;

    // The fields nulled here mirror the constructor's assignments one for one, so the fragment
    // holds no bound views after unbinding.
    target.profilePictureImageView = null;
    target.editProfilePictureButton = null;
    target.deleteProfilePictureButton = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.birthDateDropdownTextView = null;
    target.emailErrorTextView = null;
    target.email2ErrorTextView = null;
    target.email3ErrorTextView = null;
    target.firstNameErrorTextView = null;
    target.lastNameErrorTextView = null;
    target.phoneErrorTextView = null;
    target.emailEditText1 = null;
    target.emailEditText2 = null;
    target.emailEditText3 = null;
    target.biographyEditText = null;
    target.deleteEmailEditText2 = null;
    target.deleteEmailEditText3 = null;
    target.deletePhoneEditText2 = null;
    target.deletePhoneEditText3 = null;
    target.addEmailButton = null;
    target.addPhoneButton = null;
    target.saveButton = null;
    target.phoneEditText1 = null;
    target.phoneEditText2 = null;
    target.phoneEditText3 = null;
    target.streetEditText = null;
    target.cityEditText = null;
    target.zipCodeEditText = null;
    target.websiteEditText = null;
    target.importantLinkEditText = null;
    target.stateSpinner = null;
    target.loaderView = null;
    target.profilePictureProgressBar = null;

    // Listeners are removed through this object's own View fields, since the fragment fields were
    // just nulled; dropping each listener also drops the captured target reference.
    editProfilePictureButtonView.setOnClickListener(null);
    editProfilePictureButtonView = null;
    deleteProfilePictureButtonView.setOnClickListener(null);
    deleteProfilePictureButtonView = null;
    birthDateDropdownTextView.setOnClickListener(null);
    birthDateDropdownTextView = null;
    // The biography view had a touch listener, not a click listener, so the touch one is removed.
    biographyEditTextView.setOnTouchListener(null);
    biographyEditTextView = null;
    deleteEmailEditText2View.setOnClickListener(null);
    deleteEmailEditText2View = null;
    deleteEmailEditText3View.setOnClickListener(null);
    deleteEmailEditText3View = null;
    deletePhoneEditText2View.setOnClickListener(null);
    deletePhoneEditText2View = null;
    deletePhoneEditText3View.setOnClickListener(null);
    deletePhoneEditText3View = null;
    addEmailButtonView.setOnClickListener(null);
    addEmailButtonView = null;
    addPhoneButtonView.setOnClickListener(null);
    addPhoneButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
    // Both spinner listeners are gone after this, the item-selected one having been removed just
    // above through the same AdapterView cast the constructor used.
    stateSpinnerView.setOnTouchListener(null);
    stateSpinnerView = null;
  }
}
