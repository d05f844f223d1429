/*
 * Creates the auth setup view model from the application context, a PreferencesCleaner and six use
 * cases, all handed in once at construction. The constructor only stores its arguments, and create
 * reads them again on each call, so every view model it builds gets the same use-case instances.
 * create first checks that the requested class can hold an AuthSetupViewModel and then builds a
 * new one. Any other view model class makes it throw.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;

import app.cache.PreferencesCleaner;
import app.usecase.AuthSetupPasswordRequest;
import app.usecase.ProfileDataUseCase;
import app.usecase.ResendCodeUseCase;
import app.usecase.TwoFactorStatusRequest;
import app.usecase.VerificationCodeRequest;
import app.usecase.VerifyCodeRequest;
import auth.AuthSetupViewModel;

/**
 * Makes the two-step setup view model from the use cases DaggerAuthSetupComponent builds.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The fields are public and final and are set only by the constructor. Nothing in this class
     * checks them for null, so a null use case reaches the view model as it is.
     */
    public final PreferencesCleaner preferences;
    public final Context context;
    public final Navigator navigator;
    public final ProfileDataUseCase setNextAuthSetupReminderUseCase;
    public final AuthSetupPasswordRequest verifyAuthSetupPasswordUseCase;
    public final ResendCodeUseCase reSendVerificationCodeUseCase;
    public final VerifyCodeRequest verifyCodeUseCase;
    public final TwoFactorStatusRequest updateTwoFactorStatusUseCase;
    public final VerificationCodeRequest sendVerificationCodeUseCase;

    public ViewModelFactory(PreferencesCleaner preferences, Context context, Navigator navigator, ProfileDataUseCase setNextAuthSetupReminderUseCase, AuthSetupPasswordRequest verifyAuthSetupPasswordUseCase, ResendCodeUseCase reSendVerificationCodeUseCase, VerifyCodeRequest verifyCodeUseCase, TwoFactorStatusRequest updateTwoFactorStatusUseCase, VerificationCodeRequest sendVerificationCodeUseCase) {
        this.preferences = preferences;
        this.context = context;
        this.navigator = navigator;
        this.setNextAuthSetupReminderUseCase = setNextAuthSetupReminderUseCase;
        this.verifyAuthSetupPasswordUseCase = verifyAuthSetupPasswordUseCase;
        this.reSendVerificationCodeUseCase = reSendVerificationCodeUseCase;
        this.verifyCodeUseCase = verifyCodeUseCase;
        this.updateTwoFactorStatusUseCase = updateTwoFactorStatusUseCase;
        this.sendVerificationCodeUseCase = sendVerificationCodeUseCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check runs in this direction, so it passes when modelClass is AuthSetupViewModel or
        // any supertype of it. For example, asking for ViewModel.class passes and gets an
        // AuthSetupViewModel, while asking for any other ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(AuthSetupViewModel.class)) {
            throw new IllegalArgumentException(modelClass.getSimpleName() + " is an unknown type of view model");
        }
        // Each call builds a new instance; ViewModelProvider keeps it in its store, so this is
        // normally reached once per owner. The cast throws ClassCastException if the application
        // object is not an AndroidApplication. The arguments follow the view model constructor's
        // order, not the field order: the send use case comes before resend, and the two-factor
        // status use case comes before verify.
        return (T) new AuthSetupViewModel((AndroidApplication) context.getApplicationContext(), preferences, setNextAuthSetupReminderUseCase,
                verifyAuthSetupPasswordUseCase, sendVerificationCodeUseCase, reSendVerificationCodeUseCase, updateTwoFactorStatusUseCase, verifyCodeUseCase);
    }
}
