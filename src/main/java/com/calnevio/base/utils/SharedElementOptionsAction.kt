/*
 * Action that writes shared-element transition options into the caller's Ref holder, so the caller
 * reads the result from element after invoking it.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.dorlarix.basic.R
import kotlin.jvm.internal.Ref

internal class SharedElementOptionsAction(
    private val optionsCompat: Ref.ObjectRef<ActivityOptionsCompat>,
    private val view: View?,
    private val context: Context?
) : () -> Unit {
    override fun invoke() {
        // A null view stores null. Otherwise context is cast to Activity, which throws if context
        // is null or not an Activity, and search_transition_name names the transition.
        optionsCompat.element = if (view == null) null else UiUtil.instance.makeTransitionOptionsByRes(
            context as Activity,
            view,
            R.string.search_transition_name
        )
    }
}
