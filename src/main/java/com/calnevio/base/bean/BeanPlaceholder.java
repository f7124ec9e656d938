/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.calnevio.base.bean;

public final class BeanPlaceholder {

}
