/*
 * Choices of circular progress shape: ring or filled fan.
 */
package com.calnevio.base.progress.enums;

public enum CircleStyle {
    RING, FAN
}
