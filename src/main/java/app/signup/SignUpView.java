/*
 * Form operations for the sign-up presenter: reading both password fields, marking each one
 * invalid, clearing errors, showing a message and the user name.
 */
package app.signup;

public interface SignUpView extends presentation.base.BaseView{



    void showError(String error);

    String getPassword();


    void showPasswordError();


    void clearErrors();

    String getConfirmPassword();

    void showConfirmPasswordError();


    void setUserName(String userName);
}
