/*
 * Receives SMS Retriever broadcasts and pulls the first run of six digits out of a successfully
 * retrieved message. It passes that code on inside the app as a local "ACTION_VERIFICATION_CODE"
 * broadcast carrying the extra "otp", so listeners must register with LocalBroadcastManager for
 * that action.
 */
package com.talbelix.parkstreet.utils.readsms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Matcher
import java.util.regex.Pattern

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        if(SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

            // An intent without extras is dropped quietly.
            val extras = intent.extras ?: return
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS is handled; any other status code ends here and no broadcast is sent.
            when(status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // find() takes the first six consecutive digits anywhere in the text, so "Code
                    // 1234567" yields "123456" and a message with no six-digit run sends nothing.
                    val pattern : Pattern = Pattern.compile("\\d{6}")
                    //Pattern use for getting 6 digit number
                    val matcher : Matcher          = pattern.matcher(message)

                    if (matcher.find()) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(
                            Intent("ACTION_VERIFICATION_CODE").putExtra("otp", matcher.group(0))
                        )
                    }
                }
            }
        }
    }
}
