/*
 * Lists four edges (top, left, right and bottom) as start locations.
 */
package com.calnevio.conversation.view.components

enum class StartLocation {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM
}
