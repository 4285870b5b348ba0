/*
 * Holds custom permission names as string constants, each prefixed with the app's package name.
 */
package com.garnora.lyzt.m4399;

public final class Manifest {
  public static final class permission {
    /**
     * 穿山甲 SDK 使用的自定义权限
     */
    public static final String TT_PANGOLIN = "com.garnora.lyzt.m4399.openadsdk.permission.TT_PANGOLIN";// $NON-NLS-1$

    /**
     * KW 广告服务使用的权限，使用包名做前缀
     */
    public static final String KW_SDK_BROADCAST = "com.garnora.lyzt.m4399.permission.KW_SDK_BROADCAST";// $NON-NLS-1$
  }
}
