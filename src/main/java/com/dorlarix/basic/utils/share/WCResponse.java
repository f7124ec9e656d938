/*
 * Mutable holder for one result: an integer error code, an error message and an open id. The
 * constructor sets all three, and each can be replaced afterwards through its own setter.
 */
package com.dorlarix.basic.utils.share;

public class WCResponse {

    private int errCode;
    private String errStr;
    private String openId;

    /**
     * Values are stored as given, with no checks on the code or on null strings.
     */
    public WCResponse(int errCode, String errStr, String openId) {
        this.errCode = errCode;
        this.errStr = errStr;
        this.openId = openId;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public String getOpenId() {
        return openId;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
