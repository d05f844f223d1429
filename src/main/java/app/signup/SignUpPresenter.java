/*
 * Contract for a form that loads the stored user name and submits a new password.
 */
package app.signup;

import android.content.Context;

public interface SignUpPresenter extends presentation.base.RetryableView {
  void loadUserName();
  void submitSignUp(Context context);
}
