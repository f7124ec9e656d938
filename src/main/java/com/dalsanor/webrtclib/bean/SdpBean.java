package com.dalsanor.webrtclib.bean;

/**
 * One session description as it travels over signalling: its type name and SDP text.
 */
public class SdpBean {

    private final String type;
    private final String sdp;

    public SdpBean(String type, String sdp) {
        this.type = type;
        this.sdp = sdp;
    }

    public String getSdp() {
        return sdp;
    }
}
