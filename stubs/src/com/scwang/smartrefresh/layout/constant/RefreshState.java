// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which is not served here.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, RefreshFinish, PullUpToLoad, Loading, LoadFinish
}
