/*
 * Runs the host side of each test: it resets the bridge's static state, launches the game and
 * answers its permission request, switches the network, advances the main looper, and reads logs
 * and views. The static block snapshots every non-final static field of APP4399 and APP4399AD
 * once, when Host is first loaded. start writes those values back, so each test begins from them
 * rather than from what an earlier test left.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's part in a run: what Android and the player do around the app. */
final class Host {

    /** The bridge's static state as a fresh process has it, restored before each start. */
    private static final Map<Field, Object> FRESH = new HashMap<>();

    static {
        // Copies Robolectric's captured log to standard output, so a failing run shows it.
        ShadowLog.stream = System.out;
        try {
            for (Class<?> type : new Class<?>[]{APP4399.class, APP4399AD.class}) {
                for (Field field : type.getDeclaredFields()) {
                    // Final fields are skipped, as reflection cannot set a static final field
                    // back.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        FRESH.put(field, field.get(null));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Once setAccessible has run, reading these fields is not expected to fail; if it
            // does, loading Host fails.
            throw new AssertionError(e);
        }
    }

    /** Launches the game and answers its permission request, if it makes one. */
    static AppActivity start(boolean grant) throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : FRESH.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        // setup takes the activity through create, start and resume, and idle then runs whatever
        // the launch posted to the main looper before the permission answer.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        answerPermissions(game, grant);
        return game;
    }

    static void answerPermissions(Activity activity, boolean grant) {
        // Only the last request is read; when none was made, as when every permission is already
        // granted, nothing is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting in the shadow application too means later checkSelfPermission calls see the
            // grant, not just this one answer.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer by calling the activity directly with the request's own code,
        // standing in for the system dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Launches the splash activity that the game started. */
    static SplashActivity openSplash(AppActivity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static void online(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the ad stub reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The messages logged under the tag; the scripts the game received are under the bridge's. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> script() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /** The shown view under root with that word on it, or null. */
    static TextView find(View root, String word) {
        // Only a shown TextView whose text equals word matches; the search is depth first, so the
        // first match in child order wins.
        if (root instanceof TextView && root.isShown() && word.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
