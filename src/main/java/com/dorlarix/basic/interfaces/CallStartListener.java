/*
 * Starts one kind of call, identified by getCallType, from its init data; start may throw a
 * protobuf parse error.
 */
package com.dorlarix.basic.interfaces;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorlarix.basic.bean.CallInitDataBean;

import org.jetbrains.annotations.NotNull;

public interface CallStartListener {

    int getCallType();

    void start(@NotNull CallInitDataBean data) throws InvalidProtocolBufferException;
}
