package com.gartanor.b2bshop;

/**
 * Build settings of the app.
 */
public final class BuildConfig {
    /**
     * 引导页图片
     */
    public static final int[] GUILDRES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
}
