/*
 * Loads one full-screen interstitial ad and shows it on request, keeping the loaded ad in a static
 * field shared by every caller. initSmartFS starts an asynchronous load. Its callback stores the
 * ad and attaches handlers that clear the field once the ad is shown, dismissed or fails to show.
 * show acts only while that field is set, so initSmartFS must have been called and its load
 * finished first. Each loaded ad is shown at most once before another load is needed.
 */
package com.belrerix.togoRadio.wblibs.smartad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SmartFS {
    private  final String TAG = "SmartFS";
    private static  SmartFS instance;
    /**
     * Null until a load succeeds, and null again after the ad is shown, dismissed, or fails to
     * load or show.
     */
    public static InterstitialAd mInterstitialAd;

    private SmartFS() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static SmartFS getInstance() {
        if (instance == null) {
            instance = new SmartFS();
        }
        return instance;
    }

    /**
     * Does nothing when no ad is loaded; it does not wait for a load in progress.
     */
    public void show(Activity activity) {
        if (mInterstitialAd != null)
            mInterstitialAd.show(activity);
    }

    public void initSmartFS(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.e(TAG, "onAdLoaded: ");
                        // Assigned first because the next line attaches the callback through this
                        // field.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Log.e(TAG, "The ad was dismissed.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Log.e(TAG, "The ad was shown.");
                                // Clearing as soon as the ad appears means a second show call,
                                // during or after display, does nothing until the next load.
                                mInterstitialAd = null;

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // This leaves show with nothing to display, and nothing here retries the
                        // load.
                        mInterstitialAd = null;
                        Log.e(TAG, "onAdFailedToLoad: ");
                    }
                });
    }
}
