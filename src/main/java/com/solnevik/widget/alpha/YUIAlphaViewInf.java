/*
 * Two switches that turn the pressed-state and disabled-state alpha change on or off.
 */
package com.solnevik.widget.alpha;

/**
 * 基础上扩展了点击后的透明切换逻辑
 */
public interface YUIAlphaViewInf {

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress);

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable);
}
