package com.calnevio.toast;

public final class BuildConfig {
}
