// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): RefreshKernel.
package com.scwang.smartrefresh.layout.api;

/** What a header may ask of the layout that holds it. */
public interface RefreshKernel {
    /** Draws the header's background in this colour. */
    void requestDrawBackgroundForHeader(int backgroundColor);
}
