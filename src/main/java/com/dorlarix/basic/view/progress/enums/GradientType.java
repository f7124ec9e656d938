/*
 * Names the two gradient kinds: LINEAR or SWEEP.
 */
package com.dorlarix.basic.view.progress.enums;

public  enum GradientType {
    LINEAR,SWEEP
}
