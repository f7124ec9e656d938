/*
 * Contract for encrypting a message for the user toUin and for decrypting a received one. Both
 * return non-null results and are annotated to run on a worker thread.
 */
package com.calnevio.base.secret.secreter;

import androidx.annotation.WorkerThread;

import com.calnevio.base.bean.DecryptedMessageContent;
import com.dorlarix.basic.bean.EncryptedMessageContent;
import com.dorlarix.im.PbMsg;

import org.jetbrains.annotations.NotNull;

public interface ISecreter {

    @WorkerThread
    @NotNull
    EncryptedMessageContent encrypt(long toUin, @NotNull PbMsg.MsgMessageContent msgMessageContent);

    @WorkerThread
    @NotNull
    DecryptedMessageContent decrypt(@NotNull PbMsg.MsgMessageContent msgMessageContent);
}
