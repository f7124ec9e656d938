/*
 * Ad loader contract whose open-state callback defaults to a no-op, so overriding it is optional.
 */
package com.calnevio.advertising.listener

interface AdLoader {
    fun onOpenChanged(isOpen: Boolean) {}
}
