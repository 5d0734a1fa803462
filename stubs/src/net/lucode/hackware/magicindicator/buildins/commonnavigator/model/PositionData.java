// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), which is not served here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits inside the navigator. */
public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
}
