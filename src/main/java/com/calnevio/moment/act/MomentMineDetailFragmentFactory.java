/*
 * A Kotlin zero-argument function that builds a new MomentListFragment. Its single INSTANCE is the
 * initializer of MomentMineDetailActivity's lazy fragment, so the lazy runs it at most once per
 * activity.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.fragment.MomentListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MomentMineDetailFragmentFactory extends Lambda<MomentListFragment> implements Function0<MomentListFragment> {

    public static final MomentMineDetailFragmentFactory INSTANCE = new MomentMineDetailFragmentFactory();

    MomentMineDetailFragmentFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final MomentListFragment invoke() {
        return new MomentListFragment();
    }
}
