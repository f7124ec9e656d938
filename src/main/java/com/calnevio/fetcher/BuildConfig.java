package com.calnevio.fetcher;

public final class BuildConfig {
}
