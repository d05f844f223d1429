/*
 * Shows the address an account is being confirmed for and lets the user open their email app,
 * resend the confirmation, or switch into an edit mode to type a different address. All state
 * lives in a LoginViewModel taken from the host in onAttach; onActivityCreated then fills the
 * field and registers observers tied to the view lifecycle. The current label text of three views
 * serves as the mode flag: onClick branches on whether they read edit, update or cancel, and
 * resetToInitialState restores the original labels. onContinue, the password popup callback,
 * checks the password and sends it with the stored email to the current-password use case.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.EmailValidator;
import app.common.ViewUtils;

import app.confirmemail.ChangeEmailObserver;
import app.confirmemail.ConfirmEmailObserver;
import app.confirmemail.ConfirmEmailUiState;
import app.confirmemail.LoginViewModel;
import app.confirmemail.TextFieldError;
import app.confirmemail.VerifyObserver;
import app.confirmemail.ViewModelHolder;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.usecase.ResendEmailUseCase;
import app.usecase.CurrentPasswordRequest;

public final class ConfirmEmailFragment extends BaseViewFragment implements PasswordPopup.PasswordPopupListener {

  public LoginViewModel viewModel;

  @OnClick(value = {R.id.goToEmailButton, R.id.editTextView, R.id.resendEmailTextView})
  public final void onClick(View view) {
    // Views are looked up from the root on every click instead of being held in fields, so they
    // always reflect the currently attached view.
    View root = getView();
    EditText emailEditText = (EditText) (root == null ? null : root.findViewById(R.id.emailEditText));
    TextView editTextView = (TextView) (root == null ? null : root.findViewById(R.id.editTextView));
    TextView resendEmailTextView = (TextView) (root == null ? null : root.findViewById(R.id.resendEmailTextView));
    Button goToEmailButton = (Button) (root == null ? null : root.findViewById(R.id.goToEmailButton));
    switch (view.getId()) {
      case R.id.editTextView:
        // Edit mode starts only when the field is disabled and the label still reads edit; the
        // labels then become clear, cancel and update, and the field accepts input.
        if (!emailEditText.isEnabled() && editTextView.getText()
            .equals(getString(R.string.edit))) {
          editTextView.setText(getString(R.string.clear_camel_case));
          resendEmailTextView.setText(getString(R.string.cancel));
          goToEmailButton.setText(getString(R.string.update));
          emailEditText.setEnabled(true);
        } else {
          // Already in edit mode, this link acts as clear, emptying both the field and the view
          // model's verification code.
          emailEditText.setText("");
          if (viewModel != null) {
            // clear verification code
            viewModel.confirmEmailEnabled = false;
            viewModel.onVerificationCodeChanged("");
          }
        }
        break;
      case R.id.goToEmailButton:
        dismissProgressDialog();
        // An update label means the user is editing, so the button validates the typed address
        // instead of opening the email app.
        if(goToEmailButton.getText().equals(getString(R.string.update))){
          if (viewModel == null) return;
          viewModel.confirmEmailEnabled = true;
          String verificationCode = viewModel.verificationCode;
          if (verificationCode == null) {
            verificationCode = "";
          }
          // When no state value exists, the error is not recorded on screen, but isValidForm is
          // still set to false.
          TextFieldError verificationErrorStat = viewModel.verifyAccountState.getValue() == null ? null : viewModel.verifyAccountState.getValue().emailErrorStat;
          String email = viewModel.email;
          boolean isValidForm = true;
          if (StringsKt.trim(verificationCode).toString().isEmpty()) {
            if (verificationErrorStat != null) {
              verificationErrorStat.error = viewModel.application.getString(R.string.msg_required_field);
              verificationErrorStat.hasError = true;
            }
            isValidForm = false;
          } else if (!EmailValidator.isValid(verificationCode)) {
            if (verificationErrorStat != null) {
              verificationErrorStat.error = viewModel.application.getString(R.string.incorrect_email_address);
              verificationErrorStat.hasError = true;
            }
            isValidForm = false;
          } else if (!TextUtils.equals(StringsKt.trim(verificationCode).toString(), email == null ? null : StringsKt.trim(email).toString())) {
            if (verificationErrorStat != null) {
              verificationErrorStat.hasError = false;
            }
          } else {
            if (verificationErrorStat != null) {
              verificationErrorStat.error = viewModel.application.getString(R.string.email_is_same);
              verificationErrorStat.hasError = true;
            }
            isValidForm = false;
          }
          if(isValidForm){
            // pendingFlag is touched only when every check passed; an invalid form leaves it
            // unchanged.
            viewModel.pendingFlag.i(true);
          }
          // The TextFieldError was changed in place above, and the same state object is passed
          // back here rather than a new one.
          viewModel.verifyAccountState.i(viewModel.verifyAccountState.getValue());
          viewModel.screen.i(LoginScreen.ConfirmEmail);
          return;
        }
        // Outside edit mode the button opens the user's email app through the navigator, provided
        // one is set.
        if (viewModel != null) {
          Navigator navigator = viewModel.navigator;
          if (navigator != null) {
            navigator.openEmailIntent(this);
          }
        }
        break;
      case R.id.resendEmailTextView:
        // In edit mode this link reads cancel, so it discards the edit and restores the initial
        // labels and stored address without resending.
        if (resendEmailTextView.getText()
            .equals(getString(R.string.cancel))) {
          resetToInitialState();
          return;
        }
        dismissProgressDialog();
        if (viewModel == null) return;
        // The resend always uses the stored email, not the contents of the edit field, and
        // proceeds only if validateEmail accepts it.
        String verificationCode = viewModel.email;
        if (verificationCode == null) {
          verificationCode = "";
        }

        TextFieldError verificationErrorStat = viewModel.verifyAccountState.getValue() == null ? null : viewModel.verifyAccountState.getValue().emailErrorStat;
        if (viewModel.validateEmail(verificationCode, verificationErrorStat)) {
          viewModel.showLoading();
          JSONObject request = new JSONObject();
          try {
            request.put("email", String.valueOf(viewModel.email));
          } catch (JSONException exception) {
            // JSONObject.put declares JSONException, so it is rethrown unchecked rather than
            // declared on onClick.
            throw sneakyThrow(exception);
          }
          // The request body is a JSON object with a single email key, and VerifyObserver receives
          // the outcome.
          viewModel.resendEmailUseCase.executeWith(new VerifyObserver(viewModel), new ResendEmailUseCase.ResendEmailParams(request.toString()));
        }
        break;
    }
  }

  @Override public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    View root = getView();
    EditText emailEditText = (EditText) (root == null ? null : root.findViewById(R.id.emailEditText));
    // The field starts disabled and shows the stored email, and the verification code is seeded
    // with that same value so the two agree before any typing.
    emailEditText.setEnabled(false);
    emailEditText.setText(viewModel == null ? null : viewModel.email);
    if (viewModel != null) {
      viewModel.onVerificationCodeChanged(viewModel.email);
    }

    if (viewModel != null && viewModel.loginResultEvent != null) {
      // Observing with the view lifecycle as owner stops delivery once the fragment view is
      // destroyed.
      viewModel.loginResultEvent.observe(getViewLifecycleOwner(), new ConfirmEmailObserver(this, 0));
    }
    if (viewModel != null && viewModel.verifyAccountState != null) {
      viewModel.verifyAccountState.observe(getViewLifecycleOwner(), new ConfirmEmailObserver(this, 1));
    }

    // Each text change stores the trimmed input as the verification code, then tints the field's
    // background blue while that code is empty and grey otherwise, so whitespace alone counts as
    // empty.
    ViewUtils.addChangeListener(emailEditText, (charSequence, start, before, count) -> {
      if (viewModel != null) {
        viewModel.onVerificationCodeChanged(charSequence == null ? null : StringsKt.trim(charSequence.toString()).toString());
      }
      if (viewModel != null && viewModel.verificationCode != null) {
        View currentRoot = getView();
        EditText editText = (EditText) (currentRoot == null ? null : currentRoot.findViewById(R.id.emailEditText));
        Drawable background = editText.getBackground();
        if (viewModel.verificationCode.isEmpty()) {
          background.setColorFilter(ContextCompat.getColor(editText.getContext(), R.color.blue_normal),
              PorterDuff.Mode.SRC_ATOP);
        } else {
          background.setColorFilter(ContextCompat.getColor(editText.getContext(), R.color.grayShade1),
              PorterDuff.Mode.SRC_ATOP);
        }
      }
      // The listener is a Kotlin function type, so the lambda must return Unit.
      return kotlin.Unit.INSTANCE;
    });

    if (viewModel != null && viewModel.pendingFlag != null) viewModel.pendingFlag.observe(getViewLifecycleOwner(), new ConfirmEmailObserver(this, 2));
    if (viewModel != null && viewModel.nextStep != null) viewModel.nextStep.observe(getViewLifecycleOwner(), new ConfirmEmailObserver(this, 3));
  }

  @Override public void onAttach(final Context context) {
    super.onAttach(context);
    if (context instanceof ViewModelHolder) {
      // If the host is not a ViewModelHolder the view model stays null, and the code checks for
      // null before each use.
      viewModel = ((ViewModelHolder) context).getViewModel();
    }
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_confirm_email, container, false);
    // Binding here creates ConfirmEmailFragment_ViewBinding, which routes clicks on the three
    // buttons to onClick.
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * A password that is blank after trimming sets the required message and sends nothing; otherwise
   * the error is cleared and the password goes into the request exactly as typed, untrimmed,
   * alongside the stored email.
   */
  @Override public void onContinue(final String password, final View confirmButton) {
    ViewUtils.disableBriefly(confirmButton);
    dismissProgressDialog();
    if (viewModel == null) return;
    ConfirmEmailUiState uiState = viewModel.emailState.getValue();
    TextFieldError passwordError = uiState == null ? null : uiState.passwordErrorStat;
    boolean valid = true;

    if (StringsKt.trim(password).toString().isEmpty()) {
      if (passwordError != null) {
        passwordError.error = viewModel.application.getString(R.string.msg_required);
      }
      if (passwordError != null) {
        passwordError.hasError = true;
      }
      valid = false;
    } else {
      if (passwordError != null) {
        passwordError.hasError = false;
      }
    }
    if (valid) {
      viewModel.showLoading();
      JSONObject request = new JSONObject();
      try {
        request.put("email", String.valueOf(viewModel.email));
        request.put("password", password);
      } catch (JSONException exception) {
        throw sneakyThrow(exception);
      }
      viewModel.verifyCurrentPasswordUseCase
          .executeWith(new ChangeEmailObserver(viewModel),
              new CurrentPasswordRequest.Args(request.toString()));
    }
    // The state is handed back whether or not the password passed, so the error flag changed above
    // is included either way.
    viewModel.emailState.i(viewModel.emailState.getValue());
  }

  /**
   * Returns the labels to edit, resend and go-to-email, disables the field with the stored
   * address, and hides the error text, which is the layout onActivityCreated sets up.
   */
  public final void resetToInitialState(){
    View root = getView();
    TextView editTextView = (TextView) (root == null ? null : root.findViewById(R.id.editTextView));
    TextView resendEmailTextView = (TextView) (root == null ? null : root.findViewById(R.id.resendEmailTextView));
    Button goToEmailButton = (Button) (root == null ? null : root.findViewById(R.id.goToEmailButton));
    EditText emailEditText = (EditText) (root == null ? null : root.findViewById(R.id.emailEditText));
    TextView confirmEmailErrorTextView = (TextView) (root == null ? null : root.findViewById(R.id.confirmEmailErrorTextView));
    editTextView.setText(getString(R.string.edit));
    resendEmailTextView.setText(getString(R.string.resend_email));
    goToEmailButton.setText(getString(R.string.goto_my_email));
    emailEditText.setEnabled(false);
    emailEditText.setText(viewModel == null ? null : viewModel.email);
    confirmEmailErrorTextView.setVisibility(View.GONE);
  }

  @Override public void onCancel() {

  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased at runtime, so the original exception propagates
    // unchanged; callers write throw sneakyThrow(e) so the compiler sees the statement end in a
    // throw.
    throw (T) throwable;
  }
}
