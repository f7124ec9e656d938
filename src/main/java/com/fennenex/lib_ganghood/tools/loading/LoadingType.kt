package com.fennenex.lib_ganghood.tools.loading

/**
 * How a request shows its progress.
 */
enum class LoadingType {
    NONE,
    DIALOG
}
