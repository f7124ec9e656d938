package com.calnevio.emotion.tgs.tgslib;

public final class BuildConfig {
}
