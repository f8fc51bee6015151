package com.belnorex.tigonvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belnorex.tigonvpn.ui.MainActivity;
import com.belnorex.tigonvpn.util.Model;

/**
 * The launcher: reads the AES key setting and opens MainActivity.
 */
public class SplashActivity extends Activity {
    /**
     * Set only here, so it stays null in a process that never ran the splash.
     */
    public static String aesKey;
    /** The last app config from the API. */
    public static Model model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aesKey = getString(R.string.aes_key);
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that Back from MainActivity does not return here.
        finish();
    }
}
