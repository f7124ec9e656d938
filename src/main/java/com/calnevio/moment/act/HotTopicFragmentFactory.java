/*
 * Zero-argument factory, shared through INSTANCE, that returns a new TopicMomentFragment on each
 * invoke; MomentHotTopicActivity hands it to LazyKt.lazy for its hot tab.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.fragment.TopicMomentFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 热门话题
 */
final class HotTopicFragmentFactory extends Lambda<TopicMomentFragment> implements Function0<TopicMomentFragment> {
    public static final HotTopicFragmentFactory INSTANCE = new HotTopicFragmentFactory();

    @Override
    public final TopicMomentFragment invoke() {
        return new TopicMomentFragment();
    }

    HotTopicFragmentFactory() {
        super(0);
    }
}
