// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicConfig.
package com.tencent.sonic.sdk;

public class SonicConfig {

    /** Builder; build() builds. */
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
