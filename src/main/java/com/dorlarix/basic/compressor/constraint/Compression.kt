/*
 * Keeps added Constraint objects in insertion order; getConstraints returns that same list, so
 * later additions show through.
 */
package com.dorlarix.basic.compressor.constraint

class Compression {

    private val constraints: MutableList<Constraint> = ArrayList()

    fun addConstraint(constraint: Constraint) {
        constraints.add(constraint)
    }

    fun getConstraints(): List<Constraint> {
        return constraints
    }


}
