package com.solnevik.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class YUIColorHelper {
    public static int setColorAlpha(@ColorInt int color, float alpha) {
        return setColorAlpha(color, alpha, true);
    }

    /**
     * Linear blend of each ARGB channel, with progress clamped to 0..1. For example, from
     * 0xFF000000 to 0xFFFFFFFF at 0.5, red is (255 - 0) * 0.5 = 127.
     */
    public static int computeColor(@ColorInt int startColor, @ColorInt int endColor, float progress) {
        progress = YUILangHelper.constrain(progress, 0f, 1f);
        int a = (int) ((Color.alpha(endColor) - Color.alpha(startColor)) * progress) + Color.alpha(startColor);
        int r = (int) ((Color.red(endColor) - Color.red(startColor)) * progress) + Color.red(startColor);
        int g = (int) ((Color.green(endColor) - Color.green(startColor)) * progress) + Color.green(startColor);
        int b = (int) ((Color.blue(endColor) - Color.blue(startColor)) * progress) + Color.blue(startColor);
        return Color.argb(a, r, g, b);
    }

    public static String colorToString(@ColorInt int color) {
        // Prints all eight hex digits with alpha first, e.g. opaque red gives "#FFFF0000".
        return String.format("#%08X", color);
    }

    public static int setColorAlpha(@ColorInt int color, float alpha, boolean replaceAlpha) {
        // With replaceAlpha true the new alpha is alpha * 255; with false it scales the color's own
        // alpha, so 0.5 on alpha 0x80 gives 0x40. The RGB bits are kept as they are.
        int newAlpha = (int) (alpha * (replaceAlpha ? 255 : color >> 24 & 0xff)) << 24;
        return color & 0xffffff | newAlpha;
    }
}
