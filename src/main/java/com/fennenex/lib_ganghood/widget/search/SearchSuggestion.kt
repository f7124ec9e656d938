package com.fennenex.lib_ganghood.widget.search

import android.os.Parcelable

/**
 * Interface for search suggestion model classes.
 */
interface SearchSuggestion : Parcelable {
    /**
     * The suggestion string.
     */
    val body: String?
}
