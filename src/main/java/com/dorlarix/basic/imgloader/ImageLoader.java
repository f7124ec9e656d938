/*
 * Shared entry point whose newBuilder wraps a possibly null ILoader in a new LoaderBuild on every
 * call.
 */
package com.dorlarix.basic.imgloader;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 图片载入构建器入口
 */
public final  class  ImageLoader {

    @NotNull
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader(){
    }

    @JvmOverloads
    @NotNull
    public final LoaderBuild newBuilder(@Nullable ILoader imgLoader){
        return new LoaderBuild(imgLoader);
    }

    public static LoaderBuild newBuilder$default(ImageLoader loader, ILoader imgLoader, int mask, Object marker) {
        // Bit 1 of mask marks the loader as omitted and replaces it with null. marker is never
        // read, so mask 1 always yields newBuilder(null).
        if ((mask & 1) != 0) {
            imgLoader = (ILoader)null;
        }

        return loader.newBuilder(imgLoader);
    }

}
