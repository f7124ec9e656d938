package com.calnevio.base.view.et.handler;

/**
 * 英文过滤
 */
public final class EnglishFilterHandler implements IFilterHandler {
}
