/*
 * Callback that receives a WCResponse together with a string when a result arrives.
 */
package com.dorlarix.basic.utils.share;

public interface OnWeChatResultCallback {

    void onResult(WCResponse resp, String android);
}
