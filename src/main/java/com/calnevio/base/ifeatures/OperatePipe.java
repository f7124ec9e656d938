/*
 * Interface with no methods, usable only as a type marker.
 */
package com.calnevio.base.ifeatures;

public interface OperatePipe {
}
