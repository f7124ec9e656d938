/*
 * Three bare constants with ordinals 0 to 2: BIG, SMALL, EQUALITY.
 */
package com.dorlarix.basic.bean;

public enum VersionEnum {
    BIG, SMALL, EQUALITY
}
