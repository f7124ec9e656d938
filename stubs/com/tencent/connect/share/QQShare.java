package com.tencent.connect.share;

/** Stand-in for the QQ open SDK (not served): keys of a share request. */
public final class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";

    private QQShare() {
    }
}
