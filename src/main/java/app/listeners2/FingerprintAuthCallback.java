/*
 * Handles BiometricPrompt results in two modes, chosen by whether value is null. With a value, a
 * successful prompt encrypts it with the authenticated cipher, stores the Base64 text through
 * AppUtils.saveFingerprintKey under host.biometricKey, and then calls navigateWithoutBiometric.
 * With null, it reads that stored text from KEY_FINGERPRINT_PREFERENCES, decrypts it and hands the
 * plain text to onCipherSaved. Errors and rejected attempts both report to onBiometricFailed.
 */
package app.listeners2;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import app.util2.AppUtils;

import javax.crypto.Cipher;

public final class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final BaseActivity host;
    public final String value;

    public FingerprintAuthCallback(BaseActivity host, String value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        host.onBiometricFailed(value);
        Log.i("HERE>>", "onAuthenticationError: " + errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        host.onBiometricFailed(value);
        Log.i("HERE>>", "Authentication failed! ");
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        // Stays null when the cipher throws. In the encrypt branch that null is still passed to
        // saveFingerprintKey, and in the decrypt branch onCipherSaved receives null, as it also
        // does when no stored entry or crypto object exists.
        String encryptedData = null;
        if (value != null) {
            if (cryptoObject != null) {
                Cipher cipher = cryptoObject.getCipher();

                try {
                    String textToEncrypt = value;

                    byte[] secretKey = cipher.doFinal(textToEncrypt.getBytes("UTF-8"));
                    encryptedData = Base64.encodeToString(secretKey, Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.saveFingerprintKey(host, encryptedData, host.biometricKey);
            }
            // Runs whether or not a crypto object came back, so a prompt without one still
            // navigates but stores nothing.
            host.navigateWithoutBiometric();
        } else {
            if (cryptoObject != null) {
                String encryptedDataBase64 =
                        host.getSharedPreferences("KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE)
                                .getString(host.biometricKey , null);

                if (encryptedDataBase64 != null) {
                    Cipher cipher = cryptoObject.getCipher();
                    try {
                        byte[] secret = Base64.decode(encryptedDataBase64, Base64.NO_WRAP);
                        byte[] decrypted = cipher.doFinal(secret);
                        encryptedData = new String(decrypted, "UTF-8");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            host.onCipherSaved(encryptedData);
        }
    }
}
