/*
 * Static numeric helper; for example, constrain(1.5f, 0f, 1f) returns 1f and constrain(-2f, 0f,
 * 1f) returns 0f.
 */
package com.solnevik.util;

public class YUILangHelper {
    /** Clamps amount into low..high. */
    public static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
