package app.security

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager

/**
 * Helper wrapper class for [BiometricManager].
 */
@TargetApi(Build.VERSION_CODES.M)
class BiometricAvailability(context: Context) {

    /**
     * For supporting below M and above M APIs.
     */
    val keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Only available for M and above APIs.
     */
    var biometricManager: BiometricManager? = null

    init {
        if (isApiSupported()) {
            biometricManager = BiometricManager.from(context)
        }
    }

     /**
      * Below M the manager is null, so this returns false.
      */
     fun hasBiometrics(): Boolean = biometricManager != null && biometricManager?.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

     /**
      * Also false below M, where the manager is null.
      */
     fun isHardwarePresent(): Boolean = biometricManager != null && biometricManager?.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
            biometricManager?.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

     fun isDeviceSecure(): Boolean {
        return if (isApiSupported()) {
            // KeyguardManager.isDeviceSecure exists only from M; older devices fall back to
            // isKeyguardSecure.
            keyguardManager.isDeviceSecure
        } else {
            keyguardManager.isKeyguardSecure
        }
    }

     /**
      * Checks run in this order and short-circuit, so the biometric manager is queried only when
      * the device has a secure lock screen.
      */
     fun canAuthenticate(): Boolean {
        return isDeviceSecure() && isHardwarePresent() && hasBiometrics()
    }

    companion object {

        /**
         * Checks if the sdk version is at least M.
         *
         * @return true if sdk version is M or higher.
         */
        fun isApiSupported(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }
    }
}
