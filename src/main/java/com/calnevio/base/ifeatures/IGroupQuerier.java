/*
 * Interface with no methods, so it declares no behavior of its own.
 */
package com.calnevio.base.ifeatures;

public interface IGroupQuerier {
}
