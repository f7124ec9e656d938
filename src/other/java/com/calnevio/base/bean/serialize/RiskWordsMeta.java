/*
 * Notification meta whose text is the contains-risk message string and which supplies no styled
 * span.
 */
package com.calnevio.base.bean.serialize;

import androidx.annotation.WorkerThread;

import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RiskWordsMeta implements NotificationConvert {

    @Override
    @NotNull
    public NotificationMeta convertMeta() {
        // Built through NotificationKt.create with code 30 and this instance.
        return NotificationKt.create(30, this);
    }

    @Override
    @WorkerThread
    @Nullable
    public NotificationSpan toNotificationSpannable() {
        // The default implementation returns null, so callers get text only.
        return NotificationConvert.DefaultImpls.toNotificationSpannable(this);
    }

    @Override
    @NotNull
    public String toNotificationString() {
        return UiUtil.instance.getString2(R.string.msg_contains_risk);
    }
}
