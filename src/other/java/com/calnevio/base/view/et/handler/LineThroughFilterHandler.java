/*
 * Final, empty implementation of IFilterHandler that adds no members of its own.
 */
package com.calnevio.base.view.et.handler;

public final class LineThroughFilterHandler implements IFilterHandler {
}
