/*
 * Splash screen view. It inflates the layout, starts the presenter once the view exists and turns
 * the presenter's navigation requests into activity launches. Three request codes tag activities
 * started for a result, and onActivityResult maps each code and result code to the next presenter
 * step, so login, reminders and auth setup all return into the splash flow. A handler runs a
 * splash task after a delay; onDestroyView cancels it and releases the presenter's use cases. The
 * presenter comes through showData and must be set before onViewCreated.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.talbelix.parkstreet.view.profile.reminders.ProfileRemindersActivity;
import com.parkstreet.R;

import java.util.Objects;

import app.feed.Contact;

import app.survey.FragmentTask;

public class SplashFragment extends BaseViewFragment implements SplashView {

    /**
     * Tags the AuthenticationActivity that navigateToAuthSetup starts.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * Tags the reminders screen that navigateToReminders starts.
     */
    private static final int REQUEST_REMINDERS = 2;
    /**
     * Tags the screen the navigator opens in navigateToAuth.
     */
    private static final int REQUEST_SESSION = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; it is
     * used only for the splash timeout.
     */
    public Handler handler = new Handler();

    public SplashPresenter presenter;
    /**
     * Posted by scheduleSplashTimeout and removed in onDestroyView.
     */
    public Runnable splashRunnable = new FragmentTask(this);


    @Override
    public void showData(SplashPresenter splashPresenter) {
        presenter = splashPresenter;
    }

    @Override
    public void navigateToLogin(Navigator navigator) {
        // Login is started as a plain activity, not for a result. The splash activity is finished
        // even when there is no context.
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        finishScreen();
    }

    @Override
    public Context getViewContext() {
        // Throws NullPointerException when the fragment is not attached to an activity.
        return Objects.requireNonNull(getActivity());
    }

    @Override
    public void navigateToReminders(Contact reminderContact, Navigator navigator) {
        Context context = getContext();
        // The contact goes in the "data" extra, and the outcome returns to onActivityResult under
        // REQUEST_REMINDERS.
        Intent intent = new Intent(context, ProfileRemindersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", reminderContact);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REMINDERS);
    }

    @Override
    public void navigateToResetPassword(Navigator navigator, String token,String emailVerificationToken) {
        // Either token may be null when the link lacks that query parameter; the extras are put
        // anyway.
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("token", token);
            intent.putExtra("email_verification_token", emailVerificationToken);
            context.startActivity(intent);
        }
        finishScreen();
    }

    @Override
    public void navigateToClientSelection(Navigator navigator) {
        navigator.navigateToHomeScreen(getContext());
    }

    @Override
    public void scheduleSplashTimeout() {
        // The splash task runs after 3000 ms, that is 3 seconds.
        handler.postDelayed(splashRunnable, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login: OK reloads session state, otherwise logs out. Reminders: OK checks login,
        // otherwise reloads session state. Session: OK checks the session, otherwise checks login.
        // Other request codes are ignored.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadSessionState();
            } else {
                presenter.logout();
            }
        } else if (requestCode == REQUEST_REMINDERS) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.checkLogin();
            } else {
                presenter.loadSessionState();
            }
        } else if (requestCode == REQUEST_SESSION) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.checkSession();
            } else {
                presenter.checkLogin();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removing the task first keeps it from running after the view is gone; the presenter then
        // releases its use cases.
        handler.removeCallbacks(splashRunnable);
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize runs only after the layout exists, because it schedules the timeout through
        // this view.
        presenter.initialize();
    }

    @Override
    public void finishScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateToAuthSetup(Navigator navigator) {
        Intent intent = AuthenticationActivity.newIntent(getContext(), REQUEST_LOGIN);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    @Override
    public void navigateToAuth(Navigator navigator) {
        // Passing REQUEST_SESSION routes the result back to onActivityResult.
        navigator.navigateToAuthSetupScreen(this, REQUEST_SESSION);
    }
}
