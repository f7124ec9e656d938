package com.calnevio.user;

public final class BuildConfig {
}
