/*
 * Wraps a key-store AES key named by keyName in a javax.crypto Cipher and keeps the IV in shared
 * preferences under keyName + "_IV". Encrypting always generates a new key and a new IV and
 * overwrites the stored IV, which replaces the key that earlier data under that name was encrypted
 * with. Decrypting reuses the existing key and the last stored IV.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The cipher a biometric prompt unlocks: an AES key in the Android key store, one per key name,
 * usable only after the user authenticates. Mode 1 encrypts (a new IV, kept in
 * KEY_FINGERPRINT_PREFERENCES beside the secret), mode 2 decrypts with the stored IV.
 */
public final class CipherHelper {
    private static final String KEY_STORE = "AndroidKeyStore";
    /**
     * AES/CBC/PKCS7Padding. This must agree with the block mode and padding the key is generated
     * for below, or init fails.
     */
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private final Context context;
    private final String keyName;

    public CipherHelper(Context context, String keyName) {
        this.context = context;
        this.keyName = keyName;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * With create true, a new key is always generated, replacing any key under the alias. With
     * create false, the stored key is returned, or a new one is generated if the alias is missing.
     */
    private SecretKey getKey(boolean create) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The key store has to be loaded before use. The Android key store takes no load
        // parameter, hence null.
        keyStore.load(null);
        if (!create && keyStore.containsAlias(keyName)) {
            return (SecretKey) keyStore.getKey(keyName, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        return generator.generateKey();
    }

    /** The cipher for mode 1 (encrypt) or 2 (decrypt); null when there is nothing stored to decrypt. */
    public Cipher getCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Any mode other than ENCRYPT_MODE (1) takes the decrypt path.
        if (mode == Cipher.ENCRYPT_MODE) {
            // No IV is passed, so the provider picks a random one, which the next line reads back
            // and stores.
            cipher.init(Cipher.ENCRYPT_MODE, getKey(true));
            prefs().edit().putString(keyName + "_IV", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)).apply();
            return cipher;
        }
        String iv = prefs().getString(keyName + "_IV", null);
        // A missing IV means nothing has been encrypted under this name yet.
        if (iv == null) return null;
        // The IV is decoded with the same NO_WRAP flag it was encoded with, so it comes back byte
        // for byte.
        cipher.init(Cipher.DECRYPT_MODE, getKey(false), new IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)));
        return cipher;
    }
}
