/*
 * Lists the four payment channels; ordinal() follows declaration order, so ALi is 0 and Google is
 * 3.
 */
package com.dorlarix.basic.pay;

public enum PayChannel {
    ALi, WeChat, Balance, Google
}
