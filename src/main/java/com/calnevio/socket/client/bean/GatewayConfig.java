/*
 * Holds the settings for reaching a gateway: an HTTP address, a UDP address, the address lookup
 * mode, an echo count and an outer-network flag. Instances come from Companion.newBuilder(), whose
 * Builder writes directly into one GatewayConfig and returns that same object from build. The
 * defaults are an empty HTTP address, an empty UDP address with port 0, mode "UDP", 3 echoes and
 * outer network off. After building, only the echo count can be changed through the instance
 * itself.
 */
package com.calnevio.socket.client.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GatewayConfig {

    public static final Companion Companion = new Companion(null);

    private String httpAddress = "";
    private NetAddress udpAddress = new NetAddress("", 0);

    /**
     * 嗅探模式，默认UDP嗅探
     */
    private String addressInquireType = "UDP";
    /**
     * 嗅探次数，默认3次
     */
    private int echoCount = 3;

    private boolean socketOuterNet = false;

    private GatewayConfig() {
    }

    /**
     * The marker is ignored; this public form lets Companion create instances while the
     * no-argument constructor stays private.
     */
    public GatewayConfig(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Builder newBuilder() {
            return new Builder(new GatewayConfig(null));
        }

        public static final class Builder {

            private final GatewayConfig config;

            /**
             * Every setter writes into this config directly and returns the builder for chaining.
             */
            public Builder(GatewayConfig config) {
                this.config = config;
            }

            /**
             * Returns the instance the builder writes to, not a copy, so later builder calls still
             * change a config that was already built.
             */
            public final GatewayConfig build() {
                return config;
            }

            public final Builder setHttpAddress(String httpAddress) {
                config.httpAddress = httpAddress;
                return this;
            }

            public final Builder setUdpAddress(NetAddress udpAddress) {
                config.udpAddress = udpAddress;
                return this;
            }

            /**
             * Stored as addressInquireType and read back through getAddressInquireType.
             */
            public final Builder setAddressInquirePriorityType(String inquireType) {
                config.addressInquireType = inquireType;
                return this;
            }

            public final Builder setEchoCount(int echoCount) {
                config.echoCount = echoCount;
                return this;
            }

            public final Builder setSocketOutNet(boolean outerNet) {
                config.socketOuterNet = outerNet;
                return this;
            }
        }
    }


    public final String getAddressInquireType() {
        return this.addressInquireType;
    }

    public final int getEchoCount() {
        return this.echoCount;
    }

    /**
     * Lets the echo count be adjusted after building without going through the builder.
     */
    public final void setEchoCount(int count) {
        this.echoCount = count;
    }

    public final boolean getSocketOuterNet() {
        return this.socketOuterNet;
    }

    public final String getHttpAddress() {
        return this.httpAddress;
    }

    public final NetAddress getUdpAddress() {
        return this.udpAddress;
    }
}
