/*
 * Makes the attached view depend on any RecyclerView sibling in a CoordinatorLayout, so the layout
 * calls onDependentViewChanged whenever that list moves or resizes.
 */
package com.calnevio.base.view.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

class MyBehavior : CoordinatorLayout.Behavior<View> {
    constructor() {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Returning true tells CoordinatorLayout that the child changed, though nothing here
        // changes it.
        return true
    }
}
