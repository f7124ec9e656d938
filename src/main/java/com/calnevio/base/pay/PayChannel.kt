package com.calnevio.base.pay

/**
 * The channels a payment can go through. Balance pays from the account balance.
 */
enum class PayChannel {
    ALi, // 支付宝
    WeChat, // 微信
    Balance, // 余额
}
