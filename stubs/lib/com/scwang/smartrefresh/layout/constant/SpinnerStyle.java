// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled: it slides in, or it is stretched to the pulled height. */
public enum SpinnerStyle {
    Translate, Scale
}
