/*
 * Shared zero-argument factory for the new tab: MomentHotTopicActivity passes INSTANCE to
 * LazyKt.lazy, which calls invoke once to build that tab's TopicMomentFragment.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.fragment.TopicMomentFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 最新话题
 */
final class NewTopicFragmentFactory extends Lambda<TopicMomentFragment> implements Function0<TopicMomentFragment> {
    public static final NewTopicFragmentFactory INSTANCE = new NewTopicFragmentFactory();

    @Override
    public final TopicMomentFragment invoke() {
        return new TopicMomentFragment();
    }

    NewTopicFragmentFactory() {
        super(0);
    }
}
