/*
 * Starts the game as a fresh process would and checks what the launch produces: one init line from
 * the platform centre stub, the platform type sent to the script, the ad SDK's start line and a
 * launch of SplashActivity. The splash tests open that launch as its own activity and follow it by
 * the clock to its end. Others check that it opens whatever the permission answer, and that it
 * still ends when the splash cannot load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The start and the splash. Run alone, this is the program's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startConfiguresPlatformAndAdsThenOpensTheSplash() throws Exception {
        AppActivity game = Host.start(true);

        assertEquals(Collections.singletonList("init gameKey=YOUR_GAME_KEY orientation=1 debug=false"),
                Host.log("OperateCenter"));
        assertEquals(Collections.singletonList("__platform.setType('4399')"), Host.script());
        assertTrue(Host.log("AdUnionSDK").contains("initialised, app id 5099"));
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashIsShownThenDismissedAndTheGameIsBack() throws Exception {
        SplashActivity splash = Host.openSplash(Host.start(true));
        View ad = Host.find(splash.getWindow().getDecorView(), "Splash");
        assertTrue(Host.log("AdReporter").contains("exposure position=" + APP4399AD.SPLASH_POS_ID + " type=2"));

        ((View) ad.getParent()).performClick();
        assertTrue(Host.log("AdReporter").contains("click position=" + APP4399AD.SPLASH_POS_ID + " type=2"));
        // The splash is expected to stay 5000 ms in all: still there after 4000, and finishing
        // after 1000 more.
        Host.runClock(4000);
        assertFalse(splash.isFinishing());
        Host.runClock(1000);
        assertTrue(splash.isFinishing());
        assertNull(Host.find(splash.getWindow().getDecorView(), "Splash"));
    }

    @Test
    public void splashOpensWhateverThePermissionAnswer() throws Exception {
        AppActivity refused = Host.start(false);
        assertEquals(SplashActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions were granted beforehand, so no request may be made, even though start
        // is told to refuse.
        AppActivity granted = Host.start(false);
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(SplashActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashThatFailsToLoadStillClosesSplashActivity() throws Exception {
        AppActivity game = Host.start(true);
        // Going offline before the splash opens is expected to make it fail to load, and the
        // failure path of its listener then finishes the activity.
        Host.online(false);
        SplashActivity splash = Host.openSplash(game);
        assertTrue(splash.isFinishing());
    }
}
