/*
 * Holds two key stores: the Android KeyStore, in which generateKey creates keys and deleteKey
 * removes them, and a default-type store read from a file in the app's files directory, from which
 * getKey reads a key with its password. The constructor loads both, so the methods can run right
 * after construction.
 */
package crypto

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreHelper(context: Context, fileName: String) {
    val androidKeyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
    val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    val keyFile: File = File(context.filesDir, fileName)

    init {
        androidKeyStore.load(null)
        if (!keyFile.exists()) {
            keyStore.load(null)
        } else {
            // use closes the stream even when load throws.
            keyFile.inputStream().use { keyStore.load(it, null) }
        }
    }

    /**
     * A missing alias and a wrong keyPassword both give null, the second through the caught
     * UnrecoverableKeyException; an entry that is not a SecretKey makes the cast throw.
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    fun getKey(id: String, keyPassword: String): SecretKey? {
        return try {
            val key = keyStore.getKey(id, keyPassword.toCharArray())
            key as SecretKey?
        } catch (e: UnrecoverableKeyException) {
            null
        }
    }

    /**
     * Deletes the key from Android KeyStore
     */
    fun deleteKey(id: String) {
        androidKeyStore.deleteEntry(id)
    }

    /**
     * Generate [SecretKey]
     */
    fun generateKey(
            alias: String,
            userAuthenticationRequired: Boolean = false,
            invalidatedByBiometricEnrollment: Boolean = true,
            userAuthenticationValidityDurationSeconds: Int = -1,
            userAuthenticationValidWhileOnBody: Boolean = true
    ): SecretKey =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore").apply {
                // Builds an AES key for encryption and decryption with CBC and PKCS7 padding; with
                // userAuthenticationRequired set and the default duration of -1, each use of the
                // key needs its own authentication.
                val builder = KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(userAuthenticationRequired)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationValidityDurationSeconds(
                                userAuthenticationValidityDurationSeconds)

                // Both setters exist only from API 24, so below it the two flags have no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(
                            invalidatedByBiometricEnrollment)
                    builder.setUserAuthenticationValidWhileOnBody(
                            userAuthenticationValidWhileOnBody)
                }

                // generateKey then stores the key under alias in the Android KeyStore and returns
                // it.
                init(builder.build())
            }.generateKey()
}
