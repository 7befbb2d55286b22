// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh listener (c.c).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    /** A pull started a refresh. */
    void a_(h refreshLayout);
}
