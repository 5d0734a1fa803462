// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which is not served here.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves; this stand-in moves every part with the content (Translate). */
public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle();
}
