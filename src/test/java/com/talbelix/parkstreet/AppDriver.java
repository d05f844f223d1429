package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part for the tests: the backend stand-in, the launcher, and following the screens the app opens. */
public final class AppDriver {
    public static final int PORT = Integer.getInteger("backend.port", 8765);

    private AppDriver() {
    }

    /** Starts the backend stand-in of stubs/backend on this machine, afresh from its seed data. */
    public static void backend() {
        // each run on a device starts a new process; this host keeps one, with the first app in LocalBroadcastManager
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // and a new app-wide event hub (a static one), which the dashboards of earlier tests observe (only one hears)
        AndroidApplication.eventHub = new app.widget.SingleLiveData<>();
        // a device has an ANDROID_ID, which the app sends with each call; Robolectric's has none
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            backend.BackendServer.start(PORT);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity of the manifest and follows the screens it opens until one stays. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(intent), a -> false, Duration.ofSeconds(8));
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (and lets background work finish) and follows each activity that the current one starts,
     * until {@code done} holds for the current activity or nothing happens for the given time.
     */
    public static Activity follow(Activity current, Predicate<Activity> done, Duration quiet) {
        long deadline = System.currentTimeMillis() + quiet.toMillis();
        while (System.currentTimeMillis() < deadline && !done.test(current)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                deadline = System.currentTimeMillis() + quiet.toMillis();
            } else {
                sleep(20);
            }
        }
        return current;
    }

    /** Starts the app from its launcher, types the e-mail and password and presses Log in. */
    public static Activity logIn(String email, String password) {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.userNameEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        await(() -> dialog() != null || shadowOf(login).peekNextStartedActivity() != null,
                Duration.ofSeconds(8));
        return login;
    }

    /** Answers the "set up a PIN" dialog after a login and opens the PIN screen the login screen starts. */
    public static Activity openPinSetup(Activity login) {
        assertEquals(login.getString(R.string.pin_setup_popup_message), String.valueOf(texts(dialog().getWindow().getDecorView()).get(0)));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(login).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** Logs in, creates the PIN and hands the PIN screen's result back to the login screen. */
    public static Activity logInWithNewPin(String email, String password, String pin) {
        Activity login = logIn(email, password);
        Activity lock = openPinSetup(login);
        enterPin(lock, pin);
        enterPin(lock, pin);
        returnResult(login, lock);
        // the device has fingerprint hardware: the app offers fingerprint log-in, which is skipped
        await(() -> dialog() != null, Duration.ofSeconds(4));
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        return follow(login, a -> !(a instanceof LoginActivity), Duration.ofSeconds(8));
    }

    /** Types a PIN on the lock screen and presses Continue. */
    public static void enterPin(Activity lock, String pin) {
        ((EditText) lock.findViewById(R.id.pinInput)).setText(pin);
        lock.findViewById(R.id.pinContinue).performClick();
        await(() -> true, Duration.ofMillis(200));
    }

    /** Taps a view as a person does: the click, then the main looper runs (ButterKnife lets one click through at a time). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background threads and the main looper run until the condition holds (or the time is up). The time is
     * doubled: the tests run in three JVMs at once, and a loaded machine runs the app's background work slower.
     */
    public static boolean await(java.util.function.BooleanSupplier condition, Duration timeout) {
        long deadline = System.currentTimeMillis() + 2 * timeout.toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        return true;
    }

    /** The camera permission granted and a camera app installed, for the app's photo uploads. */
    public static void cameraAllowed() throws ReflectiveOperationException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // FileProvider keeps the folders of the first app it served (an earlier test's) in a static cache
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Logs in and reaches the dashboard the way the app routes there (full users through the client picker). */
    public static DashboardActivity dashboard(String email, String password, boolean picksClients) {
        logIn(email, password);
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(),
                picksClients ? SelectClientActivity.class : DashboardActivity.class));
        if (picksClients) {
            await(() -> ((TextView) screen.findViewById(R.id.selectClientTextview)).length() > 0, Duration.ofSeconds(5));
            screen.findViewById(R.id.loginButton).performClick();
        }
        return (DashboardActivity) follow(screen, a -> a instanceof DashboardActivity, Duration.ofSeconds(5));
    }

    /** Waits until the app's task pool is idle: a filter screen's choice, for one, is written to its cache file there. */
    public static void awaitTasks() {
        java.util.concurrent.ThreadPoolExecutor pool = ((app.executor.ThreadPoolRunner) ((AndroidApplication)
                RuntimeEnvironment.getApplication()).appComponent.taskExecutor()).executor;
        await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), Duration.ofSeconds(5));
    }

    /** The texts a person sees on the screen: every shown TextView (buttons and fields included). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view (a dialog's window, for instance). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The row of a list that shows the text, waiting for a list that loads from the server, laid out first (480 px wide, tall enough for a long menu). */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        }, Duration.ofSeconds(5));
        if (found[0] == null) {
            throw new AssertionError(text + " not in " + texts(list));
        }
        return found[0];
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog this test's app shows last, while it is showing (null otherwise). */
    public static android.app.Dialog dialog() {
        // an app of an earlier test, whose calls were still on their way when it ended, may show one too: not this test's
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (ofThisApp(shown.get(i))) {
                return shown.get(i).isShowing() ? shown.get(i) : null;
            }
        }
        return null;
    }

    /** Whether the dialog belongs to this test's app (not to the activity of an earlier test's Application). */
    public static boolean ofThisApp(android.app.Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || ((Activity) context).getApplication() == RuntimeEnvironment.getApplication();
    }

    /** Presses a button of an alert dialog (AndroidX or platform). */
    public static void press(android.app.Dialog dialog, int which) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? text.getHint().toString() : "";
            if (!shown.isEmpty()) {
                texts.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
