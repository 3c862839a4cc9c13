/*
 * Runs SmartFS against the stubbed ad SDK under Robolectric and checks results only through the
 * messages logged under the "SmartFS" tag, idling the main looper so that posted load and dismiss
 * callbacks run.
 */
package com.belrerix.togoRadio.wblibs.smartad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmartFSTest {
    private final SmartFS smartFS = SmartFS.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void load() {
        smartFS.initSmartFS(activity);
        // The stub posts its load result to the main looper, so the ad exists only after this
        // idle.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static void assertLogs(String... messages) {
        assertArrayEquals(messages, ShadowLog.getLogsForTag("SmartFS").stream().map(item -> item.msg).toArray());
    }

    @Test
    public void loadsThenShowsTheAdOnce() {
        load();
        smartFS.show(activity);
        assertNull(SmartFS.mInterstitialAd);
        // The first show dropped the ad, so this call logs nothing and only one shown/dismissed
        // pair is expected.
        smartFS.show(activity);
        // The dismiss callback is posted, so it is logged only after this idle.
        shadowOf(activity.getMainLooper()).idle();
        assertLogs("onAdLoaded: ", "The ad was shown.", "The ad was dismissed.");
    }

    @Test
    public void failedShowOrLoadDropsTheAd() {
        load();
        activity.finish();
        smartFS.show(activity);
        assertNull(SmartFS.mInterstitialAd);
        load();
        // With no active network, the next load fails in the stub, and the test expects the ad
        // from the previous load to be dropped.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        load();
        assertNull(SmartFS.mInterstitialAd);
        assertLogs("onAdLoaded: ", "The ad failed to show: Activity is finishing.", "onAdLoaded: ", "onAdFailedToLoad: ");
    }
}
