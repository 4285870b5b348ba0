package org.cocos2dx.javascript;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the game's activity, which starts the platform centre, the ad SDK and the script's
 * platform type.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final int PERMISSIONS_REQUEST = 1;
    /** The dangerous permissions that the manifest asks for. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Callbacks that wait for the user's answer to the request under way. */
    private static final List<Callback> waiting = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP4399.Init(this);
        APP4399AD.Init(this);
        PlatformType.Init();
    }

    /**
     * Runs the callback at once where every permission is granted; else requests the missing ones
     * and runs it once the user has answered, whatever the answer.
     */
    public static void checkAndRequestPermissions(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (APP4399.mainTarget.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.call(null);
            return;
        }
        waiting.add(callback);
        if (waiting.size() == 1) {
            APP4399.mainTarget.requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST) {
            return;
        }
        List<Callback> answered = new ArrayList<>(waiting);
        waiting.clear();
        for (Callback callback : answered) {
            callback.call(null);
        }
    }
}
