/*
 * Robolectric tests for RefreshHeaderWrapper. Wrapping tags the view so that isTaggedHeader
 * recognises it. The spinner style comes from an explicit style in SmartRefreshLayout params;
 * failing that, a MATCH_PARENT height gives Scale, and any other height or no params gives
 * Translate.
 */
package com.scwang.smartrefresh.layout.header;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RefreshHeaderWrapperTest {

    @Test
    public void marksAWrappedViewAndTakesTheStyleFromTheRefreshLayoutParams() {
        // plain is never wrapped, which shows the tag is set per view rather than globally.
        View view = view(), plain = view();
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(-1, -1);
        params.spinnerStyle = SpinnerStyle.Translate;
        view.setLayoutParams(params);
        RefreshHeaderWrapper header = new RefreshHeaderWrapper(view);
        assertTrue(RefreshHeaderWrapper.isTaggedHeader(view));
        assertFalse(RefreshHeaderWrapper.isTaggedHeader(plain));
        assertEquals(SpinnerStyle.Translate, header.getSpinnerStyle());
    }

    @Test
    public void withoutAStyleAFullHeightScalesAndOtherwiseTranslates() {
        assertEquals(SpinnerStyle.Scale, style(new SmartRefreshLayout.LayoutParams(-1, LayoutParams.MATCH_PARENT)));
        assertEquals(SpinnerStyle.Scale, style(new LayoutParams(-1, LayoutParams.MATCH_PARENT)));
        assertEquals(SpinnerStyle.Translate, style(new LayoutParams(-1, LayoutParams.WRAP_CONTENT)));
        // null means no params are set, so the view keeps the null layout params of a fresh View.
        assertEquals(SpinnerStyle.Translate, style(null));
    }

    private static SpinnerStyle style(LayoutParams params) {
        View view = view();
        if (params != null) {
            view.setLayoutParams(params);
        }
        return new RefreshHeaderWrapper(view).getSpinnerStyle();
    }

    /**
     * A bare View on the Robolectric application context, with no layout params until a test sets
     * them.
     */
    private static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }
}
