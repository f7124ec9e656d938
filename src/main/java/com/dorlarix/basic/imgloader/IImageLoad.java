/*
 * Image-loading back end: it is configured from a LoaderBuild, then loads using an ILoader
 * together with that build.
 */
package com.dorlarix.basic.imgloader;

import org.jetbrains.annotations.NotNull;

/**
 * 定义图片加载接口
 */
public interface IImageLoad {
    void configure(@NotNull LoaderBuild build);

    void load(@NotNull ILoader loader, @NotNull LoaderBuild build);
}
