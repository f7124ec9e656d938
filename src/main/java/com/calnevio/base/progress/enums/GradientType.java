/*
 * Choices of gradient kind: linear or sweep.
 */
package com.calnevio.base.progress.enums;

public enum GradientType {
    LINEAR, SWEEP
}
