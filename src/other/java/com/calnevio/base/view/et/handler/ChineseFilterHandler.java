package com.calnevio.base.view.et.handler;

/**
 * 汉字过滤
 */
public final class ChineseFilterHandler implements IFilterHandler {
}
