/*
 * Notification meta for friend verification, whose span adds a clickable confirm action below the
 * message text.
 */
package com.calnevio.base.bean.serialize;

import android.text.SpannableStringBuilder;

import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;

import org.jetbrains.annotations.NotNull;

public final class FriendVerificationMeta implements NotificationConvert {

    @Override
    @NotNull
    public NotificationSpan toNotificationSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The newline puts the confirm action on its own line.
        builder.append(toNotificationString()).append("\n");
        String confirmText = UiUtil.instance.getString2(R.string.confirm_right_now);
        // The confirm text serves as both names of a NotificationUser; its show-name span,
        // requested with false, is appended, and its click span becomes the only clickable region
        // returned.
        NotificationUserSpan showNameSpan = (new NotificationUser(-1000L, confirmText, confirmText, null, 8, null)).getShowNameSpan(false);
        builder.append(showNameSpan.getSpan());
        return new NotificationSpan(builder,
                new NotificationClickSpan[]{showNameSpan.getClickSpan()});
    }

    @Override
    @NotNull
    public NotificationMeta convertMeta() {
        // Built through NotificationKt.create with code 26.
        return NotificationKt.create(26, this);
    }

    @Override
    @NotNull
    public String toNotificationString() {
        return UiUtil.instance.getString2(R.string.notify_friend_verfication);
    }
}
