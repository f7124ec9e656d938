/*
 * Marker interface with no methods, implemented by each filter handler class.
 */
package com.calnevio.base.view.et.handler;

public interface IFilterHandler {
}
