/*
 * Keeps constraints in the order they were added. The constraints property returns that same live
 * list, typed as read-only.
 */
package com.calnevio.base.compressor.constraint

class Compression {
    private val constraintList = mutableListOf<Constraint>()

    fun addConstraint(constraint: Constraint) {
        constraintList.add(constraint)
    }

    val constraints: List<Constraint>
        get() = constraintList
}
