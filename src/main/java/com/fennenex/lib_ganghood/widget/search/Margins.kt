/*
 * Source-only int constants for two margin states. @IntDef lets lint allow only NO_FOCUS or FOCUS
 * where it is applied.
 */
package com.fennenex.lib_ganghood.widget.search

import androidx.annotation.IntDef

@IntDef(Margins.NO_FOCUS, Margins.FOCUS)
@Retention(AnnotationRetention.SOURCE)
annotation class Margins {
    companion object {
        const val NO_FOCUS = 4
        const val FOCUS = 5
    }
}
