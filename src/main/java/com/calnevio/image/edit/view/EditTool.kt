/*
 * Describes one editor tool: its id, icons for the selected and normal states, and a mutable
 * selected flag. The flag decides which icon loadDrawable loads, and only the selected icon gets
 * the config's tint. equals and hashCode compare all four values, including the flag.
 */
package com.calnevio.image.edit.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.calnevio.image.edit.ImageEditor

class EditTool(val toolId: Int, selectedIconRes: Int = 0, normalIconRes: Int = 0, isSelected: Boolean = false) {
    private val selectedIconRes: Int = selectedIconRes
    private val normalIconRes: Int = normalIconRes
    private var selected: Boolean

    fun getIconRes(): Int = if (selected) selectedIconRes else normalIconRes

    val isSelected: Boolean
        get() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * It returns null when the icon resource yields no drawable.
     */
    fun loadDrawable(context: Context, config: ImageEditor.EditConfig): Drawable? {
        val mipmap = ContextCompat.getDrawable(context, getIconRes()) ?: return null
        if (!selected) {
            return mipmap
        }
        config.applyTint(mipmap)
        return mipmap
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is EditTool) {
            return false
        }
        if (toolId != obj.toolId) {
            return false
        }
        if (selectedIconRes != obj.selectedIconRes) {
            return false
        }
        if (normalIconRes != obj.normalIconRes) {
            return false
        }
        return selected == obj.selected
    }

    /**
     * The hash mixes the same fields as equals, so toggling selected changes it. A tool should not
     * be toggled while stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = toolId
        result = 31 * result + selectedIconRes
        result = 31 * result + normalIconRes
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "EditTool(tool=$toolId, selected=$selectedIconRes, normal=$normalIconRes, isSelected=$selected)"
    }

    companion object {}

    init {
        // This runs after the property initialisers and copies the constructor flag into selected.
        this.selected = isSelected
    }
}
