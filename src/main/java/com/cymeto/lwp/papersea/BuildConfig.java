package com.cymeto.lwp.papersea;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
