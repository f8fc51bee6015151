/*
 * Keeps a fixed set of string and integer values in an encrypted SecurePreferences store and reads
 * them back. The constructor builds the store from fixed key parameters. It then creates one
 * shared Editor and one AsyncLoader over that same store, so every accessor depends on
 * construction having completed. Each setter puts a single value under its own key with the shared
 * editor, then calls apply and commit. Each getter asks the AsyncLoader for a Future, blocks the
 * calling thread on it, and returns the result, or the default "" or 0 if the read throws.
 */
package com.belnorex.tigonvpn.util;

import android.content.Context;

import lib.secure.prefs.core.SecurePreferences;
import lib.secure.prefs.core.crypto.CipherType;
import lib.secure.prefs.core.crypto.HashType;
import lib.secure.prefs.core.crypto.KeyParams;
import lib.secure.prefs.core.async.AsyncLoader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class SharedPref {
    /**
     * Storage keys, one per value. String keys and int keys never overlap, and each key is written
     * and read with the same type, so a new key must keep one type across its setter and getter.
     */
    private static final String PREF_1 = "kkk";
    private static final String PREF_2 = "kkk2";
    private static final String PREF_3 = "kkk3";
    private static final String PREF_KILL = "KILL";
    private static final String PREF_RATE = "RATE";
    private static final String PREF_SP = "SP";
    private static final String PREF_NFAFU = "NFAFU";
    private static final String PREF_NFAFSH = "NFAFSH";
    private static final String PREF_NFDU = "NFDU";
    private static final String PREF_NFDSH = "NFDSH";
    private static final String PREF_FAFU = "FAFU";
    private static final String PREF_FAFSH = "FAFSH";
    private static final String PREF_FDU = "FDU";
    private static final String PREF_NAFU = "NAFU";
    private static final String PREF_FDSH = "FDSH";
    private static final String PREF_NAFSH = "NAFSH";

    /**
     * Built over mPreferences in the constructor, so getters read from the store the setters write
     * to.
     */
    public AsyncLoader mAsyncLoader;
    public SecurePreferences mPreferences;
    /**
     * One editor per instance, reused by every setter rather than created per write.
     */
    public SecurePreferences.Editor mEditor;
    private static final String TAG = "Pref";

    /**
     * Holds the context exactly as passed in, which may differ from the application context the
     * store is built from.
     */
    public Context context;

    public SharedPref(Context context) {
        this.context = context;
        // All encryption settings are constants here (256 key length, 32 IV length, 24000
        // iterations, AES, SHA-256), so every instance is built with identical parameters.
        KeyParams keyParams = new KeyParams.Builder("AngApplication.kkk()").keyLength(256).ivLength(32)
                .iterations(24000).cipher(CipherType.AES).hashAlgorithm(HashType.SHA256)
                .build();

        // The application context backs the store, so the store is not tied to the lifetime of an
        // activity passed in.
        Context ctx = context.getApplicationContext();
        // On a null application context the constructor throws before mPreferences, mEditor and
        // mAsyncLoader are assigned, although the context field is already set.
        if (ctx == null) throw new IllegalArgumentException("Params cannot be null!");

        mPreferences = new SecurePreferences(ctx.getApplicationContext(), "AngApplication.kk()", keyParams);
        // Qualified inner-class creation binds the Editor to this mPreferences instance, so it
        // must come after the store is built.
        mEditor = mPreferences.new Editor();

        // Created last, over the finished store; every getter dereferences it without a null
        // check.
        mAsyncLoader = new AsyncLoader(mPreferences);
    }

    /**
     * Writes the string read back by getPrefC under PREF_1; a later call overwrites the earlier
     * value.
     */
    public void setPrefC(String c) {
        mEditor.putString(PREF_1, c);
        // Apply and commit both run after the put, so the put must stay first for the new value to
        // be included.
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Int value under PREF_2, returned by getPrefCon; before the first call that getter yields 0.
     */
    public void setPrefCon(int c) {
        mEditor.putInt(PREF_2, c);
        mEditor.apply();
        mEditor.commit();
    }

    public void setPrefAdAf(int c) {
        mEditor.putInt(PREF_3, c);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Example: setKillSwitch(1) makes a later getKillSwitch() return 1, while before any call the
     * getter returns its default 0.
     */
    public void setKillSwitch(int i) {
        mEditor.putInt(PREF_KILL, i);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Read back by getRate, whose name lacks the Pref prefix used here.
     */
    public void setPrefRate(int i) {
        mEditor.putInt(PREF_RATE, i);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Read back by getSp.
     */
    public void setPrefSp(int i) {
        mEditor.putInt(PREF_SP, i);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Paired with getPrefFafU; the string is handed to the editor unchanged, with no checks.
     */
    public void setPrefFafu(String u) {
        mEditor.putString(PREF_FAFU, u);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Paired with getPrefFdU.
     */
    public void setPrefFdu(String u) {
        mEditor.putString(PREF_FDU, u);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Paired with getPrefNafU.
     */
    public void setPrefNafu(String u) {
        mEditor.putString(PREF_NAFU, u);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Int values for FAFSH, FDSH and NAFSH are read by getPrefFafSh, getPrefFdSh and getPrefNafSh
     * respectively.
     */
    public void setPrefFafsh(int val) {
        mEditor.putInt(PREF_FAFSH, val);
        mEditor.apply();
        mEditor.commit();
    }

    public void setPrefFdsh(int val) {
        mEditor.putInt(PREF_FDSH, val);
        mEditor.apply();
        mEditor.commit();
    }

    public void setPrefNafsh(int val) {
        mEditor.putInt(PREF_NAFSH, val);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Stored under its own key, separate from PREF_FAFU, so setting one never changes the other.
     */
    public void setPrefNfafu(String u) {
        mEditor.putString(PREF_NFAFU, u);
        mEditor.apply();
        mEditor.commit();
    }

    public void setPrefNfafsh(int val) {
        mEditor.putInt(PREF_NFAFSH, val);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Paired with getPrefNfdU despite the different capitalisation of the two names.
     */
    public void setPrefNFDU(String u) {
        mEditor.putString(PREF_NFDU, u);
        mEditor.apply();
        mEditor.commit();
    }

    /**
     * Paired with getPrefNfdSh.
     */
    public void setPrefNfdsh(int val) {
        mEditor.putInt(PREF_NFDSH, val);
        mEditor.apply();
        mEditor.commit();
    }


    //Getters

    public String getPrefC() {

        // Starts at the same default handed to the loader, so a missing value and a failed read
        // both give "".
        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_1, "");
        try {
            // get() blocks until the loader's read completes, so a call on the main thread waits
            // for it.
            val = future.get();
        } catch (ExecutionException e) {
            // Failures are only printed; the method still returns normally with the default.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    /**
     * Same blocking pattern as getPrefC, with 0 as both the loader default and the fallback.
     */
    public int getPrefCon() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_2, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getPrefAdAf() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_3, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }
    /**
     * Returns 0 both when the value was never set and when the read fails, so callers cannot tell
     * these cases apart.
     */
    public int getKillSwitch() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_KILL, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getRate() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_RATE, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getSp() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_SP, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    /**
     * String getters like this one fall back to "", and int getters fall back to 0.
     */
    public String getPrefFafU() {
        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_FAFU, "");
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getPrefFafSh() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_FAFSH, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }


    public String getPrefFdU() {
        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_FDU, "");
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getPrefFdSh() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_FDSH, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }


    public String getPrefNafU() {
        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_NAFU, "");
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    /**
     * Reads PREF_NFAFU, the key written by setPrefNfafu.
     */
    public String getPrefNfafU() {

        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_NFAFU, "");
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getPrefNfafSh() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_NFAFSH, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    /**
     * Reads PREF_NFDU, the key written by setPrefNFDU.
     */
    public String getPrefNfdU() {

        String val = "";
        Future<String> future = null;
        future = mAsyncLoader.getString(PREF_NFDU, "");
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    public int getPrefNfdSh() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_NFDSH, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }

    /**
     * Like every getter here, blocks on the loader and falls back to 0 on failure.
     */
    public int getPrefNafSh() {
        int val = 0;
        Future<Integer> future = null;
        future = mAsyncLoader.getInt(PREF_NAFSH, 0);
        try {
            val = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return val;
    }
}
