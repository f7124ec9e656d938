/*
 * A CoordinatorLayout behavior for a SearchLayout child. It makes the child follow an AppBarLayout
 * dependency by copying that view's y into its translationY. It also raises LinearLayout and
 * BottomNavigationView dependencies one z step above the child. Only purely vertical nested
 * scrolls are accepted.
 */
package com.fennenex.lib_ganghood.widget.search

import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

@Deprecated("")
class SearchBehavior<S : SearchLayout> : CoordinatorLayout.Behavior<S>() {
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: S,
        dependency: View
    ): Boolean {
        // AppBarLayout is a LinearLayout subclass, so it must be matched first. Otherwise the app
        // bar would also be lifted above the child.
        return when (dependency) {
            is AppBarLayout -> {
                true
            }
            else -> {
                when (dependency) {
                    is LinearLayout -> {
                        // Setting z is a side effect of the dependency check and runs on each
                        // check, always one above the child's current z.
                        dependency.z = child.z + 1
                        true
                    }
                    is BottomNavigationView -> {
                        dependency.z = child.z + 1
                        true
                    }
                    else ->
                        super.layoutDependsOn(parent, child, dependency)
                }
            }
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: S,
        dependency: View
    ): Boolean {
        return when (dependency) {
            is AppBarLayout -> {
                // y includes the app bar's own translation, so the child follows it as it scrolls
                // off.
                child.translationY = dependency.y
                true
            }
            else -> super.onDependentViewChanged(parent, child, dependency)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: S,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // This is an equality test, so a request for both vertical and horizontal axes is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
