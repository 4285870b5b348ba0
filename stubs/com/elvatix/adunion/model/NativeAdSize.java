/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the size asked of a native ad, in pixels. */
package com.elvatix.adunion.model;

public class NativeAdSize {
    private final int width;
    private final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
