/*
 * Read-only contract for a grid entry with an id, a title and an enabled flag.
 */
package com.calnevio.base.view

interface StyleGridItem {
    val id: Int
    val title: String
    val isEnabled: Boolean
}
