/*
 * Holds no members, and its private constructor stops instantiation from outside.
 */
package com.dorlarix.basic.view;

@SuppressWarnings({
    "unused",
    "deprecation",
})
public final class GlideApp {
    private GlideApp() { }
}
