package sms;

import android.app.Activity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

/**
 * Play services' SMS Retriever for one activity: start() listens for the next code SMS, which
 * SMSBroadcastReceiver hands on as ACTION_VERIFICATION_CODE.
 */
public final class OtpSmsRetriever {
    private final Activity activity;

    public OtpSmsRetriever(Activity activity) {
        this.activity = activity;
    }

    public Task<Void> start() {
        return SmsRetriever.getClient(activity).startSmsRetriever();
    }
}
