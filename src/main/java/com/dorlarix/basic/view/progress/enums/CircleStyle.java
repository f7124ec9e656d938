/*
 * Names the two styles a circular progress can take: RING or FAN.
 */
package com.dorlarix.basic.view.progress.enums;

public enum  CircleStyle {
    RING,FAN
}
