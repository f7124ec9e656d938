/*
 * A Kotlin zero-argument function that returns a new MomentListFragment on each call. Its single
 * INSTANCE is the initializer of MyCommentActivity's lazy fragment, so it runs at most once per
 * activity.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.fragment.MomentListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MyCommentFragmentFactory extends Lambda<MomentListFragment> implements Function0<MomentListFragment> {

    public static final MyCommentFragmentFactory INSTANCE = new MyCommentFragmentFactory();

    MyCommentFragmentFactory() {
        super(0);
    }

    @Override
    public final MomentListFragment invoke() {
        return new MomentListFragment();
    }
}
