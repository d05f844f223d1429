package app.security;

import android.content.Context;
import android.os.Build;

import crypto.KeyStoreHelper;

/**
 * Creates and deletes named keys in the keystore opened under "default_keystore".
 */
public final class KeyStoreManager {
    public final KeyStoreHelper keyStore;

    public KeyStoreManager(Context context) {
        keyStore = new KeyStoreHelper(context, "default_keystore");
    }

    //region Key Generation

    /**
     * Create a key for confirm credentials usage
     */
    public final void createConfirmCredentialsKey() {
        // Key generation runs only on API 23 and above; on older devices no key is created.
        if (Build.VERSION.SDK_INT >= 23) {
            keyStore.generateKey("CONFIRM_CREDENTIALS_KEY", false, true, 120, true);
        }
    }

    /**
     * Create a key for fingerprint usage
     */
    public final void createFingerprintKey() {
        if (Build.VERSION.SDK_INT >= 23) {
            keyStore.generateKey("FINGERPRINT_KEY", false, true, -1, false);
        }
    }

    //endregion

    /**
     * Delete a confirm credentials key
     */
    public final void deleteConfirmCredentialsKey() {
        // Unlike the fingerprint delete, this runs on every API level.
        keyStore.deleteKey("CONFIRM_CREDENTIALS_KEY");
    }

    /**
     * Delete a fingerprint key
     */
    public final void deleteFingerprintKey() {
        if (Build.VERSION.SDK_INT >= 23) {
            keyStore.deleteKey("FINGERPRINT_KEY");
        }
    }

    /**
     * Delete a master key
     */
    public final void deleteMasterKey() {
        keyStore.deleteKey("MASTER_KEY");
    }
}
