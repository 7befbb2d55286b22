/*
 * Checks that DeviceUtil.formatSize switches units at powers of 1024, with two decimals above
 * bytes.
 */
package com.sj.sjbrowser.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void formatSizeStepsAtEach1024() {
        assertEquals("1023B", DeviceUtil.formatSize(1023));
        assertEquals("1.00K", DeviceUtil.formatSize(1024));
        // 1048575 bytes is 1023.999K, which two-decimal rounding shows as 1024.00K rather than
        // stepping up to M.
        assertEquals("1024.00K", DeviceUtil.formatSize(1024 * 1024 - 1));
        assertEquals("1.00M", DeviceUtil.formatSize(1024 * 1024));
    }
}
