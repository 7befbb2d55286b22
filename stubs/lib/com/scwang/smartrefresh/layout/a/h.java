// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout (a.h).
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as handed to listeners and headers. */
public interface h {
}
