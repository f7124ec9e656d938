package io.zenlevik.lz4;

public final class BuildConfig {
}
