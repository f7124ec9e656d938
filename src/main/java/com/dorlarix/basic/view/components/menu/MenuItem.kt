/*
 * Holds an item's optional text and a resource id that defaults to -1. Two items are equal, and
 * hash alike, only when both fields match.
 */
package com.dorlarix.basic.view.components.menu

/**
 * 菜单项类
 */
class MenuItem(
    private var item: String? = null,
    private var itemResId: Int = -1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) {
            return false
        }
        if (this.item != other.item) return false
        return this.itemResId == other.itemResId
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        // Combines both fields with the usual multiply-by-31 step; null text contributes 0.
        result = 31 * result + itemResId
        return result
    }

    override fun toString(): String {
        return "MenuItem(item=$item, itemResId=$itemResId)"
    }
}
