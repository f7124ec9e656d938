package com.calnevio.base.view.et.handler;

/**
 * 数值类型过滤器
 **/
public final class NumberFilterHandler implements IFilterHandler {
}
