package com.dorlarix.fennenex;

public final class BuildConfig {
}
