package com.calnevio.emotion;

public final class BuildConfig {
}
