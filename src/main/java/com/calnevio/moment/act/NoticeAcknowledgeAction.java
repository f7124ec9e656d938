/*
 * Runs when the user agrees to the moments notice. It stores the current time as the notice's last
 * show time. A positive stored value keeps MomentMainActivity.initView from showing the notice
 * again.
 */
package com.calnevio.moment.act;

import com.calnevio.base.utils.SpUserHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoticeAcknowledgeAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoticeAcknowledgeAction INSTANCE = new NoticeAcknowledgeAction();

    @Override
    public final Unit invoke() {
        SpUserHelper.INSTANCE.setMomentHintDialogLastShowTime(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    NoticeAcknowledgeAction() {
        // Arity 0: the function takes no arguments.
        super(0);
    }
}
