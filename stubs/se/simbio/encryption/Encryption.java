/*
 * Stand-in for the Encryption library (se.simbio.encryption: not served by the registries here), written from the
 * app's calls (AppUtils' auth-token cipher). It does the real work: the key is the SHA-1 of the passphrase, Base64
 * without padding, stretched with PBKDF2 (salt, iteration count) into an AES key; text is AES/CBC/PKCS5Padding with
 * the builder's IV, stored as Base64.
 */
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts strings with AES/CBC/PKCS5Padding under a PBKDF2WithHmacSHA1 key derived from the SHA-1
 * of the passphrase, and returns null for null input or on any failure. In this stub, Builder can
 * change only the iteration count; the library's builder also has setters for key length,
 * algorithms, charset and Base64 mode.
 */
public class Encryption {
    private final Builder builder;

    private Encryption(Builder builder) {
        this.builder = builder;
    }

    /** The Base64 cipher text of data, or null when data is null or can't be encrypted. */
    public String encryptOrNull(String data) {
        try {
            if (data == null) return null;
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text of Base64 cipher text data, or null when data is null or doesn't decrypt with this key. */
    public String decryptOrNull(String data) {
        try {
            if (data == null) return null;
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Cipher cipher(int mode) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA1");
        digest.update(builder.key.getBytes(StandardCharsets.UTF_8));
        char[] hashed = Base64.encodeToString(digest.digest(), Base64.NO_PADDING).toCharArray();
        PBEKeySpec spec = new PBEKeySpec(hashed, builder.salt.getBytes(StandardCharsets.UTF_8), builder.iterationCount, 128);
        byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        SecretKey key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, builder.ivParameterSpec, builder.secureRandom);
        return cipher;
    }

    public static class Builder {
        private String key;
        private String salt;
        private byte[] iv;
        private int iterationCount = 1;
        private SecureRandom secureRandom;
        private IvParameterSpec ivParameterSpec;

        public static Builder getDefaultBuilder(String key, String salt, byte[] iv) {
            Builder builder = new Builder();
            builder.key = key;
            builder.salt = salt;
            builder.iv = iv;
            return builder;
        }

        public Builder setIterationCount(int iterationCount) {
            this.iterationCount = iterationCount;
            return this;
        }

        public Encryption build() throws NoSuchAlgorithmException {
            secureRandom = SecureRandom.getInstance("SHA1PRNG");
            ivParameterSpec = new IvParameterSpec(iv);
            return new Encryption(this);
        }
    }
}
