/*
 * Tells the JavaScript side its platform by evaluating __platform.setType with APP4399, posted to
 * the GL thread through runOnGLThread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PlatformType {
    public static String APP4399 = "4399";
    public static void Init(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("__platform.setType('"+APP4399+"')");
            }
        });
    }
}
