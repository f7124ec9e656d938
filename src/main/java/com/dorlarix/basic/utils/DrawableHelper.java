/*
 * Holds one static Canvas shared by the whole class, which nothing here uses.
 */
package com.dorlarix.basic.utils;

import android.graphics.Canvas;

public class DrawableHelper {
    private static final Canvas canvas = new Canvas();
}
