/*
 * Base for activities that react to app-wide session broadcasts and that offer fragment and
 * dependency helpers. onStart registers two receivers with LocalBroadcastManager for ACTION_LOGOUT
 * and SELECT_CLIENT, and onStop unregisters them, so they are active only between the two calls. A
 * logout broadcast wipes the security settings and keystore keys and restarts at LoginActivity. A
 * select-client broadcast either opens SelectClientActivity or, when the stored preferences don't
 * qualify, clears them and logs out the same way. The fragment helpers build a b_2 over the
 * support fragment manager and end with a call to g.
 */
package presentation.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.parkstreet.R;

import app.cache.PreferencesCleaner;
import app.security.KeyStoreManager;
import app.di.AppComponent;
import app.util2.Logger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Clears the session only when the application is an AndroidApplication, because clearSession
     * casts to it, but it always opens the login screen and finishes this activity.
     */
    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context.getApplicationContext() instanceof AndroidApplication) {
                clearSession(BaseActivity.this, context);
            }
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes the
            // existing task's activities so Back cannot return to them.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(loginIntent);
            finish();
        }
    };

    public BroadcastReceiver selectClientReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing at all unless the application is an AndroidApplication.
            if (context.getApplicationContext() instanceof AndroidApplication) {
                PreferencesCleaner prefs = ((AndroidApplication) context.getApplicationContext()).prefs;
                // Only a stored value of exactly 1 counts as marketplace, so 0, 2 or a missing key
                // (default 0) all give 0.
                int marketplace = prefs.preferences.getInt("marketPlace", 0) == 1 ? 1 : 0;
                final boolean isFreeUser = prefs.preferences.getBoolean("isFreeUser", false);
                // Client selection needs all three conditions: a stored token, a non-marketplace
                // account and a non-free user. For example, a token with marketPlace 1 takes the
                // else branch.
                if (prefs.preferences.getString("token", null) != null && marketplace == 0 && !isFreeUser) {
                    Intent accountIntent = new Intent(context, SelectClientActivity.class);
                    accountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Unlike the else branch, this path does not call finish(); CLEAR_TASK still
                    // clears the task's existing activities.
                    context.startActivity(accountIntent);
                } else {
                    // Clears the preferences first, then the security settings and keys, before
                    // sending the user to login.
                    prefs.clear();
                    clearSession(BaseActivity.this, context);
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(loginIntent);
                    finish();
                }
            }
        }
    };

    public BaseActivity() {
        // Receiver that recreates the activity; created but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.error("test for recreate", context.toString());
                recreate();
            }
        };
    }

    /**
     * Casts the application context to AndroidApplication without checking, so callers test
     * instanceof first, as both receivers do. Clears the security manager's settings, then deletes
     * the master, fingerprint and confirm-credentials keys.
     */
    public static void clearSession(BaseActivity baseActivity, Context context) {
        ((AndroidApplication) context.getApplicationContext()).securityManager.clearSettings();
        KeyStoreManager appConfig = ((AndroidApplication) context.getApplicationContext()).keyManager;
        appConfig.deleteMasterKey();
        appConfig.deleteFingerprintKey();
        appConfig.deleteConfirmCredentialsKey();
    }

    /**
     * Replaces without adding a back stack entry.
     */
    public void replaceFragment(int container, Fragment replaceFragment) {
        replaceFragmentOptionalBackStack(container, replaceFragment, false);
    }

    public void replaceFragmentOptionalBackStack(int container, Fragment replaceFragment,
                                                 boolean addToBackStack) {

        // Calls n with the container and fragment, adds a back stack entry with a null name only
        // when asked, then calls g.
        FragmentManager transaction = getSupportFragmentManager();
        b_2 fragmentTransaction =
                new b_2(transaction);
        fragmentTransaction.n(container, replaceFragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.g();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so each start registers each receiver once. Only broadcasts sent
        // through LocalBroadcastManager with these exact action strings reach them.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("ACTION_LOGOUT"));
        LocalBroadcastManager.getInstance(this).registerReceiver(selectClientReceiver, new IntentFilter("SELECT_CLIENT"));
    }

    @Override
    public void onStop() {
        // Receivers are removed before super.onStop(), so a broadcast sent while the activity is
        // stopped is not delivered to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectClientReceiver);
        super.onStop();
    }

    public void addFragmentAnimated(int container, Fragment fragAddition,
                                    boolean addToBackStack, boolean dialogAnimate) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        b_2 fragmentTransaction =
                new b_2(supportFragmentManager);
        // b_4, c, d and e are assigned only when dialogAnimate is true, alternating the bottom
        // slide-in and slide-out resources; otherwise they keep whatever values b_2 starts with.
        if (dialogAnimate) {
            fragmentTransaction.b_4 = R.anim.slide_in_bottom;
            fragmentTransaction.c = R.anim.slide_out_bottom;
            fragmentTransaction.d = R.anim.slide_in_bottom;
            fragmentTransaction.e = R.anim.slide_out_bottom;
        }
        fragmentTransaction.doAddOp(container, fragAddition, null, 1);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.g();
    }

    /** Adds without a back stack entry or animation. */
    public void addFragment(int container, Fragment fragAddition) {
        addFragmentAnimated(container, fragAddition, false, false);
    }

    /**
     * Both accessors return the same component. getAppSettings casts getApplication() to
     * AndroidApplication, so it throws ClassCastException under any other Application class.
     */
    public AppComponent getAppComponent() {
        return getAppSettings();
    }

    public AppComponent getAppSettings() {
        return ((AndroidApplication) getApplication()).appComponent;
    }
}
