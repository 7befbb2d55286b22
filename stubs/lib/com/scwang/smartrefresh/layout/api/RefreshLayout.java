// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to listeners and headers. */
public interface RefreshLayout {
}
