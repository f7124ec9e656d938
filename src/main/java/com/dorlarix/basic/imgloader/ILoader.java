/*
 * Single hook through which a loader applies its settings to a LoaderBuild.
 */
package com.dorlarix.basic.imgloader;

import org.jetbrains.annotations.NotNull;

/**
 * 一个图片载入器，可以修饰载入构建器
 */
public interface  ILoader {
    void applyTo(@NotNull LoaderBuild builder);
}
