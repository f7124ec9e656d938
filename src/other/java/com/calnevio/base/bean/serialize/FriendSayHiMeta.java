/*
 * Notification meta for a friend greeting, shown as plain text from a string resource.
 */
package com.calnevio.base.bean.serialize;

import android.text.SpannableStringBuilder;

import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;

import org.jetbrains.annotations.NotNull;

public final class FriendSayHiMeta implements NotificationConvert {

    @Override
    @NotNull
    public NotificationSpan toNotificationSpannable() {
        // The span is just the notification string with no click targets, hence the null click
        // array.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(toNotificationString());
        return new NotificationSpan(builder, null);
    }

    @Override
    @NotNull
    public NotificationMeta convertMeta() {
        // Built through NotificationKt.create with code 22 and this instance.
        return NotificationKt.create(22, this);
    }

    @Override
    @NotNull
    public String toNotificationString() {
        return UiUtil.instance.getString2(R.string.notify_friend_say_hi);
    }

}
