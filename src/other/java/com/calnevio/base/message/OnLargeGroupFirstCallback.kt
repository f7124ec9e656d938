/*
 * Callback interface that receives a single Int count through onLargeGroupCounted.
 */
package com.calnevio.base.message

interface OnLargeGroupFirstCallback {
    fun onLargeGroupCounted(count:Int)
}
