/*
 * Derives one key per instance with PBKDF2 over the password, salted with the store name's UTF-8
 * bytes. Each entry is saved under the URL-safe Base64 of its name's digest, and its value is
 * encrypted with GCM under a fresh random IV, which is prepended before Base64. Ints pass through
 * the string path as decimal text, and any crypto failure surfaces as IllegalStateException.
 */
package lib.secure.prefs.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lib.secure.prefs.core.crypto.KeyParams;

/**
 * Stand-in for the lib.secure.prefs library (not served): Android SharedPreferences whose key names
 * are hashed and whose values are encrypted with a key derived from the password (salted with the
 * store's name), each with a fresh IV.
 */
public class SecurePreferences {
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences preferences;
    private final KeyParams params;
    private final SecretKey key;

    public SecurePreferences(Context context, String name, KeyParams params) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.params = params;
        try {
            PBEKeySpec spec = new PBEKeySpec(params.password.toCharArray(), name.getBytes(StandardCharsets.UTF_8),
                    params.iterations, params.keyLength);
            byte[] raw = SecretKeyFactory.getInstance(params.hashAlgorithm.keyDerivation).generateSecret(spec).getEncoded();
            key = new SecretKeySpec(raw, params.cipher.keyAlgorithm);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String name, String defValue) {
        String stored = preferences.getString(hash(name), null);
        return stored == null ? defValue : decrypt(stored);
    }

    public int getInt(String name, int defValue) {
        String value = getString(name, null);
        return value == null ? defValue : Integer.parseInt(value);
    }

    private String hash(String name) {
        try {
            byte[] digest = MessageDigest.getInstance(params.hashAlgorithm.digest).digest(name.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[params.ivLength];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(params.cipher.transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(params.cipher.transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, params.ivLength));
            return new String(cipher.doFinal(data, params.ivLength, data.length - params.ivLength), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public class Editor {
        private final SharedPreferences.Editor editor = preferences.edit();

        public Editor putString(String name, String value) {
            editor.putString(hash(name), encrypt(value));
            return this;
        }

        public Editor putInt(String name, int value) {
            return putString(name, Integer.toString(value));
        }

        public void apply() {
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
