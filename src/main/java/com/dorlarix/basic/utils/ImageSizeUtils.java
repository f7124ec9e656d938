package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class ImageSizeUtils {
    @NotNull
    public static final ImageSizeUtils INSTANCE = new ImageSizeUtils();

    private ImageSizeUtils() {
    }
}
