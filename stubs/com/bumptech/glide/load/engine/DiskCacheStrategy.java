package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's disk cache setting; the loader stand-in keeps no cache.
 */
public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
