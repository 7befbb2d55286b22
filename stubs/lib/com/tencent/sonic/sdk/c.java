// Stand-in for VasSonic (com.tencent.sonic.sdk): the engine config (c).
package com.tencent.sonic.sdk;

public class c {

    /** Builder; a() builds. */
    public static class a {
        public c a() {
            return new c();
        }
    }
}
