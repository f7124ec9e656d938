/*
 * Contract for app-level services: posting notifications, resolving text by code, observing a
 * count, availability and VIP checks, zone lookup by IP, avatar and image loading, and reporting
 * events and ad sources. The nested DefaultImpls helpers take an implementation plus a bit mask,
 * reset omitted trailing arguments to fixed defaults, and then call the matching interface method
 * once.
 */
package com.dorlarix.basic.interfaces;

import android.app.Notification;
import android.content.Context;
import android.widget.ImageView;

import com.calnevio.file.filehandler.OnImageReadyListener;
import com.dorlarix.im.PbEncrypt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通用调用接口
 */
public interface BasicInvokeListener {
    void showNotification(int id, @Nullable Notification notification);

    @NotNull
    CharSequence getText(int code, @Nullable CharSequence text);

    void setCountObserver(@NotNull Function1<? super Integer, Unit> callBack);

    boolean isAvailable();

    /**
     * Whether the signed-in user holds a VIP status; ads are not shown to VIP users.
     */
    boolean isVip();

    /**
     * Looks up the phone zone of the client's IP and hands a positive zone to call on the main
     * thread.
     */
    void getZoneByIP(@NotNull Function1<? super Integer, Unit> call);

    void setUserAvatar(@NotNull Context context,
                       @NotNull String userId,
                       @NotNull String path,
                       @NotNull ImageView iv,
                       long timestamp,
                       boolean roundCorners);

    void loadImage(@NotNull Context context,
                          @NotNull String url,
                          @NotNull ImageView iv,
                          int errorImgId,
                          int loadingImgId,
                          int maxSize,
                          @Nullable OnImageReadyListener listener);

    void loadImageWithFlags(@NotNull Context context,
                                   @NotNull String id,
                                   @NotNull ImageView iv,
                                   boolean isHy,
                                   boolean isCircle,
                                   int isSingleColumn,
                                   @Nullable OnImageReadyListener listener,
                                   boolean isLoadOriginal);

    void reportEvent(@NotNull String event, int count);

    void reportAdvert(@NotNull PbEncrypt.AdvertSource advertSource,
                             @NotNull PbEncrypt.AdvertPlatformSource advertPlatformSource);

    /**
     * Each mask bit is 1 shifted left by the zero-based position of the parameter to default. A
     * non-null marker throws UnsupportedOperationException before any defaulting.
     */
    final class DefaultImpls{
        /**
         * Bit 32 resets requestWidth to 0 and bit 64 clears callback. The other arguments pass
         * through by position, so placeholder, errorResId and requestWidth arrive as errorImgId,
         * loadingImgId and maxSize. For example, mask 96 ends with loadImage(..., 0, null).
         */
        public static void loadImage(BasicInvokeListener target, Context context, String imgPath, ImageView imageView, int placeholder, int errorResId, int requestWidth, OnImageReadyListener callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImage");
            } else {
                if ((mask & 32) != 0) {
                    requestWidth = 0;
                }

                if ((mask & 64) != 0) {
                    callback = (OnImageReadyListener)null;
                }

                target.loadImage(context, imgPath, imageView, placeholder, errorResId, requestWidth, callback);
            }
        }

        /**
         * Bits 8, 16, 32, 64 and 128 default the last five arguments to false, false, 0, null and
         * false. These land in isHy, isCircle, isSingleColumn, listener and isLoadOriginal. Mask 0
         * passes everything unchanged.
         */
        public static void loadImageWithFlags(BasicInvokeListener target, Context context, String imgPath, ImageView imageView, boolean showThumb, boolean showPlaceholder, int placeholder, OnImageReadyListener callback, boolean loadOriginal, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImage");
            } else {
                if ((mask & 8) != 0) {
                    showThumb = false;
                }

                if ((mask & 16) != 0) {
                    showPlaceholder = false;
                }

                if ((mask & 32) != 0) {
                    placeholder = 0;
                }

                if ((mask & 64) != 0) {
                    callback = (OnImageReadyListener) null;
                }

                if ((mask & 128) != 0) {
                    loadOriginal = false;
                }

                target.loadImageWithFlags(context, imgPath, imageView, showThumb, showPlaceholder, placeholder, callback, loadOriginal);
            }
        }

        /**
         * Bit 16 sets timestamp to 0, and bit 32 sets the boolean that becomes roundCorners to
         * true. For example, mask 48 calls setUserAvatar with timestamp 0 and roundCorners true.
         */
        public static void setUserAvatar(BasicInvokeListener target, Context context, String userId, String display, ImageView imageView, long timestamp, boolean requestWidth, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserAvatar");
            } else {
                if ((mask & 16) != 0) {
                    timestamp = 0L;
                }

                if ((mask & 32) != 0) {
                    requestWidth = true;
                }

                target.setUserAvatar(context, userId, display, imageView, timestamp, requestWidth);
            }
        }
    }
}
