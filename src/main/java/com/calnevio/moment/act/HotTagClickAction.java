/*
 * Singleton one-argument Kotlin function that routes a tapped hot tag. An empty tag, as in the
 * placeholder item MomentMainActivity appends after the top tags, opens the all-topics screen. Any
 * other tag opens that topic's detail.
 */
package com.calnevio.moment.act;

import android.text.TextUtils;
import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.utils.ArouterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HotTagClickAction extends Lambda<Unit> implements Function1<MomentTagBean, Unit> {
    public static final HotTagClickAction INSTANCE = new HotTagClickAction();

    @Override
    public Unit invoke(MomentTagBean tag) {
        if (TextUtils.isEmpty(tag.getTag())) {
            ArouterUtils.INSTANCE.toAllTopics();
        } else {
            ArouterUtils.INSTANCE.toTopicDetail(tag.getTag(), true, 0);
        }
        return Unit.INSTANCE;
    }

    HotTagClickAction() {
        // The argument to Lambda is the function's arity, one parameter.
        super(1);
    }
}
