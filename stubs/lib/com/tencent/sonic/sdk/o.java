// Stand-in for VasSonic (com.tencent.sonic.sdk): the session config (o).
package com.tencent.sonic.sdk;

public class o {
    /** The session answers its page from the engine's cache. */
    final boolean localServer;

    private o(boolean localServer) {
        this.localServer = localServer;
    }

    /** Builder: a(boolean) sets the local-server mode, a() builds. */
    public static class a {
        private boolean localServer;

        public a a(boolean localServer) {
            this.localServer = localServer;
            return this;
        }

        public o a() {
            return new o(localServer);
        }
    }
}
