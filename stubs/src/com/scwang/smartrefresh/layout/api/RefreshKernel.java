// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which is not served here.
package com.scwang.smartrefresh.layout.api;

/** Handed to headers and footers in onInitialized; this stand-in asks nothing of them through it. */
public interface RefreshKernel {
}
