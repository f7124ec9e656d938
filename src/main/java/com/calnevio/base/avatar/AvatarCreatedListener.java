/*
 * Single-method callback that hands the finished avatar over as a Bitmap.
 */
package com.calnevio.base.avatar;

import android.graphics.Bitmap;

/**
 * 头像生成完成的回调
 */
public interface AvatarCreatedListener {
    void onAvatarCreated(Bitmap resource);
}
