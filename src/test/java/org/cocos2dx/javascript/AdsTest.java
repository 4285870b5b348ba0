/*
 * Plays the in-game ads through the bridge's static calls on a started game and checks what
 * appears in the content view, found by the words on the ad views, with X as the close control.
 * Time moves with the main looper's clock. The tests assume a rewarded or full-screen video is
 * done after 5000 ms and a native ad renders within 300 ms. Sizes are checked against a
 * 720-pixel-wide design scaled to the screen width.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ads shown during play, from the script's calls. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private View game;
    private DisplayMetrics screen;

    @Before
    public void start() throws Exception {
        AppActivity activity = Host.start(true);
        // The content view holds what the activity put on screen, so find searches only the game's
        // own window content.
        game = activity.findViewById(android.R.id.content);
        screen = activity.getResources().getDisplayMetrics();
    }

    /**
     * Taps the first shown view labelled X, then lets the main looper carry out the close.
     */
    private void close() {
        Host.find(game, "X").performClick();
        Host.idle();
    }

    @Test
    public void rewardedVideoCompletesAndTellsTheScriptEachTime() {
        for (int videos = 1; videos <= 2; videos++) {
            APP4399.loadVideo();
            Host.idle();
            assertNotNull(Host.find(game, "Rewarded video"));
            Host.runClock(5000);
            // The count must equal the loop number, so each video sends one completion event and
            // none is sent twice.
            assertEquals(videos, Collections.frequency(Host.script(), "__platform.onNativeEvent('{\"type\":\"video\",\"errcode\":\"0\"}')"));
            close();
            assertNull(Host.find(game, "Rewarded video"));
        }
    }

    @Test
    public void eachRewardedVideoRewardsTheCallerThatAskedForIt() {
        List<Integer> rewarded = new ArrayList<>();
        for (int caller = 1; caller <= 2; caller++) {
            final int asking = caller;
            // Each lambda captures its own caller number; the expected list [1, 2] shows the
            // second reward did not reach the first callback.
            APP4399AD.showVideoAd(msg -> rewarded.add(asking));
            Host.idle();
            Host.runClock(5000);
            close();
        }
        assertEquals(Arrays.asList(1, 2), rewarded);
    }

    @Test
    public void interstitialShowsOnEveryCall() {
        APP4399.showFullScreenAd();
        Host.idle();
        close();
        assertNull(Host.find(game, "Interstitial"));
        APP4399.showInterstitialAd();
        assertNotNull(Host.find(game, "Interstitial"));
    }

    @Test
    public void bannerShowsAtTheBottomHidesClosesAndReloadsAfterAClick() {
        APP4399.showBanner();
        Host.idle();
        View banner = Host.find(game, "AD");
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        assertEquals(screen.widthPixels, banner.getWidth());
        // Banner height follows a 720 by 105 design: on a 1080-wide screen, 1080 * 105 / 720 gives
        // 157 with integer division.
        assertEquals(screen.widthPixels * 105 / 720, banner.getHeight());
        // The banner's top plus its height must meet the bottom of the content view.
        assertEquals(game.getHeight(), at[1] + banner.getHeight());

        APP4399.hideBanner();
        assertNull(Host.find(game, "AD"));
        APP4399.showBanner();
        // Getting the same view back after a hide means hiding keeps the loaded banner instead of
        // dropping it.
        assertSame(banner, Host.find(game, "AD"));
        close();
        assertNull(Host.find(game, "AD"));

        // After a click, a hide and a show must bring a different banner, so the clicked one is
        // not reused.
        APP4399.showBanner();
        banner.performClick();
        APP4399.hideBanner();
        APP4399.showBanner();
        Host.idle();
        assertNotSame(banner, Host.find(game, "AD"));
    }

    @Test
    public void bannerShowsAgainAfterAHideWhileLoadingOrADestroy() {
        APP4399.showBanner();
        APP4399.hideBanner();
        Host.idle();
        APP4399.showBanner();
        Host.idle();
        assertNotNull(Host.find(game, "AD"));

        APP4399.destroyBanner();
        assertNull(Host.find(game, "AD"));
        APP4399.showBanner();
        Host.idle();
        assertNotNull(Host.find(game, "AD"));
    }

    @Test
    public void nativeAdShowsInItsFrameHidesClosesAndReloadsAfterAClick() {
        APP4399.showNativeExpressAD();
        Host.runClock(300);
        View ad = (View) Host.find(game, "Ad").getParent();
        // The native frame is 680 by 300 design pixels scaled by width / 720 and truncated, plus
        // 10 pixels of height; a 1080-wide screen gives 1020 by 460.
        assertEquals((int) (screen.widthPixels / 720.0 * 680.0), ad.getMinimumWidth());
        assertEquals((int) (screen.widthPixels / 720.0 * 300.0) + 10, ad.getMinimumHeight());
        assertTrue(Host.log("APP4399AD").contains("showNativeExpressAD native ad exposure"));

        APP4399.hideNativeExpressAD();
        assertNull(Host.find(game, "Ad"));
        APP4399.showNativeExpressAD();
        assertSame(ad, Host.find(game, "Ad").getParent());
        close();
        assertNull(Host.find(game, "Ad"));

        APP4399.showNativeExpressAD();
        ad.performClick();
        assertTrue(Host.log("AdReporter").contains("click position=" + APP4399AD.NATIVE_POS_ID + " type=4"));
        APP4399.hideNativeExpressAD();
        APP4399.showNativeExpressAD();
        Host.runClock(300);
        assertNotSame(ad, Host.find(game, "Ad").getParent());
    }

    @Test
    public void nativeAdHiddenAfterALoadErrorLoadsOnTheNextShow() {
        // With no active network the ad stub answers with error -2, and the hide comes after that
        // error is logged; the next show, once online, must still load.
        Host.online(false);
        APP4399.showNativeExpressAD();
        Host.idle();
        APP4399.hideNativeExpressAD();
        assertTrue(Host.log("APP4399AD").contains("showNativeExpressAD native ad error,Native ad error: -2 no network"));

        Host.online(true);
        APP4399.showNativeExpressAD();
        Host.runClock(300);
        assertNotNull(Host.find(game, "Ad"));
    }

    @Test
    public void fullScreenVideoShowsNowAndAgainOnceTheNextIsReady() {
        APP4399AD.showFullScreenAd();
        Host.idle();
        Host.runClock(5000);
        close();
        assertNull(Host.find(game, "Full-screen video"));
        APP4399AD.showFullScreenAd();
        assertNotNull(Host.find(game, "Full-screen video"));
    }
}
