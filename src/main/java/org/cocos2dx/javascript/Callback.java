package org.cocos2dx.javascript;

import android.os.Message;

/**
 * What the bridge runs once a step is done, such as the permission request.
 */
public interface Callback {
    void call(Message msg);
}
