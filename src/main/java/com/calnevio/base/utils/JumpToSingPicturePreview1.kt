/*
 * Returns a deferred action that stores shared-element transition options for the view into the
 * caller's Ref, leaving the element null when view is null.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.calnevio.base.R
import kotlin.jvm.internal.Ref

private inline fun jumpToSingPicturePreview1(
    optionsCompat: Ref.ObjectRef<ActivityOptionsCompat>,
    view: View?, context: Context
): () -> Unit {
    // Context must be an Activity, otherwise the cast throws.
    return { optionsCompat.element = view?.run { UiUtil.makeTransitionOptionsByRes(context as Activity, view, R.string.search_transition_name) } }
}
