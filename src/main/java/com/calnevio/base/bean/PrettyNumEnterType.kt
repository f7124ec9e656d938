/*
 * Four plain constants with no fields or methods, whose declaration order sets each ordinal.
 */
package com.calnevio.base.bean

/**
 * 进入靓号不同方式的区分
 */
enum class PrettyNumEnterType {
    BUY, EXCHANGE, SEARCH, ATTENTION
}
