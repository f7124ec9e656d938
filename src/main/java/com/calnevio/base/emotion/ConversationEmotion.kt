/*
 * Defines one constant, EXTRA_ITEM_COUNT, visible only within this module.
 */
package com.calnevio.base.emotion

internal const val EXTRA_ITEM_COUNT = 7
