/*
 * Navigation icon kinds as source-retained ints 0 to 3. @IntDef lets lint reject any other value
 * where the annotation is applied.
 */
package com.fennenex.lib_ganghood.widget.search

import androidx.annotation.IntDef

@IntDef(
    NavigationIconSupport.NONE, NavigationIconSupport.MENU, NavigationIconSupport.ARROW,
    NavigationIconSupport.SEARCH
)
@Retention(AnnotationRetention.SOURCE)
annotation class NavigationIconSupport {
    companion object {
        const val NONE = 0
        const val MENU = 1
        const val ARROW = 2
        const val SEARCH = 3
    }
}
