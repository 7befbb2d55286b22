// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing
}
