/*
 * Auto-login callback that passes only login-query responses on to UserHelper's login-error
 * handling. Any other payload is ignored, and loginStatus and errorMsg are never read.
 */
package com.calnevio.base.message;

import com.calnevio.base.utils.UserHelper;
import com.calnevio.socket.client.surface.OnAutoLoginListener;
import com.google.protobuf.MessageLite;
import com.dorlarix.im.PbUser;

import org.jetbrains.annotations.Nullable;

/**
 * 自动登录的回调监听。
 */
public final class ConversationAutoLoginListenerImpl implements OnAutoLoginListener {

    @Override
    public void onAutoLogin(int loginStatus, long userId, @Nullable String errorMsg, @Nullable MessageLite orig) {


        // instanceof is false for null, so a missing response also returns here, before the cast
        // can run.
        if (!(orig instanceof PbUser.UserLoginQueryResponse)) {
            return;
        }
        UserHelper.instance.handleLoginError(userId, (PbUser.UserLoginQueryResponse) orig, null);
    }
}
