// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout kernel (a.g).
package com.scwang.smartrefresh.layout.a;

/** What a header may ask of the layout that holds it. */
public interface g {
    /** Draws the header's background in this colour. */
    void c(int backgroundColor);
}
