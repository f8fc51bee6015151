/*
 * Hosts the main screen: it gets its MainViewModel, starts loading a full native ad into AdManager
 * when none is held, and wires the servers button to open the server list sheet. Showing the full
 * ad starts NativeCustomDialog for a result and keeps one close listener, which is called when
 * that result arrives.
 */
package com.belnorex.tigonvpn.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belnorex.tigonvpn.AngApplication;
import com.belnorex.tigonvpn.R;
import com.belnorex.tigonvpn.util.AdManager;
import com.belnorex.tigonvpn.util.AdsResponseListener;
import com.belnorex.tigonvpn.util.FullNativeCloseListener;
import com.belnorex.tigonvpn.util.NativeCustomDialog;
import com.google.android.gms.ads.nativead.NativeAd;

import app.backpress.BackPressedOwner;
import app.serverlist.ServerListFragment;

public class MainActivity extends AppCompatActivity implements BackPressedOwner {
    private static final int REQUEST_FULL_NATIVE = 1;

    public MainViewModel mainViewModel;
    private FullNativeCloseListener fullNativeCloseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With the activity as owner the provider returns the same MainViewModel across
        // configuration changes, so serverList survives them.
        mainViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);

        if (AdManager.mNativeAdFull == null) {
            AngApplication.getInstance().getNativeFullAf(new AdsResponseListener() {
                @Override
                public void onLoaded(int status, Object ad) {
                    // The ad waits here for NativeCustomDialog; a failed load leaves the slot
                    // null.
                    AdManager.mNativeAdFull = (NativeAd) ad;
                }

                @Override
                public void onErrorLoaded() {
                }
            });
        }

        findViewById(R.id.btnServers).setOnClickListener(v -> {
            ServerListFragment sheet = new ServerListFragment(this);
            sheet.show(getSupportFragmentManager(), "servers");
            // The sheet is the fetch's listener, so the answer lands on it; a list already filled
            // is reused without a fetch.
            if (mainViewModel.serverList.isEmpty()) {
                AngApplication.apiService.getAppConfig(sheet, 0);
            }
        });
    }

    /**
     * Shows the full native ad; listener gets onNativeClosed() when it closes.
     */
    public void showFullNative(FullNativeCloseListener listener) {
        // Only the latest listener is kept, so a second call before the result replaces the first.
        fullNativeCloseListener = listener;
        startActivityForResult(new Intent(this, NativeCustomDialog.class), REQUEST_FULL_NATIVE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, or with no listener set, are ignored; the result code is not
        // checked.
        if (requestCode == REQUEST_FULL_NATIVE && fullNativeCloseListener != null) {
            fullNativeCloseListener.onNativeClosed();
        }
    }
}
