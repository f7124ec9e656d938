package com.calnevio.utils;

public final class BuildConfig {
}
