/*
 * Callbacks keyed by message id that follow a media upload through start, progress with a
 * compression flag, success with its upload packs, or failure.
 */
package com.calnevio.base.message.upload;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MediaFileUploadListener {

    void onUploadStarted(long msgId);

     void onUploadSucceeded(long msgId, @NotNull List<UploadPack> uploadPacks);

     void onUploadProgress(long msgId,boolean isCompress);

     void onUploadFailed(long msgId);
}
