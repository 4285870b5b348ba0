/*
 * Calls the ad union native express adapter directly, with an unlaunched AppActivity and a fixed
 * position, and records each listener event as a string in heard, so the order and count of events
 * can be compared. Loads answer on the main looper, so each test moves the clock before it reads
 * heard.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.adunion.nativead.express.NativeExpressAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the native express adapter that the native ad rests on: the size asked for and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdapterTest {

    private final List<String> heard = new ArrayList<>();
    private final NativeExpressAdapter adapter = new NativeExpressAdapter();

    private void load(NativeAdSize size) {
        // The activity is only built, not set up, so onCreate never runs and the adapter gets a
        // bare activity.
        adapter.loadAd(Robolectric.buildActivity(AppActivity.class).get(), new AdPosition("1", "1"), size,
                new AuNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(View view) {
                        heard.add("loaded " + view.getMinimumWidth() + "x" + view.getMinimumHeight());
                    }

                    @Override
                    public void onNativeAdError(String errorMsg) {
                        heard.add("error");
                    }

                    @Override
                    public void onNativeAdExposure() {
                        heard.add("exposure");
                    }

                    @Override
                    public void onNativeAdClicked() {
                        heard.add("click");
                    }

                    @Override
                    public void onNativeAdClosed() {
                        heard.add("close");
                    }
                });
    }

    @Test
    public void sizeFallsBackTo350WideAndAtLeast0High() {
        // Width 0 and height -20 are expected to come back as 350 and 0, while a valid size passes
        // through unchanged.
        load(new NativeAdSize(0, -20));
        Host.runClock(300);
        load(new NativeAdSize(680, 310));
        Host.runClock(300);
        assertEquals(Arrays.asList("loaded 350x0", "loaded 680x310"), heard);
    }

    @Test
    public void loadErrorAndRenderFailureReachTheCaller() {
        // The first load fails at once for lack of network. The second loads online, then goes
        // offline before the render delay ends, which is expected to give the second error.
        Host.online(false);
        load(new NativeAdSize(680, 310));
        Host.idle();
        Host.online(true);
        load(new NativeAdSize(680, 310));
        Host.idle();
        Host.online(false);
        Host.runClock(300);
        assertEquals(Arrays.asList("error", "error"), heard);
    }

    @Test
    public void nothingReachesTheCallerAfterDestroy() {
        load(new NativeAdSize(680, 310));
        // Destroys the adapter right after the load, before the looper runs, so any answer already
        // posted must be dropped.
        adapter.destroy();
        Host.runClock(300);
        assertEquals(new ArrayList<String>(), heard);
    }
}
