/*
 * A do-nothing () -> Unit object, usable where an action is required.
 */
package com.calnevio.base.utils

private object PictureViewEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
