package com.calnevio.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public BuildConfig() {
    }
}
