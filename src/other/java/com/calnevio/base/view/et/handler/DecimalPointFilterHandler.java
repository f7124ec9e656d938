package com.calnevio.base.view.et.handler;

/**
 * 自定义小数点过滤器
 **/
public final class DecimalPointFilterHandler implements IFilterHandler {
}
