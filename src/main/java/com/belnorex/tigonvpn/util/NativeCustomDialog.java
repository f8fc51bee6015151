/*
 * Full-screen activity that shows one native ad with a five-second countdown before it can be
 * closed. onCreate shows the ad cached in AdManager.mNativeAdFull if there is one; otherwise it
 * asks AngApplication to load one while a progress bar shows. Either path ends in
 * populateNativeAdView, which fills the ad views and starts the countdown. Until the countdown
 * finishes, tapping the timer text and pressing back do nothing. When launched with the boolean
 * extra "dis" set, every way out (timer tap, back press, load failure) sets the result code
 * STATUS_DONE before finishing.
 */
package com.belnorex.tigonvpn.util;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnorex.tigonvpn.AngApplication;
import com.belnorex.tigonvpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class NativeCustomDialog extends AppCompatActivity {

    public TextView timer;
    /**
     * Set only by the countdown's onFinish and read by both close handlers.
     */
    public boolean isTimerFinished = false;
    public CountDownTimer countDownTimer;
    public ProgressBar progressBar;

    /**
     * Result code returned to the caller when the activity was opened with "dis" set to true.
     */
    public static final int STATUS_DONE = 11;
    public boolean isForDisconnect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_custom_dialog);

        timer = findViewById(R.id.timer);
        progressBar = findViewById(R.id.progress_native);

        // Read before loading starts, because the load-failure callback checks it.
        isForDisconnect = getIntent().getBooleanExtra("dis", false);

        isTimerFinished = false;
        // A cached ad is used once; otherwise one is fetched and shown when it arrives.
        if (AdManager.mNativeAdFull == null) {
            loadNativeAndShow();
        } else {
            nativeAd();
        }

        // The dialog can only be closed once the countdown has finished
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isTimerFinished) {
                    if (isForDisconnect) {
                        setResult(STATUS_DONE);
                    }
                    finish();
                }
            }
        });

    }

    /**
     * Registers each asset view with the NativeAdView, hides optional assets the ad lacks, and
     * then starts the countdown. The timer therefore runs only once an ad is on screen.
     */
    private void populateNativeAdView(NativeAdView nativeAdView, NativeAd nativeAd) {
        timer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));

        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Set other ad assets.
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the empty button's space in the layout, whereas a missing icon below
            // uses GONE and frees its space.
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // setNativeAd comes last so the SDK sees every asset view registered above.
        nativeAdView.setNativeAd(nativeAd);

        // Five seconds, ticking each second. For example, a tick with 3400 ms left shows "Please
        // Wait... 3", and any tick under 1000 ms gives 0 and shows the text with no number.
        countDownTimer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;

                if (s == 0) {
                    timer.setText("Please Wait... ");

                } else {
                    timer.setText("Please Wait... " + s);
                }
            }

            public void onFinish() {
                // From here on, the timer tap and the back press close the activity.
                isTimerFinished = true;
                timer.setText(getString(R.string.task_closing_tv) + " Skip Ads");

            }
        }.start();


    }

    private void loadNativeAndShow() {
        progressBar.setVisibility(View.VISIBLE);
        AngApplication.getInstance().getNativeFullAf(new AdsResponseListener() {
            @Override
            public void onErrorLoaded() {
                if (isForDisconnect) {
                    setResult(STATUS_DONE);
                }
                finish();
            }

            @Override
            public void onLoaded(int status, Object object) {

                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // Inflated without a parent, so the template's own layout_ attributes are dropped
                // and the FrameLayout's defaults apply when it is added.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.templates, null);
                // The listener's object is cast to NativeAd, so onLoaded must deliver a NativeAd
                // or this throws ClassCastException.
                populateNativeAdView(adView, (NativeAd) object);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);


            }
        });
    }

    private void nativeAd() {
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.templates, null);
        populateNativeAdView(adView, AdManager.mNativeAdFull);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        // Clears the shared cache so the same ad is not shown twice; the next dialog will load a
        // fresh one.
        AdManager.mNativeAdFull = null;
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the countdown runs, because super.onBackPressed is only reached
        // after it finishes.
        if (isTimerFinished) {
            if (isForDisconnect) {
                setResult(STATUS_DONE);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed activity. The null
        // check covers an activity closed before any ad was shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
