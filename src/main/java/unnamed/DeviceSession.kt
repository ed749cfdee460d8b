/*
 * Keeps per-installation device state in one private SharedPreferences file: a random installation
 * ID, a device token encrypted with an AES-GCM key held in the Android Keystore, a pairing
 * context, an offline billing snapshot and the last applied command ID. saveDeviceToken encrypts
 * with a cipher-generated IV and stores the IV and the ciphertext as two Base64 entries.
 * getDeviceToken reads both back and decrypts them with the key under the same alias, which
 * getDeviceTokenKey creates on first use. A failed decryption discards the stored pair, so callers
 * get null. clearDeviceToken resets the token together with the three related entries.
 */
package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Persists the installation-scoped TV device token. */
class DeviceSession(context: Context) {
    val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val preferenceLock = Any()

    /** Guards reads and writes of the encrypted device token. */
    val tokenLock = Any()

    /**
     * Returns the installation identifier, creating and persisting it on first use.
     */
    fun getInstallationId(): String {
        // The first read takes no lock. The second read inside the lock stops two concurrent first
        // callers from each writing a different UUID.
        preferences.getString(KEY_INSTALLATION_ID, null)?.let { return it }
        return synchronized(preferenceLock) {
            // commit() writes synchronously and returns false on failure. check turns that into an
            // IllegalStateException instead of handing out an ID that would not survive a restart.
            preferences.getString(KEY_INSTALLATION_ID, null)
                ?: UUID.randomUUID()
                    .toString()
                    .also { check(preferences.edit().putString(KEY_INSTALLATION_ID, it).commit()) { "Unable to persist the device installation ID." } }
        }
    }

    /**
     * Returns the key stored under the alias, or generates one. The generated key is kept in the
     * keystore under that alias, so later calls find it.
     */
    private fun getDeviceTokenKey(): SecretKey {
        // load(null) must run before this keystore instance can be queried.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(DEVICE_TOKEN_KEY_ALIAS, null) as? SecretKey)?.let { return it }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        // Because randomized encryption is required, the keystore rejects caller-supplied IVs when
        // encrypting, so saveDeviceToken relies on the IV the cipher produces.
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                DEVICE_TOKEN_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build(),
        )
        return keyGenerator.generateKey()
    }

    /**
     * Retrieves the stored device token, or null if not available.
     */
    fun getDeviceToken(): String? {
        // Both entries must be present; if either is missing, the token counts as absent.
        val initializationVector = preferences.getString(KEY_DEVICE_TOKEN_IV, null) ?: return null
        val encryptedToken = preferences.getString(KEY_DEVICE_TOKEN_CIPHERTEXT, null) ?: return null
        // Any failure lands in getOrElse, including malformed Base64, a missing or regenerated
        // key, or a GCM tag mismatch.
        return runCatching {
            Cipher.getInstance(DEVICE_TOKEN_TRANSFORMATION).run {
                // The 128-bit tag length matches what encryption produced. GCM authenticates the
                // ciphertext, so an altered value fails in doFinal.
                init(
                    Cipher.DECRYPT_MODE,
                    getDeviceTokenKey(),
                    GCMParameterSpec(DEVICE_TOKEN_TAG_BITS, Base64.decode(initializationVector, Base64.NO_WRAP)),
                )
                String(doFinal(Base64.decode(encryptedToken, Base64.NO_WRAP)), StandardCharsets.UTF_8)
            }
        }.getOrElse {
            // Drops the unreadable pair so later reads return null right away instead of failing
            // again.
            preferences.edit { remove(KEY_DEVICE_TOKEN_IV).remove(KEY_DEVICE_TOKEN_CIPHERTEXT) }
            null
        }
    }

    /**
     * Clears the device token together with the pairing context, the last applied command ID
     * and the offline billing snapshot.
     */
    fun clearDeviceToken() {
        synchronized(tokenLock) {
            preferences.edit { remove(KEY_DEVICE_TOKEN_IV).remove(KEY_DEVICE_TOKEN_CIPHERTEXT) }
        }
        // These three resets run outside tokenLock, and each one commits its own edit.
        saveDeviceTokenContext(null)
        // Zero is also the value that negative IDs are clamped to.
        saveLastAppliedCommandId(0)
        saveOfflineBillingSnapshot(null)
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun saveDeviceToken(token: String) {
        val cipher = Cipher.getInstance(DEVICE_TOKEN_TRANSFORMATION).apply {
            // No IV is passed, so the cipher makes a new one. cipher.iv returns it, and it must be
            // stored beside the ciphertext for decryption to work.
            init(Cipher.ENCRYPT_MODE, getDeviceTokenKey())
        }
        val ciphertext = cipher.doFinal(token.toByteArray(StandardCharsets.UTF_8))
        // The IV and the ciphertext go into one commit, so this write never stores one without the
        // other.
        check(
            preferences.edit()
                .putString(KEY_DEVICE_TOKEN_IV, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
                .putString(KEY_DEVICE_TOKEN_CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP))
                .commit(),
        ) { "Unable to persist the encrypted device token." }
    }

    /** Stores the last applied command ID; negative values are stored as 0. */
    fun saveLastAppliedCommandId(commandId: Long) {
        // For example, -5 is stored as 0 and 42 is stored as 42.
        preferences.edit { putLong(KEY_LAST_APPLIED_COMMAND_ID, if (commandId < 0L) 0L else commandId) }
    }

    fun saveOfflineBillingSnapshot(snapshot: OfflineBillingSnapshot?) {
        preferences.edit {
            // Null removes the entry; otherwise the snapshot is stored as JSON produced by
            // appJson.
            if (snapshot == null) remove(KEY_OFFLINE_BILLING_SNAPSHOT) else putString(
                KEY_OFFLINE_BILLING_SNAPSHOT,
                appJson.encodeToString(OfflineBillingSnapshot.serializer(), snapshot),
            )
        }
    }

    fun saveDeviceTokenContext(context: DeviceTokenContext?) {
        preferences.edit {
            // Null removes the pairing context; otherwise it is stored as JSON produced by
            // appJson.
            if (context == null) remove(KEY_PAIRING_CONTEXT) else putString(
                KEY_PAIRING_CONTEXT,
                appJson.encodeToString(DeviceTokenContext.serializer(), context),
            )
        }
    }

    private companion object {
        private const val PREFERENCES_NAME = "ps_rental_tv_device"
        private const val KEY_DEVICE_TOKEN_IV = "device_token_iv"
        private const val KEY_DEVICE_TOKEN_CIPHERTEXT = "device_token_ciphertext"
        /**
         * Renaming this alias would make existing ciphertext undecryptable, and getDeviceToken
         * would then wipe it.
         */
        private const val DEVICE_TOKEN_KEY_ALIAS = "ps_rental_tv_device_token"
        private const val DEVICE_TOKEN_TRANSFORMATION = "AES/GCM/NoPadding"
        private const val DEVICE_TOKEN_TAG_BITS = 128
        private const val KEY_INSTALLATION_ID = "installation_id"
        private const val KEY_PAIRING_CONTEXT = "pairing_context"
        private const val KEY_OFFLINE_BILLING_SNAPSHOT = "offline_billing_snapshot"
        private const val KEY_LAST_APPLIED_COMMAND_ID = "last_applied_command_id"
    }
}
