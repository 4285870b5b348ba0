/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib). The engine is not rebuilt here:
 * the content is a plain view standing for the game surface.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameSurface = new View(this);
        gameSurface.setBackgroundColor(Color.DKGRAY);
        setContentView(gameSurface);
    }
}
