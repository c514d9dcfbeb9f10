package com.quadarex.logoquiz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
