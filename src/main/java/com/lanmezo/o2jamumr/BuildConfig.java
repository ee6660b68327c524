package com.lanmezo.o2jamumr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
