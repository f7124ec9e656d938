/*
 * Supplies enter and exit animators for a given view; either may return null, so callers must cope
 * with having no animator.
 */
package com.calnevio.base.work.view.state;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnimatorProvider {

    @Nullable
    Animator createEnterAnimator(@NotNull View view);

    @Nullable
    Animator createExitAnimator(@NotNull View view);
}
