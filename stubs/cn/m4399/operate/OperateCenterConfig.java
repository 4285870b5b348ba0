/*
 * Stand-in for the game platform centre's configuration (cn.m4399.operate): the settings that the
 * bridge gives, kept for OperateCenter.
 */
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {

    final String gameKey;
    final int orientation;
    final boolean debugEnabled;

    private OperateCenterConfig(Builder builder) {
        gameKey = builder.gameKey;
        orientation = builder.orientation;
        debugEnabled = builder.debugEnabled;
    }

    public static class Builder {
        private String gameKey;
        private int orientation;
        private boolean debugEnabled;

        public Builder(Context context) {
        }

        public Builder setGameKey(String gameKey) {
            this.gameKey = gameKey;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public OperateCenterConfig build() {
            return new OperateCenterConfig(this);
        }
    }
}
