package com.calnevio.base.view.et.handler;

/**
 * 特殊标点符号过滤
 */
public final class PunctuationFilterHandler implements IFilterHandler {
}
