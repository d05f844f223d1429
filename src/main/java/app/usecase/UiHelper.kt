/*
 * Static UI helpers. One turns an exception into a user-facing string resource message, and the
 * other hides the soft keyboard for an Activity.
 */
package app.usecase

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import app.util2.Logger
import com.talbelix.data.exception.GeneralException
import com.talbelix.data.exception.NetworkConnectionException
import com.talbelix.data.exception.ServerConnectionException
import com.parkstreet.R
import app.errors.ErrorHandler

open class UiHelper : ErrorHandler {

    companion object {

        @JvmStatic
        fun getExceptionMessage(context: Context, e: Exception): String? {

            // Starts with the generic text, which is kept for any exception type not matched
            // below.
            var message: String? = context.getString(R.string.exception_message_generic)
            if (e is NetworkConnectionException) message =
                context.getString(R.string.exception_message_no_connection)
            else if (e is ServerConnectionException) message =
                context.getString(R.string.exception_message_server_connection)
            else if (e is GeneralException) {
                val eMessage = e.message
                // A GeneralException with a null or empty message also falls back to the generic
                // text, so the caller never shows a blank message from that case.
                message = if (TextUtils.isEmpty(eMessage))
                    context.getString(R.string.exception_message_generic)
                else eMessage
            }
            return message
        }

        @JvmStatic
        fun hideKeyboard(context: Context) {

            try {
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Only an Activity context can report a focused view, so for any other Context
                // this does nothing.
                if (context is Activity
                ) {
                    // Stays null when nothing has focus, and the hide request is then made with a
                    // null token.
                    var binder: IBinder? = null
                    // Find the currently focused view, so we can grab the correct window
                    // token from it.
                    if (context.getCurrentFocus() != null) {
                        binder = context.getCurrentFocus()!!.windowToken
                    }
                    imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            } catch (e: Exception) {
                // Any failure, such as the system service not casting to InputMethodManager, is
                // logged and swallowed, so callers never see an exception.
                Logger.error("Keyboard hide exception", e.toString())
            }

        }
    }


}
