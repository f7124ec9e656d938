/*
 * Four named states, with DEFAULT first so its ordinal is zero.
 */
package com.calnevio.base.model.bean.serialize

enum class DriftBottleState {
    DEFAULT,
    THROWTV,
    THROWAUDIO,
    GETBOTTLE
}
