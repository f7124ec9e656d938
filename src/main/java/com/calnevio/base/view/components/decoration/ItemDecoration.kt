package com.calnevio.base.view.components.decoration

/** The list divider of base's callers: the one of com.dorlarix.basic. */
typealias ItemDecoration = com.dorlarix.basic.view.components.decoration.ItemDecoration
