package com.zentano.agrs.pocketrh.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
