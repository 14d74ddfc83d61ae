package com.velmenix.mixpics.photogrid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
