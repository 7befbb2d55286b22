// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicSessionConfig.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    /** The session answers its page from the engine's cache. */
    final boolean localServer;

    private SonicSessionConfig(boolean localServer) {
        this.localServer = localServer;
    }

    /** Builder: setSupportLocalServer sets the local-server mode, build() builds. */
    public static class Builder {
        private boolean localServer;

        public Builder setSupportLocalServer(boolean localServer) {
            this.localServer = localServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(localServer);
        }
    }
}
