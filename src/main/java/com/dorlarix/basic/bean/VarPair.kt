/*
 * Generic two-value holder whose first and second members are both reassignable.
 */
package com.dorlarix.basic.bean

data class VarPair<A, B>(var first: A, var second: B)
