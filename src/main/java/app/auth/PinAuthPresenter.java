/*
 * Keeps the PIN AES-encrypted in shared preferences and picks the next authentication screen. From
 * API 23 the MASTER_KEY lives in the Android key store; below that it is generated in software,
 * written to a file key store protected by the PIN, and read back with the PIN. savePin must run
 * before verifyPin, which needs both the "pin" preference and that key. Fingerprint flags in
 * SecuritySettings steer resumeLogin and onAuthTypeSelected; enableFingerprint and resetPin change
 * them.
 */
package app.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cache.PreferencesCleaner;
import app.security.BiometricAvailability;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;

import crypto.KeyStoreHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.text.Charsets;
import kotlin.text.Regex;

/**
 * Presenter that stores the PIN encrypted in preferences and coordinates
 * fingerprint setup for the authentication screens.
 */

public class PinAuthPresenter implements PinContract {

    private final AuthNavigator view;
    private final SecuritySettings pinStorage;
    private final KeyStoreManager keyStorage;
    private final BiometricAvailability fingerprintManager;
    private final PreferencesCleaner session;

    public PinAuthPresenter(AuthNavigator view,
                            SecuritySettings pinStorage,
                            KeyStoreManager keyStorage,
                            BiometricAvailability fingerprintManager,
                            PreferencesCleaner session) {
        this.view = view;
        this.pinStorage = pinStorage;
        this.keyStorage = keyStorage;
        this.fingerprintManager = fingerprintManager;
        this.session = session;
    }

    @Override
    public void resumeLogin() {
        // Goes straight home when fingerprint is off, its setting was already clicked, and
        // biometrics can authenticate (false, true, true); finishAuthentication is then skipped.
        boolean shouldDirectLogin = !pinStorage.isFingerprintAllowed()
                && pinStorage.prefs.getBoolean("fingerprint_settings_clicked", false)
                && fingerprintManager.canAuthenticate();

        if (shouldDirectLogin) {
            view.navigateToHome();
            return;
        }

        // Otherwise the fingerprint key is recreated only when fingerprint login is on and usable;
        // authentication finishes either way.
        if (pinStorage.isFingerprintAllowed() && fingerprintManager.canAuthenticate()) {
            keyStorage.createFingerprintKey();
        }
        view.finishAuthentication();
    }

    @Override
    public void savePin(String pin) {
        // Any failure, checked or not, leaves through sneakyThrow unwrapped, and the preference is
        // written only after encryption succeeds.
        try {
            boolean atLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (atLeastM) {
                // creates the MASTER_KEY in the Android key store
                keyStorage.keyStore.generateKey("MASTER_KEY", false, true, -1, true);
            } else {
                KeyStoreHelper helper = keyStorage.keyStore;
                // Below API 23 a software AES key is saved under MASTER_KEY with the PIN as entry
                // password, and the key store file is written with the PIN as store password.
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(key);
                helper.getKeyStore().setEntry("MASTER_KEY", entry, new KeyStore.PasswordProtection(pin.toCharArray()));
                KeyStore fileKeyStore = helper.getKeyStore();
                File file = helper.getKeyFile();
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    fileKeyStore.store(stream, pin.toCharArray());
                }
            }

            // stored as Base64(IV) + "]" + Base64(cipher text)
            String encryptedPin;
            if (atLeastM) {
                SecretKey key = (SecretKey) keyStorage.keyStore.getAndroidKeyStore().getKey("MASTER_KEY", null);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // Init without an IV lets the provider pick a random one; getIV returns it, and it
                // is stored before the "]" separator, which Base64 never emits.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                String ivPart = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) + "]";
                byte[] bytes = pin.getBytes(Charsets.UTF_8);
                encryptedPin = ivPart + Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
            } else {
                // Same encryption as the branch above, with the key read back by the PIN.
                SecretKey key = keyStorage.keyStore.getKey("MASTER_KEY", pin);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                String ivPart = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) + "]";
                byte[] bytes = pin.getBytes(Charsets.UTF_8);
                encryptedPin = ivPart + Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
            }
            pinStorage.prefs.edit().putString("pin", encryptedPin).apply();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only when the decrypted stored value equals the given PIN exactly.
     */
    @Override
    public boolean verifyPin(String pin) {
        try {
            SharedPreferences preferences = pinStorage.prefs;
            String decryptedPassword = "";
            String storedPin = preferences.getString("pin", "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SecretKey key = (SecretKey) keyStorage.keyStore.getAndroidKeyStore().getKey("MASTER_KEY", null);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // With limit 0 Kotlin keeps every piece, so "IV]DATA" gives two; an empty or
                // separator-less stored value gives one piece and is rejected.
                List<String> parts = new Regex("]").split(storedPin, 0);
                if (parts.size() != 2) {
                    throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.");
                }
                String iv = parts.get(0);
                String data = parts.get(1);
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
                byte[] decodedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
                decryptedPassword = new String(decodedData, Charsets.UTF_8);
            } else {
                SecretKey key = keyStorage.keyStore.getKey("MASTER_KEY", pin);
                // A null key leaves the decrypted text empty, so a non-empty PIN fails the
                // comparison.
                if (key != null) {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    List<String> parts = new Regex("]").split(storedPin, 0);
                    if (parts.size() != 2) {
                        throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.");
                    }
                    String iv = parts.get(0);
                    String data = parts.get(1);
                    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
                    byte[] decodedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
                    decryptedPassword = new String(decodedData, Charsets.UTF_8);
                }
            }
            return pin.equals(decryptedPassword);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void resetPin() {
        // Clearing both flags keeps the next resumeLogin from going straight home or recreating
        // the fingerprint key.
        pinStorage.setFingerprintSettingsClicked(false);
        pinStorage.setFingerprintAllowed(false);
        view.finishAuthentication();
    }

    @Override
    public void showPinEntry() {
        view.showPinScreen();
    }

    @Override
    public void enableFingerprint() {
        pinStorage.setFingerprintAllowed(true);

        // The flag is saved at every API level, but keys are made only from API 23: the
        // fingerprint key when hasBiometrics is true, and the confirm-credentials key always.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager.hasBiometrics()) {
                keyStorage.createFingerprintKey();
            }
            keyStorage.createConfirmCredentialsKey();
        }
        view.finishAuthentication();
    }

    @Override
    public void logout(){
        // Settings are cleared before ACTION_LOGOUT is broadcast locally, so receivers see the
        // cleared state.
        session.clear();
        pinStorage.clearSettings();
        //Logout broadcast
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("ACTION_LOGOUT"));
    }

    @Override
    public void onBiometricSuccess() {
        view.finishAuthentication();
    }

    @Override
    public void onAuthTypeSelected(int selectedIndex) {
        // Index 1 opens the biometric prompt when fingerprint login is on and usable, else the PIN
        // screen; any other index shows the login error.
        if (selectedIndex == 1) {
            if(pinStorage.isFingerprintAllowed() && fingerprintManager.canAuthenticate()) {
                    view.showBiometricPrompt();
            } else{
                view.showPinScreen();
            }
        } else {
            view.showLoginError();
        }

    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as is; the return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
