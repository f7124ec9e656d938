/*
 * Receives one request's outcome: an error text, or the full parsed reply.
 */
package com.fennenex.lib_ganghood.net.game;

import com.calnevio.jh.Hall;

public interface MsgResCallBack {

    void requestFailed(String msg);

    void requestSuccess(Hall.msgRes res);

}
