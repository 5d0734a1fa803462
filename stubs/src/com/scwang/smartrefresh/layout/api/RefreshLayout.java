// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which is not served here.
package com.scwang.smartrefresh.layout.api;

/** What listeners, headers and footers are handed: the layout that calls them. */
public interface RefreshLayout {
}
